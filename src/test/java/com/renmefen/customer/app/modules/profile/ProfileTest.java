package com.renmefen.customer.app.modules.profile;

import android.widget.EditText;
import android.widget.TextView;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.main.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The customer's own data on the profile screen, opened from the drawer's header. */
public class ProfileTest extends AppTestCase {

    private MainActivity main;

    @Test public void editedDataIsSavedOnTheServerAndShown() throws Exception {
        String token = openProfile();
        String id = unique();
        field(R.id.nameEditText).setText("Bea");
        field(R.id.lastNameEditText).setText("Gil");
        field(R.id.emailEditText).setText("b" + id + "@example.com");
        field(R.id.phoneEditText).setText("7" + id);
        shadowOf(main).clickMenuItem(R.id.action_save);

        waitFor("the header to show the new name", () -> text(main, R.id.textName).equals("Bea Gil"));
        assertEquals("b" + id + "@example.com", text(main, R.id.textEmail));
        assertEquals("7" + id, field(R.id.phoneEditText).getText().toString());
        JsonObject me = call("GET", "/api/users/me", token, null);
        assertEquals("Bea", me.get("name").getAsString());
        assertEquals("Gil", me.get("last_name").getAsString());
        assertEquals("b" + id + "@example.com", me.get("email").getAsString());
        assertEquals("7" + id, me.get("phone").getAsString());
    }

    /** Signs a customer up, opens the main screen and then the profile from the drawer's header. */
    private String openProfile() throws Exception {
        loggedInCustomer();
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
        main = launch(MainActivity.class, null);
        waitFor("the drawer's header", () -> text(main, R.id.textName).equals("Ana Ruiz"));
        main.findViewById(R.id.textName).performClick();
        waitFor("the profile", () -> main.findViewById(R.id.nameEditText) != null
                && field(R.id.nameEditText).getText().toString().equals("Ana"));
        return token;
    }

    private EditText field(int id) {
        return (EditText) main.findViewById(id);
    }
}
