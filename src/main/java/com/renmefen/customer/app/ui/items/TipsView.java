/*
 * Makes TipCoinView children act like radio buttons: checking one unchecks the one checked before,
 * and the checked child's id is reported to an OnCheckedChangeListener. Children are wired up as
 * they are added. addView adopts a child that arrives already checked. The hierarchy listener
 * gives each TipCoinView an id and attaches the shared CheckedStateTracker. Before recording a new
 * id, the tracker, addView and onFinishInflate uncheck the previous child, and they set
 * updatingChecked around that step so it does not loop back through the tracker. View.NO_ID, which
 * is -1, means nothing is checked.
 */
package com.renmefen.customer.app.ui.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TipsView extends LinearLayout {

    /**
     * Id of the checked child, or View.NO_ID. Every change goes through setCheckedId so the
     * listener hears of it.
     */
    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * Installed as the real hierarchy listener. A listener set by a caller is kept inside this
     * wrapper instead of replacing it.
     */
    private PassThroughHierarchyChangeListener hierarchyChangeListener;
    /**
     * One tracker instance shared by every TipCoinView child.
     */
    private TipCoinView.OnCheckedChangeListener checkedStateListener;
    // Set while children are unchecked programmatically so their callbacks are ignored
    private boolean updatingChecked = false;

    public TipsView(Context context, AttributeSet attr)
    {
        super(context, attr);

        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);

        // Must run in the constructor, before inflation adds children, because children are only
        // wired through onChildViewAdded.
        this.initListeners();
    }

    private void initListeners()
    {
        this.checkedStateListener = new CheckedStateTracker();
        this.hierarchyChangeListener = new PassThroughHierarchyChangeListener();

        super.setOnHierarchyChangeListener(hierarchyChangeListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Keeps the wrapper installed so children are still wired, while the caller still receives
        // both hierarchy callbacks.
        hierarchyChangeListener.listener = listener;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // Once inflation has added every child, re-checks the recorded child with the tracker
        // muted, then notifies the listener again.
        if (checkedId != View.NO_ID) {
            updatingChecked = true;
            setViewChecked(checkedId, true);
            updatingChecked = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        // A child that arrives checked becomes the selection: the earlier child is unchecked, and
        // the new one gets a generated id if it has none, so checkedId can point at it. This runs
        // before super.addView, so the tracker is not attached yet and the child's own state fires
        // nothing.
        if (child instanceof TipCoinView) {
            final TipCoinView tipCoinView = (TipCoinView) child;
            if (tipCoinView.isChecked()) {
                updatingChecked = true;
                if (checkedId != View.NO_ID) {
                    setViewChecked(checkedId, false);
                }
                updatingChecked = false;
                if (tipCoinView.getId() == View.NO_ID) {
                    tipCoinView.setId(View.generateViewId());
                }
                setCheckedId(tipCoinView.getId());
            }
        }

        super.addView(child, index, params);
    }

    public void setCheckedTipCoinViewId(int id)
    {
        // Passing -1 always clears the selection and notifies, even when nothing was checked.
        // Passing the id already checked does nothing. Example: checkedId 5 and id 7 unchecks
        // child 5, checks child 7, and reports 7.
        if (id == -1 || (id != checkedId)) {
            if (checkedId != -1) {
                setViewChecked(checkedId, false);
            }

            if (id != -1) {
                setViewChecked(id, true);
            }

            setCheckedId(id);
        }
    }

    private void setCheckedId(int id)
    {
        // Only place checkedId changes. It notifies on every call, even when the id is unchanged.
        checkedId = id;

        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setViewChecked(int id, boolean checked)
    {
        // findViewById searches this view and all its descendants. Unknown ids, and views that are
        // not TipCoinView, are ignored.
        View v = findViewById(id);

        if (v != null && v instanceof TipCoinView) {
            ((TipCoinView) v).setChecked(checked);
        }
    }

    public int getCheckedTipCoinViewId()
    {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
    {
        this.checkedChangeListener = listener;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new TipsView.LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params type is rejected, so children always carry TipsView.LayoutParams.
        return p instanceof TipsView.LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new TipsView.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public CharSequence getAccessibilityClassName()
    {
        // Reports TipsView's own class name to accessibility services.
        return TipsView.class.getName();
    }

    public interface OnCheckedChangeListener {

        /**
         * checkedId is the checked child's id, or -1 after the selection is cleared.
         */
        void onCheckedChanged(TipsView group, int checkedId);
    }

    private class PassThroughHierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener
    {
        private ViewGroup.OnHierarchyChangeListener listener;

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct TipCoinView children get an id and the tracker. The caller's listener is
            // forwarded every event, including events for other child types.
            if (parent == TipsView.this && child instanceof TipCoinView) {
                int id = child.getId();
                if (id == View.NO_ID) {
                    id = View.generateViewId();
                    child.setId(id);
                }
                ((TipCoinView) child).setOnCheckedChangeWidgetListener(checkedStateListener);
            }
            if (listener != null) {
                listener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child)
        {
            // Detaches the tracker so a removed child can no longer change the selection.
            if (parent == TipsView.this && child instanceof TipCoinView) {
                ((TipCoinView) child).setOnCheckedChangeWidgetListener(null);
            }
            if (listener != null) {
                listener.onChildViewRemoved(parent, child);
            }
        }
    }

    private class CheckedStateTracker implements TipCoinView.OnCheckedChangeListener
    {
        @Override
        public void onCheckedChanged(TipCoinView view, boolean isChecked)
        {
            // Drops callbacks caused by this view's own unchecking of the previous child.
            if (updatingChecked) {
                return;
            }

            // isChecked is not consulted. The reporting child always becomes checkedId once the
            // previous one is unchecked.
            updatingChecked = true;
            if (checkedId != -1) {
                setViewChecked(checkedId, false);
            }
            updatingChecked = false;

            int id = view.getId();
            setCheckedId(id);
        }
    }

    public static class LayoutParams extends LinearLayout.LayoutParams
    {
        public LayoutParams(Context c, AttributeSet attr)
        {
            super(c, attr);
        }

        public LayoutParams(int w, int h)
        {
            super(w, h);
        }

        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr)
        {
            // A missing layout_width or layout_height falls back to WRAP_CONTENT instead of being
            // required.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }
}
