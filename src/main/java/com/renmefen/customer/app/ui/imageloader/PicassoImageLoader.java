/*
 * Implements ImageLoader on top of a Picasso instance supplied by the caller. The URL methods fall
 * back to a bundled image when the URL is null or empty, and the placeholder variants also pass
 * the loaded image through CircleTransform.
 */
package com.renmefen.customer.app.ui.imageloader;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import com.renmefen.customer.R;

import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoImageLoader implements ImageLoader {
  private Picasso picasso;

  public PicassoImageLoader(Picasso picasso) {
    this.picasso = picasso;
  }

  /**
   * A null target makes this a no-op, and a null or empty URL loads the image_fallback resource
   * instead.
   */
  @Override public void loadUrl(String url, ImageView target) {
    if (!TextUtils.isEmpty(url) && target != null) {
      picasso.load(url).into(target);
    } else if (target != null) {
      // Fallback image when there is no url
      picasso.load(R.drawable.image_fallback).into(target);
    }
  }

  /**
   * Only the URL path gets the transform and placeholder; the fallback image is loaded plain,
   * uncropped and without a placeholder.
   */
  @Override public void loadUrlWithPlaceholder(String url, ImageView target, Drawable placeholder) {
    if (!TextUtils.isEmpty(url) && target != null) {
      picasso.load(url)
          .transform(new CircleTransform())
          .placeholder(placeholder)
          .into(target);
    } else if (target != null) {
      // Fallback image when there is no url
      picasso.load(R.drawable.image_fallback).into(target);
    }
  }

  /**
   * Unlike the URL methods there are no null or empty checks here, so file and target go to
   * Picasso as given.
   */
  @Override public void loadFile(File file, ImageView target, Drawable placeholder) {
    picasso.load(file)
        .transform(new CircleTransform())
        .placeholder(placeholder)
        .into(target);
  }
}
