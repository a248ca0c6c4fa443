/*
 * Button that applies a font from the app's assets, taking the asset path from the first attribute
 * of the TypefaceTextView styleable. Each font file is loaded once per process and then reused
 * from a static cache shared by all TypefaceButtons. TypefaceTextView keeps its own separate
 * cache.
 */
package com.renmefen.customer.app.ui.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.renmefen.customer.R;

import java.util.HashMap;
import java.util.Map;

public class TypefaceButton extends Button
{
    /**
     * Maps asset path to Typeface. Created lazily by the first constructor call and never cleared.
     */
    private static Map<String, Typeface> fontCache;

    public TypefaceButton(Context context)
    {
        this(context, null);
    }

    public TypefaceButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TypefaceButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        if (fontCache == null) {
            fontCache = new HashMap<>();
        }

        // In the layout editor, asset loading is skipped and the default font is kept.
        if (isInEditMode()) {
            return;
        }

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);

        if (typedArray != null) {
            final String font = typedArray.getString(0);

            // An absent or empty attribute leaves the inherited typeface unchanged.
            if (font != null && !font.isEmpty()) {
                Typeface typeface;

                if (fontCache.containsKey(font)) {
                    typeface = fontCache.get(font);
                } else {
                    typeface = Typeface.createFromAsset(context.getAssets(), font);
                    fontCache.put(font, typeface);
                }

                setTypeface(typeface);
            }

            // The TypedArray goes back to the framework pool and must not be read after this.
            typedArray.recycle();
        }
    }
}
