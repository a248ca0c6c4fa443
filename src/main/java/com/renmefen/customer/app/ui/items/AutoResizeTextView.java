package com.renmefen.customer.app.ui.items;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.renmefen.customer.app.util.LogUtils;

/**
 * Text view that auto adjusts text size to fit within the view. If the text
 * size equals the minimum text size and still does not fit, append with an
 * ellipsis.
 *
 */
public class AutoResizeTextView extends TextView {
  /**
   * Set when the text or the size changes, and cleared only after a full resizeText.
   */
  private boolean needsResize = false;
  // Adding a new parameter to hold the original text size value
  private float originalTextSize;
  // Upper text size limit, 0 means no limit
  private float maxTextSize = 0;
  // Default minimum text size
  private float minTextSize = 16;
  // Interface for resize notifications
  private OnTextResizeListener resizeListener;
  private float spacingMultiplier = 1.0f;
  private float spacingAdd = 0.0f;
  private boolean addEllipsis = true;

  // Constructors
  public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    originalTextSize = this.getTextSize();
  }

  public AutoResizeTextView(Context context) {
    this(context, null);
  }

  public AutoResizeTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * resetTextSize also caps maxTextSize at the original size, so every text change starts the
   * search from the original size.
   */
  @Override
    /**
     * When text changes, set the force resize flag to true, and reset the
     * text size to its original value
     */
  protected void onTextChanged(CharSequence text, int start, int before,
                               int after) {
    needsResize = true;
    resetTextSize();
  }

  @Override
    /**
     * If the text view size changed, set the force resize flag to true
     */
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    if (w != oldw || h != oldh) {
      needsResize = true;
    }
  }

  /**
   * Register listener to be notified when text is resized.
   *
   * @param listener interface to be notified
   */
  public void setOnResizeListener(OnTextResizeListener listener) {
    resizeListener = listener;
  }

  /**
   * Both setTextSize overrides record the new size as the original. The call at the end of
   * resizeText goes to the superclass, so the fitted size does not replace the original.
   */
  @Override
  public void setTextSize(float size) {
    super.setTextSize(size);
    originalTextSize = getTextSize();
  }

  @Override
  public void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
    originalTextSize = getTextSize();
  }

  /**
   * The spacing values are kept so the measuring layouts and the final reapply match what is
   * drawn.
   */
  @Override
  public void setLineSpacing(float add, float mult) {
    super.setLineSpacing(add, mult);
    spacingMultiplier = mult;
    spacingAdd = add;
  }

  /**
   * Return upper text size limit
   */
  public float getMaxTextSize() {
    return maxTextSize;
  }

  public void setMaxTextSize(float maxTextSize) {
    this.maxTextSize = maxTextSize;
    requestLayout();
    invalidate();
  }

  /**
   * Return lower text size limit
   */
  public float getMinTextSize() {
    return minTextSize;
  }

  /**
   * Set the lower text size limit and invalidate the view
   *
   * @param minTextSize
   */
  public void setMinTextSize(float minTextSize) {
    this.minTextSize = minTextSize;
    requestLayout();
    invalidate();
  }

  /**
   * Set flag to add ellipsis to text that overflows at the smallest text
   * size
   *
   * @param addEllipsis
   */
  public void setAddEllipsis(boolean addEllipsis) {
    this.addEllipsis = addEllipsis;
  }

  /**
   * Reset the text to the original size
   */
  public void resetTextSize() {
    // A size of zero or less is never applied.
    if (originalTextSize > 0) {
      super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
      maxTextSize = originalTextSize;
    }
  }

  /**
   * Resize the text so that it fits within the view. If the text still does
   * not fit at the minimum text size, append with an ellipsis.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right,
                          int bottom) {
    if (changed || needsResize) {
      // Only the content box is usable. For example, bounds of 200 px with compound padding of 10
      // px on each side give 180 px.
      int widthLimit = (right - left) - getCompoundPaddingLeft()
          - getCompoundPaddingRight();
      int heightLimit = (bottom - top) - getCompoundPaddingBottom()
          - getCompoundPaddingTop();

      // A failure is logged so that super.onLayout still runs and the view is laid out at its
      // current size.
      try {
        resizeText(widthLimit, heightLimit);
      } catch (Exception e) {
        LogUtils.error(getClass().getSimpleName(), e.getMessage());
      }
    }
    super.onLayout(changed, left, top, right, bottom);
  }

  /**
   * Resize the text size to fit if the view has changed.
   *
   * @param widthLimit
   * @param heightLimit
   */
  public void resizeText(int widthLimit, int heightLimit) {
    // Get the text view's current text
    CharSequence text = getText();
    // Empty text, an unmeasured view or an unknown original size means there is nothing to fit.
    if (text == null || (text.length() == 0) || heightLimit <= 0
        || widthLimit <= 0 || originalTextSize == 0) {
      return;
    }

    // Get text we're working with
    if (getTransformationMethod() != null) {
      text = getTransformationMethod().getTransformation(text, this);
    }

    final TextPaint textPaint = getPaint();

    final float startSize = textPaint.getTextSize();
    float currentTextSize = originalTextSize;
    int heightResult;

    // With an upper limit the search starts at the smaller of original and max. With max 0 it
    // starts at the original.
    if (maxTextSize > 0) {
      float max = Math.min(originalTextSize, maxTextSize);
      currentTextSize = max;
    }

    // The size shrinks in 2 px steps but never below the minimum. For example, 25 with min 16
    // tries 25, 23, 21, 19, 17, then 16 and stops.
    do {
      // Measure using a fresh textPaint object
      heightResult = measureHeight(text, textPaint, widthLimit,
          currentTextSize);

      if (heightResult <= heightLimit || currentTextSize <= minTextSize) {
        break;
      }

      // We are too big, reduce and try again
      currentTextSize = Math.max(currentTextSize - 2, minTextSize);
    } while (true);

    // If we had reached our minimum text size and still don't fit, append
    // with ellipsis
    if (addEllipsis && currentTextSize == minTextSize
        && heightResult > heightLimit) {
      // Draw using a static layout
      final TextPaint workingPaint = new TextPaint(textPaint);
      workingPaint.setTextSize(currentTextSize);
      StaticLayout staticLayout = new StaticLayout(text, workingPaint,
          widthLimit, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier,
          spacingAdd, false);
      int lineCount = staticLayout.getLineCount();

      if (lineCount > 0) {
        // Last line that fits within the height limit
        int lastLine = staticLayout.getLineForVertical(heightLimit) - 1;
        if (lastLine < 0) {
          setText("");
        } else {
          int start = staticLayout.getLineStart(lastLine);
          int end = staticLayout.getLineEnd(lastLine);
          float lineWidth = staticLayout.getLineWidth(lastLine);
          float ellipseWidth = workingPaint.measureText("...");

          // Trim characters off until we have enough room to draw
          // the ellipsis
          while (widthLimit < (lineWidth + ellipseWidth)) {
            end--;
            lineWidth = workingPaint.measureText(text.subSequence(
                start, end + 1).toString());
          }

          // setText triggers onTextChanged, which resets the size and sets needsResize. The
          // setTextSize and flag reset below override both.
          setText(text.subSequence(0, end) + "...");
        }
      }
    }

    // Apply the new text size and reapply the line spacing
    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
    setLineSpacing(spacingAdd, spacingMultiplier);

    // Notify the listener if registered
    if (resizeListener != null) {
      resizeListener.onTextResize(this, startSize, currentTextSize);
    }

    // Reset force resize flag
    needsResize = false;
  }

  // Set the text size of the text paint object and use a static layout to
  // render text off screen before measuring
  private int measureHeight(CharSequence source, TextPaint paint,
                            int widthLimit, float textSize) {
    // Draw using a static layout
    final TextPaint paintCopy = new TextPaint(paint);
    // The change is made on a copy so the view's own paint keeps its size while sizes are being
    // tried.
    paintCopy.setTextSize(textSize);

    StaticLayout staticLayout = new StaticLayout(source, paintCopy,
        widthLimit, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAdd,
        true);

    return staticLayout.getHeight();
  }

  public interface OnTextResizeListener {
    /**
     * This method is called after the text is resized.
     */
    void onTextResize(TextView textView, float oldSize, float newSize);
  }
}
