/*
 * Converts tax data by passing each getter's value positionally into the other type's constructor.
 * Neither method checks for null, so callers must pass a non-null object.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.TaxData;

// Type arguments are in domain-to-API order here, so toApi builds the domain entity.
public class ApiTaxDataMapper implements Mapper<TaxData, ApiTaxData> {

    @Override
    public ApiTaxData toDomain(TaxData entity) {
            // Arguments are positional, so their order must match the ApiTaxData constructor's
            // parameter order exactly.
            return new ApiTaxData(entity.getId(), entity.getPhone(), entity.getVat(), entity.getPostalCode(), entity.getAddress(),
                    entity.getCity(), entity.getName(), entity.getCompany(), entity.getUserId());
    }

    @Override
    public TaxData toApi(ApiTaxData apiInstance) {
        return new TaxData(apiInstance.getId(), apiInstance.getPhone(), apiInstance.getVat(), apiInstance.getPostalCode(),
                apiInstance.getCity(), apiInstance.getAddress(), apiInstance.getName(), apiInstance.getCompany(),
                apiInstance.getUserId());
    }
}
