/*
 * Sets the fragment's presenter and dialog manager fields directly; each method stores its
 * argument on the given instance, replacing any earlier value.
 */
package com.renmefen.customer.app.modules.mycars;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.mycars.MyCarsPresenter;

public final class MyCarsFragment_MembersInjector {
    public static void injectPresenter(MyCarsFragment instance, MyCarsPresenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectDialogManager(MyCarsFragment instance, DialogManager dialogManager) {
        instance.mDialogManager = dialogManager;
    }
}
