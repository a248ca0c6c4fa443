/*
 * Builds a typed view over a generic InfoTemplate by reading a title, a button label and three
 * step title/content pairs under fixed keys. The super call passes the source's item list, so both
 * objects refer to the same list. Any missing key comes back as "" from InfoTemplate.get.
 */
package com.renmefen.customer.domain.entities;

import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class GoodHandsTemplate extends InfoTemplate {

    public static final String KEY_TITLE = "TITLE";

    public static final String STEP_1_TITLE = "STEP_1_TITLE";
    public static final String STEP_1_CONTENT = "STEP_1_CONTENT";
    public static final String STEP_2_TITLE = "STEP_2_TITLE";
    public static final String STEP_2_CONTENT = "STEP_2_CONTENT";
    public static final String STEP_3_TITLE = "STEP_3_TITLE";
    public static final String STEP_3_CONTENT = "STEP_3_CONTENT";
    public static final String BUTTON_LABEL = "LABEL_ASSISTANT_BUTTON";

    private String title;
    /**
     * Each pair holds a step title first and its content second.
     */
    private List<Pair<String, String>> stepsItems;

    private String buttonLabel;

    public GoodHandsTemplate(InfoTemplate value) {
        super(value.items);
        title = value.get(KEY_TITLE);
        buttonLabel = value.get(BUTTON_LABEL);
        // The list always holds three pairs in order 1 to 3, whether or not the keys are present.
        stepsItems = new ArrayList<>();
        stepsItems.add(new Pair<>(value.get(STEP_1_TITLE), value.get(STEP_1_CONTENT)));
        stepsItems.add(new Pair<>(value.get(STEP_2_TITLE), value.get(STEP_2_CONTENT)));
        stepsItems.add(new Pair<>(value.get(STEP_3_TITLE), value.get(STEP_3_CONTENT)));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Pair<String, String>> getStepsItems() {
        return stepsItems;
    }

    public void setStepsItems(List<Pair<String, String>> stepsItems) {
        this.stepsItems = stepsItems;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }
}
