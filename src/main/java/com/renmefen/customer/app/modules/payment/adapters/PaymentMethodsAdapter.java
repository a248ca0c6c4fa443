/*
 * Shows payment methods in two sticky-header sections for a SectioningAdapter: personal in section
 * 0 and business in section 1. setPaymentMethods refills both lists and notifies, and the layout
 * then asks for counts, headers and rows by section and index. Each row shows a masked card
 * number, the label, an active marker and a brand icon. A tap on a row sends its method to
 * PaymentPresenter.editPaymentMethod. A section's header is shown only when the section has items.
 */
package com.renmefen.customer.app.modules.payment.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.app.R;
import com.renmefen.customer.app.util.creditcard.CreditCardUtils;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.presentation.presenters.payment.PaymentPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class PaymentMethodsAdapter extends SectioningAdapter {

    /**
     * The array index is the section number, and its length of two sets the section count; the
     * other methods treat every section other than 0 as business.
     */
    private static final Integer[] SECTION_TITLES
            = new Integer[]{
            R.string.payment_type_personal,
            R.string.payment_type_business,
    };

    private final List<PaymentMethod> personalMethods;
    private final List<PaymentMethod> businessMethods;
    private final PaymentPresenter presenter;

    public PaymentMethodsAdapter(PaymentPresenter presenter) {
        this.presenter = presenter;
        personalMethods = new ArrayList<>();
        businessMethods = new ArrayList<>();

    }

    /**
     * Any method whose type is not exactly "personal" goes to business. For example, types
     * "personal", "business" and "corporate" give one personal and two business entries.
     */
    public void setPaymentMethods(Collection<PaymentMethod> paymentMethods) {
        personalMethods.clear();
        businessMethods.clear();

        for (PaymentMethod paymentMethod : paymentMethods) {
            if ("personal".equals(paymentMethod.getMethodType())) {
                personalMethods.add(paymentMethod);
            } else {
                businessMethods.add(paymentMethod);
            }
        }
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_method, parent, false);
        return new PaymentViewHolder(view, presenter);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int index, int itemType) {
        PaymentViewHolder headerViewHolder = (PaymentViewHolder) viewHolder;
        // The index is within the chosen section's list, because getNumberOfItemsInSection reports
        // that same list's size.
        PaymentMethod paymentMethod = section == 0 ? personalMethods.get(index) : businessMethods.get(index);
        headerViewHolder.bind(paymentMethod);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is an empty full-width view with wrapped height.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section, int headerType) {
        SectionViewHolder headerViewHolder = (SectionViewHolder) viewHolder;
        // The title resource is chosen by section number from SECTION_TITLES, so section 1 shows
        // the business title.
        headerViewHolder.setSectionName(headerViewHolder.getContext().getString(SECTION_TITLES[section]));
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        return section == 0 ? personalMethods.size() : businessMethods.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        // A section with no items has no header. If all methods are personal, the business title
        // is not shown.
        return section == 0 ? (personalMethods.size() != 0) : (businessMethods.size() != 0);
    }

    @Override
    public int getNumberOfSections() {
        return SECTION_TITLES.length;
    }

    class SectionViewHolder extends HeaderViewHolder {

        @BindView(R.id.tvSectionName)
        TextView tvSectionName;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setSectionName(String sectionName) {
            tvSectionName.setText(sectionName);
        }

        public Context getContext() {
            return itemView.getContext();
        }

    }

    class PaymentViewHolder extends ItemViewHolder {

        @BindView(R.id.tvCreditCardName)
        TextView cardNameTextView;
        @BindView(R.id.tvCardLast4Numbers)
        TextView cardNumberTextView;
        @BindView(R.id.ivCreditCard)
        ImageView iconImageView;
        @BindView(R.id.active)
        View activeView;

        private final PaymentPresenter presenter;

        public PaymentViewHolder(View itemView, PaymentPresenter presenter) {
            super(itemView);
            this.presenter = presenter;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listener is set again on every bind, so a recycled row edits the method it now
         * shows.
         */
        public void bind(PaymentMethod paymentMethod) {
            setItemClickListener(paymentMethod);
            // A null or empty card number hides the number view. Otherwise four bullets, each
            // followed by a six-per-em space, come before the stored digits; for example "4242"
            // shows as four spaced bullets then 4242.
            if (TextUtils.isEmpty(paymentMethod.getCardNumber())) {
                cardNumberTextView.setVisibility(View.GONE);
            } else {
                cardNumberTextView.setVisibility(View.VISIBLE);
                final String dots = "•"
                        + "\u2006"
                        + "•"
                        + "\u2006"
                        + "•"
                        + "\u2006"
                        + "•"
                        + "\u2006";
                String mask = dots + paymentMethod.getCardNumber();
                cardNumberTextView.setText(mask);

            }

            cardNameTextView.setText(paymentMethod.getLabel());
            // INVISIBLE keeps the marker's space in the layout, so active and inactive rows line
            // up.
            if (paymentMethod.isActive()) {
                activeView.setVisibility(View.VISIBLE);
            } else {
                activeView.setVisibility(View.INVISIBLE);
            }
            iconImageView.setImageDrawable(CreditCardUtils.getBrandIcon(getContext(), paymentMethod));
        }

        private void setItemClickListener(final PaymentMethod paymentMethod) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.editPaymentMethod(paymentMethod);
                }
            });
        }

        public Context getContext() {
            return itemView.getContext();
        }


    }

}
