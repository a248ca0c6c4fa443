/*
 * Assigns the sign-up activity's presenter and dialog manager fields through one static setter
 * each; both fields are package-private, so this class in the same package can write them.
 */
package com.renmefen.customer.app.modules.signup;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.signup.SignUpPresenter;

public final class SignUpActivity_MembersInjector {
    public static void injectPresenter(SignUpActivity activity, SignUpPresenter presenter) {
        activity.mPresenter = presenter;
    }

    public static void injectDialogManager(SignUpActivity activity, DialogManager dialogManager) {
        activity.mDialogManager = dialogManager;
    }
}
