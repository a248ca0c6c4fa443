/*
 * Exercises the profile screen opened by tapping the name in the drawer header. It covers saving
 * edited data, client-side validation, server refusals of a duplicated email or phone, password
 * changes through a dialog, and picking an avatar from the gallery. Every test starts with
 * openProfile, which signs a customer up, launches the main screen and fills the main and email
 * fields the other helpers rely on. Results are checked on screen and by reading the customer back
 * from the server with the session token. The Gallery provider is registered under the media store
 * authority so the picked document resolves to a PNG written to the cache directory.
 */
package com.renmefen.customer.app.modules.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The customer's own data on the profile screen, opened from the drawer's header. */
public class ProfileTest extends AppTestCase {

    /**
     * Set by openProfile. Every helper below finds its views through this activity, so openProfile
     * must run first.
     */
    private MainActivity main;
    /**
     * The email of the customer openProfile signed up. It is used to put the email field back and
     * to log in directly.
     */
    private String email;

    @Test public void editedDataIsSavedOnTheServerAndShown() throws Exception {
        String token = openProfile();
        String id = unique();
        // A fresh id keeps the new email and phone from colliding with other customers on the
        // server.
        field(R.id.nameEditText).setText("Bea");
        field(R.id.lastNameEditText).setText("Gil");
        field(R.id.emailEditText).setText("b" + id + "@example.com");
        field(R.id.phoneEditText).setText("700" + id);
        // The save action shows in the toolbar once a field differs from the loaded customer.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);

        // The drawer header sits outside the profile form, so its new text shows the save reached
        // the rest of the main screen and not only the edited fields.
        waitFor("the header to show the new name", () -> text(main, R.id.textName).equals("Bea Gil"));
        assertEquals("b" + id + "@example.com", text(main, R.id.textEmail));
        assertEquals("700" + id, field(R.id.phoneEditText).getText().toString());
        // Reads the customer back from the server to prove every field was stored, not just shown.
        JsonObject me = call("GET", "/api/users/me", token, null);
        assertEquals("Bea", me.get("name").getAsString());
        assertEquals("Gil", me.get("last_name").getAsString());
        assertEquals("b" + id + "@example.com", me.get("email").getAsString());
        assertEquals("700" + id, me.get("phone").getAsString());
    }

    @Test public void emptyOrInvalidFieldsShowTheirErrorsAndSaveNothing() throws Exception {
        String token = openProfile();
        field(R.id.nameEditText).setText("");
        field(R.id.emailEditText).setText("not-an-email");
        field(R.id.phoneEditText).setText("12");
        // clickMenuItem fires the save action directly, so validation runs without waiting for the
        // toolbar to show the item.
        shadowOf(main).clickMenuItem(R.id.action_save);

        assertEquals(main.getString(R.string.error_field_required), field(R.id.nameEditText).getError().toString());
        // The last name keeps its loaded value, so it must carry no error.
        assertNull(field(R.id.lastNameEditText).getError());
        // An invalid email gets the same required-field message as an empty one.
        assertEquals(main.getString(R.string.error_field_required), field(R.id.emailEditText).getError().toString());
        // A two-digit phone is refused as invalid.
        assertEquals(main.getString(R.string.error_invalid_phone), field(R.id.phoneEditText).getError().toString());
        // The server still holds the original first name, so the refused save sent nothing.
        assertEquals("Ana", call("GET", "/api/users/me", token, null).get("name").getAsString());
    }

    @Test public void anEmailOrPhoneHeldByAnotherCustomerIsRefusedByTheServer() throws Exception {
        String id = unique();
        // Registers a second account holding the email and phone the profile will then try to
        // take.
        call("POST", "/api/users/register", null, "{\"name\":\"Eva\",\"last_name\":\"Sanz\",\"email\":\"o" + id
                + "@example.com\",\"phone\":\"800" + id + "\",\"password\":\"secret1\"}");
        String token = openProfile();

        field(R.id.emailEditText).setText("o" + id + "@example.com");
        shadowOf(main).clickMenuItem(R.id.action_save);
        // The refusal comes from the server, so the test waits for the dialog message before
        // checking the field error.
        waitFor("the duplicated email", () -> main.getString(R.string.duplicated_email).equals(latestMessage()));
        assertEquals(main.getString(R.string.duplicated_email), field(R.id.emailEditText).getError().toString());

        // The email goes back to the customer's own, so on the second save only the phone is
        // duplicated.
        field(R.id.emailEditText).setText(email);
        field(R.id.phoneEditText).setText("800" + id);
        shadowOf(main).clickMenuItem(R.id.action_save);
        waitFor("the duplicated phone", () -> main.getString(R.string.duplicated_phone).equals(latestMessage()));
        assertEquals(main.getString(R.string.duplicated_phone), field(R.id.phoneEditText).getError().toString());
        // Neither refused save changed the stored email.
        assertEquals(email, call("GET", "/api/users/me", token, null).get("email").getAsString());
    }

    @Test public void theNewPasswordWorksForTheNextLogIn() throws Exception {
        openProfile();
        changePassword("secret1", "better22");
        // The logins below must run after the server has taken the change, which this confirmation
        // dialog marks.
        waitFor("the password to change", () -> main.getString(R.string.dialog_password_updated).equals(latestMessage()));

        assertNotNull(call("POST", "/auth/local", null, "{\"email\":\"" + email + "\",\"password\":\"better22\"}").get("token"));
        // The old password must now fail. call throws IOException for the refused login, and that
        // is the expected outcome.
        try {
            call("POST", "/auth/local", null, "{\"email\":\"" + email + "\",\"password\":\"secret1\"}");
            fail("the old password still logs in");
        } catch (IOException expected) {
        }
    }

