/*
 * Local ORMLite cache of the customer's vehicles and payment methods, run as two parallel paths. A
 * read loads every row through a DAO and asks a list caching strategy whether the rows may be
 * served. If they may, they are mapped to domain objects; if not, the stale rows are deleted and
 * an invalid cache is reported. A save wipes the table and then persists each item through a
 * Persistor, so it fully replaces the previous contents. Any failure is turned into
 * InvalidCacheException or PersistBddException.
 */
package com.renmefen.customer.data.customer.datasources.bdd;

import com.j256.ormlite.dao.Dao;
import com.renmefen.customer.data.DatabaseHelper;
import com.renmefen.customer.data.caching.strategy.list.ListCachingStrategy;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.ListMapper;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddPaymentMethod;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddVehicle;
import com.renmefen.customer.data.customer.datasources.bdd.entities.mapper.BddPaymentMethodMapper;
import com.renmefen.customer.data.customer.datasources.bdd.entities.mapper.BddVehicleMapper;
import com.renmefen.customer.data.customer.datasources.bdd.persistors.Persistor;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.InvalidCacheException;
import com.renmefen.customer.domain.exceptions.PersistBddException;
import com.renmefen.customer.domain.repository.datasources.CustomerBddDataSource;

import java.sql.SQLException;
import java.util.List;

/**
 * The type Customer bdd data source.
 */
public class CustomerBddDataSourceImp implements CustomerBddDataSource {

    // Dependencies
    private final Dao<BddVehicle, Integer> vehicleDao;
    private final Dao<BddPaymentMethod, Integer> paymentMethodDao;

    /**
     * Persistors write single rows on save, while deletions go straight through the DAOs.
     */
    private final Persistor<BddVehicle> vehiclePersistor;
    private final Persistor<BddPaymentMethod> paymentMethodPersistor;

    /**
     * Each strategy decides whether a whole loaded list may be served, and which rows to drop when
     * it may not.
     */
    private final ListCachingStrategy<BddVehicle> vehicleCachingStrategy;
    private final ListCachingStrategy<BddPaymentMethod> paymentMethodCachingStrategy;

    /**
     * The DAOs are fetched once from the DatabaseHelper here, and the persistors and strategies
     * are injected.
     */
    public CustomerBddDataSourceImp(DatabaseHelper databaseHelper,
                                    Persistor<BddVehicle> _vehiclePersistor,
                                    Persistor<BddPaymentMethod> _paymentMethodPersistor,
                                    ListCachingStrategy<BddVehicle> _vehicleCachingStrategy,
                                    ListCachingStrategy<BddPaymentMethod> _paymentMethodCachingStrategy) {
        this.vehicleDao = databaseHelper.getVehicleDao();
        this.paymentMethodDao = databaseHelper.getPaymentMethodDao();
        this.vehiclePersistor = _vehiclePersistor;
        this.paymentMethodPersistor = _paymentMethodPersistor;
        this.vehicleCachingStrategy = _vehicleCachingStrategy;
        this.paymentMethodCachingStrategy = _paymentMethodCachingStrategy;
    }

    // BddDataSource implements
    // -------------------------------------------------------------------------------------------

    @Override
    public List<Vehicle> getVehicles() throws InvalidCacheException {
        try {
            ListMapper<Vehicle, BddVehicle> mapper = new ListMapper<>(new BddVehicleMapper());
            List<BddVehicle> bddVehicles = vehicleDao.queryForAll();
            // When the strategy rejects the list, only the rows it filters out are deleted, and no
            // list is returned. For example, with 3 rows of which 1 is uncacheable, that 1 row is
            // deleted and the caller gets InvalidCacheException.
            if (!vehicleCachingStrategy.isCacheable(bddVehicles)) {
                deleteVehicles(
                        vehicleCachingStrategy.filterUncacheable(bddVehicles)
                );
                // The catch below replaces this with a fresh InvalidCacheException, just as it
                // does for SQL and mapping errors.
                throw new InvalidCacheException();
            }
            // BddVehicleMapper, wrapped in ListMapper, maps every row into the returned domain
            // list.
            return mapper.toApi(bddVehicles);
        } catch (Exception e) {
            throw new InvalidCacheException();
        }
    }

    @Override
    public void saveVehicles(List<Vehicle> vehicles) throws PersistBddException {
        try {
            BddVehicleMapper mapper = new BddVehicleMapper();
            // Every existing row is deleted first, so the table ends up holding exactly the given
            // list, and an empty list leaves it empty. If persisting fails midway, the deleted
            // rows are not restored, only part of the list is stored, and the caller gets
            // PersistBddException.
            deleteVehicles(vehicleDao.queryForAll());
            for (Vehicle vehicle : vehicles) {
                vehiclePersistor.persist(mapper.toBddVehicle(vehicle));
            }
        } catch (Exception e) {
            throw new PersistBddException();
        }
    }

    @Override
    public List<PaymentMethod> getPaymentMethods() throws InvalidCacheException {
        try {
            ListMapper<PaymentMethod, BddPaymentMethod> mapper = new ListMapper<>(new BddPaymentMethodMapper());
            List<BddPaymentMethod> bddPaymentMethods = paymentMethodDao.queryForAll();
            // Same rule as for vehicles: only the filtered-out rows are removed before the
            // invalid-cache signal is thrown.
            if (!paymentMethodCachingStrategy.isCacheable(bddPaymentMethods)) {
               deletePaymentMethods(
                        paymentMethodCachingStrategy.filterUncacheable(bddPaymentMethods)
                );
                throw new InvalidCacheException();
            }
            return mapper.toApi(bddPaymentMethods);
        } catch (Exception e) {
            throw new InvalidCacheException();
        }
    }

    @Override
    public void savePaymentMethods(List<PaymentMethod> paymentMethods) throws PersistBddException {
        try {
            BddPaymentMethodMapper mapper = new BddPaymentMethodMapper();
            // Full replacement, as in saveVehicles: all old rows go before the new ones are
            // persisted one by one.
            deletePaymentMethods(paymentMethodDao.queryForAll());
            for (PaymentMethod pm : paymentMethods) {
                paymentMethodPersistor.persist(mapper.toBddPaymentMethod(pm));
            }
        } catch (Exception e) {
            throw new PersistBddException();
        }
    }

    // Private methods
    // -------------------------------------------------------------------------------------------

    private void deleteVehicles(List<BddVehicle> vehicles) throws SQLException {
        // The DAO deletes the given rows as a batch. Its SQLException reaches the public methods,
        // which turn it into their own exception types.
        vehicleDao.delete(vehicles);
    }

    private void deletePaymentMethods(List<BddPaymentMethod> paymentMethods) throws SQLException {
        paymentMethodDao.delete(paymentMethods);
    }
}
