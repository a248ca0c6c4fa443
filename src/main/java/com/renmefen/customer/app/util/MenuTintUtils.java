/*
 * Applies one tint colour to every item of a menu. Each item's icon, and the image inside an
 * action view that holds the expand-activities button, is wrapped with DrawableCompat, tinted and
 * set back on the item or view.
 */
package com.renmefen.customer.app.util;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.stripe.android.R;

public class MenuTintUtils {

    public static void tintMenu(Menu menu, int color){
        for(int i = 0; i<menu.size(); i++) {
            MenuItem item=menu.getItem(i);
            tintIcon(color, item);
            tintActionView(color, item);
        }
    }

    private static void tintIcon(int color, MenuItem item) {
        Drawable drawable = item.getIcon();
        if(drawable != null) {
            // The wrapper is what carries the tint on API levels without native tinting, so the
            // wrapper, not the original, is set back on the item.
            Drawable wrapped = DrawableCompat.wrap(drawable);
            drawable.mutate();

            DrawableCompat.setTint(wrapped, color);
            item.setIcon(wrapped);
        }
    }

    private static void tintActionView(int color, MenuItem item) {
        if(item.getActionView() != null) {
            // Looks the button up by the library's resource id; action views without that button,
            // or without an image child, stay untinted.
            View circleButton = item.getActionView().findViewById(R.id.expand_activities_button);
            if(circleButton != null){
                ImageView imageView = (ImageView) circleButton.findViewById(R.id.image);
                if(imageView != null) {
                    //Tint the image view's image
                    Drawable drawable = imageView.getDrawable();
                    Drawable wrapped = DrawableCompat.wrap(drawable);
                    drawable.mutate();

                    DrawableCompat.setTint(wrapped, color);
                    imageView.setImageDrawable(wrapped);
                }
            }
        }
    }
}
