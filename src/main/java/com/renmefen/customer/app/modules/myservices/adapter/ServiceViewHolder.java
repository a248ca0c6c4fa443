/*
 * Renders one service row: pickup date, pickup area name, invoice total and an area icon, and
 * sends taps to the presenter. The constructor binds the views once, then bind is called again
 * each time the holder is recycled for another position. Every bind call sets every view, writing
 * empty text or the default icon when data is missing, so nothing from a previously shown service
 * remains.
 */
package com.renmefen.customer.app.modules.myservices.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.R;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.presentation.presenters.myservices.MyServicesPresenter;

import java.util.Calendar;

public class ServiceViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.area_icon)
    ImageView iconImageView;
  @BindView(R.id.delivery_date)
    TextView dateTextView;
  @BindView(R.id.delivery_area_name)
    TextView areaTextView;
  @BindView(R.id.price)
    TextView priceTextView;

    private final MyServicesPresenter presenter;


    public ServiceViewHolder(View itemView, MyServicesPresenter presenter) {
    super(itemView);
        this.presenter = presenter;
        // Binding here, once per holder, leaves bind free to only set values.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final RenmefenService service) {
        // The listener is reinstalled on every bind so a recycled row reports its current service,
        // not the one it showed before.
        setClickListener(service);

        //Date
        if(service.getPickupDate() != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(service.getPickupDate());
            // The same Calendar is passed for all three format arguments of the date resource.
            dateTextView.setText(getContext().getString(R.string.service_date_format, c, c, c));
        } else {
            // An explicit blank is needed, or a recycled row would keep the previous service's
            // date.
            dateTextView.setText("");
        }
        //Area
        areaTextView.setText(service.getPickupAreaName());
        //Price
        if(service.getInvoice() != null)
            priceTextView.setText(getContext().getString(R.string.price_format, service.getInvoice().getTotal()));
        else
            priceTextView.setText("");
        //Icon setup
        if(service.getAreaIcon() != null) {
            // A string switch picks the drawable. A key such as "T3" that matches no case falls to
            // default and shows ic_default, the same as a null key.
            switch (service.getAreaIcon()) {
                case "T1":
                    iconImageView.setImageResource(R.drawable.area_icon_t1);
                    break;
                case "T2":
                    iconImageView.setImageResource(R.drawable.area_icon_t2);
                    break;
                case "T4":
                    iconImageView.setImageResource(R.drawable.area_icon_t4);
                    break;
                case "plane_1":
                    iconImageView.setImageResource(R.drawable.area_icon_plane);
                    break;
                case "train_1":
                    iconImageView.setImageResource(R.drawable.area_icon_train);
                    break;
                default:
                    iconImageView.setImageResource(R.drawable.ic_default);
                    break;
            }
        } else {
            iconImageView.setImageResource(R.drawable.ic_default);
        }
    }



    private void setClickListener(final RenmefenService service) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service is captured when the row is bound, so the tap reports that exact
                // object.
                presenter.onServiceSelected(service);
            }
        });
    }



    /**
     * The item view's context is used for resource strings, because the holder keeps no context of
     * its own.
     */
    private Context getContext() {
        return itemView.getContext();
    }


}
