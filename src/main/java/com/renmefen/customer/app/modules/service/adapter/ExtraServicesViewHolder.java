/*
 * Renders one extra service into a list cell. The constructor binds the cell's views, and bind
 * writes the name, description, a price label and the icon, applies active or inactive styling,
 * and attaches a click handler that reports the service to the adapter's listener. Every value
 * shown comes from the ExtraService passed to bind, so each bind overwrites the text, styling and
 * click target left by the previous one.
 */
package com.renmefen.customer.app.modules.service.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.R;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.domain.entities.ExtraService;

public class ExtraServicesViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.icon_service_rv)
  ImageView iconImageView;

  @BindView(R.id.service_available)
  TextView availableTextView;

  @BindView(R.id.service_name)
  TextView nameTextView;

  @BindView(R.id.service_price)
  TextView priceTextView;

  @BindView(R.id.service_description)
  TextView descriptionTextView;

  @BindView(R.id.service_cell)
  View cardView;

  private final ImageLoader imageLoader;
  private final ExtraServicesAdapter.OnClickListener clickListener;

  public ExtraServicesViewHolder(
          View itemView,
          ImageLoader imageLoader,
          ExtraServicesAdapter.OnClickListener clickListener
  ) {
    super(itemView);
    this.imageLoader = imageLoader;
    this.clickListener = clickListener;

    // Binding happens in the constructor, so every layout given to this holder, the empty padding
    // cell included, must carry all six ids.
    ButterKnife.bind(this, itemView);
  }

  public void bind(final ExtraService service) {
    // The listener is replaced on every bind, so a recycled holder reports the service it
    // currently shows, not an earlier one.
    setItemClickListener(service);

    nameTextView.setText(service.getName());
    descriptionTextView.setText(service.getShortDescription());

    // A price of 0 shows the free label. A nonzero price uses service_cost when isExtraCost is
    // true and token_price otherwise; for example, price 5 with extra cost false is formatted with
    // token_price.
    if (service.getPrice() == 0) {
      priceTextView.setText(getContext().getString(R.string.for_free));
    } else {
      if (service.isExtraCost()) {
        priceTextView.setText(getContext().getString(R.string.service_cost, service.getPrice()));
      } else {
        priceTextView.setText(getContext().getString(R.string.token_price, service.getPrice()));
      }
    }

    imageLoader.loadUrl(service.getImageUrl(), iconImageView);

    // Active services show the availability label, the red icon tint and the active background.
    // INVISIBLE keeps the label's space in the layout in the inactive case.
    if (service.isActive()) {
      availableTextView.setVisibility(View.VISIBLE);
      iconImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.primary_red));
      cardView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.list_service_background));
    } else {
      availableTextView.setVisibility(View.INVISIBLE);
      iconImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.alternative_grey_2));
      cardView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.list_service_background_inactive));
    }
  }

  private void setItemClickListener(final ExtraService service) {
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A null listener is allowed, and clicks are then ignored.
        if (clickListener != null) {
          clickListener.onServiceClick(service);
        }
      }
    });
  }

  private Context getContext() {
    return itemView.getContext();
  }
}
