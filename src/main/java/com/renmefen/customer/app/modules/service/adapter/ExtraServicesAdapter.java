/*
 * Feeds a RecyclerView with extra-service cells and pads the list with one blank cell before the
 * real entries and one after them. replaceServices rebuilds the backing list, and
 * updateActiveServices sets each entry's active flag from a list of ids; both then refresh the
 * whole view. getItemViewType marks the first and last positions as type 1, and onCreateViewHolder
 * inflates those with the empty-cell layout. Every cell, padding included, gets an
 * ExtraServicesViewHolder sharing the adapter's image loader and click listener.
 */
package com.renmefen.customer.app.modules.service.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmefen.customer.R;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.domain.entities.ExtraService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExtraServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Owned by the adapter. After replaceServices it holds one padding entry, then the input, then
   * another padding entry, so its size is the input size plus two.
   */
  private final List<ExtraService> services;
  private final ImageLoader imageLoader;
  private final OnClickListener onClickListener;

  public ExtraServicesAdapter(ImageLoader imageLoader, OnClickListener onClickListener) {
    this.imageLoader = imageLoader;
    this.onClickListener = onClickListener;
    this.services = new ArrayList<>();
  }

  public void replaceServices(Collection<ExtraService> services) {
    this.services.clear();

    // Empty cells at the start and the end of the list
    this.services.add(new ExtraService());
    // The input's iteration order is the display order. For three services the list has positions
    // 0 to 4, with the real entries at 1, 2 and 3.
    this.services.addAll(services);
    this.services.add(new ExtraService());

    notifyDataSetChanged();
  }

  public void updateActiveServices(List<String> activeServices) {
    for (ExtraService service: services) {
      // A null list deactivates every entry. The padding entries are checked by getId() like the
      // real ones.
      if (activeServices != null && activeServices.contains(service.getId()))
        service.setActive(true);
      else
        service.setActive(false);
    }
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(
      viewType == 1 ? R.layout.list_extra_services_cell_empty : R.layout.list_extra_services_cell,
      parent,
      false
    );
    // The empty layout also gets an ExtraServicesViewHolder, whose constructor binds six required
    // view ids, so that layout must contain them too.
    return new ExtraServicesViewHolder(itemView, imageLoader, onClickListener);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Padding entries go through the same bind() as real ones, using their blank ExtraService.
    ExtraService service = services.get(position);
    ExtraServicesViewHolder extraServicesViewHolder = (ExtraServicesViewHolder)viewHolder;
    extraServicesViewHolder.bind(service);
  }

  @Override
  public int getItemViewType(int position) {
    // Before the first replaceServices the count is 0, so no position is ever asked for. After it,
    // positions 0 and size-1 are always the padding entries.
    if (position == 0 || position == getItemCount() - 1) {
      return 1;
    }
    return 0;
  }

  @Override
  public int getItemCount() {
    return services.size();
  }

  public interface OnClickListener {
    void onServiceClick(ExtraService service);
  }
}
