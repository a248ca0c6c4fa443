/*
 * Displays one vehicle in a list row: the brand and model text, the licence plate, a brand icon
 * looked up by name among the app's drawables, and a marker shown only for the active vehicle. The
 * constructor binds the row views once. bind runs for each vehicle shown and also replaces the
 * click listener, so a tap reports that vehicle to the presenter.
 */
package com.renmefen.customer.app.modules.mycars.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.app.R;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.presentation.presenters.mycars.MyCarsPresenter;

public class VehiclesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.brand_model_text_view)
    TextView brandModelTextView;
    @BindView(R.id.plate_text_view)
    TextView plateTextView;
    @BindView(R.id.icon_image_view)
    ImageView iconImageView;
    @BindView(R.id.active_view)
    View activeView;


    private final MyCarsPresenter presenter;

    public VehiclesViewHolder(View itemView, MyCarsPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Vehicle vehicle) {
        bindClickListener(vehicle);
        // The brand gets a trailing space only when present. "Ford" and "Focus" give "Ford Focus",
        // a null brand with "Focus" gives "Focus", and two nulls give an empty string.
        String brand = vehicle.getBrand() != null ? vehicle.getBrand() + " " : "";
        String model = vehicle.getModel() != null ? vehicle.getModel() : "";
        String brandModelText = brand + model;
        brandModelTextView.setText(brandModelText);
        plateTextView.setText(vehicle.getLicensePlate());

        if (vehicle.getBrand() != null) {
            // The icon name is the lower-cased brand with spaces removed; for example, "Land
            // Rover" becomes "landrover" and is resolved as drawable/landrover in this app's
            // package.
            String photo = vehicle.getBrand().toLowerCase().replace(" ", "");

            int id = getContext().getResources().getIdentifier("drawable/"+photo, null, getContext().getPackageName());

            // getIdentifier returns 0 when no such drawable exists, and in that case the image
            // view is left untouched.
            if(id != 0){
                Drawable drawable = ContextCompat.getDrawable(getContext(), id);
                iconImageView.setImageDrawable(drawable);
            }
        }
        
        if(vehicle.isActive()){
            activeView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
            // the vehicle is active.
            activeView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindClickListener(final Vehicle vehicle) {
        // The listener is replaced on every bind, because a reused holder must report the vehicle
        // it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onVehicleSelected(vehicle);
            }
        });
    }

    private Context getContext() {
        return itemView.getContext();
    }

}
