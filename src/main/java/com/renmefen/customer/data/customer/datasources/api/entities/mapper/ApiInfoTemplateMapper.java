package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiInfoTemplate;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiTemplateItem;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.InfoTemplate;
import com.renmefen.customer.domain.entities.TemplateItem;

import java.util.ArrayList;
import java.util.List;

public class ApiInfoTemplateMapper implements Mapper<ApiInfoTemplate, InfoTemplate> {
    @Override
    public InfoTemplate toDomain(ApiInfoTemplate o) {
        return toInfoTemplate(o);
    }

    @Override
    public ApiInfoTemplate toApi(InfoTemplate o) {
        return toApiInfoTemplate(o);
    }

    public InfoTemplate toInfoTemplate(ApiInfoTemplate apiInfoTemplate) {
        if (apiInfoTemplate == null) {
            return null;
        }

        // Items keep the order of the API's translations, one TemplateItem per key and value pair,
        // and duplicate keys are all kept.
        List<TemplateItem> items = new ArrayList<>();
        for (ApiTemplateItem apiItem : apiInfoTemplate.getTranslations()) {
            items.add(new TemplateItem(apiItem.getKey(), apiItem.getValue()));
        }
        return new InfoTemplate(items);
    }

    public ApiInfoTemplate toApiInfoTemplate(InfoTemplate type) {
        return new ApiInfoTemplate();
    }

}
