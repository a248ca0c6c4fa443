/*
 * Holds one booking row and fills it from a Booking. The constructor binds the four views with
 * ButterKnife before any bind call. bind registers a click that reports the booking to the shared
 * presenter. It also formats the pickup date into the date and hour texts and maps the area icon
 * code to a banner drawable.
 */
package com.renmefen.customer.app.modules.mybookings.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.app.R;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.presentation.presenters.mybookings.MyBookingsPresenter;

import java.util.Calendar;

public class BookingViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.cAreaImage)
	ImageView iconImageView;

	@BindView(R.id.tDate)
	TextView dateTextView;

	@BindView(R.id.tAreaName)
	TextView areaTextView;

	@BindView(R.id.tHour)
	TextView hourTextView;

	private final MyBookingsPresenter presenter;

	public BookingViewHolder(View itemView, MyBookingsPresenter presenter) {
		super(itemView);

		this.presenter = presenter;
		ButterKnife.bind(this, itemView);

	}

	public void bind(final Booking booking) {
		// The listener is replaced on every bind, so a recycled row reports the booking it
		// currently shows.
		bindClickListener(booking);

		Calendar cal = Calendar.getInstance();
		cal.setTime(booking.getPickupBookingDate());
		// The same Calendar fills all three date_on arguments and the single hour_base argument,
		// so both texts come from one pickup time.
		dateTextView.setText(getItemContext().getString(R.string.date_on, cal, cal, cal));

		areaTextView.setText(booking.getAreaName());
		hourTextView.setText(getItemContext().getString(R.string.hour_base, cal));

		// With a null icon code no image is set, and the view keeps its previous drawable. Unknown
		// codes get ic_default.
		if (booking.getAreaIcon() !=null) {
			switch (booking.getAreaIcon()) {
				case "T1":
					iconImageView.setImageResource(R.drawable.ic_banner_t1);
					break;
				case "T2":
					iconImageView.setImageResource(R.drawable.ic_banner_t2);
					break;
				case "T4":
					iconImageView.setImageResource(R.drawable.ic_banner_t4);
					break;
				case "train_1":
					iconImageView.setImageResource(R.drawable.ic_banner_train);
					break;
				case "plane_1":
					iconImageView.setImageResource(R.drawable.ic_banner_plane);
					break;
				default:
					iconImageView.setImageResource(R.drawable.ic_default);
					break;
			}
		}
	}

	private void bindClickListener(final Booking booking) {
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onBookingClicked(booking);
			}
		});
	}

	private Context getItemContext() {
		return itemView.getContext();
	}
}
