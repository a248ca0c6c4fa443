/*
 * Stand-in for debugdrawer's ScalpelModule (io.palaima.debugdrawer.scalpel), written for this
 * build because that module is not served here (the served debugdrawer 0.8.0 AARs hold no
 * scalpel). A small working replacement: a debug drawer section with one switch that lays an
 * outline of every view's bounds over the activity's content, to inspect the layout.
 */
package io.palaima.debugdrawer.scalpel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

public class ScalpelModule extends DebugModuleAdapter {

    private final Activity activity;
    private OutlineOverlay overlay;

    public ScalpelModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds one switch for flat outlines; debugdrawer's ScalpelModule instead shows the layout as
     * layers in Scalpel's 3D exploded view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("Scalpel");
        section.addView(title);
        Switch outlines = new Switch(context);
        outlines.setText("View outlines");
        outlines.setChecked(overlay != null);
        outlines.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setOutlinesShown(isChecked);
            }
        });
        section.addView(outlines);
        return section;
    }

    private void setOutlinesShown(boolean shown) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (shown && overlay == null) {
            overlay = new OutlineOverlay(activity, content);
            content.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (!shown && overlay != null) {
            overlay.detach();
            content.removeView(overlay);
            overlay = null;
        }
    }

    /**
     * Draws the bounds of every view of the content; redrawn after each layout pass. It takes no
     * touches, so the views beneath stay usable.
     */
    private static final class OutlineOverlay extends View implements ViewTreeObserver.OnGlobalLayoutListener {

        private final ViewGroup content;
        private final Paint paint = new Paint();
        private final int[] origin = new int[2];
        private final int[] location = new int[2];

        OutlineOverlay(Context context, ViewGroup content) {
            super(context);
            this.content = content;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(Color.MAGENTA);
            content.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        void detach() {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        @Override
        public void onGlobalLayout() {
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            getLocationInWindow(origin);
            outline(canvas, content);
        }

        private void outline(Canvas canvas, View view) {
            if (view == this || view.getVisibility() != VISIBLE) {
                return;
            }
            view.getLocationInWindow(location);
            float left = location[0] - origin[0];
            float top = location[1] - origin[1];
            canvas.drawRect(left, top, left + view.getWidth() - 1, top + view.getHeight() - 1, paint);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    outline(canvas, group.getChildAt(i));
                }
            }
        }
    }
}
