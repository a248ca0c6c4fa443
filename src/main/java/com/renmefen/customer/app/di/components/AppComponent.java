package com.renmefen.customer.app.di.components;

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
@Component public interface AppComponent {

   void injectAreaRateInfoActivity(AreaRateInfoActivity activity);

   /**
    * Fragments, like activities, are created by Android rather than by this component, so each
    * must pass itself to its method here before using injected fields.
    */
   void injectAreasFragment(AreasFragment fragment);

   void injectAssistantActivity(AssistantActivity activity);

   void injectAssistantFragment(AssistantFragment fragment);

   void injectServiceStepsActivity(ServiceStepsActivity activity);

   void injectCreateTaxDataActivity(CreateTaxDataActivity activity);

   void injectCreateTaxDataFragment(CreateTaxDataFragment fragment);

   void injectBookingActivity(BookingActivity activity);

   void injectGoodHandsFragment(GoodHandsFragment fragment);

   void injectVehicleFormActivity(VehicleFormActivity activity);

   void injectCitySelectorActivity(CitySelectorActivity activity);

   void injectCreatePaymentActivity(CreatePaymentActivity activity);

   void injectEditPaymentActivity(EditPaymentActivity activity);

   void injectFeedBackFragment(FeedBackFragment fragment);

   void injectForgotPasswordActivity(ForgotPasswordActivity activity);

   void injectTutorialActivity(TutorialActivity activity);

   void injectLoginActivity(LoginActivity activity);

   void injectMainActivity(MainActivity activity);

   void injectMyBookingsFragment(MyBookingsFragment fragment);

   void injectMyCarsFragment(MyCarsFragment fragment);

   void injectMyServicesFragment(MyServicesFragment fragment);

   void injectNetworkProblemsActivity(NetworkProblemsActivity activity);

   void injectParkingSelectorActivity(ParkingSelectorActivity activity);

   void injectPaymentListFragment(PaymentListFragment fragment);

   void injectSelectTaxdataActivity(SelectTaxdataActivity activity);

   void injectPickupActivity(PickupActivity activity);

   void injectProfileFragment(ProfileFragment fragment);

   void injectPromotionsFragment(PromotionsFragment fragment);

   void injectServiceFragment(ServiceFragment fragment);

   void injectServiceDetailsActivity(ServiceDetailsActivity activity);

   void injectGeneralPreferenceFragment(GeneralPreferenceFragment fragment);

   void injectSettingsActivity(SettingsActivity activity);

   void injectShareFragment(ShareFragment fragment);

   void injectSignUpActivity(SignUpActivity activity);

   void injectSplashScreenActivity(SplashScreenActivity activity);

   /* section: Services */

   void injectLocationService(LocationService locationService);

   void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);

   void injectRegistrationIntentService(RegistrationIntentService registrationIntentService);

   /* section: Util */
   void injectSwitchEndpointModule(SwitchEndpointModule switchEndpointModule);

   /* section: UseCases */

   void injectCreateTaxDataUseCase(CreateTaxDataUseCase createTaxDataUseCase);

   void injectGetTaxDataByUserUseCase(GetTaxDataByUserUseCase getTaxDataByUserUseCase);
}
