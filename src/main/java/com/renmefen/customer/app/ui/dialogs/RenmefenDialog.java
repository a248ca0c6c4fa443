/*
 * Dialog fragment that shows a message, an optional subtitle and an optional icon from a custom
 * layout, with a positive button and an optional negative button. Callers set fields through
 * setters before showing it. onCreateDialog reads those fields, first restoring them from the
 * saved bundle when the fragment is recreated, and onSaveInstanceState writes the same six values
 * under matching keys. Button clicks go to a RenmefenDialogListener along with this fragment.
 */
package com.renmefen.customer.app.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmefen.customer.R;

public class RenmefenDialog extends DialogFragment {

    /**
     * Not part of the saved state, so after the system recreates the fragment it stays null until
     * setListener is called again, and the buttons only dismiss.
     */
    private RenmefenDialogListener listener;

    private String message;
    private String subtitle;
    private int iconResId;
    /**
     * 0 means unset; positiveText then labels the positive button instead.
     */
    private int positiveTextResId;
    /**
     * 0 means no negative button.
     */
    private int negativeTextResId;
    private String positiveText;

    /**
     * Keys for the saved-state bundle; each must match between onSaveInstanceState and
     * onCreateDialog.
     */
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_SUBTITLE = "subtitle";
    private static final String KEY_ICON_RES_ID = "iconResId";
    private static final String KEY_POSITIVE_TEXT_RES_ID = "positiveTextResId";
    private static final String KEY_NEGATIVE_TEXT_RES_ID = "negativeTextResId";
    private static final String KEY_POSITIVE_TEXT = "positiveText";

    /**
     * Found in onCreateDialog and filled by updateViews; they stay null until onCreateDialog runs.
     */
    private TextView messageView;
    private TextView subtitleView;
    private ImageView iconView;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setPositiveTextResId(int positiveTextResId) {
        this.positiveTextResId = positiveTextResId;
    }

    public void setNegativeTextResId(int negativeTextResId) {
        this.negativeTextResId = negativeTextResId;
    }

    public void setListener(RenmefenDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bundle values replace any setter values. A missing int key reads as 0 and a missing
        // string as null.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString(KEY_MESSAGE);
            subtitle = savedInstanceState.getString(KEY_SUBTITLE);
            iconResId = savedInstanceState.getInt(KEY_ICON_RES_ID);
            positiveTextResId = savedInstanceState.getInt(KEY_POSITIVE_TEXT_RES_ID);
            negativeTextResId = savedInstanceState.getInt(KEY_NEGATIVE_TEXT_RES_ID);
            positiveText = savedInstanceState.getString(KEY_POSITIVE_TEXT);
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The AlertDialog supplies the container, so the view is inflated with a null parent. The
        // three ids below must exist in this layout, because updateViews uses the views without
        // null checks.
        View view = inflater.inflate(R.layout.dialog_renmefen, null);
        messageView = (TextView) view.findViewById(R.id.dialog_renmefen_message_tv);
        subtitleView = (TextView) view.findViewById(R.id.dialog_renmefen_subtitle_tv);
        iconView = (ImageView) view.findViewById(R.id.dialog_renmefen_icon_iv);

        // A positive text resource takes precedence over the plain positive text
        if (positiveTextResId != 0) {
            builder.setView(view)
                    // Add action buttons
                    .setPositiveButton(positiveTextResId,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    if (listener != null) {
                                        listener.onPositive(RenmefenDialog.this);
                                    }
                                }
                            });
        } else {
            builder.setView(view)
                    // Add action buttons
                    .setPositiveButton(positiveText,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    if (listener != null) {
                                        listener.onPositive(RenmefenDialog.this);
                                    }
                                }
                            });
        }

        // Only a non-zero resource id adds a negative button; unlike the positive button, it has
        // no plain-text option.
        if (negativeTextResId != 0) {
            builder.setNegativeButton(negativeTextResId,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (listener != null) {
                                listener.onNegative(RenmefenDialog.this);
                            }
                        }
                    });
        }

        // Must follow the findViewById calls above, which fill the views it writes to.
        updateViews();

        final AlertDialog alertDialog = builder.create();
        // Outside touches do not dismiss it. The back key still cancels it without calling the
        // listener.
        alertDialog.setCanceledOnTouchOutside(false);
        // Buttons can be fetched only once the dialog is shown, so the negative button is
        // recolored in this listener.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button b = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (b != null) {
                    b.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_btn_primary));
                }
            }
        });

        return alertDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The base state is saved first, then the six fields that onCreateDialog reads back.
        super.onSaveInstanceState(outState);
        outState.putString(KEY_MESSAGE, message);
        outState.putString(KEY_SUBTITLE, subtitle);
        outState.putInt(KEY_ICON_RES_ID, iconResId);
        outState.putInt(KEY_POSITIVE_TEXT_RES_ID, positiveTextResId);
        outState.putInt(KEY_NEGATIVE_TEXT_RES_ID, negativeTextResId);
        outState.putString(KEY_POSITIVE_TEXT, positiveText);
    }

    private void updateViews() {
        messageView.setText(message);

        // A null or empty subtitle is set to GONE, so its line takes no space. Otherwise the text
        // gets a 1.2 line-spacing multiplier.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
            subtitleView.setLineSpacing(0f, 1.2f);
        }

        // An id of 0 leaves whatever icon the layout defines.
        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
        }
    }

    public interface RenmefenDialogListener {

        void onPositive(DialogFragment dialog);

        void onNegative(DialogFragment dialog);
    }

    /**
     * Used only when positiveTextResId is 0, as happens with showRenmefenDialogWithSubtitle.
     */
    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }
}
