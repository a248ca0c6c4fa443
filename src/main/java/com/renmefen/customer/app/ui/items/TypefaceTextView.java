/*
 * Text view built on AutoResizeTextView that sets its typeface from an asset font named in XML,
 * through the TypefaceTextView styleable's first attribute. Typefaces live in a static map keyed
 * by asset path, separate from TypefaceButton's map, so repeated inflation reuses one Typeface per
 * font file.
 */
package com.renmefen.customer.app.ui.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.renmefen.customer.R;

import java.util.HashMap;
import java.util.Map;

public class TypefaceTextView extends AutoResizeTextView
{
    /**
     * Created on the first construction and shared by every instance. Entries are never removed.
     */
    private static Map<String, Typeface> fontCache;

    public TypefaceTextView(Context context)
    {
        this(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        if (fontCache == null) {
            fontCache = new HashMap<>();
        }

        // Layout editor previews return here, keeping the default font without touching assets.
        if (isInEditMode()) {
            return;
        }

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);

        if (typedArray != null) {
            final String font = typedArray.getString(0);

            // Without a font attribute the view keeps whatever typeface its style gave it.
            if (font != null && !font.isEmpty()) {
                Typeface typeface;

                // A cache hit skips re-reading the asset file.
                if(fontCache.containsKey(font)) {
                    typeface = fontCache.get(font);
                } else {
                    typeface = Typeface.createFromAsset(context.getAssets(), font);
                    fontCache.put(font, typeface);
                }

                setTypeface(typeface);
            }

            // Returns the attribute array to the pool once the font is read.
            typedArray.recycle();
        }
    }
}
