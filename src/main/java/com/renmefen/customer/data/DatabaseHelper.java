/*
 * Opens the app's local SQLite database through OrmLite and owns the schema for two tables, one
 * for BddVehicle and one for BddPaymentMethod. onCreate builds both tables on first open.
 * onUpgrade drops and rebuilds them when the stored schema version is older than the one passed to
 * the constructor. The two getters hand out DAOs bound to this helper's connection source.
 */
package com.renmefen.customer.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddPaymentMethod;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddVehicle;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String tag = DatabaseHelper.class.getSimpleName();

    public DatabaseHelper(String databaseName, Context context) {
        // Schema version 3: raising it makes existing installs run onUpgrade. The null argument
        // selects SQLite's default cursor factory.
        super(context, databaseName, null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, BddVehicle.class);
            TableUtils.createTable(connectionSource, BddPaymentMethod.class);
        } catch (SQLException e) {
            // The failure is only logged, so the database can be left with one table or none.
            Log.e(tag, "Unable to create tables", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Passing true ignores errors, so a missing table does not abort the upgrade. Every
            // stored vehicle and payment-method row is discarded, not migrated.
            TableUtils.dropTable(connectionSource, BddVehicle.class, true);
            TableUtils.dropTable(connectionSource, BddPaymentMethod.class, true);

            // after we drop the old tables, we create the new ones
            TableUtils.createTable(connectionSource, BddVehicle.class);
            TableUtils.createTable(connectionSource, BddPaymentMethod.class);
        } catch (SQLException e) {
            Log.e(tag, "Unable to drop tables", e);
        }
    }

    public Dao<BddVehicle, Integer> getVehicleDao() {
        // Returns null, after logging, if OrmLite cannot build the DAO, so callers must check for
        // null.
        Dao<BddVehicle, Integer> dao = null;
        try {
            dao = getDao(BddVehicle.class);
        } catch (SQLException sqle) {
            LogUtils.error(getClass().getSimpleName(), sqle.getMessage());
        }
        return dao;
    }

    public Dao<BddPaymentMethod, Integer> getPaymentMethodDao() {
        Dao<BddPaymentMethod, Integer> dao = null;
        try {
            dao = getDao(BddPaymentMethod.class);
        } catch (SQLException sqle) {
            LogUtils.error(getClass().getSimpleName(), sqle.getMessage());
        }
        return dao;
    }
}
