/*
 * Abstracts loading an image from a URL or a file into an ImageView, with placeholder variants.
 */
package com.renmefen.customer.app.ui.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

public interface ImageLoader {
  void loadUrl(String url, ImageView target);

  void loadUrlWithPlaceholder(String url, ImageView target, Drawable placeholder);

  void loadFile(File file, ImageView target, Drawable placeholder);
}
