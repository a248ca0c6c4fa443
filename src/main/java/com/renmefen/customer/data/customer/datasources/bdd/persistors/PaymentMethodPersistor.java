/*
 * Writes a stored payment method through the DAO from DatabaseHelper, either inserting it or
 * replacing the row that has the same id.
 */
package com.renmefen.customer.data.customer.datasources.bdd.persistors;

import com.renmefen.customer.data.DatabaseHelper;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddPaymentMethod;

import java.sql.SQLException;

public class PaymentMethodPersistor implements Persistor<BddPaymentMethod> {

    private DatabaseHelper databaseHelper;

    public PaymentMethodPersistor(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    @Override
    public void persist(BddPaymentMethod paymentMethod) throws SQLException {
        // A null entity is skipped without error instead of being passed to the DAO, but SQL
        // errors still reach the caller.
        if (paymentMethod != null) {
            databaseHelper.getPaymentMethodDao().createOrUpdate(paymentMethod);
        }
    }
}
