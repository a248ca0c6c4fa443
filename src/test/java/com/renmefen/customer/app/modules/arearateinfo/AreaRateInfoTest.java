/*
 * Goes from the main screen's area grid to the pickup screen for an area with an extra cost,
 * accepting the cost dialog. It then opens the rates screen from the pickup screen's menu. It
 * checks the title, opening hours and rate rows built from the server's data for that area. Last,
 * it checks that Back finishes the rates screen with RESULT_OK.
 */
package com.renmefen.customer.app.modules.arearateinfo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.pickup.PickupActivity;

import org.junit.Test;

import static com.renmefen.customer.app.modules.areas.AreasTest.chooseArea;
import static com.renmefen.customer.app.modules.areas.AreasTest.click;
import static com.renmefen.customer.app.modules.areas.AreasTest.dialogPositive;
import static com.renmefen.customer.app.modules.areas.AreasTest.mainWithAreas;
import static com.renmefen.customer.app.modules.cityselector.CitySelectorTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An area's rates, from the rates item of the pickup screen for it. */
public class AreaRateInfoTest extends AppTestCase {

    @Test public void thePickupScreenShowsTheAreasRates() throws Exception {
        MainActivity main = mainWithAreas();
        chooseArea(main, "Atocha Station", null);
        click(main.findViewById(R.id.request_area_button));
        dialogPositive();
        // The intent the main screen started is passed to launch, so the pickup screen gets the
        // area extra the app set.
        PickupActivity pickup = launch(PickupActivity.class, nextStarted(main));

        // clickMenuItem returns false when the options menu has no such item, so this also checks
        // the item is there.
        assertTrue(shadowOf(pickup).clickMenuItem(R.id.action_area_rates));
        Intent next = nextStarted(pickup);
        assertEquals(AreaRateInfoActivity.class.getName(), next.getComponent().getClassName());
        AreaRateInfoActivity rates = launch(AreaRateInfoActivity.class, next);
        // The title ends with the area name only once the area has loaded, which marks the rest of
        // the screen as filled.
        waitFor("the rates", () -> text(rates, R.id.toolbar_title).endsWith("Atocha Station"));
        assertEquals(rates.getString(R.string.area_rates_title) + " Atocha Station", text(rates, R.id.toolbar_title));
        assertEquals(rates.getString(R.string.area_schedule, "7:00h", "22:00h"), text(rates, R.id.area_schedule));
        // The server's day rates [18, 15]: one row a day, and the open-ended stay after them.
        RecyclerView list = rates.findViewById(R.id.recycler_view);
        // Two daily rows plus the open-ended row make three.
        assertEquals(3, list.getChildCount());
        assertEquals(rates.getString(R.string.price_format, 18f), price(row(list, rates.getString(R.string.rate_one_day, 1))));
        assertEquals(rates.getString(R.string.price_format, 15f), price(row(list, rates.getString(R.string.rate_day, 2))));
        // The last row is labelled from day 2 on and shows rate_included in place of a price.
        assertEquals(rates.getString(R.string.rate_included), price(row(list, rates.getString(R.string.rate_from_day, 2))));

        rates.onBackPressed();
        assertTrue(rates.isFinishing());
        // Back still reports RESULT_OK to the pickup screen.
        assertEquals(Activity.RESULT_OK, shadowOf(rates).getResultCode());
    }

    private static String price(View row) {
        return ((TextView) row.findViewById(R.id.rate_price)).getText().toString();
    }
}
