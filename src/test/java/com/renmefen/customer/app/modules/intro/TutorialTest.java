/*
 * Checks the tutorial shown without a session. Its pager has five pages, and the first and last
 * titles must match fixed string resources. Each of its two buttons starts its own screen and
 * finishes the tutorial. Because the first button finishes the activity, a second instance is
 * launched to test the other.
 */
package com.renmefen.customer.app.modules.intro;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.login.LoginActivity;
import com.renmefen.customer.app.modules.signup.SignUpActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The tutorial a customer without a session sees: its pages and the ways on. */
public class TutorialTest extends AppTestCase {

    @Test public void pagesLeadOnToLogInAndSignUp() {
        TutorialActivity tutorial = launch(TutorialActivity.class, null);
        ViewPager pager = tutorial.findViewById(R.id.tutorial_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(tutorial.getString(2131755640), pageTitle(pager, 0));
        // Jumps to the last page without animation; the wait that follows lets the pager settle
        // before that page's view is read.
        pager.setCurrentItem(4, false);
        waitFor("the last page", () -> true);
        assertEquals(tutorial.getString(2131755644), pageTitle(pager, 4));

        tutorial.findViewById(R.id.tutorial_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(tutorial).getComponent().getClassName());
        assertTrue(tutorial.isFinishing());

        // A second instance is needed because the first one is already finishing.
        TutorialActivity again = launch(TutorialActivity.class, null);
        again.findViewById(R.id.tutorial_sign_up).performClick();
        assertEquals(SignUpActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
        waitFor("ButterKnife to take clicks again", () -> true); // its re-enable is dropped with the looper
    }

    private static String pageTitle(ViewPager pager, int page) {
        // instantiateItem hands back the page's fragment; its view must already exist, or getView
        // gives null and the title cannot be read.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return ((TextView) fragment.getView().findViewById(R.id.title)).getText().toString();
    }
}
