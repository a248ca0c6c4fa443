/*
 * Checks that a logged-in customer's referral code, as the server reports it, appears on the share
 * screen reached from the navigation drawer, and that the toolbar's share action sends it. The
 * code is read from the API before the main screen is launched, so both the displayed text and the
 * shared text are compared against the server's own value.
 */
package com.renmefen.customer.app.modules.share;

import android.content.Intent;
import android.support.design.widget.NavigationView;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The customer's referral code, opened from the drawer and sent to another app. */
public class ShareTest extends AppTestCase {

    @Test public void theReferralCodeIsShownAndShared() throws Exception {
        loggedInCustomer();
        // This is the session token the login step stored in the app's preferences; the API call
        // below uses it to read the same customer the app sees.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
        String code = call("GET", "/api/users/me", token, null).get("referral_code").getAsString();
        MainActivity main = launch(MainActivity.class, null);
        // The main screen settles on its areas section once the customer and the service are loaded.
        waitFor("the main screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) != null);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_share, 0);
        // The drawer item swaps the fragment in main_content, so the wait is for that slot to hold
        // a ShareFragment.
        waitFor("the share screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ShareFragment);
        assertEquals(code, text(main, R.id.tv_promo_code));

        // The share item must start an ACTION_SEND intent whose text is the share_text string
        // formatted with the code.
        shadowOf(main).clickMenuItem(R.id.action_share);
        Intent share = nextStarted(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.share_text, code), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
