/*
 * Custom button that inflates a card holding a title and an icon, configured from XML attributes
 * for title, icon and a highlighted style. Highlighted buttons get their own card color and text
 * and icon tint; the others tint the icon white. At runtime the title, a remote icon loaded
 * through an ImageLoader, an active or inactive look and the title width can be changed.
 */
package com.renmefen.customer.app.ui.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmefen.customer.R;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;

public class AreaButton extends LinearLayout {
  private CardView cardView;
  private LinearLayout container;
  private TextView titleView;
  private ImageView iconView;

  private String title;
  private Drawable icon;
  private boolean highlighted;
  private boolean active;

  public AreaButton(Context context) {
    this(context, null, 0);
  }

  public AreaButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AreaButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Attributes are read into fields before initViews, because initViews applies them to the
    // inflated children; with no attributes the title stays null and the icon is hidden.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AreaButton);
    if (a != null) {

      //Reading XML attributes
      title = a.getString(R.styleable.AreaButton_title);
      icon = a.getDrawable(R.styleable.AreaButton_icon);
      highlighted = a.getBoolean(R.styleable.AreaButton_highlighted, false);

      a.recycle();
    }

    initViews();
  }

  private void initViews() {
    // Inflates into this view itself, so findViewById can reach the card, container, title and
    // icon immediately afterwards.
    inflate(getContext(), R.layout.view_area_button, this);
    cardView = (CardView) findViewById(R.id.card_view);
    container = (LinearLayout) findViewById(R.id.container);
    titleView = (TextView) findViewById(R.id.title);
    iconView = (ImageView) findViewById(R.id.icon);

    titleView.setText(title);
    if (icon != null) {
      iconView.setImageDrawable(icon);
    } else {
      // Without an icon attribute the image view takes no space in the layout.
      iconView.setVisibility(GONE);
    }

    if (highlighted) {
      cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.otherButtonBackGroundColor));
      titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.highlightTextColor));
      iconView.setColorFilter(ContextCompat.getColor(getContext(), R.color.highlightTextColor));
    } else {
      iconView.setColorFilter(
          ContextCompat.getColor(getContext(), android.R.color.white));
    }
  }

  public void setTitle(String title) {
    this.title = title;
    titleView.setText(this.title);
  }

  /**
   * The URL goes straight to the loader; with PicassoImageLoader a null or empty URL shows its
   * fallback image.
   */
  public void setIcon(ImageLoader imageLoader, String icon) {
    imageLoader.loadUrl(icon, iconView);
  }

  /**
   * Active cards are enabled with the highlight color and the area_button_bg background on the
   * container; inactive ones turn grey, lose that background and are disabled.
   */
  public void setActive(boolean active) {
    this.active = active;
    if (active) {
      cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.highlightTextColor));
      container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.area_button_bg));
      cardView.setEnabled(true);
    } else {
      cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGrey));
      container.setBackground(null);
      cardView.setEnabled(false);
    }
  }

  /**
   * Returns -1 only when the title view is missing; before the first layout pass the width reads
   * 0.
   */
  public int getTextViewWidth() {
    if (titleView != null) {
      return titleView.getWidth();
    }
    return -1;
  }

  /**
   * Zero and negative widths are ignored, so the -1 or pre-layout 0 from getTextViewWidth can be
   * passed back without collapsing the title.
   */
  public void setTextViewWidth(int textViewWidth) {
    if (titleView != null && textViewWidth > 0) {
      titleView.setWidth(textViewWidth);
    }
  }
}
