/*
 * Turns a generic info template into a title, a button label and an ordered list of three steps,
 * each a pair of step title and step content. All of these are looked up by key once, at
 * construction.
 */
package com.renmefen.customer.domain.entities;

import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes the structure of a steps template with all its properties and
 * behaviours
 * <p>
 */
public class StepsTemplate extends InfoTemplate {
    /**
     * Keys looked up in the source template; the step keys come in title and content pairs for
     * steps 1 to 3.
     */
    public static final String KEY_TITLE = "TITLE";
    public static final String STEP_1_TITLE = "STEP_1_TITLE";
    public static final String STEP_1_CONTENT = "STEP_1_CONTENT";
    public static final String STEP_2_TITLE = "STEP_2_TITLE";
    public static final String STEP_2_CONTENT = "STEP_2_CONTENT";
    public static final String STEP_3_TITLE = "STEP_3_TITLE";
    public static final String STEP_3_CONTENT = "STEP_3_CONTENT";
    public static final String BUTTON_LABEL = "LABEL_ASSISTANT_BUTTON";

    private String title;
    private String buttonLabel;
    private List<Pair<String, String>> stepsItems;

    /**
     * Passes the source's items to the parent, then stores the values looked up at this moment in
     * title, buttonLabel and stepsItems.
     */
    public StepsTemplate(InfoTemplate defaultTemplate) {
        super(defaultTemplate.items);

        this.title = defaultTemplate.get(KEY_TITLE);
        this.buttonLabel = defaultTemplate.get(BUTTON_LABEL);
        stepsItems = new ArrayList<>();
        // Pairs are added in step order, so index 0 holds step 1 and index 2 holds step 3.
        stepsItems.add(new Pair<>(defaultTemplate.get(STEP_1_TITLE)
                , defaultTemplate.get(STEP_1_CONTENT)));
        stepsItems.add(new Pair<>(defaultTemplate.get(STEP_2_TITLE)
                , defaultTemplate.get(STEP_2_CONTENT)));
        stepsItems.add(new Pair<>(defaultTemplate.get(STEP_3_TITLE)
                , defaultTemplate.get(STEP_3_CONTENT)));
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
