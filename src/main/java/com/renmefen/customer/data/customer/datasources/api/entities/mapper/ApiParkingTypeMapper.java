/*
 * Builds domain ParkingType objects from API parking types. ApiCoverAreaMapper uses it through a
 * list mapper for each area's allowed parking types.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiParkingType;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.ParkingType;

// Type arguments are in domain-to-API order here, so toApi builds the domain entity.
public class ApiParkingTypeMapper implements Mapper<ParkingType, ApiParkingType> {
    @Override
    public ParkingType toApi(ApiParkingType o) {
        return toParkingType(o);
    }

    @Override
    public ApiParkingType toDomain(ParkingType o) {
        return toApiParkingType(o);
    }

    public ParkingType toParkingType(ApiParkingType apiParkingType) {
        if (apiParkingType == null) return null;
        // Null input gives null. Otherwise the six API values go into the ParkingType constructor
        // in this order: id, name, description, image URL, additional cost and active flag.
        return new ParkingType(
                apiParkingType.getId(),
                apiParkingType.getName(),
                apiParkingType.getDescription(),
                apiParkingType.getImageUrl(),
                apiParkingType.getAdditionalCost(),
                apiParkingType.isActive());
    }

    public ApiParkingType toApiParkingType(ParkingType type) {
        return null;
    }
}
