/*
 * Drives the whole app under Robolectric from the launcher activity on, following the chain of
 * screens each one starts, five at most. For each screen it pumps the main looper until a next
 * activity is started or the wait runs out. It then prints the visible texts, found by a recursive
 * walk of the view tree, and draws the root view into a PNG. Each next screen is launched from its
 * captured intent through AppTestCase.launch, so the extras arrive as the app set them.
 */
package com.renmefen.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmefen.customer.app.modules.splash.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (RenmefenApplication, then the launcher SplashScreenActivity)
 * against the backend stand-in on this machine, follows each screen the app opens and prints it
 * with its visible texts, saving a PNG of each in target/screens. Not part of the test run:
 * README, "Start the app".
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestCase {

    @Test public void start() throws Exception {
        System.out.println("Backend stand-in at " + backend.getBaseUrl());
        Activity activity = launch(SplashScreenActivity.class, null);
        // Stops after five screens or when a screen starts nothing, so screens that start each
        // other in a cycle cannot run forever.
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            // Gives the screen's background work up to three seconds to open the next one.
            for (int i = 0; i < 300 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            print(screen, activity);
            Intent next = nextStarted(activity);
            // A null intent ends the outer loop.
            activity = next == null ? null : startedFrom(next);
        }
    }

    private static Activity startedFrom(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(type, intent);
    }

    private static void print(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("    " + text);
        }
        // A root that was never laid out has zero size and cannot back a bitmap, so such a screen
        // is listed by its texts only.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            File dir = new File("target/screens");
            dir.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect on the picture.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    (picture: " + file + ")");
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view, or one wholly off screen, is skipped together with its children, so texts
        // inside a hidden container are not printed.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
