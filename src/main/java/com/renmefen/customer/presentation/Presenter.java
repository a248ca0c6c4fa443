/*
 * Base presenter that holds one attached view of type T; its lifecycle hooks do nothing, and
 * detachView clears the reference that subclass callbacks null-check.
 */
package com.renmefen.customer.presentation;

public class Presenter<T extends Presenter.View> {

  private T view;

  public T getView() {
    return view;
  }

  public void onStart() {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  public void onResume() {
  }

  public void setView(T v) {
    view = v;
  }

  public void detachView() {
    view = null;
  }

  public interface View {

    void showLoading();

    void hideLoading();
  }
}
