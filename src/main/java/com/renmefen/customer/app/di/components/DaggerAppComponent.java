/*
 * Builds the app's object graph once and then fills the fields of screens, services and use cases
 * from it on request. The Builder gathers the modules. The constructor runs initialize and then
 * initialize2, which store every provider. Each inject method copies objects out of those
 * providers into the target's fields. Providers wrapped in DoubleCheck build their object on the
 * first get() and return that same object for the rest of this component's life. The bare
 * factories and the private create helpers make a new object on every call. Data moves from the
 * Application and SharedPreferences through session, network, Bdd and SP data sources into
 * repositories, then into interactors, then into presenters, and the inject methods hand those
 * presenters to activities and fragments.
 */
package com.renmefen.customer.app.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renmefen.customer.app.data.AnalyticsInterceptor;
import com.renmefen.customer.app.data.SessionInterceptor;
import com.renmefen.customer.app.di.modules.ActivityModule;
import com.renmefen.customer.app.di.modules.ActivityModule_ProvideDialogManagerFactory;
import com.renmefen.customer.app.di.modules.ApiModule;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideAnalyticsInterceptorFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideApiServiceFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideAreaRepositoryFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideCacheFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideClientFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideCustomerNetworkDataSourceImpFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideGsonConverterFactoryFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideGsonParserFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideInfoServiceFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideRenmefenServiceRepositoryFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideLoggingInterceptorFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideRetrofitFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideSessionInterceptorFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideSocketFactory;
import com.renmefen.customer.app.di.modules.ApiModule_ProvideSocketServiceFactory;
import com.renmefen.customer.app.di.modules.AppModule;
import com.renmefen.customer.app.di.modules.AppModule_ProvideApplicationContextFactory;
import com.renmefen.customer.app.di.modules.AppModule_ProvideApplicationFactory;
import com.renmefen.customer.app.di.modules.AppModule_ProvideBusFactory;
import com.renmefen.customer.app.di.modules.AppModule_ProvideCardManagerFactory;
import com.renmefen.customer.app.di.modules.AppModule_ProvideLanguageFactory;
import com.renmefen.customer.app.di.modules.AppModule_ProvideRemoteConfigManagerFactory;
import com.renmefen.customer.app.di.modules.AppModule_ProvideServiceManagerFactory;
import com.renmefen.customer.app.di.modules.AppModule_ProvideSessionManagerFactory;
import com.renmefen.customer.app.di.modules.AppModule_ProvideStripeFactory;
import com.renmefen.customer.app.di.modules.AppModule_ProvideVersionNameFactory;
import com.renmefen.customer.app.di.modules.BddModule;
import com.renmefen.customer.app.di.modules.BddModule_ProvideCustomerBddDataSourceFactory;
import com.renmefen.customer.app.di.modules.BddModule_ProvideDatabaseHelperFactory;
import com.renmefen.customer.app.di.modules.BddModule_ProvideDatabaseNameFactory;
import com.renmefen.customer.app.di.modules.BddModule_ProvideListBddPaymentMethodCachingStrategyFactory;
import com.renmefen.customer.app.di.modules.BddModule_ProvideListBddVehicleCachingStrategyFactory;
import com.renmefen.customer.app.di.modules.BddModule_ProvidePaymentMethodPersistorFactory;
import com.renmefen.customer.app.di.modules.BddModule_ProvideVehiclePersistorFactory;
import com.renmefen.customer.app.di.modules.DataModule;
import com.renmefen.customer.app.di.modules.DataModule_ProvideEndpointFactory;
import com.renmefen.customer.app.di.modules.DataModule_ProvideImageLoaderFactory;
import com.renmefen.customer.app.di.modules.DataModule_ProvidePicassoFactory;
import com.renmefen.customer.app.di.modules.DataModule_ProvideRetrofitLogFactory;
import com.renmefen.customer.app.di.modules.DataModule_ProvideSocketEndpointFactory;
import com.renmefen.customer.app.di.modules.DataModule_ProvideUserAgentFactory;
import com.renmefen.customer.app.di.modules.ExecutorModule;
import com.renmefen.customer.app.di.modules.ExecutorModule_ProvidesInteractroExecutorFactory;
import com.renmefen.customer.app.di.modules.ExecutorModule_ProvidesMainThreadExecutorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideActivateBookingFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideAddExtraServicesInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideAddPaymentMethodInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideAddVehicleInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideCancelPickupInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideCancelReturnInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideChangePassWordInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideCheckPromoCodeInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideCreateBookingInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideDeleteBookingInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideDeletePaymentMethodInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideDeleteVehicleInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideEditBookingInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideEditPaymentMethodInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideEditUserInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideEditVehicleInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetAreasGridFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetBookingsCountFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetBookingsInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetCitiesFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetCoverAreaInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetEstimatedCostFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetExtraServicesInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetPaymentMethodsInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetPromoCodesInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetRequestInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetRequestsInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetUserInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetVehiclesInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideLogInInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideRemoveExtraServicesInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideRequestPickupInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideRequestRecoverySMSFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideRequestReturnInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideSelectPaymentMethodInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideSelectVehicleInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideSendFeedBackInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideSetNewPasswordFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideSignUpInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideUpdatePushTokenInteractorFactory;
import com.renmefen.customer.app.di.modules.InteractorsModule_ProvideGetAvailableReturnAreasFactory;
import com.renmefen.customer.app.di.modules.PresentationModule;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideAreaRateInfoPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideAreasPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideBillingPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideBookingPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideCarParkedPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideCitySelectorPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideFeedBackPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideForgotPasswordPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideHomePresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideLoginPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideMainPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideMyBookingsPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideMyCarsPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideMyServicesPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideParkingSelectorPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvidePaymentFormPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvidePaymentPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvidePickupPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideProfilePresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvidePromotionsPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideServiceDetailsPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideServicePresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideSignUpPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideTaxdataPresenterFactory;
import com.renmefen.customer.app.di.modules.PresentationModule_ProvideVehicleFormPresenterFactory;
import com.renmefen.customer.app.di.modules.RepositoryModule;
import com.renmefen.customer.app.di.modules.RepositoryModule_ProvideCustomerRepositoryFactory;
import com.renmefen.customer.app.di.modules.RepositoryModule_ProvideInfoRepositoryFactory;
import com.renmefen.customer.app.di.modules.SpModule;
import com.renmefen.customer.app.di.modules.SpModule_ProvideCustomerSPDataSourceFactory;
import com.renmefen.customer.app.di.modules.SpModule_ProvideSharedPreferencesFactory;
import com.renmefen.customer.app.di.modules.SpModule_ProvideSharedPreferencesNameFactory;
import com.renmefen.customer.app.modules.arearateinfo.AreaRateInfoActivity;
import com.renmefen.customer.app.modules.arearateinfo.AreaRateInfoActivity_MembersInjector;
import com.renmefen.customer.app.modules.areas.AreasFragment;
import com.renmefen.customer.app.modules.areas.AreasFragment_MembersInjector;
import com.renmefen.customer.app.modules.assistant.AssistantActivity;
import com.renmefen.customer.app.modules.assistant.AssistantFragment;
import com.renmefen.customer.app.modules.assistant.AssistantFragment_MembersInjector;
import com.renmefen.customer.app.modules.assistant.ServiceStepsActivity;
import com.renmefen.customer.app.modules.assistant.ServiceStepsActivity_MembersInjector;
import com.renmefen.customer.app.modules.billing.CreateTaxDataActivity;
import com.renmefen.customer.app.modules.billing.CreateTaxDataFragment;
import com.renmefen.customer.app.modules.billing.CreateTaxDataFragment_MembersInjector;
import com.renmefen.customer.app.modules.booking.BookingActivity;
import com.renmefen.customer.app.modules.booking.BookingActivity_MembersInjector;
import com.renmefen.customer.app.modules.carparked.GoodHandsFragment;
import com.renmefen.customer.app.modules.carparked.GoodHandsFragment_MembersInjector;
import com.renmefen.customer.app.modules.carsform.VehicleFormActivity;
import com.renmefen.customer.app.modules.carsform.VehicleFormActivity_MembersInjector;
import com.renmefen.customer.app.modules.cityselector.CitySelectorActivity;
import com.renmefen.customer.app.modules.cityselector.CitySelectorActivity_MembersInjector;
import com.renmefen.customer.app.modules.createpayment.CreatePaymentActivity;
import com.renmefen.customer.app.modules.createpayment.CreatePaymentActivity_MembersInjector;
import com.renmefen.customer.app.modules.createpayment.EditPaymentActivity;
import com.renmefen.customer.app.modules.createpayment.EditPaymentActivity_MembersInjector;
import com.renmefen.customer.app.modules.feedback.FeedBackFragment;
import com.renmefen.customer.app.modules.feedback.FeedBackFragment_MembersInjector;
import com.renmefen.customer.app.modules.forgotpassword.ForgotPasswordActivity;
import com.renmefen.customer.app.modules.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.renmefen.customer.app.modules.intro.TutorialActivity;
import com.renmefen.customer.app.modules.login.LoginActivity;
import com.renmefen.customer.app.modules.login.LoginActivity_MembersInjector;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.main.MainActivity_MembersInjector;
import com.renmefen.customer.app.modules.mybookings.MyBookingsFragment;
import com.renmefen.customer.app.modules.mybookings.MyBookingsFragment_MembersInjector;
import com.renmefen.customer.app.modules.mycars.MyCarsFragment;
import com.renmefen.customer.app.modules.mycars.MyCarsFragment_MembersInjector;
import com.renmefen.customer.app.modules.myservices.MyServicesFragment;
import com.renmefen.customer.app.modules.myservices.MyServicesFragment_MembersInjector;
import com.renmefen.customer.app.modules.networkProblems.NetworkProblemsActivity;
import com.renmefen.customer.app.modules.networkProblems.NetworkProblemsActivity_MembersInjector;
import com.renmefen.customer.app.modules.networkProblems.NetworkProblemsPresenter;
import com.renmefen.customer.app.modules.parkingselector.ParkingSelectorActivity;
import com.renmefen.customer.app.modules.parkingselector.ParkingSelectorActivity_MembersInjector;
import com.renmefen.customer.app.modules.payment.PaymentListFragment;
import com.renmefen.customer.app.modules.payment.PaymentListFragment_MembersInjector;
import com.renmefen.customer.app.modules.payment.SelectTaxDataPresenter;
import com.renmefen.customer.app.modules.payment.SelectTaxdataActivity;
import com.renmefen.customer.app.modules.payment.SelectTaxdataActivity_MembersInjector;
import com.renmefen.customer.app.modules.pickup.PickupActivity;
import com.renmefen.customer.app.modules.pickup.PickupActivity_MembersInjector;
import com.renmefen.customer.app.modules.profile.ProfileFragment;
import com.renmefen.customer.app.modules.profile.ProfileFragment_MembersInjector;
import com.renmefen.customer.app.modules.promotions.PromotionsFragment;
import com.renmefen.customer.app.modules.promotions.PromotionsFragment_MembersInjector;
import com.renmefen.customer.app.modules.service.ServiceFragment;
import com.renmefen.customer.app.modules.service.ServiceFragment_MembersInjector;
import com.renmefen.customer.app.modules.servicedetails.ServiceDetailsActivity;
import com.renmefen.customer.app.modules.servicedetails.ServiceDetailsActivity_MembersInjector;
import com.renmefen.customer.app.modules.settings.GeneralPreferenceFragment;
import com.renmefen.customer.app.modules.settings.GeneralPreferenceFragment_MembersInjector;
import com.renmefen.customer.app.modules.settings.SettingsActivity;
import com.renmefen.customer.app.modules.settings.SettingsActivity_MembersInjector;
import com.renmefen.customer.app.modules.share.ShareFragment;
import com.renmefen.customer.app.modules.share.ShareFragment_MembersInjector;
import com.renmefen.customer.app.modules.signup.SignUpActivity;
import com.renmefen.customer.app.modules.signup.SignUpActivity_MembersInjector;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity_MembersInjector;
import com.renmefen.customer.app.services.LocationService;
import com.renmefen.customer.app.services.LocationService_MembersInjector;
import com.renmefen.customer.app.services.MyFirebaseMessagingService;
import com.renmefen.customer.app.services.MyFirebaseMessagingService_MembersInjector;
import com.renmefen.customer.app.services.RegistrationIntentService;
import com.renmefen.customer.app.services.RegistrationIntentService_MembersInjector;
import com.renmefen.customer.app.ui.BaseActivity_MembersInjector;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.RenmefenNotificationManager;
import com.renmefen.customer.app.util.RenmefenNotificationManager_Factory;
import com.renmefen.customer.app.util.LocationManager;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.PreferencesUtils_Factory;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.cardmanager.CardManager;
import com.renmefen.customer.app.util.debugdrawer.SwitchEndpointModule;
import com.renmefen.customer.app.util.debugdrawer.SwitchEndpointModule_MembersInjector;
import com.renmefen.customer.data.DatabaseHelper;
import com.renmefen.customer.data.caching.strategy.list.ListCachingStrategy;
import com.renmefen.customer.data.customer.datasources.api.services.InfoService;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddPaymentMethod;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddVehicle;
import com.renmefen.customer.data.customer.datasources.bdd.persistors.Persistor;
import com.renmefen.customer.data.customer.datasources.socket.SocketService;
import com.renmefen.customer.data.customer.datasources.socket.SocketServiceImp;
import com.renmefen.customer.domain.RemoteConfigManager;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.interactors.billing.CreateTaxDataUseCase;
import com.renmefen.customer.domain.interactors.billing.CreateTaxDataUseCase_MembersInjector;
import com.renmefen.customer.domain.interactors.billing.GetTaxDataByUserUseCase;
import com.renmefen.customer.domain.interactors.billing.GetTaxDataByUserUseCase_MembersInjector;
import com.renmefen.customer.domain.interactors.booking.ActivateBooking;
import com.renmefen.customer.domain.interactors.booking.CreateBooking;
import com.renmefen.customer.domain.interactors.booking.DeleteBooking;
import com.renmefen.customer.domain.interactors.booking.EditBooking;
import com.renmefen.customer.domain.interactors.booking.GetBookings;
import com.renmefen.customer.domain.interactors.booking.GetBookingsCount;
import com.renmefen.customer.domain.interactors.coverarea.GetAreasGrid;
import com.renmefen.customer.domain.interactors.coverarea.GetAreas_Factory;
import com.renmefen.customer.domain.interactors.coverarea.GetAvailableReturnAreas;
import com.renmefen.customer.domain.interactors.coverarea.GetCities;
import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.domain.interactors.extraservices.AddExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.GetExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.RemoveExtraServices;
import com.renmefen.customer.domain.interactors.info.GetInfoTemplate;
import com.renmefen.customer.domain.interactors.info.GetInfoTemplate_Factory;
import com.renmefen.customer.domain.interactors.paymentmethod.AddPaymentMethodUseCase;
import com.renmefen.customer.domain.interactors.paymentmethod.DeletePaymentMethod;
import com.renmefen.customer.domain.interactors.paymentmethod.EditPaymentMethod;
import com.renmefen.customer.domain.interactors.paymentmethod.GetPaymentMethods;
import com.renmefen.customer.domain.interactors.paymentmethod.SelectPaymentMethod;
import com.renmefen.customer.domain.interactors.promocodes.CheckPromoCode;
import com.renmefen.customer.domain.interactors.promocodes.GetPromoCodes;
import com.renmefen.customer.domain.interactors.service.CancelPickup;
import com.renmefen.customer.domain.interactors.service.CancelReturn;
import com.renmefen.customer.domain.interactors.service.GetEstimatedCost;
import com.renmefen.customer.domain.interactors.service.GetRequestUseCase;
import com.renmefen.customer.domain.interactors.service.GetRequests;
import com.renmefen.customer.domain.interactors.service.RequestPickup;
import com.renmefen.customer.domain.interactors.service.RequestReturn;
import com.renmefen.customer.domain.interactors.service.SendFeedBack;
import com.renmefen.customer.domain.interactors.user.ChangePassWord;
import com.renmefen.customer.domain.interactors.user.EditUser;
import com.renmefen.customer.domain.interactors.user.GetUser;
import com.renmefen.customer.domain.interactors.user.Login;
import com.renmefen.customer.domain.interactors.user.RequestRecoverySMS;
import com.renmefen.customer.domain.interactors.user.SetNewPassword;
import com.renmefen.customer.domain.interactors.user.SignUp;
import com.renmefen.customer.domain.interactors.user.UpdatePushToken;
import com.renmefen.customer.domain.interactors.vehicle.AddVehicle;
import com.renmefen.customer.domain.interactors.vehicle.DeleteVehicle;
import com.renmefen.customer.domain.interactors.vehicle.EditVehicle;
import com.renmefen.customer.domain.interactors.vehicle.GetVehicles;
import com.renmefen.customer.domain.interactors.vehicle.SelectVehicle;
import com.renmefen.customer.domain.repository.AreaRepository;
import com.renmefen.customer.domain.repository.CustomerRepository;
import com.renmefen.customer.domain.repository.InfoRepository;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;
import com.renmefen.customer.domain.repository.datasources.CustomerBddDataSource;
import com.renmefen.customer.domain.repository.datasources.CustomerNetworkDataSource;
import com.renmefen.customer.domain.repository.datasources.CustomerSPDataSource;
import com.renmefen.customer.domain.repository.datasources.InfoTemplatesNetworkDataSource_Factory;
import com.renmefen.customer.presentation.presenters.arearateinfo.AreaRateInfoPresenter;
import com.renmefen.customer.presentation.presenters.areas.AreasPresenter;
import com.renmefen.customer.presentation.presenters.assistant.AssistantPresenter;
import com.renmefen.customer.presentation.presenters.assistant.ServiceStepsPresenter;
import com.renmefen.customer.presentation.presenters.billing.CreateTaxDataPresenter;
import com.renmefen.customer.presentation.presenters.booking.BookingPresenter;
import com.renmefen.customer.presentation.presenters.carparked.GoodHandsPresenter;
import com.renmefen.customer.presentation.presenters.carsform.VehicleFormPresenter;
import com.renmefen.customer.presentation.presenters.cityselector.CitySelectorPresenter;
import com.renmefen.customer.presentation.presenters.feedback.FeedBackPresenter;
import com.renmefen.customer.presentation.presenters.forgotpassword.ForgotPasswordPresenter;
import com.renmefen.customer.presentation.presenters.login.LoginPresenter;
import com.renmefen.customer.presentation.presenters.main.MainPresenter;
import com.renmefen.customer.presentation.presenters.mybookings.MyBookingsPresenter;
import com.renmefen.customer.presentation.presenters.mycars.MyCarsPresenter;
import com.renmefen.customer.presentation.presenters.myservices.MyServicesPresenter;
import com.renmefen.customer.presentation.presenters.parkingselector.ParkingSelectorPresenter;
import com.renmefen.customer.presentation.presenters.payment.PaymentPresenter;
import com.renmefen.customer.presentation.presenters.paymentform.CreatePaymentPresenter;
import com.renmefen.customer.presentation.presenters.paymentform.EditPaymentPresenter;
import com.renmefen.customer.presentation.presenters.pickup.PickupPresenter;
import com.renmefen.customer.presentation.presenters.profile.ProfilePresenter;
import com.renmefen.customer.presentation.presenters.promotions.PromotionsPresenter;
import com.renmefen.customer.presentation.presenters.service.ServicePresenter;
import com.renmefen.customer.presentation.presenters.servicedetails.ServiceDetailsPresenter;
import com.renmefen.customer.presentation.presenters.signup.SignUpPresenter;
import com.renmefen.customer.presentation.presenters.splash.SplashScreenPresenter;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.socket.client.Socket;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each create() call below receives the current value of the provider fields passed to it. A field
 * therefore has to be assigned before any later step that passes it on; otherwise that step would
 * be handed null.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached Application from AppModule. SharedPreferences, the HTTP cache, the database helper,
   * Picasso, Stripe, the notification manager and several presenters are built from it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached name that SpModule uses to open the SharedPreferences file. It is resolved once, the
   * first time the preferences are needed.
   */
  private Provider<String> sharedPreferencesNameProvider;

  /**
   * One SharedPreferences instance for the whole component. Every PreferencesUtils built here
   * wraps it, and the settings screens also receive it directly.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Typed as the concrete factory and not wrapped in DoubleCheck, so each get() builds a new
   * PreferencesUtils around the single cached SharedPreferences. The session manager, the endpoint
   * lookup and the SP data source all start from it.
   */
  private PreferencesUtils_Factory preferencesUtilsProvider;

  /**
   * One SessionManager, shared by the session interceptor, the customer network data source, the
   * socket, most presenters and every BaseActivity injection.
   */
  private Provider<SessionManager> sessionManagerProvider;

  /**
   * Cached background executor. Every interactor and both tax data use cases receive this same
   * instance.
   */
  private Provider<InteractorExecutor> provideInteractroExecutorProvider;

  /**
   * Unscoped main-thread executor factory passed to interactors. The create helpers and some
   * inject methods skip it and call the module method directly through the proxy.
   */
  private ExecutorModule_ProvidesMainThreadExecutorFactory providesMainThreadExecutorProvider;

  /**
   * Unscoped, so the endpoint is worked out again through a new PreferencesUtils each time a
   * Retrofit is built from provideRetrofitProvider, instead of being fixed once at startup.
   */
  private DataModule_ProvideEndpointFactory provideEndpointProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  /**
   * Cached Boolean from DataModule. It is handed to the OkHttp client factory together with the
   * logging interceptor.
   */
  private Provider<Boolean> provideRetrofitLogProvider;

  /**
   * Cached user-agent string. Its only consumer here is the analytics interceptor.
   */
  private Provider<String> provideUserAgentProvider;

  private Provider<AnalyticsInterceptor> provideAnalyticsInterceptorProvider;

  /**
   * Cached interceptor built from the session manager, so HTTP calls and the rest of the app read
   * the same session state.
   */
  private Provider<SessionInterceptor> provideSessionInterceptorProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  private Provider<Cache> provideCacheProvider;

  /**
   * Single OkHttpClient combining the log flag, the analytics, session and logging interceptors
   * and the disk cache. Every Retrofit built from provideRetrofitProvider reuses this client.
   */
  private Provider<OkHttpClient> provideClientProvider;

  /**
   * Not cached: each get() builds a Retrofit from the endpoint resolved at that moment, the cached
   * converter factory and the cached client.
   */
  private ApiModule_ProvideRetrofitFactory provideRetrofitProvider;

  /**
   * Not cached: each get() asks provideRetrofitProvider for a new Retrofit. The repositories and
   * the network data source that consume it are cached, so each of them is built only once and
   * keeps the service it got at that time.
   */
  private ApiModule_ProvideApiServiceFactory provideApiServiceProvider;

  /**
   * Cached area repository over the API service. The cover-area, areas, grid, cities, return-area,
   * bookings and requests interactors all share it.
   */
  private Provider<AreaRepository> provideAreaRepositoryProvider;

  private Provider<GetCoverArea> provideGetCoverAreaInteractorProvider;

  private Provider<AreaRateInfoPresenter> provideAreaRateInfoPresenterProvider;

  /**
   * Stored so that each injection can call the dialog manager module method directly. No provider
   * is kept for the dialog manager, so this class caches nothing for it.
   */
  private ActivityModule activityModule;

  /**
   * Unscoped GetAreas factory. Its only consumer is the cached areas presenter, so in practice it
   * runs once per component.
   */
  private GetAreas_Factory getAreasProvider;

  private Provider<GetAreasGrid> provideGetAreasGridProvider;

  private Provider<Gson> provideGsonParserProvider;

  /**
   * Cached network data source built from the session manager, the API service and the shared Gson
   * parser. It is the network side of the customer repository.
   */
  private Provider<CustomerNetworkDataSource> provideCustomerNetworkDataSourceImpProvider;

  private Provider<String> provideDatabaseNameProvider;

  /**
   * One DatabaseHelper for the component. Both persistors and the Bdd data source are handed this
   * same helper.
   */
  private Provider<DatabaseHelper> provideDatabaseHelperProvider;

  private Provider<Persistor<BddVehicle>> provideVehiclePersistorProvider;

  private Provider<Persistor<BddPaymentMethod>> providePaymentMethodPersistorProvider;

  private Provider<ListCachingStrategy<BddVehicle>> provideListBddVehicleCachingStrategyProvider;

  private Provider<ListCachingStrategy<BddPaymentMethod>> provideListBddPaymentMethodCachingStrategyProvider;

  /**
   * Cached Bdd data source that combines the helper, both persistors and both list caching
   * strategies.
   */
  private Provider<CustomerBddDataSource> provideCustomerBddDataSourceProvider;

  private Provider<CustomerSPDataSource> provideCustomerSPDataSourceProvider;

  /**
   * Cached customer repository joining the network, Bdd and SP data sources. Most user, vehicle,
   * payment and booking interactors share it.
   */
  private Provider<CustomerRepository> provideCustomerRepositoryProvider;

  private Provider<GetBookingsCount> provideGetBookingsCountProvider;

  private Provider<ActivateBooking> provideActivateBookingProvider;

  private Provider<AreasPresenter> provideAreasPresenterProvider;

  /**
   * Unscoped Stripe factory. Each get() calls the module method with the cached Application.
   */
  private AppModule_ProvideStripeFactory provideStripeProvider;

  /**
   * Unscoped CardManager factory. The cached billing, payment-form and tax data presenters each
   * keep the CardManager they got when first built, while createCardManager makes separate ones.
   */
  private AppModule_ProvideCardManagerFactory provideCardManagerProvider;

  private Provider<AddPaymentMethodUseCase> provideAddPaymentMethodInteractorProvider;

  private Provider<CreateTaxDataPresenter> provideBillingPresenterProvider;

  /**
   * Cached event bus. MainActivity, LocationService, the messaging service, the service manager
   * and the booking and pickup presenters all post to or listen on this same instance.
   */
  private Provider<Bus> provideBusProvider;

  /**
   * Cached notification manager built through its own constructor factory from the Application
   * rather than through a module method.
   */
  private Provider<RenmefenNotificationManager> providerNotificationManagerProvider;

  /**
   * Cached repository for service requests over the API service. The pickup, return, cancel,
   * feedback, cost and extra-service interactors share it.
   */
  private Provider<RenmefenServiceRepository> provideRenmefenServiceRepositoryProvider;

  private Provider<GetRequestUseCase> provideGetRequestInteractorProvider;

  private Provider<GetRequests> provideGetRequestsInteractorProvider;

  private Provider<RequestPickup> provideRequestPickupInteractorProvider;

  private Provider<RequestReturn> provideRequestReturnInteractorProvider;

  private Provider<CitySelectorPresenter> provideCitySelectorPresenterProvider;

  private Provider<FeedBackPresenter> provideFeedBackPresenterProvider;

  private Provider<RequestRecoverySMS> provideRequestRecoverySMSProvider;

  private Provider<SetNewPassword> provideSetNewPasswordProvider;

  private Provider<ForgotPasswordPresenter> provideForgotPasswordPresenterProvider;

  private Provider<Login> provideLogInInteractorProvider;

  private Provider<LoginPresenter> provideLoginPresenterProvider;

  private Provider<GetUser> provideGetUserInteractorProvider;

  private Provider<UpdatePushToken> provideUpdatePushTokenInteractorProvider;

  private Provider<MainPresenter> provideMainPresenterProvider;

  private Provider<GetBookings> provideGetBookingsInteractorProvider;

  private Provider<DeleteBooking> provideDeleteBookingInteractorProvider;

  private Provider<MyBookingsPresenter> provideMyBookingsPresenterProvider;

  private Provider<SelectVehicle> provideSelectVehicleInteractorProvider;

  private Provider<DeleteVehicle> provideDeleteVehicleInteractorProvider;

  private Provider<MyCarsPresenter> provideMyCarsPresenterProvider;

  private Provider<MyServicesPresenter> provideMyServicesPresenterProvider;

  private Provider<ParkingSelectorPresenter> provideParkingSelectorPresenterProvider;

  private Provider<SelectPaymentMethod> provideSelectPaymentMethodInteractorProvider;

  private Provider<DeletePaymentMethod> provideDeletePaymentMethodInteractorProvider;

  private Provider<PaymentPresenter> providePaymentPresenterProvider;

  private Provider<CreatePaymentPresenter> providePaymentFormPresenterProvider;

  private Provider<PickupPresenter> providePickupPresenterProvider;

  private Provider<EditUser> provideEditUserInteractorProvider;

  private Provider<ChangePassWord> provideChangePassWordInteractorProvider;

  private Provider<ProfilePresenter> provideProfilePresenterProvider;

  private Provider<CancelPickup> provideCancelPickupInteractorProvider;

  private Provider<CancelReturn> provideCancelReturnInteractorProvider;

  private Provider<SendFeedBack> provideSendFeedBackInteractorProvider;

  private Provider<GetEstimatedCost> provideGetEstimatedCostProvider;

  private Provider<GetExtraServices> provideGetExtraServicesInteractorProvider;

  private Provider<AddExtraServices> provideAddExtraServicesInteractorProvider;

  private Provider<RemoveExtraServices> provideRemoveExtraServicesInteractorProvider;

  /**
   * Cached ServiceManager, the widest consumer in the graph. Its first get() builds the
   * notification manager, the bus and eleven request interactors if none of them exist yet.
   */
  private Provider<ServiceManager> provideServiceManagerProvider;

  private Provider<GetPaymentMethods> provideGetPaymentMethodsInteractorProvider;

  private Provider<GetVehicles> provideGetVehiclesInteractorProvider;

  private Provider<CreateBooking> provideCreateBookingInteractorProvider;

  private Provider<EditBooking> provideEditBookingInteractorProvider;

  /**
   * Cached InfoService built from provideRetrofitProvider, so it keeps the Retrofit and endpoint
   * that were current when it was first resolved.
   */
  private Provider<InfoService> provideInfoServiceProvider;

  /**
   * Unscoped factory whose only consumer is the cached info repository.
   */
  private InfoTemplatesNetworkDataSource_Factory infoTemplatesNetworkDataSourceProvider;

  private Provider<InfoRepository> provideInfoRepositoryProvider;

  /**
   * Unscoped, so the language is read from AppModule again whenever a GetInfoTemplate is built
   * through getInfoTemplateProvider.
   */
  private AppModule_ProvideLanguageFactory provideLanguageProvider;

  /**
   * Unscoped GetInfoTemplate factory. The booking, car-parked and pickup presenters each get their
   * own GetInfoTemplate from it when first built.
   */
  private GetInfoTemplate_Factory getInfoTemplateProvider;

  private Provider<BookingPresenter> provideBookingPresenterProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * Kept for the create helpers, which call the AppModule Stripe and language methods directly.
   */
  private AppModule appModule;

  /**
   * Kept for createSocket and createSocketService, which call ApiModule methods directly on each
   * LocationService injection.
   */
  private ApiModule apiModule;

  private Provider<GetAvailableReturnAreas> provideGetAvailableReturnAreasProvider;

  private Provider<GoodHandsPresenter> provideCarParkedPresenterProvider;

  private Provider<AddVehicle> provideAddVehicleInteractorProvider;

  private Provider<EditVehicle> provideEditVehicleInteractorProvider;

  private Provider<VehicleFormPresenter> provideVehicleFormPresenterProvider;

  private Provider<GetCities> provideGetCitiesProvider;

  /**
   * Kept so the main-thread executor module method can be called directly by createGetInfoTemplate
   * and some inject methods.
   */
  private ExecutorModule executorModule;

  private Provider<GetPromoCodes> provideGetPromoCodesInteractorProvider;

  private Provider<CheckPromoCode> provideCheckPromoCodeInteractorProvider;

  private Provider<PromotionsPresenter> providePromotionsPresenterProvider;

  private Provider<ServicePresenter> provideServicePresenterProvider;

  private Provider<ServiceDetailsPresenter> provideServiceDetailsPresenterProvider;

  /**
   * Cached version string. It is injected only into SettingsActivity.
   */
  private Provider<String> provideVersionNameProvider;

  private Provider<SignUp> provideSignUpInteractorProvider;

  private Provider<SignUpPresenter> provideSignUpPresenterProvider;

  private Provider<RemoteConfigManager> provideRemoteConfigManagerProvider;

  /**
   * Despite its name, this supplies the SplashScreenPresenter, built from the session manager, the
   * remote config manager and the GetUser interactor.
   */
  private Provider<SplashScreenPresenter> provideHomePresenterProvider;

  /**
   * Cached interactor for editing a payment method. Its only consumer is
   * createEditPaymentPresenter.
   */
  private Provider<EditPaymentMethod> provideEditPaymentMethodInteractorProvider;

  /**
   * Cached Context from AppModule. Its only use is building a LocationManager for each
   * LocationService injection.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Cached socket endpoint string. createSocket reads it on every call.
   */
  private Provider<String> provideSocketEndpointProvider;

  /**
   * Cached SelectTaxDataPresenter for SelectTaxdataActivity. It is built from the session manager,
   * the Application, the add-payment interactor and a CardManager.
   */
  private Provider<SelectTaxDataPresenter> provideTaxdataPresenterProvider;

  /**
   * initialize2 reads fields set by initialize, such as the session manager, the customer
   * repository, the card manager and the executors. Reversing the two calls would pass null
   * providers into its factories.
   */
  private DaggerAppComponent(Builder builder)  {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * The only way to get a component, since the constructor is private. Callers must set an
   * AppModule on the Builder before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order: Application and preferences, then session and
   * executors, then networking, repositories, interactors and presenters. Moving a step above the
   * fields it uses would hand its factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Comes first because SharedPreferences, the cache, the database helper, Stripe, Picasso and
    // the notification manager all take this provider.
    this.applicationProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.sharedPreferencesNameProvider =
        DoubleCheck.provider(
            SpModule_ProvideSharedPreferencesNameFactory.create(builder.spModule));

    // Opens the preferences from the Application and the cached name. Both fields must already be
    // set, since the factory receives them now.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            SpModule_ProvideSharedPreferencesFactory.create(
                builder.spModule,
                applicationProvider,
                sharedPreferencesNameProvider));

    // Unwrapped on purpose in the sense that every get() gives a new wrapper. All of those
    // wrappers sit on the one cached SharedPreferences, so they see the same stored values.
    this.preferencesUtilsProvider =
        PreferencesUtils_Factory.create(
            sharedPreferencesProvider);

    // Must come before the session interceptor, the network data source and every presenter that
    // takes the session manager, because they capture this field.
    this.sessionManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSessionManagerFactory.create(
                builder.appModule,
                preferencesUtilsProvider));

    this.provideInteractroExecutorProvider =
        DoubleCheck.provider(
            ExecutorModule_ProvidesInteractroExecutorFactory.create(builder.executorModule));

    // Left unscoped, so each interactor factory that resolves it calls the ExecutorModule method
    // again.
    this.providesMainThreadExecutorProvider =
        ExecutorModule_ProvidesMainThreadExecutorFactory.create(builder.executorModule);

    // Tied to preferencesUtilsProvider rather than to a constant, which lets the endpoint follow
    // whatever the preferences hold when a Retrofit is built.
    this.provideEndpointProvider =
        DataModule_ProvideEndpointFactory.create(
            builder.dataModule, preferencesUtilsProvider);

    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGsonConverterFactoryFactory.create(builder.apiModule));

    this.provideRetrofitLogProvider =
        DoubleCheck.provider(
            DataModule_ProvideRetrofitLogFactory.create(builder.dataModule));

    this.provideUserAgentProvider =
        DoubleCheck.provider(
            DataModule_ProvideUserAgentFactory.create(builder.dataModule));

    // Analytics interceptor built from the cached user agent. It is one of the four interceptors
    // handed to the client below.
    this.provideAnalyticsInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAnalyticsInterceptorFactory.create(
                builder.apiModule,
                provideUserAgentProvider));

    this.provideSessionInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSessionInterceptorFactory.create(
                builder.apiModule,
                sessionManagerProvider));

    // Logging interceptor with no dependencies. Whether it logs is left to the client factory,
    // which also receives the Boolean log flag.
    this.provideLoggingInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideLoggingInterceptorFactory.create(builder.apiModule));

    // HTTP cache located through the Application, so it depends on applicationProvider having been
    // set first.
    this.provideCacheProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCacheFactory.create(
                builder.apiModule,
                applicationProvider));

    // Needs all five fields above it. Because the result is cached, later changes to the log flag
    // or the interceptors would not reach an existing client.
    this.provideClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideClientFactory.create(
                builder.apiModule,
                provideRetrofitLogProvider,
                provideAnalyticsInterceptorProvider,
                provideSessionInterceptorProvider,
                provideLoggingInterceptorProvider,
                provideCacheProvider));

    // Joins the per-call endpoint with the cached converter factory and client. For example, two
    // get() calls made after the endpoint changed would produce two Retrofits pointing at
    // different base addresses.
    this.provideRetrofitProvider =
        ApiModule_ProvideRetrofitFactory.create(
            builder.apiModule,
            provideEndpointProvider,
            provideGsonConverterFactoryProvider,
            provideClientProvider);

    // Creates the API service from the Retrofit provider. Left unscoped, it is resolved again each
    // time one of its cached consumers is first built.
    this.provideApiServiceProvider =
        ApiModule_ProvideApiServiceFactory.create(
            builder.apiModule,
            provideRetrofitProvider);

    // Cached, so the area repository keeps the API service it receives on its first resolution for
    // as long as this component lives.
    this.provideAreaRepositoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAreaRepositoryFactory.create(
                builder.apiModule,
                provideApiServiceProvider));

    // Cover-area interactor over the two executors and the area repository. The area-rate-info,
    // booking, pickup and service presenters reuse this one instance.
    this.provideGetCoverAreaInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetCoverAreaInteractorFactory.create(
                builder.interactorsModule, provideInteractroExecutorProvider, providesMainThreadExecutorProvider, provideAreaRepositoryProvider));

    // First presenter in the chain. It needs only the cover-area interactor, so it can be wired
    // this early.
    this.provideAreaRateInfoPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideAreaRateInfoPresenterFactory.create(
                builder.presentationModule, provideGetCoverAreaInteractorProvider));

    // Stored here rather than wrapped in a provider, because every injection calls the dialog
    // manager module method directly.
    this.activityModule = builder.activityModule;

    // Plain factory with no module: GetAreas is built by its own constructor from the executors
    // and the area repository.
    this.getAreasProvider =
        GetAreas_Factory.create(
            provideInteractroExecutorProvider,
            providesMainThreadExecutorProvider,
            provideAreaRepositoryProvider);

    this.provideGetAreasGridProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetAreasGridFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideAreaRepositoryProvider));

    // Cached Gson parser shared by the network data source and by every SocketServiceImp that
    // createSocketServiceImp builds.
    this.provideGsonParserProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGsonParserFactory.create(builder.apiModule));

    // Network data source built from the session manager, the API service and the parser. It must
    // exist before the customer repository below.
    this.provideCustomerNetworkDataSourceImpProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCustomerNetworkDataSourceImpFactory.create(
                builder.apiModule,
                sessionManagerProvider,
                provideApiServiceProvider,
                provideGsonParserProvider));

    this.provideDatabaseNameProvider =
        DoubleCheck.provider(
            BddModule_ProvideDatabaseNameFactory.create(builder.bddModule));

    // Database helper built from the cached name and the Application. Both persistors and the Bdd
    // data source depend on this one instance.
    this.provideDatabaseHelperProvider =
        DoubleCheck.provider(
            BddModule_ProvideDatabaseHelperFactory.create(
                builder.bddModule,
                provideDatabaseNameProvider,
                applicationProvider));

    // The vehicle persistor and the payment method persistor below are both built on the same
    // cached DatabaseHelper.
    this.provideVehiclePersistorProvider =
        DoubleCheck.provider(
            BddModule_ProvideVehiclePersistorFactory.create(
                builder.bddModule,
                provideDatabaseHelperProvider));

    this.providePaymentMethodPersistorProvider =
        DoubleCheck.provider(
            BddModule_ProvidePaymentMethodPersistorFactory.create(
                builder.bddModule,
                provideDatabaseHelperProvider));

    // The list caching strategies for vehicles and payment methods take no dependencies beyond
    // BddModule.
    this.provideListBddVehicleCachingStrategyProvider =
        DoubleCheck.provider(
            BddModule_ProvideListBddVehicleCachingStrategyFactory.create(builder.bddModule));

    this.provideListBddPaymentMethodCachingStrategyProvider =
        DoubleCheck.provider(
            BddModule_ProvideListBddPaymentMethodCachingStrategyFactory.create(builder.bddModule));

    // Bdd data source combining the helper, both persistors and both caching strategies. All five
    // fields must be set above this step.
    this.provideCustomerBddDataSourceProvider =
        DoubleCheck.provider(
            BddModule_ProvideCustomerBddDataSourceFactory.create(
                builder.bddModule,
                provideDatabaseHelperProvider,
                provideVehiclePersistorProvider,
                providePaymentMethodPersistorProvider,
                provideListBddVehicleCachingStrategyProvider,
                provideListBddPaymentMethodCachingStrategyProvider));

    // SP data source over the unscoped PreferencesUtils factory. Being cached, it keeps the single
    // PreferencesUtils it gets on its first resolution.
    this.provideCustomerSPDataSourceProvider =
        DoubleCheck.provider(
            SpModule_ProvideCustomerSPDataSourceFactory.create(
                builder.spModule,
                preferencesUtilsProvider));

    // Customer repository joining the network, Bdd and SP data sources. Every later step that
    // takes provideCustomerRepositoryProvider depends on this assignment.
    this.provideCustomerRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideCustomerRepositoryFactory.create(
                builder.repositoryModule,
                provideCustomerNetworkDataSourceImpProvider,
                provideCustomerBddDataSourceProvider,
                provideCustomerSPDataSourceProvider));

    // Unlike most interactors, this one takes both the customer and the area repositories.
    this.provideGetBookingsCountProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetBookingsCountFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider,
                provideAreaRepositoryProvider));

    this.provideActivateBookingProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideActivateBookingFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // Areas presenter over the Application, the unscoped GetAreas factory, the grid, the bookings
    // count and the activate-booking interactors. Being cached, it builds GetAreas once.
    this.provideAreasPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideAreasPresenterFactory.create(
                builder.presentationModule,
                applicationProvider,
                getAreasProvider,
                provideGetAreasGridProvider,
                provideGetBookingsCountProvider,
                provideActivateBookingProvider));

    // Unscoped Stripe from the Application. Its only consumer here is the CardManager factory
    // below.
    this.provideStripeProvider =
        AppModule_ProvideStripeFactory.create(
            builder.appModule, applicationProvider);

    // Unscoped CardManager built from a new Stripe on each get(). The three cached presenters that
    // use it end up with one CardManager each.
    this.provideCardManagerProvider =
        AppModule_ProvideCardManagerFactory.create(
            builder.appModule, provideStripeProvider);

    this.provideAddPaymentMethodInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideAddPaymentMethodInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // Despite its name, this supplies the CreateTaxDataPresenter used by CreateTaxDataFragment. It
    // is built from the session manager, a CardManager and the add-payment-method interactor.
    this.provideBillingPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideBillingPresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                provideCardManagerProvider,
                provideAddPaymentMethodInteractorProvider));

    this.provideBusProvider =
        DoubleCheck.provider(
            AppModule_ProvideBusFactory.create(builder.appModule));

    // Built through RenmefenNotificationManager's own factory, with the Application as its only
    // input.
    this.providerNotificationManagerProvider =
        DoubleCheck.provider(
            RenmefenNotificationManager_Factory.create(
                applicationProvider));

    this.provideRenmefenServiceRepositoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRenmefenServiceRepositoryFactory.create(
                builder.apiModule,
                provideApiServiceProvider));

    // From here to the service manager, each request interactor takes the two executors and the
    // service repository. The requests interactor also takes the area repository.
    this.provideGetRequestInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetRequestInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideRenmefenServiceRepositoryProvider));

    this.provideGetRequestsInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetRequestsInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideRenmefenServiceRepositoryProvider,
                provideAreaRepositoryProvider));

    this.provideRequestPickupInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideRequestPickupInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideRenmefenServiceRepositoryProvider));

    this.provideRequestReturnInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideRequestReturnInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideRenmefenServiceRepositoryProvider));

    this.provideCancelPickupInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideCancelPickupInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideRenmefenServiceRepositoryProvider));

    this.provideCancelReturnInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideCancelReturnInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideRenmefenServiceRepositoryProvider));

    this.provideSendFeedBackInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideSendFeedBackInteractorFactory.create(
                builder.interactorsModule, provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideRenmefenServiceRepositoryProvider));

    this.provideGetEstimatedCostProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetEstimatedCostFactory.create(
                builder.interactorsModule, provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideRenmefenServiceRepositoryProvider));

    this.provideGetExtraServicesInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetExtraServicesInteractorFactory.create(
                builder.interactorsModule, provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideRenmefenServiceRepositoryProvider));

    this.provideAddExtraServicesInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideAddExtraServicesInteractorFactory.create(
                builder.interactorsModule, provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideRenmefenServiceRepositoryProvider));

    this.provideRemoveExtraServicesInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideRemoveExtraServicesInteractorFactory.create(
                builder.interactorsModule, provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideRenmefenServiceRepositoryProvider));

    // Gathers the Application, the notification manager, a PreferencesUtils, the bus and eleven
    // request interactors. Every one of those fields has to be assigned above this step.
    this.provideServiceManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceManagerFactory.create(
                builder.appModule,
                applicationProvider,
                providerNotificationManagerProvider,
                preferencesUtilsProvider,
                provideBusProvider,
                provideGetRequestInteractorProvider,
                provideGetRequestsInteractorProvider,
                provideRequestPickupInteractorProvider,
                provideRequestReturnInteractorProvider,
                provideCancelPickupInteractorProvider,
                provideCancelReturnInteractorProvider,
                provideSendFeedBackInteractorProvider,
                provideGetEstimatedCostProvider,
                provideGetExtraServicesInteractorProvider,
                provideAddExtraServicesInteractorProvider,
                provideRemoveExtraServicesInteractorProvider));

    // Besides the executors and the customer repository, this interactor takes the session
    // manager.
    this.provideGetPaymentMethodsInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetPaymentMethodsInteractorFactory.create(
                builder.interactorsModule,
                sessionManagerProvider,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    this.provideGetVehiclesInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetVehiclesInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    this.provideCreateBookingInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideCreateBookingInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider,
                provideAreaRepositoryProvider));

    this.provideEditBookingInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideEditBookingInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // InfoService taken from a Retrofit at first resolution. It is cached, so it keeps that
    // Retrofit's endpoint from then on.
    this.provideInfoServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideInfoServiceFactory.create(
                builder.apiModule,
                provideRetrofitProvider));

    // Network data source for info templates over the InfoService. It exists only to feed the
    // cached info repository.
    this.infoTemplatesNetworkDataSourceProvider =
        InfoTemplatesNetworkDataSource_Factory.create(
            provideInfoServiceProvider);

    this.provideInfoRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideInfoRepositoryFactory.create(
                builder.repositoryModule,
                infoTemplatesNetworkDataSourceProvider));

    this.provideLanguageProvider =
        AppModule_ProvideLanguageFactory.create(builder.appModule);

    // Plain factory for GetInfoTemplate. Each presenter that resolves it gets a new
    // GetInfoTemplate with the language read at that time.
    this.getInfoTemplateProvider =
        GetInfoTemplate_Factory.create(
            provideInteractroExecutorProvider,
            providesMainThreadExecutorProvider,
            provideInfoRepositoryProvider,
            provideLanguageProvider);

    // Booking presenter wired from the bus, the service manager, cover area, payment methods,
    // vehicles, create and edit booking, and the GetInfoTemplate factory. Resolving it first also
    // builds the service manager if that has not been built yet.
    this.provideBookingPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideBookingPresenterFactory.create(
                builder.presentationModule,
                provideBusProvider,
                provideServiceManagerProvider,
                provideGetCoverAreaInteractorProvider,
                provideGetPaymentMethodsInteractorProvider,
                provideGetVehiclesInteractorProvider,
                provideCreateBookingInteractorProvider,
                provideEditBookingInteractorProvider,
                getInfoTemplateProvider));

    // Picasso instance built from the Application. The cached image loader below wraps it, and
    // that loader is injected into many screens and the messaging service.
    this.providePicassoProvider =
        DoubleCheck.provider(
            DataModule_ProvidePicassoFactory.create(
                builder.dataModule,
                applicationProvider));

    this.provideImageLoaderProvider =
        DoubleCheck.provider(
            DataModule_ProvideImageLoaderFactory.create(
                builder.dataModule, providePicassoProvider));

    this.provideGetAvailableReturnAreasProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetAvailableReturnAreasFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideAreaRepositoryProvider));

    // Supplies the GoodHandsPresenter for GoodHandsFragment, built from the session manager, the
    // service manager, the return-areas interactor and a GetInfoTemplate.
    this.provideCarParkedPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideCarParkedPresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                provideServiceManagerProvider,
                provideGetAvailableReturnAreasProvider,
                getInfoTemplateProvider));

    this.provideAddVehicleInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideAddVehicleInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    this.provideEditVehicleInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideEditVehicleInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // The vehicle form presenter holds both the add-vehicle and the edit-vehicle interactors, so
    // one presenter serves creating and editing.
    this.provideVehicleFormPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideVehicleFormPresenterFactory.create(
                builder.presentationModule,
                provideAddVehicleInteractorProvider,
                provideEditVehicleInteractorProvider));

    this.provideGetCitiesProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetCitiesFactory.create(
                builder.interactorsModule, provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideAreaRepositoryProvider));

    // City selector presenter over the session manager and the cities interactor, which reads from
    // the area repository.
    this.provideCitySelectorPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideCitySelectorPresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                provideGetCitiesProvider));

    // Feedback presenter that reuses the cached bookings-count and activate-booking interactors
    // also held by the areas presenter.
    this.provideFeedBackPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideFeedBackPresenterFactory.create(
                builder.presentationModule,
                provideServiceManagerProvider,
                provideGetBookingsCountProvider,
                provideActivateBookingProvider));

    this.provideRequestRecoverySMSProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideRequestRecoverySMSFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    this.provideSetNewPasswordProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideSetNewPasswordFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // Forgot-password presenter holding both the recovery-SMS and the set-new-password interactors
    // over the customer repository.
    this.provideForgotPasswordPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideForgotPasswordPresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                provideRequestRecoverySMSProvider,
                provideSetNewPasswordProvider));

    this.provideLogInInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideLogInInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideLoginPresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                provideLogInInteractorProvider));

    // GetUser also takes the session manager. The main, profile and splash presenters and each
    // NetworkProblemsPresenter share this one interactor.
    this.provideGetUserInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetUserInteractorFactory.create(
                builder.interactorsModule,
                sessionManagerProvider,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    this.provideUpdatePushTokenInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideUpdatePushTokenInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // Main presenter combining the session manager, GetUser, the service manager and the
    // push-token interactor.
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideMainPresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                provideGetUserInteractorProvider,
                provideServiceManagerProvider,
                provideUpdatePushTokenInteractorProvider));

    this.provideGetBookingsInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetBookingsInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider,
                provideAreaRepositoryProvider));

    this.provideDeleteBookingInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideDeleteBookingInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // My-bookings presenter reusing the activate-booking interactor already shared by the areas
    // and feedback presenters.
    this.provideMyBookingsPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideMyBookingsPresenterFactory.create(
                builder.presentationModule,
                provideGetBookingsInteractorProvider,
                provideDeleteBookingInteractorProvider,
                provideActivateBookingProvider));

    this.provideSelectVehicleInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideSelectVehicleInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    this.provideDeleteVehicleInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideDeleteVehicleInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // My-cars presenter over the cached GetVehicles interactor that the booking and pickup
    // presenters also hold.
    this.provideMyCarsPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideMyCarsPresenterFactory.create(
                builder.presentationModule,
                provideGetVehiclesInteractorProvider,
                provideSelectVehicleInteractorProvider,
                provideDeleteVehicleInteractorProvider));

    this.provideMyServicesPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideMyServicesPresenterFactory.create(
                builder.presentationModule,
                provideServiceManagerProvider));

    // Parking selector presenter with no dependencies beyond PresentationModule.
    this.provideParkingSelectorPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideParkingSelectorPresenterFactory.create(
                builder.presentationModule));

    this.provideSelectPaymentMethodInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideSelectPaymentMethodInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    this.provideDeletePaymentMethodInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideDeletePaymentMethodInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // Payment list presenter over the session manager and the get, select and delete payment
    // method interactors.
    this.providePaymentPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvidePaymentPresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                provideGetPaymentMethodsInteractorProvider,
                provideSelectPaymentMethodInteractorProvider,
                provideDeletePaymentMethodInteractorProvider));

    // Supplies the CreatePaymentPresenter for CreatePaymentActivity. It holds its own
    // PreferencesUtils and a CardManager from the unscoped factories.
    this.providePaymentFormPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvidePaymentFormPresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                preferencesUtilsProvider,
                provideAddPaymentMethodInteractorProvider,
                provideCardManagerProvider));

    // Pickup presenter with the same inputs as the booking presenter except create and edit
    // booking. It also resolves getInfoTemplateProvider to get its own GetInfoTemplate.
    this.providePickupPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvidePickupPresenterFactory.create(
                builder.presentationModule,
                provideBusProvider,
                provideGetCoverAreaInteractorProvider,
                provideGetPaymentMethodsInteractorProvider,
                provideGetVehiclesInteractorProvider,
                provideServiceManagerProvider,
                getInfoTemplateProvider));

    this.provideEditUserInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideEditUserInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    this.provideChangePassWordInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideChangePassWordInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // Profile presenter over the session manager, the shared GetUser, and the edit-user and
    // change-password interactors.
    this.provideProfilePresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideProfilePresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                provideGetUserInteractorProvider,
                provideEditUserInteractorProvider,
                provideChangePassWordInteractorProvider));

    this.provideGetPromoCodesInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideGetPromoCodesInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    this.provideCheckPromoCodeInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideCheckPromoCodeInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // Promotions presenter holding the promo-code list and promo-code check interactors over the
    // customer repository.
    this.providePromotionsPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvidePromotionsPresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                provideGetPromoCodesInteractorProvider,
                provideCheckPromoCodeInteractorProvider));

    // Service presenter over the service manager and the shared cover-area interactor.
    this.provideServicePresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideServicePresenterFactory.create(
                builder.presentationModule,
                provideServiceManagerProvider,
                provideGetCoverAreaInteractorProvider));

    this.provideServiceDetailsPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideServiceDetailsPresenterFactory.create(
                builder.presentationModule));

    // Version name from AppModule, read once and then cached for SettingsActivity.
    this.provideVersionNameProvider =
        DoubleCheck.provider(
            AppModule_ProvideVersionNameFactory.create(builder.appModule));
  }

  /**
   * Second half of the wiring. It assumes initialize has already run, because it passes the
   * session manager, the customer repository, the executors, the Application and the card manager
   * fields into new factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // These two modules, and the ApiModule stored below, are kept on the component because the
    // private create helpers call their module methods directly.
    this.executorModule = builder.executorModule;
    this.appModule = builder.appModule;

    this.provideSignUpInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideSignUpInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    this.provideSignUpPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideSignUpPresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                provideSignUpInteractorProvider));

    // Remote config manager from AppModule with no inputs. Its only consumer here is the splash
    // screen presenter.
    this.provideRemoteConfigManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideRemoteConfigManagerFactory.create(builder.appModule));

    this.provideHomePresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideHomePresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                provideRemoteConfigManagerProvider,
                provideGetUserInteractorProvider));

    // Wired here, but no presenter above takes it. Only createEditPaymentPresenter reads it.
    this.provideEditPaymentMethodInteractorProvider =
        DoubleCheck.provider(
            InteractorsModule_ProvideEditPaymentMethodInteractorFactory.create(
                builder.interactorsModule,
                provideInteractroExecutorProvider,
                providesMainThreadExecutorProvider,
                provideCustomerRepositoryProvider));

    // Kept for createLocationManager, which resolves it on every LocationService injection.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.apiModule = builder.apiModule;

    // Cached socket endpoint string read by createSocket. Unlike the HTTP endpoint, it does not go
    // through PreferencesUtils.
    this.provideSocketEndpointProvider =
        DoubleCheck.provider(
            DataModule_ProvideSocketEndpointFactory.create(builder.dataModule));

    // Cached tax data presenter. It shares the add-payment-method interactor with the billing and
    // payment-form presenters but gets its own CardManager.
    this.provideTaxdataPresenterProvider =
        DoubleCheck.provider(
            PresentationModule_ProvideTaxdataPresenterFactory.create(
                builder.presentationModule,
                sessionManagerProvider,
                applicationProvider,
                provideAddPaymentMethodInteractorProvider,
                provideCardManagerProvider));
  }

  /**
   * Builds a new PreferencesUtils on each call without going through the factory. For example,
   * injecting MainActivity calls this twice and gives it two distinct objects over the same
   * SharedPreferences.
   */
  private PreferencesUtils createPreferencesUtils() {
    return new PreferencesUtils(sharedPreferencesProvider.get());
  }

  /**
   * A new GetInfoTemplate on each call. It uses the cached executor and info repository, but calls
   * the main-thread executor and language module methods directly, so the language is read at the
   * moment of injection.
   */
  private GetInfoTemplate createGetInfoTemplate() {
    return new GetInfoTemplate(
        provideInteractroExecutorProvider.get(),
        ExecutorModule_ProvidesMainThreadExecutorFactory.proxyProvidesMainThreadExecutor(executorModule),
        provideInfoRepositoryProvider.get(),
        AppModule_ProvideLanguageFactory.proxyProvideLanguage(appModule));
  }

  /**
   * Not cached: every AssistantFragment injection gets a new presenter with its own
   * GetInfoTemplate, unlike the DoubleCheck presenters, which are shared across injections.
   */
  private AssistantPresenter createAssistantPresenter() {
    return new AssistantPresenter(createGetInfoTemplate());
  }

  /**
   * Also built new on each ServiceStepsActivity injection, with a separate GetInfoTemplate from
   * the assistant presenter.
   */
  private ServiceStepsPresenter createServiceStepsPresenter() {
    return new ServiceStepsPresenter(createGetInfoTemplate());
  }

  /**
   * A new Stripe on each call, created by the AppModule method from the cached Application.
   */
  private Stripe createStripe() {
    return AppModule_ProvideStripeFactory.proxyProvideStripe(appModule, applicationProvider.get());
  }

  /**
   * A new CardManager over a new Stripe. Only the edit-payment presenter gets its CardManager this
   * way.
   */
  private CardManager createCardManager() {
    return AppModule_ProvideCardManagerFactory.proxyProvideCardManager(appModule, createStripe());
  }

  /**
   * A new presenter for each EditPaymentActivity injection. It shares the cached session manager
   * and edit interactor but has its own CardManager.
   */
  private EditPaymentPresenter createEditPaymentPresenter() {
    return new EditPaymentPresenter(sessionManagerProvider.get(), createCardManager(), provideEditPaymentMethodInteractorProvider.get());
  }

  /**
   * A new LocationManager for each LocationService injection, built from the cached application
   * Context.
   */
  private LocationManager createLocationManager() {
    return new LocationManager(provideApplicationContextProvider.get());
  }

  /**
   * Each call opens a separate Socket from the cached socket endpoint, the session manager and the
   * service manager. Two LocationService injections therefore hold two sockets, and the first call
   * may also build the whole service manager chain.
   */
  private Socket createSocket() {
    return ApiModule_ProvideSocketFactory.proxyProvideSocket(
        apiModule,
        provideSocketEndpointProvider.get(),
        sessionManagerProvider.get(),
        provideServiceManagerProvider.get());
  }

  /**
   * Wraps a new Socket with the cached Application and the shared Gson parser, so each
   * SocketServiceImp owns its socket.
   */
  private SocketServiceImp createSocketServiceImp() {
    return new SocketServiceImp(applicationProvider.get(), createSocket(), provideGsonParserProvider.get());
  }

  /**
   * Passes the new implementation through the ApiModule method, which returns the SocketService
   * that LocationService receives.
   */
  private SocketService createSocketService() {
    return ApiModule_ProvideSocketServiceFactory.proxyProvideSocketService(apiModule, createSocketServiceImp());
  }

  /**
   * A new presenter on each NetworkProblemsActivity injection, built from the cached Application
   * and the shared GetUser interactor.
   */
  private NetworkProblemsPresenter createNetworkProblemsPresenter() {
    return new NetworkProblemsPresenter(applicationProvider.get(), provideGetUserInteractorProvider.get());
  }

  /**
   * TutorialActivity has no fields to fill, so calling this is allowed and leaves the activity
   * unchanged.
   */
  @Override
  public void inject(TutorialActivity tutorialActivity) {
    // TutorialActivity has no members to inject
  }

  /**
   * Each public inject delegates to a private method that sets the fields in a fixed order and
   * returns the same instance. The returned value is discarded here.
   */
  @Override
  public void inject(AreaRateInfoActivity arg) {
    injectAreaRateInfoActivity(arg);
  }

  @Override
  public void inject(AreasFragment arg) {
    injectAreasFragment(arg);
  }

  @Override
  public void inject(CreateTaxDataActivity arg) {
    injectCreateTaxDataActivity(arg);
  }

  @Override
  public void inject(CreateTaxDataFragment arg) {
    injectCreateTaxDataFragment(arg);
  }

  @Override
  public void inject(BookingActivity arg) {
    injectBookingActivity(arg);
  }

  @Override
  public void inject(GoodHandsFragment arg) {
    injectGoodHandsFragment(arg);
  }

  @Override
  public void inject(VehicleFormActivity arg) {
    injectVehicleFormActivity(arg);
  }

  @Override
  public void inject(CitySelectorActivity arg) {
    injectCitySelectorActivity(arg);
  }

  @Override
  public void inject(FeedBackFragment arg) {
    injectFeedBackFragment(arg);
  }

  @Override
  public void inject(ForgotPasswordActivity arg) {
    injectForgotPasswordActivity(arg);
  }

  @Override
  public void inject(LoginActivity arg) {
    injectLoginActivity(arg);
  }

  @Override
  public void inject(MainActivity arg) {
    injectMainActivity(arg);
  }

  @Override
  public void inject(MyBookingsFragment arg) {
    injectMyBookingsFragment(arg);
  }

  @Override
  public void inject(MyCarsFragment arg) {
    injectMyCarsFragment(arg);
  }

  @Override
  public void inject(MyServicesFragment arg) {
    injectMyServicesFragment(arg);
  }

  @Override
  public void inject(ParkingSelectorActivity arg) {
    injectParkingSelectorActivity(arg);
  }

  @Override
  public void inject(PaymentListFragment arg) {
    injectPaymentListFragment(arg);
  }

  @Override
  public void inject(CreatePaymentActivity arg) {
    injectCreatePaymentActivity(arg);
  }

  @Override
  public void inject(PickupActivity arg) {
    injectPickupActivity(arg);
  }

  @Override
  public void inject(ProfileFragment arg) {
    injectProfileFragment(arg);
  }

  @Override
  public void inject(PromotionsFragment arg) {
    injectPromotionsFragment(arg);
  }

  @Override
  public void inject(ServiceFragment arg) {
    injectServiceFragment(arg);
  }

  @Override
  public void inject(ServiceDetailsActivity arg) {
    injectServiceDetailsActivity(arg);
  }

  @Override
  public void inject(SettingsActivity arg) {
    injectSettingsActivity(arg);
  }

  @Override
  public void inject(GeneralPreferenceFragment arg) {
    injectGeneralPreferenceFragment(arg);
  }

  @Override
  public void inject(ShareFragment arg) {
    injectShareFragment(arg);
  }

  @Override
  public void inject(AssistantActivity arg) {
    injectAssistantActivity(arg);
  }

  @Override
  public void inject(AssistantFragment arg) {
    injectAssistantFragment(arg);
  }

  @Override
  public void inject(ServiceStepsActivity arg) {
    injectServiceStepsActivity(arg);
  }

  @Override
  public void inject(SignUpActivity arg) {
    injectSignUpActivity(arg);
  }

  @Override
  public void inject(SplashScreenActivity arg) {
    injectSplashScreenActivity(arg);
  }

  @Override
  public void inject(EditPaymentActivity arg) {
    injectEditPaymentActivity(arg);
  }

  @Override
  public void inject(LocationService arg) {
    injectLocationService(arg);
  }

  /**
   * Same delegation as the other inject methods. Only the private method's name differs.
   */
  @Override
  public void inject(MyFirebaseMessagingService arg) {
    injectMyFirebaseMessagingServiceMembers(arg);
  }

  /**
   * Delegates to a private method that gives the activity a new NetworkProblemsPresenter on every
   * call.
   */
  @Override
  public void inject(NetworkProblemsActivity arg) {
    injectNetworkProblemsActivityMembers(arg);
  }

  /**
   * SwitchEndpointModule is filled like a screen, even though it is not an activity or fragment.
   */
  @Override
  public void inject(SwitchEndpointModule arg) {
    injectSwitchEndpointModuleMembers(arg);
  }

  @Override
  public void inject(RegistrationIntentService arg) {
    injectRegistrationIntentService(arg);
  }

  /**
   * Activity injections set the BaseActivity fields first and the subclass fields after. The
   * presenter comes from the cached provider, so reopening this screen hands it the same presenter
   * as before.
   */
  private AreaRateInfoActivity injectAreaRateInfoActivity(AreaRateInfoActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // A new PreferencesUtils, though it reads the same SharedPreferences as every other one.
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    AreaRateInfoActivity_MembersInjector.injectPresenter(instance, provideAreaRateInfoPresenterProvider.get());
    // The dialog manager comes from a direct module call made at each injection; this class keeps
    // no copy of it.
    AreaRateInfoActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Fragments skip the BaseActivity setters. This one gets the cached areas presenter, whose first
   * resolution builds GetAreas, the grid, the bookings count and the activate-booking interactors.
   */
  private AreasFragment injectAreasFragment(AreasFragment instance) {
    AreasFragment_MembersInjector.injectPresenter(
        instance, provideAreasPresenterProvider.get());
    AreasFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Gets only the BaseActivity fields. Its fragment is injected separately with the
   * CreateTaxDataPresenter from provideBillingPresenterProvider.
   */
  private CreateTaxDataActivity injectCreateTaxDataActivity(CreateTaxDataActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    return instance;
  }

  /**
   * Gets the cached CreateTaxDataPresenter, so every CreateTaxDataFragment injected by this
   * component shares one presenter and its CardManager.
   */
  private CreateTaxDataFragment injectCreateTaxDataFragment(CreateTaxDataFragment instance) {
    CreateTaxDataFragment_MembersInjector.injectPresenter(
        instance, provideBillingPresenterProvider.get());
    CreateTaxDataFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Resolving the booking presenter for the first time may build the service manager, the booking
   * interactors and a GetInfoTemplate. The image loader is the single cached one.
   */
  private BookingActivity injectBookingActivity(BookingActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    BookingActivity_MembersInjector.injectPresenter(instance, provideBookingPresenterProvider.get());
    BookingActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    BookingActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    return instance;
  }

  /**
   * GoodHandsFragment gets the presenter stored under provideCarParkedPresenterProvider, along
   * with a dialog manager.
   */
  private GoodHandsFragment injectGoodHandsFragment(GoodHandsFragment instance) {
    GoodHandsFragment_MembersInjector.injectPresenter(
        instance, provideCarParkedPresenterProvider.get());
    GoodHandsFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * The vehicle form presenter is cached, so consecutive add and edit screens opened from this
   * component share it.
   */
  private VehicleFormActivity injectVehicleFormActivity(VehicleFormActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    VehicleFormActivity_MembersInjector.injectPresenter(
        instance, provideVehicleFormPresenterProvider.get());
    VehicleFormActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Besides the BaseActivity fields, gets the city presenter, the shared image loader and a dialog
   * manager, in that order.
   */
  private CitySelectorActivity injectCitySelectorActivity(CitySelectorActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    CitySelectorActivity_MembersInjector.injectPresenter(
        instance, provideCitySelectorPresenterProvider.get());
    CitySelectorActivity_MembersInjector.injectImageLoader(
        instance, provideImageLoaderProvider.get());
    CitySelectorActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Feedback fragment fields: the cached feedback presenter, the shared image loader and a dialog
   * manager.
   */
  private FeedBackFragment injectFeedBackFragment(FeedBackFragment instance) {
    FeedBackFragment_MembersInjector.injectPresenter(
        instance, provideFeedBackPresenterProvider.get());
    FeedBackFragment_MembersInjector.injectImageLoader(
        instance, provideImageLoaderProvider.get());
    FeedBackFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Not a BaseActivity injection here: only the presenter and the dialog manager are set, and the
   * session manager reaches this screen only through its presenter.
   */
  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    ForgotPasswordActivity_MembersInjector.injectPresenter(
        instance, provideForgotPasswordPresenterProvider.get());
    ForgotPasswordActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Like the forgot-password screen, only the cached login presenter and a dialog manager are set.
   * The login presenter holds the session manager.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectPresenter(instance, provideLoginPresenterProvider.get());
    LoginActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * The widest activity injection: base fields, then its own session manager, bus,
   * PreferencesUtils, presenter, dialog manager, image loader and notification manager.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    // The same cached SessionManager already set through BaseActivity is set again on
    // MainActivity's own member.
    MainActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    MainActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    // A second PreferencesUtils, distinct from the one given through BaseActivity, but backed by
    // the same SharedPreferences.
    MainActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenterProvider.get());
    MainActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    MainActivity_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    MainActivity_MembersInjector.injectNotificationManager(
        instance, providerNotificationManagerProvider.get());
    return instance;
  }

  /**
   * The bookings list gets the cached my-bookings presenter and a dialog manager.
   */
  private MyBookingsFragment injectMyBookingsFragment(MyBookingsFragment instance) {
    MyBookingsFragment_MembersInjector.injectPresenter(
        instance, provideMyBookingsPresenterProvider.get());
    MyBookingsFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * The cars list gets the cached my-cars presenter and a dialog manager.
   */
  private MyCarsFragment injectMyCarsFragment(MyCarsFragment instance) {
    MyCarsFragment_MembersInjector.injectPresenter(instance, provideMyCarsPresenterProvider.get());
    MyCarsFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * My-services presenter wraps the cached service manager, so its state is shared with the
   * messaging and location services.
   */
  private MyServicesFragment injectMyServicesFragment(MyServicesFragment instance) {
    MyServicesFragment_MembersInjector.injectPresenter(
        instance, provideMyServicesPresenterProvider.get());
    MyServicesFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * This activity gets the image loader but no dialog manager, unlike most screens here.
   */
  private ParkingSelectorActivity injectParkingSelectorActivity(ParkingSelectorActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    ParkingSelectorActivity_MembersInjector.injectPresenter(
        instance, provideParkingSelectorPresenterProvider.get());
    ParkingSelectorActivity_MembersInjector.injectImageLoader(
        instance, provideImageLoaderProvider.get());
    return instance;
  }

  /**
   * Payment list fragment: the cached payment presenter and a dialog manager.
   */
  private PaymentListFragment injectPaymentListFragment(PaymentListFragment instance) {
    PaymentListFragment_MembersInjector.injectPresenter(instance, providePaymentPresenterProvider.get());
    PaymentListFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Gets the cached CreatePaymentPresenter held under providePaymentFormPresenterProvider.
   */
  private CreatePaymentActivity injectCreatePaymentActivity(CreatePaymentActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    CreatePaymentActivity_MembersInjector.injectPresenter(
        instance, providePaymentFormPresenterProvider.get());
    CreatePaymentActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * PickupActivity's setters use the M-prefixed member names: presenter, image loader and dialog
   * manager.
   */
  private PickupActivity injectPickupActivity(PickupActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    PickupActivity_MembersInjector.injectMPresenter(instance, providePickupPresenterProvider.get());
    PickupActivity_MembersInjector.injectMImageLoader(
        instance, provideImageLoaderProvider.get());
    PickupActivity_MembersInjector.injectMDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Profile gets its own new PreferencesUtils in addition to the cached presenter and image
   * loader.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectPresenter(instance, provideProfilePresenterProvider.get());
    ProfileFragment_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    ProfileFragment_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    ProfileFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Promotions fragment: the cached promotions presenter and a dialog manager.
   */
  private PromotionsFragment injectPromotionsFragment(PromotionsFragment instance) {
    PromotionsFragment_MembersInjector.injectPresenter(
        instance, providePromotionsPresenterProvider.get());
    PromotionsFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Service fragment: the cached service presenter, the image loader and a dialog manager.
   */
  private ServiceFragment injectServiceFragment(ServiceFragment instance) {
    ServiceFragment_MembersInjector.injectPresenter(instance, provideServicePresenterProvider.get());
    ServiceFragment_MembersInjector.injectImageLoader(
        instance, provideImageLoaderProvider.get());
    ServiceFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * No dialog manager is set; the presenter has no dependencies and is cached after the first
   * injection.
   */
  private ServiceDetailsActivity injectServiceDetailsActivity(ServiceDetailsActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    ServiceDetailsActivity_MembersInjector.injectMPresenter(
        instance, provideServiceDetailsPresenterProvider.get());
    ServiceDetailsActivity_MembersInjector.injectMImageLoader(
        instance, provideImageLoaderProvider.get());
    return instance;
  }

  /**
   * Gets the raw cached SharedPreferences, the same object that every PreferencesUtils here wraps,
   * so values it changes are the ones the endpoint and session code read.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    SettingsActivity_MembersInjector.injectAppVersion(instance, provideVersionNameProvider.get());
    SettingsActivity_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Only the shared SharedPreferences are set on this fragment.
   */
  private GeneralPreferenceFragment injectGeneralPreferenceFragment(GeneralPreferenceFragment instance) {
    GeneralPreferenceFragment_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Only the cached session manager is set on this fragment.
   */
  private ShareFragment injectShareFragment(ShareFragment instance) {
    ShareFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    return instance;
  }

  /**
   * Gets only the BaseActivity fields. The assistant presenter is given to AssistantFragment
   * instead.
   */
  private AssistantActivity injectAssistantActivity(AssistantActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    return instance;
  }

  /**
   * Gets a new AssistantPresenter each time, so state does not carry over between injections.
   */
  private AssistantFragment injectAssistantFragment(AssistantFragment instance) {
    AssistantFragment_MembersInjector.injectPresenter(instance, createAssistantPresenter());
    AssistantFragment_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Gets a new ServiceStepsPresenter built through createGetInfoTemplate on every call.
   */
  private ServiceStepsActivity injectServiceStepsActivity(ServiceStepsActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    ServiceStepsActivity_MembersInjector.injectPresenter(instance, createServiceStepsPresenter());
    ServiceStepsActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Only the cached sign-up presenter and a dialog manager are set. The session manager reaches
   * this screen through the presenter.
   */
  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    SignUpActivity_MembersInjector.injectPresenter(instance, provideSignUpPresenterProvider.get());
    SignUpActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Gets the SplashScreenPresenter kept under provideHomePresenterProvider, and no dialog manager.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    SplashScreenActivity_MembersInjector.injectMPresenter(
        instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * The only payment screen whose presenter is built fresh per injection, through
   * createEditPaymentPresenter.
   */
  private EditPaymentActivity injectEditPaymentActivity(EditPaymentActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    EditPaymentActivity_MembersInjector.injectPresenter(instance, createEditPaymentPresenter());
    EditPaymentActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Each call builds a new LocationManager and a new SocketService with its own Socket, while the
   * bus, notification manager and service manager are the shared cached ones.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationService_MembersInjector.injectLocationManager(instance, createLocationManager());
    LocationService_MembersInjector.injectBus(instance, provideBusProvider.get());
    LocationService_MembersInjector.injectSocketService(instance, createSocketService());
    LocationService_MembersInjector.injectNotificationManager(
        instance, providerNotificationManagerProvider.get());
    LocationService_MembersInjector.injectServiceManager(instance, provideServiceManagerProvider.get());
    return instance;
  }

  /**
   * Fills the messaging service with the shared image loader, service manager, bus and
   * notification manager, and a new PreferencesUtils.
   */
  private MyFirebaseMessagingService injectMyFirebaseMessagingServiceMembers(MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectServiceManager(
        instance, provideServiceManagerProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    MyFirebaseMessagingService_MembersInjector.injectBus(instance, provideBusProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectNotificationManager(
        instance, providerNotificationManagerProvider.get());
    return instance;
  }

  /**
   * Gets the BaseActivity fields, a new NetworkProblemsPresenter and a dialog manager.
   */
  private NetworkProblemsActivity injectNetworkProblemsActivityMembers(NetworkProblemsActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    NetworkProblemsActivity_MembersInjector.injectNetworkProblemsPresenter(instance, createNetworkProblemsPresenter());
    NetworkProblemsActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Gets its own PreferencesUtils over the same SharedPreferences that provideEndpointProvider
   * reads through, plus a main-thread executor and a dialog manager from direct module calls.
   */
  private SwitchEndpointModule injectSwitchEndpointModuleMembers(SwitchEndpointModule instance) {
    SwitchEndpointModule_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    SwitchEndpointModule_MembersInjector.injectMainThread(
        instance,
        ExecutorModule_ProvidesMainThreadExecutorFactory.proxyProvidesMainThreadExecutor(
            executorModule));
    SwitchEndpointModule_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Only a new PreferencesUtils is set on this service.
   */
  private RegistrationIntentService injectRegistrationIntentService(RegistrationIntentService instance) {
    RegistrationIntentService_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    return instance;
  }

  /**
   * These use cases are filled through field injection after they are constructed elsewhere,
   * instead of being built by a provider in this graph.
   */
  @Override
  public void inject(GetTaxDataByUserUseCase getTaxDataByUserUseCase) {
    injectGetTaxDataByUserUseCaseMembers(getTaxDataByUserUseCase);
  }

  @Override
  public void inject(CreateTaxDataUseCase createTaxDataUseCase) {
    injectCreateTaxDataUseCaseMembers(createTaxDataUseCase);
  }

  @Override
  public void inject(SelectTaxdataActivity arg) {
    injectSelectTaxdataActivity(arg);
  }

  /**
   * Sets the shared background executor, a main-thread executor from a direct module call, and the
   * cached customer repository.
   */
  private GetTaxDataByUserUseCase injectGetTaxDataByUserUseCaseMembers(GetTaxDataByUserUseCase instance) {
    GetTaxDataByUserUseCase_MembersInjector.injectExecutor(instance, provideInteractroExecutorProvider.get());
    GetTaxDataByUserUseCase_MembersInjector.injectMainThread(
        instance,
        ExecutorModule_ProvidesMainThreadExecutorFactory.proxyProvidesMainThreadExecutor(
            executorModule));
    GetTaxDataByUserUseCase_MembersInjector.injectCustomerRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  /**
   * Same three fields as GetTaxDataByUserUseCase, from the same sources, so both use cases share
   * the executor and the repository.
   */
  private CreateTaxDataUseCase injectCreateTaxDataUseCaseMembers(CreateTaxDataUseCase instance) {
    CreateTaxDataUseCase_MembersInjector.injectExecutor(instance, provideInteractroExecutorProvider.get());
    CreateTaxDataUseCase_MembersInjector.injectMainThread(
        instance,
        ExecutorModule_ProvidesMainThreadExecutorFactory.proxyProvidesMainThreadExecutor(
            executorModule));
    CreateTaxDataUseCase_MembersInjector.injectCustomerRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets the BaseActivity fields, the cached SelectTaxDataPresenter and a dialog manager.
   */
  private SelectTaxdataActivity injectSelectTaxdataActivity(SelectTaxdataActivity instance) {
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectPreferencesUtils(instance, createPreferencesUtils());
    SelectTaxdataActivity_MembersInjector.injectSelectTaxDataPresenter(instance, provideTaxdataPresenterProvider.get());
    SelectTaxdataActivity_MembersInjector.injectDialogManager(
        instance,
        ActivityModule_ProvideDialogManagerFactory.proxyProvideDialogManager(
            activityModule));
    return instance;
  }

  /**
   * Only AppModule can be supplied from outside. build() creates every other module with its
   * no-argument constructor.
   */
  public static final class Builder {
    /**
     * Required module; build() refuses to continue while it is null.
     */
    private AppModule appModule;

    private SpModule spModule;

    private ExecutorModule executorModule;

    private DataModule dataModule;

    private ApiModule apiModule;

    private InteractorsModule interactorsModule;

    private PresentationModule presentationModule;

    private ActivityModule activityModule;

    private BddModule bddModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * Fills in the default modules and hands this builder to the constructor. Calling build()
     * twice reuses the same module objects but creates separate DoubleCheck caches, so the two
     * components would not share singletons.
     */
    public AppComponent build() {
      // AppModule has no default, because the Application and the other app-level objects come
      // from it.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The modules set here and below have no setter on this Builder, so they are always the
      // default instances.
      if (spModule == null) {
        this.spModule = new SpModule();
      }
      if (executorModule == null) {
        this.executorModule = new ExecutorModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (interactorsModule == null) {
        this.interactorsModule = new InteractorsModule();
      }
      if (presentationModule == null) {
        this.presentationModule = new PresentationModule();
      }
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      if (bddModule == null) {
        this.bddModule = new BddModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The constructor reads this builder's module fields while wiring the providers.
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws at the call rather than later
     * in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
