/*
 * Binds the share fragment's promo-code text view by looking up a required view by id and casting
 * it to TextView. The unbinder it returns nulls that field on its one permitted unbind call.
 */
package com.renmefen.customer.app.modules.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ShareFragment$$ViewBinder<T extends ShareFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is made first so it can be returned once the field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvPromoCode = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131297035, "field 'tvPromoCode'"), 2131297035, "field 'tvPromoCode'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareFragment>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      T target = this.target;
      // A second unbind finds the target already cleared and throws instead of clearing twice.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target)
    {
      target.tvPromoCode = null;
    }
  }
}
