/*
 * Converts vehicles between the API entity and the domain Vehicle, returning null for null input.
 * Brand, model, color, plate and the active flag copy across unchanged.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiVehicle;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.Vehicle;

public class ApiVehicleMapper implements Mapper<ApiVehicle, Vehicle> {
    @Override
    public Vehicle toDomain(ApiVehicle apiVehicle) {
        if (apiVehicle == null) {
            return null;
        }

        final Vehicle vehicle = new Vehicle();
        // The domain id comes from the licence plate, not from the API id, so a vehicle with plate
        // ABC123 gets id ABC123 whatever id the API sent.
        vehicle.setId(apiVehicle.getLicensePlate());
        vehicle.setLicensePlate(apiVehicle.getLicensePlate());
        vehicle.setBrand(apiVehicle.getBrand());
        vehicle.setModel(apiVehicle.getModel());
        vehicle.setColor(apiVehicle.getColor());
        vehicle.setActive(apiVehicle.isActive());

        return vehicle;
    }

    @Override
    public ApiVehicle toApi(Vehicle vehicle) {
        if (vehicle == null) {
            return null;
        }

        final ApiVehicle apiVehicle = new ApiVehicle();
        apiVehicle.setId(vehicle.getId());
        apiVehicle.setLicensePlate(vehicle.getLicensePlate());
        apiVehicle.setBrand(vehicle.getBrand());
        apiVehicle.setModel(vehicle.getModel());
        apiVehicle.setColor(vehicle.getColor());
        apiVehicle.setActive(vehicle.isActive());

        return apiVehicle;
    }
}
