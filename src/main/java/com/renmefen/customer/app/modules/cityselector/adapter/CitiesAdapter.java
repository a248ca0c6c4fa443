/*
 * Backs the city RecyclerView with an owned list that replaceCities refills in place before a full
 * refresh. Each row is built as a CitiesViewHolder that gets the presenter and image loader, so a
 * click reaches the presenter without passing through the activity. Rows get a scale-in animation
 * the first time their position is bound.
 */
package com.renmefen.customer.app.modules.cityselector.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.renmefen.customer.R;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.presentation.presenters.cityselector.CitySelectorPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final CitySelectorPresenter presenter;
    private final ImageLoader imageLoader;
    /**
     * The list is created once and only cleared and refilled, so the caller's collection is
     * copied, not kept.
     */
    private final List<City> cities;
    private int selectedPosition = -1;
    /**
     * Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastAnimatedPosition = -1;

    public CitiesAdapter(CitySelectorPresenter presenter, ImageLoader imageLoader) {
        this.presenter = presenter;
        this.imageLoader = imageLoader;
        this.cities = new ArrayList<>();
    }

    public void replaceCities(Collection<City> cities) {
        // lastAnimatedPosition is not reset here. After a new list arrives, only positions above
        // the highest one already animated will scale in.
        this.cities.clear();
        this.cities.addAll(cities);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectable_area_item_layout, parent, false);
        return new CitiesViewHolder(view, this, presenter, imageLoader);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        animateItem(holder.itemView, position);
        ((CitiesViewHolder) holder).bind(cities.get(position));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    private void animateItem(View view, int position) {
        // Only items appearing for the first time are animated
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // Scales from 0 to full size on both axes, around the view's own center.
            ScaleAnimation anim = new ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(300);
            anim.setInterpolator(new AccelerateInterpolator());
            view.startAnimation(anim);
        }
    }
}
