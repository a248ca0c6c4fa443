/*
 * Holds one parking-type row and fills it from a ParkingType. The constructor stores the presenter
 * and image loader, then binds the annotated view fields. bind sets the title, description,
 * selection label and its colour, icon and price, and attaches a click listener that reports the
 * row's type to the presenter. Because holders are reused, bind runs again for every new type
 * shown in the row.
 */
package com.renmefen.customer.app.modules.parkingselector.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.app.R;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.domain.entities.ParkingType;
import com.renmefen.customer.presentation.presenters.parkingselector.ParkingSelectorPresenter;

public class ParkingTypeViewHolder extends RecyclerView.ViewHolder {
    private final ParkingSelectorPresenter presenter;
    private final ImageLoader imageLoader;

    @BindView(R.id.iconImageView)
    ImageView iconImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.selectedTextView)
    TextView selectedTextView;

    public ParkingTypeViewHolder(final View itemView,
                                 final ParkingSelectorPresenter presenter,
                                 final ImageLoader imageLoader) {
        super(itemView);

        this.presenter = presenter;
        this.imageLoader = imageLoader;

        // Must follow super(itemView) and come before any bind call, because bind reads the
        // annotated fields this fills.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final ParkingType type, final boolean selected) {
        // The listener captures this type, so it is replaced on every bind. A reused row then
        // reports the type it currently shows, not an earlier one.
        setClickListener(type);
        titleTextView.setText(type.getTitle());
        descriptionTextView.setText(type.getDescription());

        if (selected) {
            selectedTextView.setText(R.string.selected);
            selectedTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_red));
        } else {
            selectedTextView.setText(R.string.select);
            selectedTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.inactive_grey));
        }

        if (!TextUtils.isEmpty(type.getIcon())) {
            imageLoader.loadUrl(type.getIcon(), iconImageView);
        }

        // A cost of zero or less shows the free label, so a negative cost also reads as free. A
        // cost of 5 goes to the format string as its argument.
        if (type.getCost() <= 0) {
            priceTextView.setText(getContext().getString(R.string.parking_type_free));
        } else {
            priceTextView.setText(getContext().getString(R.string.parking_type_cost, type.getCost()));
        }
    }

    private void setClickListener(final ParkingType type) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                presenter.onParkingTypeSelected(type);
            }
        });
    }

    private Context getContext() {
        return itemView.getContext();
    }
}
