/*
 * Holds the Application and offers application-wide bindings: the Application and its Context, a
 * language code, the version name, session and service managers, a remote config manager, a Stripe
 * client, a card manager and an event bus. Methods marked @Singleton yield one instance per
 * component; the unmarked ones, language, Stripe and card manager, run again for each injection.
 * ServiceManager is assembled from many injected use cases, and CardManager is built on top of the
 * Stripe binding.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.renmefen.customer.app.util.RenmefenNotificationManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.MainThreadBus;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.cardmanager.CardManager;
import com.renmefen.customer.app.util.cardmanager.CardManagerStripeImp;
import com.renmefen.customer.domain.FirebaseRemoteConfigManager;
import com.renmefen.customer.domain.RemoteConfigManager;
import com.renmefen.customer.domain.interactors.extraservices.AddExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.GetExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.RemoveExtraServices;
import com.renmefen.customer.domain.interactors.service.CancelPickup;
import com.renmefen.customer.domain.interactors.service.CancelReturn;
import com.renmefen.customer.domain.interactors.service.GetEstimatedCost;
import com.renmefen.customer.domain.interactors.service.GetRequestUseCase;
import com.renmefen.customer.domain.interactors.service.GetRequests;
import com.renmefen.customer.domain.interactors.service.RequestPickup;
import com.renmefen.customer.domain.interactors.service.RequestReturn;
import com.renmefen.customer.domain.interactors.service.SendFeedBack;
import com.squareup.otto.Bus;
import com.stripe.android.Stripe;

import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    /**
     * The module needs an application instance.
     */
    private final Application application;

    /**
     * Builds the module with an {@link Application}.
     *
     * @param application {@link Application}
     */
    public AppModule(final Application application) {
        this.application = application;
    }

    /**
     * A method with @Provides is delegated by dagger to create and get instances
     * Gets the application
     *
     * @return {@link Application}
     */
    @Provides
    @Singleton
    public Application getApplication() {
        return application;
    }

    @Provides
    @Singleton
    public Context provideContext(){
        // Returns the same Application object as getApplication, so anything injected with Context
        // gets the application context.
        return application;
    }

    @Provides
    public String provideLanguage(){
        // Unscoped, so the default locale is read on each injection; a default locale of English
        // gives "en", which becomes "EN".
        return Locale.getDefault().getLanguage().toUpperCase();
    }

    @Provides
    @Singleton
    @Named("versionName")
    public String provideAppVersion(){
        try {

            // Flag 0 requests plain PackageInfo with no extra data; only versionName is used.
            // Being @Singleton, the lookup runs once per component.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;

        } catch(PackageManager.NameNotFoundException e) {

            LogUtils.error(getClass().getSimpleName(), e.getMessage());
            // On failure the error is logged and "-" is returned, so this binding never yields
            // null and its non-null check downstream holds.
            return "-";

        }
    }

    @Provides
    @Singleton
    public SessionManager provideSessionManager(PreferencesUtils preferencesUtils){
       // Scoped, so all consumers in the component share one SessionManager over the given
       // preferences.
       return new SessionManager(preferencesUtils);
    }

    @Provides
    @Singleton
    public RemoteConfigManager provideRemoteConfigManager(){
       // Scoped, so one FirebaseRemoteConfigManager is created and shared; it takes no inputs from
       // the graph.
       return new FirebaseRemoteConfigManager();
    }

    @Provides
    @Singleton
    public ServiceManager provideServiceManager(Application application,
                                                RenmefenNotificationManager notificationManager,
                                                PreferencesUtils preferencesUtils,
                                                Bus bus,
                                                GetRequestUseCase getRequestUseCase,
                                                GetRequests getRequestsUseCase,
                                                RequestPickup requestPickupUseCase,
                                                RequestReturn requestReturnUseCase,
                                                CancelPickup cancelPickupUseCase,
                                                CancelReturn cancelReturnUseCase,
                                                SendFeedBack sendFeedBackUseCase,
                                                GetEstimatedCost getEstimatedCostUseCase,
                                                GetExtraServices getExtraServices,
                                                AddExtraServices addExtraServices,
                                                RemoveExtraServices removeExtraServices
                                                ){

       // Values are passed by position, so the argument order here must match the ServiceManager
       // constructor; since the method is @Singleton, these use cases are bound once when the
       // first ServiceManager is built.
       return new ServiceManager(application,notificationManager,preferencesUtils,bus,getRequestUseCase,getRequestsUseCase,
               requestPickupUseCase,requestReturnUseCase,cancelPickupUseCase,cancelReturnUseCase,sendFeedBackUseCase,
               getEstimatedCostUseCase,getExtraServices,addExtraServices,removeExtraServices);
    }

    @Provides
    public Stripe provideStripe(Application application){

        // Unscoped, so each injection creates a new Stripe client from the Application.
        return new Stripe(application, "YOUR_STRIPE_PUBLISHABLE_KEY");
    }

    @Provides
    public CardManager provideCardManager(Stripe stripe){
       // Wraps whichever Stripe the graph supplies; as provideStripe is unscoped, each new
       // CardManager gets its own Stripe client.
       return new CardManagerStripeImp(stripe);
    }


    @Provides
    @Singleton
    Bus provideBus() {
        // Scoped, so posters and subscribers share one bus instance, which is a MainThreadBus.
        return new MainThreadBus();
    }
}
