/*
 * Builds on AppTestCase for the sections reached from the main screen's navigation drawer. It
 * opens a new logged-in customer's main screen, switches section through the drawer menu and waits
 * for that section's empty list. The helpers find views by recursive search, tap actions in the
 * latest bottom sheet dialog and match list rows by their shown text. Others check dialog texts
 * against string resources and read JSON arrays straight from the server with the stored token, so
 * tests can compare the screen with the server's data.
 */
package com.renmefen.customer.app.modules;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

/** What the screen tests of the customer's cars and payment methods share. */
public abstract class ScreenTestCase extends AppTestCase {

    /**
     * The controller of the main screen opened last; each openFromDrawer call replaces it.
     */
    protected ActivityController<MainActivity> main;

    /**
     * A new customer's main screen, once its home section is in; then the drawer item, until that
     * section shows its empty list.
     */
    protected MainActivity openFromDrawer(int item, int emptyList) throws IOException {
        // The session is stored before setup, so the main screen starts logged in.
        loggedInCustomer();
        // setup runs create, start, resume and visible in one step, without the finishing check
        // that AppTestCase.launch makes.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // The drawer switch waits until the first section's fragment is placed in the content
        // frame.
        waitFor("the home section", () -> main.get().getSupportFragmentManager().findFragmentById(R.id.main_content) != null);
        ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The empty-list view being present and visible marks the section as loaded for a customer
        // with nothing saved.
        waitFor("the empty list", () -> main.get().findViewById(emptyList) != null
                && main.get().findViewById(emptyList).getVisibility() == View.VISIBLE);
        return main.get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps an action of the bottom sheet now showing. */
    protected static void clickSheetItem(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's actions sit in a GridView inside its window; find returns the first one.
        GridView grid = (GridView) find(sheet.getWindow().getDecorView(), v -> v instanceof GridView);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // The grid's adapter items are MenuItems, matched by menu id.
            if (item instanceof MenuItem && ((MenuItem) item).getItemId() == id) {
                grid.performItemClick(grid, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no sheet item " + id);
    }

    /** The first view, this one or inside it, that passes the test; or null. */
    protected static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        // Checks the view itself first, then its children depth-first in index order, so the
        // earliest match in that walk wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list's row whose view of this id shows this text, or null. */
    protected static View rowShowing(RecyclerView list, int id, String text) {
        // Searches only the rows currently laid out as children, so a row scrolled out of a long
        // list is not found; a null list gives null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // A matching text in a hidden view does not count.
            if (view != null && view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether a dialog now showing says this. */
    protected static boolean dialogSays(int stringId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = RuntimeEnvironment.getApplication().getString(stringId);
        // A dismissed or missing dialog counts as not saying it. contentEquals compares against
        // the view's CharSequence, so styled text still matches.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null;
    }

    protected static String token() {
        // The key loggedInCustomer writes; null when no customer is logged in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
    }

    protected static String str(JsonObject o, String key) {
        // A missing key and a JSON null both give null.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    protected static JsonArray getArray(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token());
        // An error status makes getInputStream throw IOException, and a reply that is not an array
        // makes getAsJsonArray throw, so either fails the test.
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonArray();
        }
    }
}
