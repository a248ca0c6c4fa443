package com.renmefen.customer.domain.repository;

import com.renmefen.customer.domain.entities.InfoTemplate;
import com.renmefen.customer.domain.exceptions.RenmefenException;

/**
 * Fetches an info template for a language and country; failures surface as RenmefenException.
 */
public interface InfoRepository {
    InfoTemplate getInfoTemplate(String template, String language, String countryCode) throws RenmefenException;
}
