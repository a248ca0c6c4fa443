package com.renmefen.customer.app.ui.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renmefen.customer.app.util.RecyclingBitmapDrawable;

/**
 * Handles a {@link RecyclingBitmapDrawable} that wraps a Bitmap and will recycle the {@link <a
 * href="http://developer.android.com/reference/android/graphics/Bitmap.html"
 * >android.graphics.Bitmap</a> } when it is no longer being used.
 */
public class RecyclingImageView extends ImageView {

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
      * @param drawable Drawable can be a {@link RecyclingBitmapDrawable}, {@link android.graphics.drawable.Drawable}.
      * @param isCached Whether or not this specific drawable in this place is currently cached.
      */
    private static void setDrawableRecycled(Drawable drawable, boolean isCached) {
        // LayerDrawables are walked recursively so each wrapped RecyclingBitmapDrawable layer gets
        // the same flag. Other drawables are ignored.
        if (drawable instanceof RecyclingBitmapDrawable) {
            ((RecyclingBitmapDrawable) drawable).setCached(isCached);
        }else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            for (int i = 0, z = layerDrawable.getNumberOfLayers(); i < z; i++) {
                setDrawableRecycled(layerDrawable.getDrawable(i), isCached);
            }
        }
    }

    /**
     * Clearing the drawable before super marks the current one as no longer cached by this view.
     */
    @Override protected void onDetachedFromWindow() {
        // This has been detached from Window, delete its drawable.
        setImageDrawable(null);

        super.onDetachedFromWindow();
    }

    @Override public void setImageDrawable(Drawable drawable) {
        // Keep hold of previous Drawable.
        Drawable previousDrawable = getDrawable();
        // The new drawable is marked cached first and the previous one is marked un-cached last.
        super.setImageDrawable(drawable);
        // Mark current drawable as cached.
        setDrawableRecycled(drawable, true);
        // Mark previous drawable as un-cached.
        setDrawableRecycled(previousDrawable, false);
    }
}
