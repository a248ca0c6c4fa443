/*
 * Supplies service rows to the RecyclerView from a list the adapter owns. setServices replaces
 * that list's contents and refreshes every row. Each row is a ServiceViewHolder built with the
 * presenter and filled by position.
 */
package com.renmefen.customer.app.modules.myservices.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmefen.customer.R;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.presentation.presenters.myservices.MyServicesPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RenmefenServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is never swapped out. setServices copies the caller's elements into it, so later
     * changes to the caller's collection do not reach the rows.
     */
    private final List<RenmefenService> services;
    private final MyServicesPresenter presenter;


    public RenmefenServicesAdapter(MyServicesPresenter presenter) {
        this.presenter = presenter;
        this.services = new ArrayList<>();
    }

    public void setServices(Collection<RenmefenService> services) {
        this.services.clear();
        this.services.addAll(services);
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent,
        false);
    return new ServiceViewHolder(view, presenter);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because every holder comes from onCreateViewHolder, which only builds
    // ServiceViewHolder.
    ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
    serviceViewHolder.bind(services.get(position));
  }

  @Override
  public int getItemCount() {
    return services.size();
  }
}
