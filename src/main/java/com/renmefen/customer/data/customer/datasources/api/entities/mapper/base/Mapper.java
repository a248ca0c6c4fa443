package com.renmefen.customer.data.customer.datasources.api.entities.mapper.base;

public interface Mapper<M, P> {
    P toDomain(M m);
    M toApi(P p);
}
