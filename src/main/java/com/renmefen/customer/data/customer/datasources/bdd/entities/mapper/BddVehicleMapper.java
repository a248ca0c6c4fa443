package com.renmefen.customer.data.customer.datasources.bdd.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddVehicle;
import com.renmefen.customer.domain.entities.Vehicle;

public class BddVehicleMapper implements Mapper<Vehicle, BddVehicle> {

    @Override
    public Vehicle toApi(BddVehicle bddVehicle) {
        return toVehicle(bddVehicle);
    }

    @Override
    public BddVehicle toDomain(Vehicle vehicle) {
        return toBddVehicle(vehicle);
    }

    /**
     * Returns a fresh entity on each call. A field added to either class must be copied here and
     * in toVehicle to survive a save and reload.
     */
    public BddVehicle toBddVehicle(Vehicle vehicle) {
        if (vehicle == null) {
            return null;
        }

        BddVehicle bddVehicle = new BddVehicle();
        bddVehicle.setId(vehicle.getId());
        bddVehicle.setLicensePlate(vehicle.getLicensePlate());
        bddVehicle.setBrand(vehicle.getBrand());
        bddVehicle.setModel(vehicle.getModel());
        bddVehicle.setColor(vehicle.getColor());
        bddVehicle.setActive(vehicle.isActive());
        return bddVehicle;
    }

    public Vehicle toVehicle(BddVehicle bddVehicle) {
        if (bddVehicle == null) {
            return null;
        }

        Vehicle vehicle = new Vehicle();
        vehicle.setId(bddVehicle.getId());
        vehicle.setLicensePlate(bddVehicle.getLicensePlate());
        vehicle.setBrand(bddVehicle.getBrand());
        vehicle.setModel(bddVehicle.getModel());
        vehicle.setColor(bddVehicle.getColor());
        vehicle.setActive(bddVehicle.isActive());
        return vehicle;
    }
}
