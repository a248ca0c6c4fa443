/*
 * Saves a stored vehicle through the vehicle DAO from DatabaseHelper, inserting a new row or
 * updating the row that shares its id.
 */
package com.renmefen.customer.data.customer.datasources.bdd.persistors;

import com.renmefen.customer.data.DatabaseHelper;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddVehicle;

import java.sql.SQLException;

public class VehiclePersistor implements Persistor<BddVehicle> {

    private DatabaseHelper databaseHelper;

    public VehiclePersistor(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    @Override
    public void persist(BddVehicle vehicle) throws SQLException {
        // Null is ignored without error, and any SQLException from the DAO reaches the caller.
        if (vehicle != null) {
            databaseHelper.getVehicleDao().createOrUpdate(vehicle);
        }
    }
}
