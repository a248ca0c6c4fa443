/*
 * Assigns the activity's presenter and dialog manager fields directly; these fields are
 * package-private so that this class, in the same package, can set them.
 */
package com.renmefen.customer.app.modules.arearateinfo;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.arearateinfo.AreaRateInfoPresenter;

public final class AreaRateInfoActivity_MembersInjector {

    public static void injectPresenter(AreaRateInfoActivity instance, AreaRateInfoPresenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectDialogManager(AreaRateInfoActivity instance, DialogManager dialogManager) {
        instance.mDialogManager = dialogManager;
    }

}
