/*
 * Backs the vehicles RecyclerView with its own list, which updateVehicles replaces wholesale. It
 * creates one VehiclesViewHolder per row from item_vehicle, and every holder gets the same
 * presenter for click handling. The row count and the bound data both come straight from that
 * list.
 */
package com.renmefen.customer.app.modules.mycars.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmefen.customer.app.R;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.presentation.presenters.mycars.MyCarsPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VehiclesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Vehicle> vehicles;
    private final MyCarsPresenter presenter;

    public VehiclesAdapter(MyCarsPresenter presenter) {
        this.presenter = presenter;
        vehicles = new ArrayList<>();
    }

    /**
     * Clears the list and then copies the given items, so the adapter owns its own list.
     * notifyDataSetChanged redraws every row because no finer-grained change is computed.
     */
    public void updateVehicles(Collection<Vehicle> vehicles) {
        this.vehicles.clear();
        this.vehicles.addAll(vehicles);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_vehicle, parent, false);
        return new VehiclesViewHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VehiclesViewHolder.
        VehiclesViewHolder viewHolder = (VehiclesViewHolder) holder;
        viewHolder.bind(vehicles.get(position));
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }
}
