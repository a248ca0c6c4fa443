/*
 * Contract for showing app dialogs on a current activity: confirm prompts, text and number input,
 * plain message dialogs, and Renmefen-styled dialogs with a subtitle and an icon. Results come
 * back through the nested callback and listener interfaces. MaterialDialogManager implements it
 * and builds each dialog on the activity given to setActivity.
 */
package com.renmefen.customer.app.ui.dialogs;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

public interface DialogManager {

    public interface Callback {
        void onAction();
    }

    public interface StringCallback {
        void onStringEntered(String string);
    }

    public interface FloatCallback {
        void onFloatEntered(float value);
    }

    /**
     * Must be called with the activity in front before any show method, because every dialog is
     * built on it.
     */
    public void setActivity(Activity current);

    public void showActionDialog(String title, String content, String positiveBtn, String negativeBtn, Callback callback);

    public void showPrefilledInputDialog(String title, String hint, String prefill, StringCallback callback);
    /**
     * In MaterialDialogManager, cancel reports null, and the positive button is disabled while an
     * entry longer than two characters fails the id pattern.
     */
    public void showStringInputDialog(String title, String prefill, StringCallback callback);
    /**
     * In MaterialDialogManager, both cancel and an unparseable entry report -1f.
     */
    public void showFloatInputDialog(String title, String prefill, FloatCallback callback);

    public void showResourceDialog(int messageResId, int positiveTextResId, int negativeTextResId);

    /**
     * Resource variants resolve the message id through the current activity; a negative id of 0
     * shows no negative button.
     */
    public void showResourceDialogWithListener(int messageResId, int positiveTextResId,
                                               int negativeTextResId, DialogListener listener);

    public void showMessageDialog(String message, int positiveTextResId, int negativeTextResId);

    /**
     * The listener may be null; MaterialDialogManager then lets the buttons just close the dialog.
     */
    public void showMessageDialogWithListener(String message, int positiveTextResId,
                                              int negativeTextResId, DialogListener listener);

    /**
     * Renmefen variants add a subtitle and an icon. An icon id of 0 shows no icon, and an empty
     * subtitle hides its line.
     */
    public void showRenmefenResourceDialog(int messageResId, int subtitleResId, int iconResId,
                                         int positiveTextResId, int negativeTextResId);

    public void showRenmefenResourceDialogWithListener(int messageResId, int subtitleResId,
                                                     int iconResId, int positiveTextResId,
                                                     int negativeTextResId, DialogListener listener);

    public void showRenmefenDialog(String message, String subtitle, int iconResId,
                                 int positiveTextResId, int negativeTextResId);

    public void showRenmefenDialogWithListener(String message, String subtitle, int iconResId,
                                             int positiveTextResId, int negativeTextResId,
                                             DialogListener listener);

    public void showRenmefenDialogWithSubtitle(String message, String subtitle, int iconResId,
                                             String positiveText);

    /**
     * Button callbacks for message and Renmefen dialogs; the plain message dialogs pass null as
     * the dialog argument.
     */
    public interface DialogListener {

        void onPositive(DialogFragment dialog);

        void onNegative(DialogFragment dialog);
    }
}
