/*
 * Fills a RecyclerView with rates, one row per rate showing a stay text and a price text. setRates
 * replaces the whole list and refreshes every row. Each bind turns the rate's day range and value
 * into text through string resources from the context given at construction.
 */
package com.renmefen.customer.app.modules.arearateinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.R;
import com.renmefen.customer.domain.entities.Rate;

import java.util.Collections;
import java.util.List;

public class RatesListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts empty, so the item count is zero until setRates is called.
     */
    private List<Rate> rates = Collections.emptyList();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RatesListAdapter(Context context) {
        this.context = context;
    }

    public ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated against the parent without attaching it, so it takes the parent's layout params
        // and the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    public void bindItemViewHolder(final ViewHolder holder, final int position) {
        Rate rate = rates.get(position);
        bindRate(rate, holder);
    }

    // An end day of -1 means an open-ended stay; a value of -1 means the price is included
    private void bindRate(Rate rate, ViewHolder holder) {
        // For example, start 3 and end -1 gives rate_from_day with 3; 1 to 1 gives rate_one_day; 2
        // to 2 gives rate_day with 2; 2 to 5 gives rate_days with 2 and 5.
        if (rate.getEndDay() == -1) {
            holder.stay.setText(context.getString(R.string.rate_from_day, rate.getStartDay()));
        } else if (rate.getStartDay() == rate.getEndDay()) {
            if (rate.getStartDay() == 1)
                holder.stay.setText(context.getString(R.string.rate_one_day, rate.getStartDay()));
            else
                holder.stay.setText(context.getString(R.string.rate_day, rate.getStartDay()));
        } else {
            holder.stay.setText(context.getString(R.string.rate_days, rate.getStartDay(), rate.getEndDay()));
        }
        if (rate.getValue() == -1) {
            holder.price.setText(context.getString(R.string.rate_included));
        } else {
            // Any value other than -1, zero included, is formatted as a price.
            holder.price.setText(context.getString(R.string.price_format, rate.getValue()));
        }
    }

    public void setRates(List<Rate> rates) {
        // Keeps the caller's list itself rather than a copy, and redraws all rows at once.
        this.rates = rates;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stay)
        TextView stay;
        @BindView(R.id.rate_price)
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds stay and price from the row view once, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
