/*
 * Converts valets between the API entity and the domain Valet, returning null for null input. The
 * two sides name fields differently: name maps to firstName, workingPhone to phoneNumber and
 * avatarUrl to picture, and toApi copies each one back the same way.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiValet;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.Valet;

public class ApiValetMapper implements Mapper<ApiValet, Valet>{
    @Override
    public Valet toDomain(ApiValet apiValet) {
        if (apiValet == null) {
            return null;
        }

        final Valet valet = new Valet();
        valet.setId(apiValet.getId());
        // The API's name field holds the first name, and lastName is kept separately on both
        // sides.
        valet.setFirstName(apiValet.getName());
        valet.setLastName(apiValet.getLastName());
        valet.setEmail(apiValet.getEmail());
        valet.setPhoneNumber(apiValet.getWorkingPhone());
        valet.setPicture(apiValet.getAvatarUrl());

        return valet;
    }

    @Override
    public ApiValet toApi(Valet valet) {
        if (valet == null) {
            return null;
        }

        final ApiValet apiValet = new ApiValet();
        apiValet.setId(valet.getId());
        apiValet.setName(valet.getFirstName());
        apiValet.setLastName(valet.getLastName());
        apiValet.setEmail(valet.getEmail());
        apiValet.setWorkingPhone(valet.getPhoneNumber());
        apiValet.setAvatarUrl(valet.getPicture());

        return apiValet;
    }
}
