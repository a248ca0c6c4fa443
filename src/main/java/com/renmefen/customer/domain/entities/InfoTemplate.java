/*
 * Generic list of key-value template items, with lookup by key and constants naming the known
 * templates.
 */
package com.renmefen.customer.domain.entities;

import java.util.List;

public class InfoTemplate {

    List<TemplateItem> items;

    /**
     * Used here only as a holder for string constants that name the templates.
     */
    public @interface Template {

        String TEMPLATE_ASSISTANT = "PERSONAL_ASSISTANT_VIEW";
        String TEMPLATE_GOOD_HANDS = "GOOD_HANDS";
        String TEMPLATE_PICKUP_NOT_ALLOWED = "PICKUP_NOT_ALLOWED_ERROR";
        String TEMPLATE_POST_BOOKING = "POST_BOOKING";
    }

    public InfoTemplate(List<TemplateItem> items) {
        this.items = items;
    }

    public List<TemplateItem> getTemplateItems() {
        return items;
    }

    /**
     * Scans every item without stopping early, so the last case-insensitive match wins and no
     * match gives "". For example, with keys "title"→"A" and "TITLE"→"B", get("Title") returns
     * "B". A null key throws.
     */
    public String get(String key) {
        String result = "";
        for (TemplateItem i : items) {
            if (key.equalsIgnoreCase(i.getKey())) {
                result = i.getInfo();
            }
        }
        return result;
    }
}
