/*
 * Shows the pickup and return valets of one service, collects two star ratings, a comment and a
 * tip, and sends them through FeedBackPresenter, which answers through the View methods below. The
 * service comes in as a Parcelable argument from newInstance and is read back in onCreate, right
 * after injection. onViewCreated fills the valet rows, and only then attaches the view and starts
 * the presenter. Outcomes that leave the screen go to the host through
 * OnFragmentInteractionListener, which is held only between onAttach and onDetach.
 */
package com.renmefen.customer.app.modules.feedback;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.ui.items.TipCoinView;
import com.renmefen.customer.app.ui.items.TipsView;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.FeedBack;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.entities.Valet;
import com.renmefen.customer.presentation.presenters.feedback.FeedBackPresenter;

import javax.inject.Inject;

/**
 * Rates the pickup and the return of a finished service, with a comment and a tip, and sends it.
 * The host activity must implement OnFragmentInteractionListener.
 */
public class FeedBackFragment extends BaseFragment implements FeedBackPresenter.View {

    /**
     * Bundle key for the service passed to newInstance; onCreate reads it back under the same key.
     */
    private static final String ARG_REQUEST = "request";

    @BindView(R.id.feedback_progress) View progressView;
    @BindView(R.id.feedback_content) View contentView;
    @BindView(R.id.feedback_pickup_valet_image) ImageView pickupValetImage;
    @BindView(R.id.feedback_pickup_valet_name) TextView pickupValetName;
    @BindView(R.id.feedback_pickup_rating) RatingBar pickupRating;
    @BindView(R.id.feedback_return_valet_image) ImageView returnValetImage;
    @BindView(R.id.feedback_return_valet_name) TextView returnValetName;
    @BindView(R.id.feedback_return_rating) RatingBar returnRating;
    @BindView(R.id.feedback_comments) EditText commentsEditText;
    @BindView(R.id.feedback_tips) TipsView tipsView;

    @Inject FeedBackPresenter presenter;
    @Inject ImageLoader imageLoader;
    @Inject DialogManager dialogManager;
    /**
     * Set in onAttach and nulled in onDetach, so every use checks it for null first.
     */
    private OnFragmentInteractionListener listener;
    /**
     * The service being rated: its id goes into the feedback, and its valets fill the two header
     * rows.
     */
    private RenmefenService service;

    public FeedBackFragment() {
    }

    /**
     * Arguments survive the fragment being recreated, so the service comes back without a custom
     * constructor. That is also why Android needs the empty public constructor above.
     */
    public static FeedBackFragment newInstance(RenmefenService service) {
        FeedBackFragment fragment = new FeedBackFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_REQUEST, service);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before dialogManager is touched below, since that field stays null until the
        // component fills it.
        injectDependencies();
        if (getArguments() != null) {
            service = getArguments().getParcelable(ARG_REQUEST);
        }
        dialogManager.setActivity(getActivity());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_feed_back;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsManager.trackScreenView("FeedBackScreen");
        ((MainActivity) getActivity()).showTitle(getString(R.string.feedback_form_title));
        // Either valet may be absent, and showValet then leaves that row as the layout drew it.
        showValet(service.getValetPickup(), pickupValetName, pickupValetImage);
        showValet(service.getValetReturn(), returnValetName, returnValetImage);

