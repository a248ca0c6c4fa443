/*
 * Dagger component that joins the ten listed modules into one object graph. It exposes
 * members-injection methods for activities, fragments, services and a few other classes that are
 * not built by Dagger itself. RenmefenApplication.onCreate builds it with an AppModule wrapping
 * the application and keeps it in a static field. So it is null before that point, and it is never
 * built in the LeakCanary analyzer process, where onCreate returns early.
 */
package com.renmefen.customer.app.di.components;

import com.renmefen.customer.app.di.modules.ActivityModule;
import com.renmefen.customer.app.di.modules.ApiModule;
import com.renmefen.customer.app.di.modules.AppModule;
import com.renmefen.customer.app.di.modules.BddModule;
import com.renmefen.customer.app.di.modules.DataModule;
import com.renmefen.customer.app.di.modules.ExecutorModule;
import com.renmefen.customer.app.di.modules.InteractorsModule;
import com.renmefen.customer.app.di.modules.PresentationModule;
import com.renmefen.customer.app.di.modules.RepositoryModule;
import com.renmefen.customer.app.di.modules.SpModule;
import com.renmefen.customer.app.modules.arearateinfo.AreaRateInfoActivity;
import com.renmefen.customer.app.modules.areas.AreasFragment;
import com.renmefen.customer.app.modules.assistant.AssistantActivity;
import com.renmefen.customer.app.modules.assistant.AssistantFragment;
import com.renmefen.customer.app.modules.assistant.ServiceStepsActivity;
import com.renmefen.customer.app.modules.billing.CreateTaxDataActivity;
import com.renmefen.customer.app.modules.billing.CreateTaxDataFragment;
import com.renmefen.customer.app.modules.booking.BookingActivity;
import com.renmefen.customer.app.modules.carparked.GoodHandsFragment;
import com.renmefen.customer.app.modules.carsform.VehicleFormActivity;
import com.renmefen.customer.app.modules.cityselector.CitySelectorActivity;
import com.renmefen.customer.app.modules.createpayment.CreatePaymentActivity;
import com.renmefen.customer.app.modules.createpayment.EditPaymentActivity;
import com.renmefen.customer.app.modules.feedback.FeedBackFragment;
import com.renmefen.customer.app.modules.forgotpassword.ForgotPasswordActivity;
import com.renmefen.customer.app.modules.intro.TutorialActivity;
import com.renmefen.customer.app.modules.login.LoginActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.mybookings.MyBookingsFragment;
import com.renmefen.customer.app.modules.mycars.MyCarsFragment;
import com.renmefen.customer.app.modules.myservices.MyServicesFragment;
import com.renmefen.customer.app.modules.networkProblems.NetworkProblemsActivity;
import com.renmefen.customer.app.modules.parkingselector.ParkingSelectorActivity;
import com.renmefen.customer.app.modules.payment.PaymentListFragment;
import com.renmefen.customer.app.modules.payment.SelectTaxdataActivity;
import com.renmefen.customer.app.modules.pickup.PickupActivity;
import com.renmefen.customer.app.modules.profile.ProfileFragment;
import com.renmefen.customer.app.modules.promotions.PromotionsFragment;
import com.renmefen.customer.app.modules.service.ServiceFragment;
import com.renmefen.customer.app.modules.servicedetails.ServiceDetailsActivity;
import com.renmefen.customer.app.modules.settings.GeneralPreferenceFragment;
import com.renmefen.customer.app.modules.settings.SettingsActivity;
import com.renmefen.customer.app.modules.share.ShareFragment;
import com.renmefen.customer.app.modules.signup.SignUpActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.services.LocationService;
import com.renmefen.customer.app.services.MyFirebaseMessagingService;
import com.renmefen.customer.app.services.RegistrationIntentService;
import com.renmefen.customer.app.util.debugdrawer.SwitchEndpointModule;
import com.renmefen.customer.domain.interactors.billing.CreateTaxDataUseCase;
import com.renmefen.customer.domain.interactors.billing.GetTaxDataByUserUseCase;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, SpModule.class, ExecutorModule.class, DataModule.class,
      ApiModule.class, InteractorsModule.class, PresentationModule.class, ActivityModule.class,
      BddModule.class, RepositoryModule.class})
public interface AppComponent {

   // Each inject method fills the @Inject fields and methods of the declared class and its
   // superclasses. Dagger picks the overload by the argument's static type, so a subclass passed
   // through one of these gets none of its own @Inject members filled.
   void inject(AreaRateInfoActivity activity);

   // Fragments and activities are instantiated by Android, not by Dagger, so they cannot use
   // constructor injection. They must call their inject method before reading any injected field.
   void inject(AreasFragment fragment);

   void inject(AssistantActivity activity);

   void inject(AssistantFragment fragment);

   void inject(ServiceStepsActivity activity);

   void inject(CreateTaxDataActivity activity);

   void inject(CreateTaxDataFragment fragment);

   void inject(BookingActivity activity);

   void inject(GoodHandsFragment fragment);

   void inject(VehicleFormActivity activity);

   void inject(CitySelectorActivity activity);

   void inject(CreatePaymentActivity activity);

   void inject(EditPaymentActivity activity);

   void inject(FeedBackFragment fragment);

   void inject(ForgotPasswordActivity activity);

   void inject(TutorialActivity activity);

   void inject(LoginActivity activity);

   void inject(MainActivity activity);

   void inject(MyBookingsFragment fragment);

   void inject(MyCarsFragment fragment);

   void inject(MyServicesFragment fragment);

   void inject(NetworkProblemsActivity activity);

   void inject(ParkingSelectorActivity activity);

   void inject(PaymentListFragment fragment);

   void inject(SelectTaxdataActivity activity);

   void inject(PickupActivity activity);

   void inject(ProfileFragment fragment);

   void inject(PromotionsFragment fragment);

   void inject(ServiceFragment fragment);

   void inject(ServiceDetailsActivity activity);

   void inject(GeneralPreferenceFragment fragment);

   void inject(SettingsActivity activity);

   void inject(ShareFragment fragment);

   void inject(SignUpActivity activity);

   void inject(SplashScreenActivity activity);

   /* section: Services */

   void inject(LocationService locationService);

   // Services are likewise created by the system, so the same field-injection rule applies to
   // them.
   void inject(MyFirebaseMessagingService myFirebaseMessagingService);

   void inject(RegistrationIntentService registrationIntentService);

   /* section: Util */
   void inject(SwitchEndpointModule switchEndpointModule);

   /* section: UseCases */

   void inject(CreateTaxDataUseCase createTaxDataUseCase);

   // These two use cases are listed for field injection, so their @Inject fields stay null until
   // inject has been called on that instance.
   void inject(GetTaxDataByUserUseCase getTaxDataByUserUseCase);
}
