/*
 * Checkable coin: a centered single-line label shows a string value, and the background and text
 * color switch between a normal and a selected look as the checked state changes. A click runs
 * toggle, which can only check the coin, so unchecking has to come from setChecked(false). Each
 * real change notifies up to two listeners, a public one and a package-level widget one, and the
 * checked flag survives instance state save and restore.
 */
package com.renmefen.customer.app.ui.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmefen.customer.R;

/**
 * CheckBox-like view for coins
 *
 */
public class TipCoinView extends LinearLayout implements Checkable {
    /**
     * Starts false; the constructor sets the unchecked look directly instead of going through
     * setChecked.
     */
    private boolean checked;
    private TextView label;
    private String value;

    private OnCheckedChangeListener checkedChangeListener;
    private OnCheckedChangeListener checkedWidgetListener;

    /**
     * True while setChecked recolors and calls listeners; a nested setChecked from a listener then
     * changes only the field and skips the recolor and the callbacks.
     */
    private boolean notifying;

    public TipCoinView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setGravity(Gravity.CENTER);
        setBackground(ContextCompat.getDrawable(context, R.drawable.tip_coin_bg));

        setClickable(true);

        label = new TextView(context);

        label.setGravity(Gravity.CENTER);
        label.setSingleLine();
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.badgeTextColor));

        addView(label);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TipCoinView);
        if (a != null) {
            // An absent or empty value attribute shows "NO" instead.
            String mValue = a.getString(R.styleable.TipCoinView_value);
            if (!TextUtils.isEmpty(mValue)) {
                setValue(mValue);
            }else{
                setValue("NO");
            }

            a.recycle();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Calls with the current state do nothing, so listeners only see real changes. Example:
        // setChecked(true) on a checked coin neither recolors nor notifies.
        if (this.checked != checked) {
            this.checked = checked;

            if (notifying) {
                return;
            }

            notifying = true;

            if (checked) {
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.otherButtonBackGroundColor));
            } else {
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.badgeTextColor));
            }

            if (checked) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tip_coin_selected_bg));
            } else {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tip_coin_bg));
            }

            // The public listener runs before the widget listener, and both receive the new state.
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this, this.checked);
            }

            if (checkedWidgetListener != null) {
                checkedWidgetListener.onCheckedChanged(this, this.checked);
            }

            notifying = false;
        }
    }

    @Override
    public void toggle() {
        // Only an unchecked coin changes, and it becomes checked; a checked coin stays checked.
        if (!isChecked()) {
            setChecked(!checked);
        }
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick lets any OnClickListener read the new checked state.
        toggle();

        final boolean handled = super.performClick();
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }

        return handled;
    }

    /**
     * Get text view contents
     */
    public String getValue() {
        return value;
    }

    /**
     * Shows the string unchanged in the label; getValue returns this same string.
     */
    public void setValue(String mValue) {
        value = mValue;
        label.setText(value);
    }

    /**
     * Register a callback to be invoked when the checked state of this view changes.
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    /**
     * Package-private slot kept apart from the public listener, so both can be registered at once.
     */
    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        checkedWidgetListener = listener;
    }

    public interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a compound button has changed.
         *
         * @param tipCoinView The compound button view whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         */
        void onCheckedChanged(TipCoinView tipCoinView, boolean isChecked);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);

        ss.checked = isChecked();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from this class's onSaveInstanceState; any other
        // Parcelable throws ClassCastException.
        final SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());
        // Restoring goes through setChecked, so a differing state recolors the view and notifies
        // listeners just as a click would.
        setChecked(ss.checked);
        requestLayout();
    }

    /**
     * Adds the checked flag to the superclass's saved view state.
     */
    static class SavedState extends BaseSavedState {
        boolean checked;

        /**
         * Constructor called from {@link #onSaveInstanceState()}
         */
        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            super(in);
            // Reads the flag at the position writeToParcel wrote it, after the superclass data;
            // the two methods must keep the same order.
            checked = (Boolean) in.readValue(null);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written as a boxed Boolean via writeValue, which is the form the Parcel
            // constructor's readValue cast expects.
            out.writeValue(checked);
        }

        @Override
        public String toString() {
            return "CompoundButton.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " checked=" + checked + "}";
        }

        /**
         * Used by the framework to rebuild SavedState from a Parcel through the private
         * constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
