/*
 * Static setters that assign a presenter, an image loader and a dialog manager to a
 * PickupActivity's fields, one method per field. Each one writes the field directly, with no
 * check.
 */
package com.renmefen.customer.app.modules.pickup;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.presentation.presenters.pickup.PickupPresenter;

public final class PickupActivity_MembersInjector {
	public static void injectMPresenter(PickupActivity instance, PickupPresenter mPresenter) {
		instance.mPresenter = mPresenter;
	}

	public static void injectMImageLoader(PickupActivity instance, ImageLoader mImageLoader) {
		instance.mImageLoader = mImageLoader;
	}

	public static void injectMDialogManager(PickupActivity instance, DialogManager mDialogManager) {
		instance.mDialogManager = mDialogManager;
	}
}
