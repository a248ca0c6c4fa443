/*
 * Builds domain CoverArea objects from the API's cover areas, including nested child areas,
 * allowed parking types, rates, centre point and bounds. Children and parking types go through two
 * shared static list mappers: one wraps another instance of this class and the other wraps
 * ApiParkingTypeMapper. toRates folds the flat per-day prices into Rate ranges.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.google.android.gms.maps.model.LatLng;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiCoverArea;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiParkingType;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.ListMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.ParkingType;
import com.renmefen.customer.domain.entities.Rate;

import java.util.ArrayList;
import java.util.List;

// Type arguments are in domain-to-API order here, so toApi builds the domain entity.
public class ApiCoverAreaMapper implements Mapper<CoverArea, ApiCoverArea> {

    /**
     * Static and built when the class loads, so every instance shares it. It wraps a fresh
     * ApiCoverAreaMapper that child areas are mapped with.
     */
    private final static ListMapper<CoverArea, ApiCoverArea> coverAreaListMapper = new ListMapper<>(new ApiCoverAreaMapper());
    private final static ListMapper<ParkingType, ApiParkingType> parkingTypeListMapper = new ListMapper<>(new ApiParkingTypeMapper());

    @Override
    public CoverArea toApi(ApiCoverArea o) {
        return toCoverArea(o);
    }

    @Override
    public ApiCoverArea toDomain(CoverArea o) {
        return toApiCoverArea(o);
    }

    public CoverArea toCoverArea(ApiCoverArea apiCoverArea) {
        if (apiCoverArea == null) {
            return null;
        }
        CoverArea coverArea = new CoverArea();
        coverArea.setId(apiCoverArea.getId());
        coverArea.setName(apiCoverArea.getName());
        coverArea.setIcon(apiCoverArea.getIcon());
        coverArea.setArea(apiCoverArea.getArea());
        coverArea.setGroup(apiCoverArea.getGroup());
        coverArea.setParent(apiCoverArea.getParentAreaName());
        coverArea.setRates(toRates(apiCoverArea.getRate()));
        // Child areas go through coverAreaListMapper, which wraps an ApiCoverAreaMapper, the same
        // kind of mapper as this one.
        coverArea.setChildren(coverAreaListMapper.toApi(apiCoverArea.getChildren()));
        coverArea.setHelpPickupPointText(apiCoverArea.getHelpPickupPointText());
        coverArea.setOpenHour(apiCoverArea.getOpenTime());
        coverArea.setCloseHour(apiCoverArea.getCloseTime());
        coverArea.setParkingTypes(parkingTypeListMapper.toApi(apiCoverArea.getAllowedParkingTypes()));
        // Index 0 becomes the LatLng latitude and index 1 the longitude. A null array, or one with
        // fewer than two values, leaves the centre point unset.
        if (apiCoverArea.getDefaultPickupLocation() != null && apiCoverArea.getDefaultPickupLocation().length >= 2) {
            coverArea.setCenterPoint(new LatLng(apiCoverArea.getDefaultPickupLocation()[0], apiCoverArea.getDefaultPickupLocation()[1]));
        }

        // Bound points with fewer than two values are skipped, so limits may be shorter than the
        // API list. Null bounds leave limits unset.
        if (apiCoverArea.getBounds() != null) {
            List<LatLng> limits = new ArrayList<>();
            for (double[] point : apiCoverArea.getBounds()) {
                if (point.length >= 2)
                    limits.add(new LatLng(point[0], point[1]));
            }
            coverArea.setLimits(limits);
        }

        coverArea.setAdvanceBookingMinutes(apiCoverArea.getAdvanceBookingMinutes());
        coverArea.setAllowedBooking(apiCoverArea.isBookingAllowed());
        coverArea.setAirport(apiCoverArea.isAirport());
        coverArea.setExtraCost(apiCoverArea.getExtraCost());

        return coverArea;
    }

    public ApiCoverArea toApiCoverArea(CoverArea type) {
        return new ApiCoverArea();
    }

    // Groups consecutive days with the same price into one rate and appends an open-ended rate
    private List<Rate> toRates(List<Float> values) {
        if (values == null)
            return null;
        List<Rate> rates = new ArrayList<>();
        // Each price is for the day numbered x + 1. A price equal to the previous day's adds one
        // to the last rate's end day; any other price starts a new one-day rate.
        for (int x = 0; x < values.size(); x++) {
            // Prices are compared with Float.equals, so only exactly equal values merge.
            if (x > 0 && values.get(x).equals(values.get(x - 1))) {
                rates.get(rates.size() - 1).setEndDay(rates.get(rates.size() - 1).getEndDay() + 1);
            } else {
                rates.add(new Rate(x + 1, x + 1, values.get(x)));
            }
        }

        // An empty list gets no closing rate, since it has no last end day. The
        // closing rate starts on the last end day and uses -1 for both the end and the price.
        if (!rates.isEmpty())
            rates.add(new Rate(rates.get(rates.size() - 1).getEndDay(), -1, -1));

        // For prices [10, 10, 12] the list returned is Rate(1, 2, 10), Rate(3, 3, 12) and the
        // closing Rate(3, -1, -1). A null list returns null and an empty one returns an empty
        // list.
        return rates;
    }
}
