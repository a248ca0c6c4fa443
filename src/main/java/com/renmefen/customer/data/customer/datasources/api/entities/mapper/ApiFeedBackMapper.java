/*
 * Converts feedback from the domain into the API form that is sent out. toApi delegates to
 * toApiFeedBack, which returns null for null input and renames each value on the way.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiFeedBack;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.FeedBack;

/**
 * Mapper for FeedBack entity
 */
public class ApiFeedBackMapper implements Mapper<ApiFeedBack, FeedBack> {

    @Override
    public FeedBack toDomain(ApiFeedBack o) {
        return toFeedBack(o);
    }

    @Override
    public ApiFeedBack toApi(FeedBack o) {
        return toApiFeedBack(o);
    }

    public ApiFeedBack toApiFeedBack(FeedBack feedBack) {
        if (feedBack == null) {
            return null;
        }

        ApiFeedBack result = new ApiFeedBack();
        // Pickup and return values become the two ratings, comments become the feedback text and
        // the tip becomes the gratification.
        result.setPickupRating(feedBack.getPickupValue());
        result.setReturnRating(feedBack.getReturnValue());
        result.setFeedback(feedBack.getComments());
        result.setGratification(feedBack.getTip());
        return result;
    }

    public FeedBack toFeedBack(ApiFeedBack type) {
        return null;
    }
}
