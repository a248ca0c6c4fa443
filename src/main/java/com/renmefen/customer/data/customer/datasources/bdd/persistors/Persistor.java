/*
 * Contract for writing one database entity, reporting failures as SQLException.
 */
package com.renmefen.customer.data.customer.datasources.bdd.persistors;

import java.sql.SQLException;

public interface Persistor<T> {
    void persist(T entity) throws SQLException;
}
