/*
 * Opens settings from the drawer and checks its four rows. The first row's summary shows the app
 * version, and each of the other three starts the web view activity with a page title and address.
 * The page helper taps a row, launches the started intent, and reads the toolbar title and the
 * address the web view last loaded.
 */
package com.renmefen.customer.app.modules.settings;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.webview.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen, opened from the drawer: the app's version and its three web pages. */
public class SettingsTest extends AppTestCase {

    @Test public void showsTheVersionAndOpensEachPage() throws Exception {
        loggedInCustomer();
        MainActivity main = launch(MainActivity.class, null);
        waitFor("the main screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) != null);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // Settings is a separate activity, so its intent is captured and launched by hand.
        Intent next = nextStarted(main);
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = launch(SettingsActivity.class, next);
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        // Four rows, in order: the version and the three pages.
        waitFor("the settings", () -> list.getChildCount() == 4);
        assertEquals("1.13.1", ((TextView) list.getChildAt(0).findViewById(android.R.id.summary)).getText().toString());

        page(settings, list, 1, "Frequently asked questions", "http://www.company.example/preguntas-app.html");
        page(settings, list, 2, "Privacy policy", "http://www.company.example/privacidad-app.html");
        page(settings, list, 3, "Terms and conditions", "http://www.company.example/terminos-app.html");
    }

    /** Taps a row and follows it to the web page it opens, with its title and address. */
    private static void page(SettingsActivity settings, ListView list, int row, String title, String url) {
        View item = list.getChildAt(row);
        // Passes the view, position and id so the list's item click listener runs as it would on a
        // real tap.
        list.performItemClick(item, row, list.getItemIdAtPosition(row));
        Intent next = nextStarted(settings);
        WebViewActivity page = launch(WebViewActivity.class, next);
        assertEquals(title, text(page, R.id.toolbar_title));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
