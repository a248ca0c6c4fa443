/*
 * Static setters that assign the presenter and dialog manager onto the package-visible fields of a
 * SelectTaxdataActivity; they can reach those fields because they live in the same package.
 */
package com.renmefen.customer.app.modules.payment;

import com.renmefen.customer.app.ui.dialogs.DialogManager;

public final class SelectTaxdataActivity_MembersInjector {

    public static void injectSelectTaxDataPresenter(SelectTaxdataActivity instance, SelectTaxDataPresenter selectTaxDataPresenter) {
        instance.selectTaxDataPresenter = selectTaxDataPresenter;
    }

    public static void injectDialogManager(SelectTaxdataActivity instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }
}
