/*
 * Shows a list of text pairs in a RecyclerView, one row per pair. setItems swaps in the list and
 * asks for a full redraw; each row's holder gets its two text views through ButterKnife, and
 * bindItem copies first into the title and second into the description.
 */
package com.renmefen.customer.app.modules.assistant.adapter;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.app.ui.items.TypefaceTextView;

import io.intercom.android.sdk.fcm.R;

import java.util.ArrayList;
import java.util.List;

public class AssistantAdapter extends RecyclerView.Adapter {

  private List<Pair<String, String>> items = new ArrayList<>();

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder builds only AssistantViewHolder, whatever the view
    // type.
    bindItem((AssistantViewHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public AssistantViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View view;
    // Passing the parent with attachToRoot false gives the row its layout params and leaves
    // attaching to the RecyclerView.
    view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_assistant_faq, parent, false);

    return new AssistantViewHolder(view);
  }

  public void bindItem(AssistantViewHolder holder, int position) {
    Pair<String, String> item = items.get(position);
    holder.title.setText(item.first);
    holder.description.setText(item.second);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public void setItems(List<Pair<String, String>> items) {
    // The caller's list is kept itself, not copied, so later changes to it show only after another
    // notify call; a null list makes getItemCount throw.
    this.items = items;
    notifyDataSetChanged();
  }

  class AssistantViewHolder extends RecyclerView.ViewHolder {

    @BindView(com.stripe.android.R.id.title) public TypefaceTextView title;
    @BindView(R.id.description) public TypefaceTextView description;

    public AssistantViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
