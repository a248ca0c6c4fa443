/*
 * Shows the user's bookings in a pull-to-refresh list and turns presenter callbacks into screen
 * changes. On attach, the host context is cast to OnFragmentInteractionListener, and on create the
 * dependencies are injected. Once the view exists, the adapter, listeners and list are set up
 * before the presenter receives this view and onStart. Pull-to-refresh, the error dialog's retry
 * and an OK result from the booking details screen all call the presenter's onResume. A row tap
 * reaches the presenter through the adapter, and the presenter answers with showCancellableBooking
 * or showLockedBooking. The item picked from that menu then calls back into the presenter or opens
 * another screen.
 */
package com.renmefen.customer.app.modules.mybookings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.assistant.ServiceStepsActivity;
import com.renmefen.customer.app.modules.booking.BookingActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.mybookings.adapter.BookingsAdapter;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.presentation.presenters.mybookings.MyBookingsPresenter;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MyBookingsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyBookingsPresenter.View {

	@Inject
	MyBookingsPresenter mPresenter;

	@Inject DialogManager mDialogManager;

	private BookingsAdapter bookingsAdapter;

	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.list)
	RecyclerView recyclerView;

	@BindView(R.id.empty_list)
	TextView emptyList;

	@BindView(R.id.vList)
	android.view.View vList;

	@BindView(R.id.vEmptyList)
	android.view.View vEmptyList;

	private OnFragmentInteractionListener interactionListener;

	public MyBookingsFragment() {
		// Required empty public constructor
	}


	public static MyBookingsFragment newInstance() {
		return new MyBookingsFragment();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection reaches the application through getActivity(), which is set here because
		// onAttach runs before onCreate. mPresenter and mDialogManager stay null until this call.
		inject();
	}

	@Override
	public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		AnalyticsManager.trackScreenView("BookingsScreen");
		mDialogManager.setActivity(getActivity());
		// Views and adapter are set up before initPresenter, so any presenter callback that
		// reaches showBookings finds bookingsAdapter non-null.
		setupViews();
		((MainActivity)getActivity()).showTitle(getString(R.string.mybookings_title));
		initPresenter();
	}

	private void initPresenter() {
		mPresenter.setView(this);
		mPresenter.onStart();
	}


	@Override
	public void onDetach() {
		// The view is detached before super.onDetach. It is attached again only by initPresenter
		// on a later onViewCreated.
		mPresenter.detachView();
		super.onDetach();
	}


	public void inject() {
		((RenmefenApplication) getActivity().getApplication()).getAppComponent().inject(this);
	}


	/**
	 * setupAdapter runs first because setupRecyclerView passes bookingsAdapter to setAdapter.
	 */
	private void setupViews() {
		setupAdapter();
		setupListeners();
		setupRecyclerView();
	}

	private void setupAdapter() {
		bookingsAdapter = new BookingsAdapter(mPresenter);
	}

	private void setupRecyclerView() {
		recyclerView.setLayoutManager(
				new LinearLayoutManager(getContext()));
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(bookingsAdapter);
	}

	private void setupListeners() {
		swipeRefreshLayout.setOnRefreshListener(this);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Only allow pull-to-refresh while the list is scrolled to the top
				int topRowVerticalPosition =
						(recyclerView == null || recyclerView.getChildCount() == 0) ?
								0 : recyclerView.getChildAt(0).getTop();
				// Example: if the first visible child's top is at -24 px, the refresh gesture is
				// disabled. At 0, or with no children, it is enabled.
				swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
			}
		});
	}

	@Override
	public void showBookings(List<Booking> bookingList) {
		// Null and empty lists both show the empty container. The adapter is left untouched, so it
		// keeps its previous rows behind the hidden list.
		if (bookingList ==null || bookingList.isEmpty()) {
			vList.setVisibility(android.view.View.GONE);
			vEmptyList.setVisibility(android.view.View.VISIBLE);
		} else {
			vList.setVisibility(android.view.View.VISIBLE);
			vEmptyList.setVisibility(android.view.View.GONE);
			bookingsAdapter.setBookings(bookingList);
		}
	}

	@Override
	public void showBookingsError() {
		// Retry reloads through mPresenter.onResume, the same call pull-to-refresh uses. The
		// negative button does nothing.
		mDialogManager.showRenmefenResourceDialogWithListener(R.string.title_error_dialog, R.string.error_dialog, 0, R.string.retry, 0, new DialogManager.DialogListener() {
			@Override
			public void onPositive(DialogFragment dialog) {
				mPresenter.onResume();
			}
			@Override
			public void onNegative(DialogFragment dialog) {
			}
		});
	}

	@Override
	public void showDeleteError() {
		mDialogManager.showRenmefenResourceDialog(R.string.booking_error_title, R.string.booking_error_message, 0, R.string.retry, 0);
	}

	@Override
	public void showCancellableBooking(Booking booking) {
		// Cancellable and locked bookings differ only in the menu resource shown. Both go through
		// the same item handler.
		showBookingMenu(R.menu.pmenu_booking, booking);
	}

	@Override
	public void showLockedBooking(Booking booking) {
		showBookingMenu(R.menu.menu_booking, booking);
	}


	private void showBookingMenu(int popupMenu, final Booking booking) {
		// The sheet is titled with the booking's area id and filled from the given menu resource.
		// The listener receives the chosen item's id as which.
		BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(booking.getAreaId()).sheet(popupMenu);
		builder.listener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				switch (which) {
					case R.id.action_cancel:
						mPresenter.deleteBooking(booking.getId());
						break;
					case R.id.action_changepay:
						mPresenter.onBookingDetailsClicked(booking);
						break;
					case R.id.action_rebook:
						mPresenter.activateBooking(booking);
						break;
					case R.id.action_steps:
						// Skipped when the fragment is no longer added, since startActivity needs
						// a host.
						if (isAdded()) {
							// Example: area id "t1" with area group "x" gives "T1,x". With a null
							// or empty group it gives just "T1". Uppercasing uses the device's
							// default locale.
							String areaId = booking.getAreaId().toUpperCase(Locale.getDefault());
							String areaGroup = null;
							if (!TextUtils.isEmpty(booking.getAreaGroup())) {
								areaGroup = areaId + "," + booking.getAreaGroup();
							} else {
								areaGroup = areaId;
							}
							startActivity(ServiceStepsActivity.createIntent(getActivity(), areaGroup));
						}
						break;
					default:
						LogUtils.debug(getClass(), "onItemClick");
						break;
				}
			}
		}).show();
	}

	@Override
	public void showActivated(RenmefenService service) {
		// interactionListener is set in onAttach. The null check covers a call made before that.
		if (interactionListener !=null) {
			interactionListener.onServiceSelected(service);
		}
	}

	@Override
	public void showActivationError(String errorMessage) {
		if (isAdded()) {
			mDialogManager.showRenmefenResourceDialog(R.string.title_error_dialog, R.string.booking_error_message, 0, R.string.retry, 0);
		}

	}

	@Override
	public void showBookingDetails(Booking booking) {
		// Opens details only while the fragment is added to an activity that is not finishing.
		// Request code 16 is matched in onActivityResult.
		if (getActivity() !=null && !getActivity().isFinishing() && isAdded()) {
			startActivityForResult(BookingActivity.createIntent(getActivity(), booking), 16);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only an OK result for request 16 reloads. Other results and codes get nothing beyond the
		// superclass call.
		if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
			mPresenter.onResume();
		}
	}

	@Override
	public void onRefresh() {
		mPresenter.onResume();
	}

	@Override
	public void showLoading() {
		// setRefreshing(true) is posted to the view's message queue, so it takes effect on a later
		// turn of the UI thread. hideLoading, by contrast, acts at once.
		swipeRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				swipeRefreshLayout.setRefreshing(true);
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// A host that does not implement the interface fails here with a ClassCastException
			// naming the context.
			interactionListener =(OnFragmentInteractionListener)context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()+" must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void hideLoading() {
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_mybookings;
	}


	public interface OnFragmentInteractionListener {
		void onServiceSelected(RenmefenService service);
	}
}
