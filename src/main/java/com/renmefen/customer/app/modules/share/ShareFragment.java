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
    @BindView(2131297035)
    TextView tvPromoCode;

    public static ShareFragment newInstance() {
        return new ShareFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, onCreateOptionsMenu is never called and the share item never appears.
        setHasOptionsMenu(true);
        // Injected in onCreate so mSessionManager is ready before onViewCreated uses it.
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AnalyticsManager.trackScreenView("FreeParkingScreen");
        // With no customer, the promo-code view keeps whatever text the layout gives it.
        if (this.mSessionManager.getCustomer() != null) {
            this.tvPromoCode.setText(this.mSessionManager.getCustomer().getReferralCode());
        }
        ((MainActivity) getActivity()).showTitle(getString(2131755292));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131558416, menu);
        // Tinting happens after inflating so it reaches the newly added items.
        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(getActivity(), 2131099762));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2131296291) {
            if (this.mSessionManager.getCustomer() == null) {
                return true;
            }
            // The referral code fills the placeholder in the share text. The check above
            // ensures getCustomer() returns a customer here.
            String shareText = String.format(getResources().getString(2131755605), new Object[]{this.mSessionManager.getCustomer().getReferralCode()});
            Intent intent = new Intent();
            // A plain-text ACTION_SEND lets the user pick any app that accepts shared text.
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
        return 2131492973;
    }
}
