package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiExtraService;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.ExtraService;

/**
 * Mapper for Extra Services entity
 */
public class ApiExtraServiceMapper implements Mapper<ApiExtraService, ExtraService> {
    /**
     * toDomain goes from API to domain.
     */
    @Override
    public ExtraService toDomain(ApiExtraService o) {
        return toExtraService(o);
    }

    @Override
    public ApiExtraService toApi(ExtraService o) {
        return toApiExtraService(o);
    }

    public ExtraService toExtraService(ApiExtraService apiExtraService) {
        if (apiExtraService == null) return null;
        ExtraService extraService = new ExtraService();
        extraService.setId(apiExtraService.getId());
        extraService.setName(apiExtraService.getName());
        // The API's default price becomes the service price.
        extraService.setPrice(apiExtraService.getDefaultPrice());
        extraService.setImageUrl(apiExtraService.getImageUrl());
        extraService.setShortDescription(apiExtraService.getShortDescription());
        extraService.setFullDescription(apiExtraService.getFullDescription());
        // The API's active flag becomes available, and hasExtraCost becomes the extra cost flag.
        extraService.setAvailable(apiExtraService.isActive());
        extraService.setExtraCost(apiExtraService.hasExtraCost());
        return extraService;
    }

    public ApiExtraService toApiExtraService(ExtraService type) {
        if (type == null) return null;
        return new ApiExtraService();
    }
}
