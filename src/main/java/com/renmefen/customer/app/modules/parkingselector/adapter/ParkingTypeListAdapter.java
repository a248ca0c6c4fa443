/*
 * Feeds a RecyclerView with parking types, one row per entry, and marks the row whose id matches
 * the stored selection. setTypes replaces the list contents and redraws the rows.
 * onCreateViewHolder builds each row holder with the shared presenter and image loader.
 * onBindViewHolder hands that holder the type at its position, plus a selected flag worked out by
 * comparing ids.
 */
package com.renmefen.customer.app.modules.parkingselector.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmefen.customer.R;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.domain.entities.ParkingType;
import com.renmefen.customer.presentation.presenters.parkingselector.ParkingSelectorPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ParkingTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ParkingSelectorPresenter presenter;
    private final ImageLoader imageLoader;
    /**
     * Owned by the adapter and changed only through setTypes, so getItemCount and onBindViewHolder
     * both read the same list.
     */
    private final List<ParkingType> types;

    /**
     * Stays null until set. Setting it does not redraw anything, so a new selection appears only
     * when rows are next bound, for example after setTypes calls notifyDataSetChanged.
     */
    private String selectedTypeId;

    public ParkingTypeListAdapter(final ParkingSelectorPresenter presenter,
                                  final ImageLoader imageLoader) {
        this.presenter = presenter;
        this.imageLoader = imageLoader;
        this.types = new ArrayList<>();
    }

    public void setTypes(final Collection<ParkingType> parkingTypes) {
        types.clear();
        types.addAll(parkingTypes);

        notifyDataSetChanged();
    }

    public void setSelectedTypeId(final String selectedTypeId) {
        this.selectedTypeId = selectedTypeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parking_type, parent, false);

        return new ParkingTypeViewHolder(view, presenter, imageLoader);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ParkingTypeViewHolder viewHolder = (ParkingTypeViewHolder) holder;
        final ParkingType parkingType = types.get(position);
        // TextUtils.equals tolerates nulls: two null ids compare equal, while a null against a
        // non-null id does not.
        final boolean isSelected = TextUtils.equals(parkingType.getId(), selectedTypeId);

        viewHolder.bind(parkingType, isSelected);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
