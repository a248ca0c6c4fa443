/*
 * Holds one city row and fills its area button with the city's name, image and active state. The
 * adapter and presenter come in through the constructor. A click on an active city's row calls the
 * presenter's selectCity with that city.
 */
package com.renmefen.customer.app.modules.cityselector.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.R;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.ui.items.AreaButton;
import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.presentation.presenters.cityselector.CitySelectorPresenter;

public class CitiesViewHolder extends RecyclerView.ViewHolder {

    private final CitiesAdapter adapter;
    private final CitySelectorPresenter presenter;
    private final ImageLoader imageLoader;

    @BindView(R.id.selectable_area_button)
    AreaButton cityAreaButton;

    public CitiesViewHolder(View itemView, CitiesAdapter adapter, CitySelectorPresenter presenter, ImageLoader imageLoader) {
        super(itemView);
        this.presenter = presenter;
        this.imageLoader = imageLoader;
        this.adapter = adapter;
        // Binding is the last step of the constructor, so cityAreaButton is set before any bind
        // call.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final City city) {
        // Holders are reused across positions, so an inactive city must clear the listener.
        // Otherwise a holder that last showed an active city would keep sending that old city's
        // clicks.
        if (city.isActive()) {
            bindClickListener(city);
        } else {
            itemView.setOnClickListener(null);
        }
        cityAreaButton.setTitle(city.getName());
        cityAreaButton.setIcon(imageLoader, city.getImage());
        cityAreaButton.setActive(city.isActive());
    }

    private void bindClickListener(final City city) {
        // The listener captures this bind's city. Rebinding replaces the listener, so a click
        // always selects the city shown now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectCity(city);
            }
        });
    }
}
