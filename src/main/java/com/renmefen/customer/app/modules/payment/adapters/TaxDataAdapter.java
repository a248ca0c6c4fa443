/*
 * Shows tax-data records in a two-section sticky-header list and reports taps to the presenter.
 * setItems replaces the records and refreshes every section. Section 0 shows all records but the
 * last, section 1 shows the last one alone, and each section is titled from sectionTitleIds. Row
 * holders read the adapter's selectedData to mark the chosen row; a tap updates it, redraws all
 * sections and passes the record to the presenter.
 */
package com.renmefen.customer.app.modules.payment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.payment.SelectTaxDataPresenter;
import com.renmefen.customer.domain.entities.TaxData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class TaxDataAdapter extends SectioningAdapter
{
    /**
     * Indexed by section number, so it needs one entry for each of the sections that
     * getNumberOfSections reports.
     */
    private static final Integer[] sectionTitleIds = new Integer[]{
            R.string.menu_flyout_put_a_new_task,
            R.string.title_select_payment_method };

    private final SelectTaxDataPresenter presenter;
    private final List<TaxData> items;
    /**
     * Null until a row is tapped; rows compare against it by id to show the active marker.
     */
    private       TaxData selectedData;

    public TaxDataAdapter(SelectTaxDataPresenter presenter)
    {
        this.presenter = presenter;
        this.items = new ArrayList<>();
    }

    public void setItems(Collection<TaxData> taxDataItems)
    {
        // Clearing first makes this a full replacement rather than an append.
        items.clear();
        items.addAll(taxDataItems);
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int i)
    {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_cardinfo_or_taxdata_item, parent, false);
        return new TaxDataViewHolder(view, presenter);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder itemViewHolder, int section, int item, int payloadType)
    {
        TaxDataViewHolder taxVH = (TaxDataViewHolder) itemViewHolder;
        TaxData taxData;
        // Section 1 always holds a single row, the last record. For example, with 3 records
        // section 0 binds indexes 0 and 1 and section 1 binds index 2.
        if (section == 0)
            taxData = items.get(item);
        else
            taxData = items.get(items.size() - 1);
        taxVH.bind(taxData);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType)
    {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_section_header, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent)
    {
        final View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section, int headerType)
    {
        final SectionViewHolder sectionHolder = (SectionViewHolder) viewHolder;
        // section is 0 or 1 here, matching the two titles in the array.
        int strId = sectionTitleIds[section];
        sectionHolder.setTitle(sectionHolder.getContext().getString(strId));
    }

    // Section 0 holds every item but the last one; section 1 holds only the last one.
    @Override
    public int getNumberOfItemsInSection(int section)
    {
        int itemCount;
        if (section == 0)
        {
            // Math.max keeps an empty list at 0 rather than -1; with 1 record, section 0 has 0
            // rows and section 1 has 1.
            itemCount = Math.max(items.size() - 1, 0);
        }
        else
        {
            itemCount = items.size() > 0 ? 1 : 0;
        }
        return itemCount;
    }

    @Override
    public boolean doesSectionHaveHeader(int section)
    {
        // Only section 0 loses its header, and only when exactly one record exists, because that
        // section is then empty. With no records, both headers still show.
        return section != 0 || items.size() != 1;
    }

    @Override
    public int getNumberOfSections()
    {
        return 2;
    }

    /**
     * As an inner class it reads and writes the adapter's selectedData.
     */
    class TaxDataViewHolder extends ItemViewHolder
    {
        @BindView(R.id.icon_image_view)
        ImageView iconImageView;

        @BindView(R.id.tvCardName)
        TextView cardNameTextView;

        @BindView(R.id.active_view)
        View activeView;

        @BindView(R.id.navigable_view)
        View navigableIcon;

        private final SelectTaxDataPresenter presenter;

        public TaxDataViewHolder(View itemView, SelectTaxDataPresenter presenter)
        {
            super(itemView);
            this.presenter = presenter;
            ButterKnife.bind(this, itemView);
        }

        public void bind(TaxData taxData)
        {
            setItemClickListener(taxData);

            cardNameTextView.setText(taxData.toString());

            // The "create_new" entry is never marked active; any other row is active when its id
            // equals the selected record's id.
            if (!"create_new".equals(taxData.getId()) && selectedData != null && taxData.getId().equals(selectedData.getId()))
                activeView.setVisibility(View.VISIBLE);
            else
                activeView.setVisibility(View.INVISIBLE);

            // Only the "create_new" row shows the navigation icon; GONE also removes the icon's
            // space from other rows.
            if ("create_new".equals(taxData.getId()))
                navigableIcon.setVisibility(View.VISIBLE);
            else
                navigableIcon.setVisibility(View.GONE);

            // Records with a company get the company icon; all others get the personal icon.
            if (taxData.getCompany() != null)
                iconImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_payment_methods_company));
            else
                iconImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_payment_methods_personal));

        }

        private void setItemClickListener(TaxData taxData)
        {
            // The listener is set on every bind, so a reused holder reports the record it last
            // showed.
            itemView.setOnClickListener(v -> onItemClicked(taxData, v));
        }

        private void onItemClicked(TaxData item, View view)
        {
            // The selection is stored before the refresh so the rebind moves the active marker;
            // the presenter is told afterwards.
            selectedData = item;
            TaxDataAdapter.this.notifyAllSectionsDataSetChanged();
            presenter.selectTaxData(item);
        }

        public Context getContext()
        {
            return itemView.getContext();
        }
    }


    class SectionViewHolder extends HeaderViewHolder
    {
        @BindView(R.id.tv_section_name)
        TextView tvSectionName;

        public SectionViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTitle(String str)
        {
            tvSectionName.setText(str);
        }

        public Context getContext()
        {
            return itemView.getContext();
        }
    }

}
