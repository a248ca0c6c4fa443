/*
 * Horizontal strip of equally weighted area tabs built from a list of CoverArea objects, each tab
 * showing an icon chosen by the area's icon key and the area's name between dividers. Clicks on
 * any tab go through one shared click listener to selectArea, which marks that tab selected,
 * deselects the others and notifies the registered OnAreaSelectedListener. Child order follows
 * list order, and selectArea depends on that when it maps an area to a child with areas.indexOf.
 * When setAreas is asked to and the list holds exactly one area, that area is selected through a
 * posted Runnable.
 */
package com.renmefen.customer.app.ui.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmefen.customer.R;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.domain.entities.CoverArea;

import java.util.ArrayList;
import java.util.List;

public class AreasLayout extends LinearLayout {
  /**
   * Held by reference, not copied; its order must match the child views, because selection turns a
   * list index into a child index.
   */
  private List<CoverArea> areas = new ArrayList<>();
  private CoverArea selectedArea;
  private OnAreaSelectedListener listener;
  private View.OnClickListener clickListener;

  public AreasLayout(Context context, AttributeSet attr) {
    super(context, attr);
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER);
  }

  /**
   * Auto-selection applies only to a one-element list; with two or more areas needPerformClick is
   * ignored and nothing gets selected. An empty list leaves the strip empty, and a null list
   * throws on size().
   */
  public void setAreas(List<CoverArea> areas, boolean needPerformClick) {
    this.areas = areas;
    removeAllViews();
    if((areas.size()) == 1){
      addView(createAreaView(areas.get(0), needPerformClick));
    }else {
      for (CoverArea area : areas) {
        addView(createAreaView(area, false));
      }
    }
    requestLayout();
  }

  public List<CoverArea> getAreas(){
    return areas;
  }

  /**
   * Rebuilds every tab like the two-argument form but never auto-selects, even for a single area.
   */
  public void setAreas(List<CoverArea> areas) {
    this.areas = areas;
    removeAllViews();

    for (CoverArea area : areas) {
      addView(createAreaView(area, false));
    }
    requestLayout();
  }

  private AreaView createAreaView(final CoverArea area, boolean needPerformClick) {
    final AreaView areaView = new AreaView(getContext(), area);
    areaView.setFocusable(true);
    // One listener is created on first use and shared by every tab across rebuilds; it casts the
    // clicked view back to AreaView to find its area.
    if (clickListener == null) {
      clickListener = new OnClickListener() {
        @Override public void onClick(View v) {
          AreaView tab = (AreaView) v;
          selectArea(tab.getArea());
        }
      };
    }

    areaView.setOnClickListener(clickListener);
    if(needPerformClick){
      // Select this area automatically once posted
      Runnable regularUpdates = new Runnable() {
        @Override
        public void run() {
           selectArea(areaView.getArea());
        }
      };
      // Posted to the current thread's Handler rather than run inline, so the selection happens
      // after the caller has added this tab to the strip.
      new Handler().postAtTime(regularUpdates, 200);
    }
    return areaView;
  }

  /**
   * Makes a 1-pixel-wide, full-height line in the tabDivider color; createHorizontalDivider makes
   * the 1-pixel-high, full-width counterpart.
   */
  private View createVerticalDivider() {
    View vertical_divider = new View(getContext());

    vertical_divider.setLayoutParams(new LinearLayout.LayoutParams(1,
        ViewGroup.LayoutParams.MATCH_PARENT));
    vertical_divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tabDivider));

    return vertical_divider;
  }

  private View createHorizontalDivider() {
    View horizontal_divider = new View(getContext());

    horizontal_divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    horizontal_divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tabDivider));

    return horizontal_divider;
  }

  public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
    this.listener = listener;
  }

  /**
   * Clears the stored selection and every tab's selected look without calling the listener.
   */
  public void clearSelection() {
    int children = getChildCount();
    selectedArea = null;
    for (int i = 0; i < children; i++) {
      getChildAt(i).setSelected(false);
    }
  }

  /**
   * One tab, laid out as a divider, then a vertical column of top divider, icon and label, then
   * another divider. Its weight of 1 makes all tabs share the strip's width equally.
   */
  class AreaView extends LinearLayout {
    private final CoverArea area;
    private TextView label;
    private ImageView icon;

    public AreaView(Context context, CoverArea area) {
      super(context);

      setOrientation(LinearLayout.HORIZONTAL);
      setGravity(Gravity.CENTER_HORIZONTAL);

      setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));

      // The background comes from the theme's selectableItemBackground attribute; if reading it
      // throws, the tab is built without it and the message is logged.
      try{
        TypedArray a = context.obtainStyledAttributes(new int[] {
            android.R.attr.selectableItemBackground });
        Drawable d = a.getDrawable(0);
        a.recycle();
        setBackground(d);
      }catch (Exception ex){
        LogUtils.error(getClass().getSimpleName(), ex.getMessage());
      }

      this.area = area;

      LinearLayout linearLayout = new LinearLayout(context);

      linearLayout.setOrientation(LinearLayout.VERTICAL);
      linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

      linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

      addView(createVerticalDivider());

      linearLayout.addView(createHorizontalDivider());

      icon = new ImageView(context);
      label = new TextView(context);
      label.setText(this.area.getName());
      label.setGravity(Gravity.CENTER);
      // Icon keys are matched exactly and case-sensitively to bundled drawables; any other key,
      // including null, gets ic_default.
      if(TextUtils.equals(this.area.getIcon() , "plane_1")){
        icon.setImageResource(R.drawable.area_icon_plane);
      }else if(TextUtils.equals(this.area.getIcon() , "train_1")){
        icon.setImageResource(R.drawable.area_icon_train);
      }else if(TextUtils.equals(this.area.getIcon() , "T1")){
        icon.setImageResource(R.drawable.area_icon_t1);
      }else if(TextUtils.equals(this.area.getIcon() , "T2")){
        icon.setImageResource(R.drawable.area_icon_t2);
      }else if(TextUtils.equals(this.area.getIcon() , "T4")){
        icon.setImageResource(R.drawable.area_icon_t4);
      }else{
        icon.setImageResource(R.drawable.ic_default);
      }

      // Icon and label each take weight 1 of the column's height, and the icon is pushed down 10
      // pixels.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
      layoutParams.setMargins(0,10,0,0);

      icon.setLayoutParams(layoutParams);
      label.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));

      linearLayout.addView(icon);
      linearLayout.addView(label);

      // Starts white, matching the unselected branch of setSelected.
      label.setTextColor(getResources().getColor(R.color.colorWhite));
      icon.setColorFilter(getResources().getColor(R.color.colorWhite));

      addView(linearLayout);

      addView(createVerticalDivider());
    }

    public CoverArea getArea() {
      return area;
    }

    @Override
    public void setSelected(boolean selected) {
      super.setSelected(selected);
      if (selected) {
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.highlightTextColor));
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.highlightTextColor));
      } else {
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWhite));
      }
    }
  }

  public interface OnAreaSelectedListener {
    void onAreaSelected(CoverArea area);
  }

  /**
   * The listener fires even when the tab was already selected, but never for a null area. An area
   * missing from the list gives indexOf -1, which deselects every tab while selectedArea still
   * stores that area.
   */
  void selectArea(CoverArea shortName) {
    setSelectedTabView(areas.indexOf(shortName));
    selectedArea = shortName;
    if (selectedArea != null && listener != null) {
      listener.onAreaSelected(selectedArea);
    }
  }

  /**
   * Returns early when the target tab is already selected, and changes nothing for a position at
   * or past the child count. Example: with 3 tabs, position 1 selects child 1 and deselects
   * children 0 and 2.
   */
  private void setSelectedTabView(int position) {
    final int tabCount = getChildCount();
    if (position < tabCount) {
      final View selectedChild = getChildAt(position);
      if (selectedChild != null && selectedChild.isSelected()) {
        return;
      }
      for (int i = 0; i < tabCount; i++) {
        final View child = getChildAt(i);
        child.setSelected(i == position);
      }
    }
  }
}
