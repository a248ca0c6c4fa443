/*
 * Writes the fragment's two injected dependencies straight into its package-private fields, one
 * static method per field. Each call overwrites whatever the field held.
 */
package com.renmefen.customer.app.modules.mybookings;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.mybookings.MyBookingsPresenter;

public final class MyBookingsFragment_MembersInjector  {

	public static void injectPresenter(MyBookingsFragment instance, MyBookingsPresenter mPresenter) {
		instance.mPresenter = mPresenter;
	}


	public static void injectDialogManager(MyBookingsFragment instance, DialogManager mDialogManager) {
		instance.mDialogManager = mDialogManager;
	}

}