        // The view is set before onStart, which looks for a booking to offer.
        presenter.setView(this);
        presenter.onStart();
    }

    public void injectDependencies() {
        ((RenmefenApplication) getActivity().getApplication())
                .getAppComponent()
                .inject(this);
    }

    private void showValet(Valet valet, TextView nameView, ImageView imageView) {
        if (valet == null) {
            return;
        }
        // Builds the name from the parts present: first "A" with last "B" gives "A B", only "A"
        // gives "A", and only "B" gives " B", keeping the leading space.
        String fullName = (valet.getFirstName() != null ? valet.getFirstName() : "")
                + (valet.getLastName() != null ? " " + valet.getLastName() : "");
        nameView.setText(fullName);
        // The picture path is made absolute before it is loaded into the row's image view.
        imageLoader.loadUrl(Utils.toAbsoluteUrl(valet.getPicture()), imageView);
    }

    /**
     * Both rates are needed, from 1 to 3; the tip is the checked coin's value, none for the "NO"
     * coin or no coin.
     */
    @OnClick(R.id.feedback_send)
    protected void onSendClick() {
        // getRating returns a float and the cast truncates it, so 2.5 stars sends 2, and half a
        // star sends 0, which counts as missing.
        int pickupRate = (int) pickupRating.getRating();
        int returnRate = (int) returnRating.getRating();
        // If either rate is zero, a dialog is shown and nothing is sent.
        if (pickupRate == 0 || returnRate == 0) {
            dialogManager.showResourceDialog(R.string.feedback_form_rate_missing, R.string.screens_ok, 0);
            return;
        }
        // A comment of only spaces trims to empty and is sent as null rather than as text.
        String comments = commentsEditText.getText().toString().trim();
        presenter.submitFeedBack(new FeedBack.Builder(service.getId())
                .pickupRate(pickupRate)
                .returnRate(returnRate)
                .comments(TextUtils.isEmpty(comments) ? null : comments)
                .tip(getSelectedTip())
                .build());
    }

    private float getSelectedTip() {
        int checkedId = tipsView.getCheckedTipCoinViewId();
        if (checkedId == View.NO_ID) {
            return 0;
        }
        // The checked id is looked up inside tipsView and read as a coin, whose value text decides
        // the amount.
        String value = ((TipCoinView) tipsView.findViewById(checkedId)).getValue();
        // Only plain digits are parsed: "10" gives 10f, while "NO" or "2.5" give 0.
        return TextUtils.isDigitsOnly(value) ? Float.parseFloat(value) : 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the context here. One that does not implement the listener fails at
        // attach, with its own name in the message.
        try {
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Cleared first so that a presenter callback arriving after detach finds no host to call.
        listener = null;

        // The presenter is told to drop this view, pairing with the setView call in onViewCreated.
        presenter.detachView();
        super.onDetach();
    }

    @Override
    public void showBooking(final Booking booking) {
        // The presenter may answer after the fragment has left its activity; getString and the
        // dialog both need the context it has then lost.
        if (!isAdded()) {
            return;
        }

        // The message takes the booking's area name and pickup date as its two format arguments,
        // in that order.
        String msg = getString(R.string.feedback_form_booking_message,
                booking.getAreaName(), booking.getPickupBookingDate());
        String desc = getString(R.string.feedback_form_booking_description);

        dialogManager.showRenmefenDialogWithListener(
                msg, desc, 0,
                R.string.feedback_form_booking_activate, R.string.feedback_form_booking_later,
                new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialog) {
                        // Activation goes back through the presenter; choosing "later" does
                        // nothing here.
                        presenter.activateBooking(booking);
                    }

                    @Override
                    public void onNegative(DialogFragment dialog) {
                    }
                });
    }

    /**
     * A request that is no longer waiting for its rating is reloaded by the host.
     */
    @Override
    public void showError(String error) {
        // This exact error string is checked before isAdded, so the host is told even when no
        // dialog could be shown.
        if ("INVALID_REQUEST_STATE".equals(error)) {
            if (listener != null) {
                listener.onRequestNotActive();
            }
            return;
        }
        // The error text itself is never shown; any other value gets the same generic dialog.
        if (isAdded()) {
            dialogManager.showResourceDialog(R.string.feedback_form_error, R.string.screens_ok, 0);
        }
    }

    @Override
    public void showActivated(RenmefenService service) {
        // The parameter shadows the field, so the host receives the service the presenter returns,
        // not the one being rated.
        if (listener != null) {
            listener.onServiceSelected(service);
        }
    }

    @Override
    public void showActivationError(String error) {
        // As in showError, the error text is ignored and a fixed message is shown instead.
        if (isAdded()) {
            dialogManager.showResourceDialog(R.string.feedback_form_activation_error, R.string.screens_close, 0);
        }
    }

    @Override
    public void showSuccess() {
        // Success ends the screen only through the host; nothing in this fragment closes itself.
        if (listener != null) {
            listener.onFeedbackClosed();
        }
    }

    /**
     * Swaps the form and the spinner so that exactly one is visible; like the other callbacks, it
     * is skipped when the fragment is not added.
     */
    private void setProgressVisible(boolean show) {
        if (isAdded()) {
            contentView.setVisibility(show ? View.GONE : View.VISIBLE);
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoading() {
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }

    /**
     * Implemented by the host activity.
     */
    public interface OnFragmentInteractionListener {
        void onServiceSelected(RenmefenService service);

        void onRequestNotActive();

        void onFeedbackClosed();
    }
}
