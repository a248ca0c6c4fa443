/*
 * An immutable key and text pair; both fields are final and set only by the constructor.
 */
package com.renmefen.customer.domain.entities;

/**
 * One key/value text of an InfoTemplate.
 */
public class TemplateItem {

    private final String key;
    private final String info;

    public TemplateItem(String key, String info) {
        this.key = key;
        this.info = info;
    }

    public String getKey() {
        return key;
    }

    public String getInfo() {
        return info;
    }
}
