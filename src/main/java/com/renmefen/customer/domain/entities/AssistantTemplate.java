/*
 * Builds a typed view over a generic InfoTemplate by reading a title and five slider title/content
 * pairs from its key-value items under fixed keys. The super call passes the source's own item
 * list, so both objects refer to the same list. Lookups go through InfoTemplate.get, which matches
 * keys case-insensitively and returns an empty string for a missing key. listDescription and
 * button are never read from the template and stay null until their setters are called.
 */
package com.renmefen.customer.domain.entities;

import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AssistantTemplate extends InfoTemplate {

    public static final String KEY_TITLE = "TITLE";
    public static final String KEY_SLIDER_TITLE_1 = "SLIDER_TITLE_1";
    public static final String KEY_SLIDER_CONTENT_1 = "SLIDER_CONTENT_1";
    public static final String KEY_SLIDER_TITLE_2 = "SLIDER_TITLE_2";
    public static final String KEY_SLIDER_CONTENT_2 = "SLIDER_CONTENT_2";
    public static final String KEY_SLIDER_TITLE_3 = "SLIDER_TITLE_3";
    public static final String KEY_SLIDER_CONTENT_3 = "SLIDER_CONTENT_3";
    public static final String KEY_SLIDER_TITLE_4 = "SLIDER_TITLE_4";
    public static final String KEY_SLIDER_CONTENT_4 = "SLIDER_CONTENT_4";
    public static final String KEY_SLIDER_TITLE_5 = "SLIDER_TITLE_5";
    public static final String KEY_SLIDER_CONTENT_5 = "SLIDER_CONTENT_5";

    private String title;
    private String listDescription;
    /**
     * Each pair holds a slider title first and its content second.
     */
    private List<Pair<String, String>> sliderItems;
    private String button;

    public AssistantTemplate(InfoTemplate value) {
        super(value.items);
        title = value.get(KEY_TITLE);
        // The list always ends up with five pairs in order 1 to 5, even when keys are absent; a
        // missing title or content becomes "".
        sliderItems = new ArrayList<>();
        sliderItems.add(new Pair<>(value.get(KEY_SLIDER_TITLE_1), value.get(KEY_SLIDER_CONTENT_1)));
        sliderItems.add(new Pair<>(value.get(KEY_SLIDER_TITLE_2), value.get(KEY_SLIDER_CONTENT_2)));
        sliderItems.add(new Pair<>(value.get(KEY_SLIDER_TITLE_3), value.get(KEY_SLIDER_CONTENT_3)));
        sliderItems.add(new Pair<>(value.get(KEY_SLIDER_TITLE_4), value.get(KEY_SLIDER_CONTENT_4)));
        sliderItems.add(new Pair<>(value.get(KEY_SLIDER_TITLE_5), value.get(KEY_SLIDER_CONTENT_5)));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getListDescription() {
        return listDescription;
    }

    public void setListDescription(String listDescription) {
        this.listDescription = listDescription;
    }

    public List<Pair<String, String>> getSliderItems() {
        return sliderItems;
    }

    public void setSliderItems(List<Pair<String, String>> sliderItems) {
        this.sliderItems = sliderItems;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

}
