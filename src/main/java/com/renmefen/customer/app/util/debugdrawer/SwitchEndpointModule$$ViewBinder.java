/*
 * Connects a SwitchEndpointModule to its inflated layout. bind looks up the two endpoint buttons,
 * stores them in the module's fields and makes their clicks call the module's handlers. It returns
 * an Unbinder that undoes all of this. The unbinder keeps its own references to the views, so it
 * can still detach the listeners while clearing the target's fields.
 */
package com.renmefen.customer.app.util.debugdrawer;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.R;

public class SwitchEndpointModule$$ViewBinder<T extends com.renmefen.customer.app.util.debugdrawer.SwitchEndpointModule> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so both
    // button ids must stay in the layout.
    view = finder.findRequiredView(source, R.id.fab_endpoint_pre, "field 'fabEndpointPre' and method 'onXpreButtonClicked'");
    target.fabEndpointPre = finder.castView(view, R.id.fab_endpoint_pre, "field 'fabEndpointPre'");
    unbinder.fabEndpointPreView = view;
    // The debouncing listener drops rapid repeated clicks before they reach the module.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onXpreButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fab_endpoint_custom, "field 'fabEndpointCustom' and method 'onCustomButtonClicked'");
    target.fabEndpointCustom = finder.castView(view, R.id.fab_endpoint_custom, "field 'fabEndpointCustom'");
    unbinder.fabEndpointCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCustomButtonClicked();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook; bind fills in and returns whatever unbinder this creates.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renmefen.customer.app.util.debugdrawer.SwitchEndpointModule> implements Unbinder {
    private T target;

    View fabEndpointPreView;

    View fabEndpointCustomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target fields, which are
     * nulled afterwards.
     */
    protected void clearFields(T target) {
      fabEndpointPreView.setOnClickListener(null);
      target.fabEndpointPre = null;

      fabEndpointCustomView.setOnClickListener(null);
      target.fabEndpointCustom = null;
    }
  }
}