    @Test public void aShortNewPasswordOrAWrongCurrentOneIsRefused() throws Exception {
        openProfile();
        // The five-letter new password is refused at once on the device, so its message is read
        // without waiting.
        changePassword("secret1", "short");
        assertEquals(main.getString(R.string.password_too_short), latestMessage());

        // A wrong current password passes the length check and is refused by the server, hence the
        // wait.
        changePassword("wrong-one", "better22");
        waitFor("the refusal", () -> main.getString(R.string.dialog_error_change_password).equals(latestMessage()));
        // A refused change must not end the session by finishing the main screen.
        assertFalse("still logged in", main.isFinishing());
        // The original password still works, so neither attempt changed it.
        assertNotNull(call("POST", "/auth/local", null, "{\"email\":\"" + email + "\",\"password\":\"secret1\"}").get("token"));
    }

    @Test public void aPictureFromTheGalleryBecomesTheAvatar() throws Exception {
        String token = openProfile();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // Writes a real 60 by 90 RGB PNG so the app has an image file to upload.
        ImageIO.write(new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Registers Gallery under the media store authority, so the app's lookup of the picked
        // document reaches it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Gallery.path = picture.getAbsolutePath();
        // Storage permission is granted ahead of time so picking the image is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        List<String> asked = new ArrayList<>();
        // Wraps the fragment's loader so it records every address it is asked to load while still
        // loading it.
        profile.imageLoader = recording(profile.imageLoader, asked);

        click(R.id.ivUserProfile);
        // Item 1 of the avatar chooser is the gallery option, which starts a GET_CONTENT intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = nextStarted(main);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Returns a media documents URI whose document id is image:7. Gallery answers a query for
        // id 7 with the picture's path.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:7")));

        // The avatar counts as set once the server reports an avatar address and the app has been
        // asked to load that same address.
        waitFor("the new avatar", () -> me(token).has("avatar_url") && asked.contains(me(token).get("avatar_url").getAsString()));
        // The drawer's header shows what Picasso fetched from that address: the upload, cut to a sixth and to a circle.
        ImageView header = (ImageView) main.findViewById(R.id.imageAvatar);
        // Picasso hands finished loads to the screen in batches, 200 ms apart on the device's clock.
        waitFor("the header's picture", () -> {
            // Each poll moves the clock 50 ms so the 200 ms batches fall due. The expected width
            // of 10 pixels is a sixth of the 60-pixel upload.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return header.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth() == 10;
        });
    }

    /** Signs a customer up, opens the main screen and then the profile from the drawer's header. */
    private String openProfile() throws Exception {
        // Keeps the email for later direct logins and field resets.
        email = loggedInCustomer();
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
        main = launch(MainActivity.class, null);
        // The main screen settles on its areas section once the customer and the service are loaded.
        waitFor("the main screen", () -> text(main, R.id.textName).equals("Ana Ruiz")
                && main.getSupportFragmentManager().findFragmentById(R.id.main_content) != null);
        // Tapping the header's name replaces the current section with the profile.
        main.findViewById(R.id.textName).performClick();
        // The name field showing the loaded first name proves the profile has fetched the
        // customer, not just inflated its layout.
        waitFor("the profile", () -> main.findViewById(R.id.nameEditText) != null
                && field(R.id.nameEditText).getText().toString().equals("Ana"));
        return token;
    }

    private void changePassword(String current, String next) {
        // click runs the frame, so the password dialog exists before it is fetched on the next
        // line.
        click(R.id.confirmPasswordView);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.currentPasswordEditText)).setText(current);
        ((EditText) dialog.getCustomView().findViewById(R.id.newPasswordEditText)).setText(next);
        // The positive button submits both fields. The outcome appears as a later dialog that
        // latestMessage reads.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Returns the standard message text of the most recent dialog, or null when there is no dialog
     * or it has no message view.
     */
    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** A tap on a view; the app's click handlers take one tap per frame, so the frame is run. */
    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int id) {
        return (EditText) main.findViewById(id);
    }

    /**
     * Turns the checked IOException into an AssertionError so the server read can run inside
     * waitFor's lambda; a failed call fails the test.
     */
    private static JsonObject me(String token) {
        try {
            return call("GET", "/api/users/me", token, null);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's own image loader, noting each address it is asked to load. */
    private static ImageLoader recording(ImageLoader loader, List<String> asked) {
        // Only URL loads are recorded; file loads pass straight through.
        return new ImageLoader() {
            @Override public void loadUrl(String url, ImageView target) {
                asked.add(url);
                loader.loadUrl(url, target);
            }

            @Override public void loadUrlWithPlaceholder(String url, ImageView target, Drawable placeholder) {
                asked.add(url);
                loader.loadUrlWithPlaceholder(url, target, placeholder);
            }

            @Override public void loadFile(File file, ImageView target, Drawable placeholder) {
                loader.loadFile(file, target, placeholder);
            }
        };
    }

    /** The device's media store as the gallery leaves it: the picked image's row names its file. */
    public static class Gallery extends ContentProvider {
        /**
         * The picture's absolute path, set by the test before the gallery result is delivered.
         */
        static String path;

        @Override public boolean onCreate() {
            return true;
        }

        /**
         * Returns a single one-value row holding the path when the first selection argument is 7,
         * and an empty cursor for any other id.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            if ("7".equals(args[0])) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        /**
         * Every URI is reported as a PNG.
         */
        @Override public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes are not supported and change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
