package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiExtraService;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.ExtraService;

/**
 * Mapper for Extra Services entity
 */
public class ApiExtraServiceMapper implements Mapper {
    /**
     * map goes from API to domain. Passing the other side's type fails the cast with
     * ClassCastException.
     */
    @Override
    public Object map(Object o) {
        return toExtraService((ApiExtraService) o);
    }

    @Override
    public Object reverseMap(Object o) {
        return toApiExtraService((ExtraService) o);
    }

    /**
     * Null maps to null. The API default price becomes the domain price, and the active flag
     * becomes availability.
     */
    public ExtraService toExtraService(ApiExtraService apiExtraService) {
        if (apiExtraService == null) return null;
        ExtraService extraService = new ExtraService();
        extraService.setId(apiExtraService.getId());
        extraService.setName(apiExtraService.getName());
        extraService.setPrice(apiExtraService.getDefaultPrice());
        extraService.setImageUrl(apiExtraService.getImageUrl());
        extraService.setShortDescription(apiExtraService.getShortDescription());
        extraService.setFullDescription(apiExtraService.getFullDescription());
        extraService.setAvailable(apiExtraService.isActive());
        extraService.setExtraCost(apiExtraService.hasExtraCost());
        return extraService;
    }

    public ApiExtraService toApiExtraService(ExtraService type) {
        if (type == null) return null;
        return new ApiExtraService();
    }
}
