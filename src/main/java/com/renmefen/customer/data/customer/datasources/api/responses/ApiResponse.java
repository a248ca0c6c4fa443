package com.renmefen.customer.data.customer.datasources.api.responses;

/**
 * Base type of API responses.
 */
public class ApiResponse {
}
