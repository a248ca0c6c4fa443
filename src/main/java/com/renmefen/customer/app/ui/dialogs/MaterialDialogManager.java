/*
 * Implements DialogManager with three kinds of dialog: input and action prompts use MaterialDialog
 * builders, plain message dialogs use an AlertDialog, and styled dialogs use RenmefenDialog shown
 * through the support fragment manager. Every method builds on the single activity stored by
 * setActivity, so that activity must be set first and kept current. The resource and no-listener
 * overloads resolve strings or supply a null listener, then hand off to
 * showMessageDialogWithListener or showRenmefenDialogWithListener, which ignore a null listener.
 * Input dialogs get text watchers or filters on their field after build and before show.
 */
package com.renmefen.customer.app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.customer.R;
import com.renmefen.customer.app.util.DecimalDigitsInputFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaterialDialogManager implements DialogManager {

    /**
     * Current activity; it is replaced on each setActivity call and never cleared, so dialogs go
     * to whichever activity set it last.
     */
    private Activity activity;

    @Override
    public void setActivity(Activity current) {
        this.activity = current;
    }

    @Override
    public void showActionDialog(String title, String content, String positiveBtn, String negativeBtn,
                                 final Callback callback) {
        // Only the positive button reports back; the negative button and dismissals just close the
        // dialog. callback must be non-null, because it is called without a check.
        new MaterialDialog.Builder(activity)
                .title(title)
                .content(content)
                .positiveText(positiveBtn)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        callback.onAction();
                    }
                })
                .negativeText(negativeBtn)
                .show();
    }

    @Override
    public void showPrefilledInputDialog(String title, String hint, String prefill, final StringCallback callback) {
        // Null or empty hint and prefill are both turned into an empty string before they reach
        // the builder. Only the accept button calls the callback; cancel calls nothing.
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(title)
                .negativeText(R.string.cancel)
                .positiveText(R.string.accept)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                .input((TextUtils.isEmpty(hint)) ? "" : hint, (TextUtils.isEmpty(prefill)) ? "" : prefill,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                                callback.onStringEntered(charSequence.toString());
                            }
                        }
                ).build();

        // The field exists only after build, which is why the watcher is attached here rather than
        // in the builder chain.
        final EditText text = dialog.getInputEditText();
        if (text != null) {
            // Strip spaces from the input as it is typed
            text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example: typing "AB 12" leaves "AB12" in the field, with the cursor moved to
                    // its end at position 4.
                    String withoutSpaces = s.toString().replaceAll(" ", "");
                    if (!s.toString().equals(withoutSpaces)) {
                        // setText re-enters afterTextChanged; on that pass the text has no spaces,
                        // so the equality check ends the loop.
                        text.setText(withoutSpaces);
                        text.setSelection(withoutSpaces.length());
                    }
                }
            });
        }

        dialog.show();

    }

    /**
     * Asks for an id and checks it live against the pattern below: a two-character designator (two
     * letters, or a letter and a digit in either order), then a digit 1-9, then up to three more
     * digits. Example: IB8451 matches (IB, 8, 451); 3X12 matches (3X, 1, 2); AB0123 fails because
     * the digit after the designator is 0; AB12345 fails because four digits follow the 1.
     */
    @Override
    public void showStringInputDialog(String title, String prefill, final StringCallback callback) {

        // Two-character designator followed by a number of one to four digits
        final Pattern pattern = Pattern.compile("^([A-Z]{2}|[A-Z]\\d|\\d[A-Z])[1-9](\\d{1,3})?$");

        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(title)
                .negativeText(R.string.cancel)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        // Cancel reports null, which callers must tell apart from an entered
                        // string.
                        callback.onStringEntered(null);
                    }
                })
                .input("ej: IB8451 ", prefill, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                        callback.onStringEntered(charSequence.toString());
                    }
                })
                .build();

        // The watcher toggles the positive button through the built dialog, so it can only be
        // attached after build.
        final EditText editText = dialog.getInputEditText();
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    String str = s.toString();
                    // Up to two characters, no check is made, the button stays enabled and no
                    // error shows. From the third character on, every edit re-checks the whole
                    // string. Example: "IB8" matches and enables the button, while "IBX" fails,
                    // disables it and shows the error.
                    if (str.length() > 2) {
                        Matcher m = pattern.matcher(str);
                        if (!m.matches()) {
                            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                            editText.setError(activity.getString(R.string.error_invalid_flight_id));
                        } else {
                            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                            editText.setError(null);
                        }
                    } else {
                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                        editText.setError(null);
                    }
                }
            });
        }

        dialog.show();

    }

    @Override
    public void showFloatInputDialog(String title, String prefill, final FloatCallback callback) {
        // Unlike the id dialog there is no validation watcher; bad input is handled in the input
        // callback instead.
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(title)
                .negativeText(R.string.cancel)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        // -1f marks cancel; the same value is used below when parsing fails.
                        callback.onFloatEntered(-1f);
                    }
                })
                .input("", prefill, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                        try {
                            // Example: "12.5" reports 12.5f, while an empty entry makes parseFloat
                            // throw and reports -1f.
                            callback.onFloatEntered(Float.parseFloat(charSequence.toString()));
                        } catch (Exception e) {
                            callback.onFloatEntered(-1f);
                        }
                    }
                }).build();

        EditText text = dialog.getInputEditText();
        if (text != null) {
            InputFilter[] filterArray = new InputFilter[1];
            // setFilters replaces any filters already on the field with this single
            // DecimalDigitsInputFilter, which limits what can be typed.
            filterArray[0] = new DecimalDigitsInputFilter(5,2);
            text.setFilters(filterArray);
        }

        dialog.show();
    }

    @Override
    public void showResourceDialog(int messageResId, int positiveTextResId, int negativeTextResId) {

        // The message is resolved through the activity and a null listener is passed, so the
        // buttons only close the dialog.
        showMessageDialogWithListener(activity.getString(messageResId),
                positiveTextResId, negativeTextResId, null);
    }

    @Override
    public void showResourceDialogWithListener(int messageResId, int positiveTextResId,
                                               int negativeTextResId, DialogListener listener) {
        showMessageDialogWithListener(activity.getString(messageResId),
                positiveTextResId, negativeTextResId, listener);
    }

    @Override
    public void showMessageDialog(String message, int positiveTextResId, int negativeTextResId) {
        showMessageDialogWithListener(message, positiveTextResId, negativeTextResId, null);
    }

    @Override
    public void showMessageDialogWithListener(String message, int positiveTextResId,
                                              int negativeTextResId, final DialogListener listener) {
        //Instantiate builder variable
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        //Set message
        builder.setMessage(message)
                .setPositiveButton(positiveTextResId, new DialogInterface.OnClickListener() {
                    // The listener receives null in place of a DialogFragment because this is a
                    // plain AlertDialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onPositive(null);
                        }
                    }
                });

        // With a negative id of 0 the dialog has only the positive button.
        if (negativeTextResId != 0) {
            builder.setNegativeButton(negativeTextResId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onNegative(null);
                    }
                }
            });
        }

        Dialog messageDialog = builder.create();
        // Outside touches do not dismiss it. The back key can still cancel it, and then neither
        // listener method is called.
        messageDialog.setCanceledOnTouchOutside(false);
        // Nothing is shown on a finishing activity, and the listener is then never called.
        if (!activity.isFinishing()) {
            messageDialog.show();
        }
    }

    @Override
    public void showRenmefenResourceDialog(int messageResId, int subtitleResId, int iconResId,
                                         int positiveTextResId, int negativeTextResId) {
        // Both the message id and the subtitle id are resolved through the current activity before
        // handing off.
        showRenmefenDialogWithListener(activity.getString(messageResId), activity.getString(subtitleResId),
                iconResId, positiveTextResId, negativeTextResId, null);
    }

    @Override
    public void showRenmefenResourceDialogWithListener(int messageResId, int subtitleResId,
                                                     int iconResId, int positiveTextResId,
                                                     int negativeTextResId, DialogListener listener) {
        showRenmefenDialogWithListener(activity.getString(messageResId), activity.getString(subtitleResId),
                iconResId, positiveTextResId, negativeTextResId, listener);
    }

    @Override
    public void showRenmefenDialog(String message, String subtitle, int iconResId, int positiveTextResId,
                                 int negativeTextResId) {
        showRenmefenDialogWithListener(message, subtitle, iconResId, positiveTextResId, negativeTextResId,
                null);
    }

    @Override
    public void showRenmefenDialogWithListener(String message, String subtitle, int iconResId,
                                             int positiveTextResId, int negativeTextResId,
                                             final DialogListener listener) {
        // A new fragment is built on each call; its fields are set before show so that
        // onCreateDialog can read them.
        RenmefenDialog messageDialog = new RenmefenDialog();
        messageDialog.setMessage(message);
        messageDialog.setSubtitle(subtitle);
        messageDialog.setIconResId(iconResId);
        messageDialog.setPositiveTextResId(positiveTextResId);
        messageDialog.setNegativeTextResId(negativeTextResId);
        // Adapts the RenmefenDialog listener to DialogListener, and makes a null listener harmless.
        messageDialog.setListener(new RenmefenDialog.RenmefenDialogListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                if (listener != null) {
                    listener.onPositive(dialog);
                }
            }

            @Override
            public void onNegative(DialogFragment dialog) {
                if (listener != null) {
                    listener.onNegative(dialog);
                }
            }
        });
        if (!activity.isFinishing()) {
            // The cast requires the current activity to be an AppCompatActivity. Every dialog
            // shown here uses the same "tag".
            messageDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "tag");
        }
    }

    @Override
    public void showRenmefenDialogWithSubtitle(String message, String subtitle, int iconResId,
                                             String positiveText) {
        RenmefenDialog messageDialog = new RenmefenDialog();
        messageDialog.setMessage(message);
        messageDialog.setSubtitle(subtitle);
        messageDialog.setIconResId(iconResId);
        // Only a text label is set, so the resource id stays 0 and RenmefenDialog uses positiveText.
        // There is no negative button and no listener, so the button only closes the dialog.
        messageDialog.setPositiveText(positiveText);
        // As with the other Renmefen dialogs, it is skipped on a finishing activity and needs an
        // AppCompatActivity.
        if (!activity.isFinishing()) {
            messageDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "tag");
        }
    }
}
