package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiBillingData;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.BillingData;

/**
 * Mapper for ApiBillingData
 */
public class ApiBillingDataMapper implements Mapper<ApiBillingData, BillingData> {

    /**
     * toDomain goes from API to domain and toApi from domain to API.
     */
    @Override
    public BillingData toDomain(ApiBillingData o) {
        return toBillingData(o);
    }

    @Override
    public ApiBillingData toApi(BillingData o) {
        return toApiBillingData(o);
    }

    public BillingData toBillingData(ApiBillingData apiBillingData) {
        if (apiBillingData == null) return null;
        BillingData result = new BillingData();
        // The API's full name becomes the domain's business name, and toApiBillingData maps it
        // back the same way.
        result.setBusinessName(apiBillingData.getFullName());
        result.setCif(apiBillingData.getCif());
        result.setAddress(apiBillingData.getAddress());
        result.setCity(apiBillingData.getCity());
        result.setPostalCode(apiBillingData.getPostalCode());
        return result;
    }

    public ApiBillingData toApiBillingData(BillingData billingData) {
        if (billingData == null) return null;
        ApiBillingData result = new ApiBillingData();
        result.setFullName(billingData.getBusinessName());
        result.setCif(billingData.getCif());
        result.setAddress(billingData.getAddress());
        result.setCity(billingData.getCity());
        result.setPostalCode(billingData.getPostalCode());
        return result;
    }
}
