/*
 * Holds the list of ApiTemplateItem entries read from the "translations" key; the field is
 * package-private and has no @Expose.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiInfoTemplate {

    @SerializedName("translations")
    List<ApiTemplateItem> translations;

    public List<ApiTemplateItem> getTranslations() {
        return translations;
    }
}
