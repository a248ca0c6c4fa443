/*
 * Feeds a list of PromoCode entries to a RecyclerView, one row each, showing title, code,
 * description and an optional expiry date. The fragment creates it with a Context and replaces the
 * whole list through setPromoCodes, which refreshes every row. Rows are inflated from
 * item_promo_code, and their text views are found by ButterKnife in the ViewHolder constructor.
 */
package com.renmefen.customer.app.modules.promotions.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.domain.entities.PromoCode;

import io.intercom.android.sdk.fcm.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PromoCodeListAdapter extends RecyclerView.Adapter<PromoCodeListAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setPromoCodes is called.
     */
    private List<PromoCode> promoCodes = new ArrayList<>();

    /**
     * Used only to read the expiry-date format string.
     */
    private Context context;

    public PromoCodeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is resolved through the imported io.intercom R class; attachToRoot is false
        // because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return promoCodes.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PromoCode promoCode = promoCodes.get(position);
        bindPromoCode(promoCode, holder);
    }

    /**
     * Every field is set on each bind, because holders are reused for other positions.
     */
    private void bindPromoCode(PromoCode promoCode, ViewHolder holder) {
        holder.title.setText(promoCode.getTitle());
        holder.promo_code.setText(promoCode.getCode());
        holder.description.setText(promoCode.getDescription());
        if (promoCode.getExpirationDate() != null) {
            // The same Calendar is passed three times, once for each date placeholder in the
            // format string.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(promoCode.getExpirationDate());
            holder.expiration_date.setText(context.getString(R.string.promo_expiration_date, calendar, calendar, calendar));
        } else {
            // recycled rows must not keep a previous code's date
            holder.expiration_date.setText("");
        }
    }

    public void setPromoCodes(List<PromoCode> promoCodes) {
        // The caller's list is kept by reference, not copied, and a null list would make
        // getItemCount throw; the fragment passes only non-empty lists.
        this.promoCodes = promoCodes;
        // A full refresh, since the new list may differ from the old one at any position.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.stripe.android.R.id.title) TextView title;
        @BindView(R.id.promo_code) TextView promo_code;
        @BindView(R.id.description) TextView description;
        @BindView(R.id.expiration_date) TextView expiration_date;

        public ViewHolder(View v) {
            super(v);
            // Binding in the constructor means each holder looks up its views once, not on every
            // onBindViewHolder.
            ButterKnife.bind(this, v);
        }
    }
}
