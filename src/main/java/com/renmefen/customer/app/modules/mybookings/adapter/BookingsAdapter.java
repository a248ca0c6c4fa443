/*
 * Backs the bookings list with its own ArrayList and creates a BookingViewHolder per row that
 * shares the adapter's presenter. setBookings replaces the contents and notifies a full data
 * change.
 */
package com.renmefen.customer.app.modules.mybookings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmefen.customer.app.R;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.presentation.presenters.mybookings.MyBookingsPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BookingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final List<Booking> bookings;
	private final MyBookingsPresenter presenter;

	public BookingsAdapter(MyBookingsPresenter presenter) {
		this.presenter = presenter;
		this.bookings = new ArrayList<>();
	}


	public void setBookings(Collection<Booking> bookings) {
		// The list is cleared and then refilled with the given items, so later changes to the
		// caller's collection do not reach it. A null collection throws in addAll after the list
		// is already empty.
		this.bookings.clear();
		this.bookings.addAll(bookings);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking, parent, false);
		return new BookingViewHolder(itemView, presenter);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// The cast holds because onCreateViewHolder only ever creates BookingViewHolder.
		final BookingViewHolder bookingViewHolder =(BookingViewHolder) holder;
		bookingViewHolder.bind(bookings.get(position));
	}

	@Override
	public int getItemCount() {
		return bookings.size();
	}
}
