/*
 * Applies an element Mapper to each item of a list, in either direction, keeping order and size.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper.base;

import java.util.ArrayList;
import java.util.List;

public class ListMapper<M, P> implements Mapper<List<M>, List<P>> {

    private Mapper<M, P> mapper;

    public ListMapper(Mapper<M, P> mapper) {
        this.mapper = mapper;
    }

    @Override
    public List<P> toDomain(List<M> ms) {

        List<P> ps = new ArrayList<>();

        // A null or empty input gives a new empty list, never null. Whatever the element mapper
        // returns, null included, is added.
        if (ms != null && ms.size() > 0) {

            for (M m : ms) {
                ps.add(mapper.toDomain(m));
            }
        }

        return ps;
    }

    @Override
    public List<M> toApi(List<P> ps) {

        List<M> ms = new ArrayList<>();

        if (ps != null && ps.size() > 0) {

            for (P p : ps) {
                ms.add(mapper.toApi(p));
            }
        }

        return ms;
    }
}
