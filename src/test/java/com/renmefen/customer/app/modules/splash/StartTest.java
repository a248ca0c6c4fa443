package com.renmefen.customer.app.modules.splash;

import android.content.Intent;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.intro.TutorialActivity;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The launcher's decision, as Android starts the app. */
public class StartTest extends AppTestCase {

    @Test public void withNoSessionTheSplashOpensTheTutorial() {
        assertNotNull(RenmefenApplication.appComponent);
        SplashScreenActivity splash = launch(SplashScreenActivity.class, null);
        waitFor("the tutorial", () -> nextStartedPeek(splash) != null);
        assertEquals(TutorialActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test public void withASessionTheSplashOpensTheMainScreen() throws Exception {
        loggedInCustomer();
        SplashScreenActivity splash = launch(SplashScreenActivity.class, null);
        waitFor("the main screen", () -> nextStartedPeek(splash) != null);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
