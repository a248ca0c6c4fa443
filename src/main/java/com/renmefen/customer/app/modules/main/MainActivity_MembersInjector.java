/*
 * Static setters that each assign one dependency to the matching MainActivity field, one method
 * for each of the seven injected fields. Each method stores the value it is given as it is and
 * does not check it.
 */
package com.renmefen.customer.app.modules.main;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.RenmefenNotificationManager;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.presentation.presenters.main.MainPresenter;
import com.squareup.otto.Bus;

public final class MainActivity_MembersInjector 
    {


    public static void injectSessionManager(MainActivity instance, SessionManager mSessionManager) {
        instance.mSessionManager = mSessionManager;
    }

    public static void injectBus(MainActivity instance, Bus bus) {
        instance.bus = bus;
    }

    public static void injectPreferencesUtils(MainActivity instance, PreferencesUtils preferencesUtils) {
        instance.preferencesUtils = preferencesUtils;
    }

    /**
     * Fills mPresenter, the field that onCreate hands the activity to through initPresenter.
     */
    public static void injectPresenter(
       MainActivity instance
            , MainPresenter memberInject) {
        instance.mPresenter = memberInject;
    }

    public static void injectDialogManager(MainActivity instance, DialogManager mDialogManager) {
        instance.mDialogManager = mDialogManager;
    }

    public static void injectImageLoader(MainActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectNotificationManager(MainActivity instance, RenmefenNotificationManager renmefenNotificationManager) {
        instance.renmefenNotificationManager = renmefenNotificationManager;
    }
}
