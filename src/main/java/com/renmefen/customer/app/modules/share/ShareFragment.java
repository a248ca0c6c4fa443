/*
 * Shows the signed-in customer's referral code and offers a share action that sends the code in a
 * plain-text message. The session manager injected in onCreate supplies the customer both when the
 * view is filled and when the share item is chosen. With no customer, the code is not shown and
 * sharing does nothing. The fragment also tracks a screen view and sets its title on the host
 * activity.
 */
package com.renmefen.customer.app.modules.share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.app.util.SessionManager;

import javax.inject.Inject;

public class ShareFragment extends BaseFragment {

    @Inject
    SessionManager mSessionManager;
    @BindView(R.id.tv_promo_code)
    TextView tvPromoCode;

    public static ShareFragment newInstance() {
        return new ShareFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the share item
        // would not appear.
        setHasOptionsMenu(true);
        // Runs before onViewCreated, which reads the session manager that this call fills in.
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AnalyticsManager.trackScreenView("FreeParkingScreen");
        // With no customer in session, the text view keeps whatever the layout gives it. The title
        // call that follows casts the host to MainActivity, so this fragment must be hosted there.
        if (this.mSessionManager.getCustomer() != null) {
            this.tvPromoCode.setText(this.mSessionManager.getCustomer().getReferralCode());
        }
        ((MainActivity) getActivity()).showTitle(getString(R.string.share_title));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share, menu);
        // Tinting after inflation colours the items just added, using a colour resolved from the
        // activity.
        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(getActivity(), R.color.colorToolbarItem));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            if (this.mSessionManager.getCustomer() == null) {
                // The item is reported as handled even though nothing is shared when no customer
                // is in session.
                return true;
            }
            // The referral code fills the placeholder in the share text. The check above
            // ensures getCustomer() returns a customer here.
            String shareText = String.format(getResources().getString(R.string.share_text), this.mSessionManager.getCustomer().getReferralCode());
            // An implicit send intent that carries only a MIME type and a text extra; the system
            // picks the receiving app.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            intent.setType("text/plain");
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void inject() {
        ((RenmefenApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_share;
    }
}
