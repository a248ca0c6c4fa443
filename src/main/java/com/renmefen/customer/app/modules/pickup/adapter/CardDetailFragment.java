/*
 * Shows the icon for one vehicle brand on a pager page. newInstance stores the brand in the
 * arguments and onCreate reads it back. onViewCreated binds the image view, then
 * onActivityCreated, which the fragment lifecycle calls afterwards, picks a drawable named after
 * the brand. If the brand is empty or has no matching drawable, the default car icon is used.
 */
package com.renmefen.customer.app.modules.pickup.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmefen.customer.R;

public class CardDetailFragment extends Fragment
{
    private static final String ARG_VEHICLE_BRAND = "vehicle_brand";

    private String vehicleBrand;

    @BindView(R.id.car_type_icon) ImageView mImageView;

    public static CardDetailFragment newInstance(String vehicleBrand)
    {
        CardDetailFragment fragment = new CardDetailFragment();

        // Keeping the brand in the arguments bundle lets it survive the system recreating the
        // fragment, which a constructor parameter would not.
        Bundle args = new Bundle();
        args.putString(ARG_VEHICLE_BRAND, vehicleBrand);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        vehicleBrand = getArguments().getString(ARG_VEHICLE_BRAND);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.car_carousel_type_item, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View view)
    {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if (!TextUtils.isEmpty(vehicleBrand))
        {
            // The lookup name is the brand lowercased with spaces removed; for example, "Land
            // Rover" becomes "landrover" and is looked up as drawable/landrover.
            String drawableName = vehicleBrand.toLowerCase().replace(" ", "");
            int drawableId = getResources().getIdentifier("drawable/" + drawableName, null, getActivity().getPackageName());
            // getIdentifier returns 0 when no drawable has that name, which sends unknown brands
            // to the default icon.
            if (drawableId != 0)
            {
                Drawable image = ContextCompat.getDrawable(getContext(), drawableId);
                mImageView.setImageDrawable(image);
            } else
            {
                mImageView.setImageResource(R.drawable.ic_car_type_default);
            }
        } else
        {
            mImageView.setImageResource(R.drawable.ic_car_type_default);
        }
    }
}
