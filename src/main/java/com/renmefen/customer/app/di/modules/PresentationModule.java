/*
 * Declares how each screen presenter is built from interactors and app utilities, with one
 * @Provides method per presenter. Every method is marked @Singleton, so a component with that
 * scope calls each method at most once and hands the same presenter to every place that asks for
 * it. Parameters are filled by type from other bindings, such as the InteractorsModule
 * interactors, SessionManager, ServiceManager, CardManager, Bus and Application. Their order in a
 * method signature does not matter; only the constructor call decides argument order. No method
 * here returns null.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;

import com.renmefen.customer.app.modules.payment.SelectTaxDataPresenter;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.cardmanager.CardManager;
import com.renmefen.customer.domain.RemoteConfigManager;
import com.renmefen.customer.domain.interactors.booking.ActivateBooking;
import com.renmefen.customer.domain.interactors.booking.CreateBooking;
import com.renmefen.customer.domain.interactors.booking.DeleteBooking;
import com.renmefen.customer.domain.interactors.booking.EditBooking;
import com.renmefen.customer.domain.interactors.booking.GetBookings;
import com.renmefen.customer.domain.interactors.booking.GetBookingsCount;
import com.renmefen.customer.domain.interactors.coverarea.GetAreas;
import com.renmefen.customer.domain.interactors.coverarea.GetAreasGrid;
import com.renmefen.customer.domain.interactors.coverarea.GetAvailableReturnAreas;
import com.renmefen.customer.domain.interactors.coverarea.GetCities;
import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.domain.interactors.info.GetInfoTemplate;
import com.renmefen.customer.domain.interactors.paymentmethod.AddPaymentMethodUseCase;
import com.renmefen.customer.domain.interactors.paymentmethod.DeletePaymentMethod;
import com.renmefen.customer.domain.interactors.paymentmethod.GetPaymentMethods;
import com.renmefen.customer.domain.interactors.paymentmethod.SelectPaymentMethod;
import com.renmefen.customer.domain.interactors.promocodes.CheckPromoCode;
import com.renmefen.customer.domain.interactors.promocodes.GetPromoCodes;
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
import com.renmefen.customer.presentation.presenters.arearateinfo.AreaRateInfoPresenter;
import com.renmefen.customer.presentation.presenters.areas.AreasPresenter;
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
import com.renmefen.customer.presentation.presenters.pickup.PickupPresenter;
import com.renmefen.customer.presentation.presenters.profile.ProfilePresenter;
import com.renmefen.customer.presentation.presenters.promotions.PromotionsPresenter;
import com.renmefen.customer.presentation.presenters.service.ServicePresenter;
import com.renmefen.customer.presentation.presenters.servicedetails.ServiceDetailsPresenter;
import com.renmefen.customer.presentation.presenters.signup.SignUpPresenter;
import com.renmefen.customer.presentation.presenters.splash.SplashScreenPresenter;
import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The class has no fields and a default constructor, so a module instance carries no state; all
 * inputs arrive as method parameters.
 */
@dagger.Module
public class PresentationModule {

    @Provides
    @Singleton
    public AreaRateInfoPresenter provideAreaRateInfoPresenter(GetCoverArea getCoverArea) {
        return new AreaRateInfoPresenter(getCoverArea);
    }

    @Provides
    @Singleton
    public AreasPresenter provideAreasPresenter(Application app, GetAreas getAreas,
                                                GetAreasGrid getAreasGrid,
                                                GetBookingsCount getBookingsCount,
                                                ActivateBooking activateBooking) {
        return new AreasPresenter(app, getAreas, getAreasGrid,
                                  getBookingsCount, activateBooking);
    }

    @Provides
    @Singleton
    public CreateTaxDataPresenter provideCreateTaxDataPresenter(SessionManager sessionManager,
                                                                CardManager cardManager,
                                                                AddPaymentMethodUseCase addPaymentMethodUseCase) {
        return new CreateTaxDataPresenter(sessionManager, cardManager, addPaymentMethodUseCase);
    }

    @Provides
    @Singleton
    public BookingPresenter provideBookingPresenter(Bus bus, ServiceManager serviceManager,
                                                    GetCoverArea getCoverArea,
                                                    GetPaymentMethods getPaymentMethods,
                                                    GetVehicles getVehicles,
                                                    CreateBooking createBooking,
                                                    EditBooking editBooking,
                                                    GetInfoTemplate getInfoTemplate) {
        return new BookingPresenter(bus, serviceManager,
                                    getCoverArea,getPaymentMethods,
                                    getVehicles, createBooking, editBooking, getInfoTemplate);
    }

    @Provides
    @Singleton
    public GoodHandsPresenter provideGoodHandsPresenter(SessionManager sessionManager,
                                                        ServiceManager serviceManager,
                                                        GetAvailableReturnAreas getAvailableReturnAreas,
                                                        GetInfoTemplate getInfoTemplate) {
        // The constructor takes getAvailableReturnAreas before serviceManager, the reverse of this
        // method's parameter list; since Dagger matches parameters by type, only this call decides
        // the order.
        return new GoodHandsPresenter(sessionManager, getAvailableReturnAreas, serviceManager, getInfoTemplate);
    }

    @Provides
    @Singleton
    public VehicleFormPresenter provideVehicleFormPresenter(AddVehicle addVehicle, EditVehicle editVehicle) {
        return new VehicleFormPresenter(addVehicle, editVehicle);
    }

    @Provides
    @Singleton
    public CitySelectorPresenter provideCitySelectorPresenter(SessionManager sessionManager,
                                                              GetCities getCities) {
        return new CitySelectorPresenter(sessionManager, getCities);
    }

    @Provides
    @Singleton
    public FeedBackPresenter provideFeedBackPresenter(ServiceManager serviceManager,
                                                      GetBookingsCount getBookingsCount,
                                                      ActivateBooking activateBooking) {
        return new FeedBackPresenter(serviceManager, getBookingsCount, activateBooking);
    }

    @Provides
    @Singleton
    public ForgotPasswordPresenter provideForgotPasswordPresenter(SessionManager sessionManager,
                                                                  RequestRecoverySMS requestRecoverySMS,
                                                                  SetNewPassword setNewPassword) {
        return new ForgotPasswordPresenter(sessionManager, requestRecoverySMS, setNewPassword);
    }

    @Provides
    @Singleton
    public LoginPresenter provideLoginPresenter(SessionManager sessionManager, Login login) {
        return new LoginPresenter(sessionManager, login);
    }

    @Provides
    @Singleton
    public MainPresenter provideMainPresenter(SessionManager sessionManager,
                                              GetUser getUser,
                                              ServiceManager serviceManager,
                                              UpdatePushToken updatePushToken) {
        return new MainPresenter(sessionManager, serviceManager, getUser, updatePushToken);
    }

    @Provides
    @Singleton
    public MyBookingsPresenter provideMyBookingsPresenter(GetBookings getBookings,
                                                          DeleteBooking deleteBooking,
                                                          ActivateBooking activateBooking) {
        return new MyBookingsPresenter(getBookings, deleteBooking, activateBooking);
    }

    @Provides
    @Singleton
    public MyCarsPresenter provideMyCarsPresenter(GetVehicles getVehicles,
                                                  SelectVehicle selectVehicle,
                                                  DeleteVehicle deleteVehicle) {
        return new MyCarsPresenter(getVehicles, selectVehicle, deleteVehicle);
    }

    @Provides
    @Singleton
    public MyServicesPresenter provideMyServicesPresenter(ServiceManager serviceManager) {
        return new MyServicesPresenter(serviceManager);
    }

    @Provides
    @Singleton
    public ParkingSelectorPresenter provideParkingSelectorPresenter() {
        return new ParkingSelectorPresenter();
    }

    @Provides
    @Singleton
    public PaymentPresenter providePaymentPresenter(SessionManager sessionManager,
                                                    GetPaymentMethods getPaymentMethods,
                                                    SelectPaymentMethod selectPaymentMethod,
                                                    DeletePaymentMethod deletePaymentMethod) {
        return new PaymentPresenter(sessionManager,getPaymentMethods,
                selectPaymentMethod, deletePaymentMethod);
    }

    @Provides
    @Singleton
    public CreatePaymentPresenter provideCreatePaymentPresenter(SessionManager sessionManager,
                                                                PreferencesUtils prefs,
                                                                AddPaymentMethodUseCase addPaymentMethodUseCase,
                                                                CardManager cardManager) {
        return new CreatePaymentPresenter(sessionManager, prefs, addPaymentMethodUseCase,
                cardManager);
    }

    @Provides
    @Singleton
    public SelectTaxDataPresenter provideSelectTaxDataPresenter(SessionManager sessionManager,
                                                                Application app,
                                                                AddPaymentMethodUseCase addPaymentMethodUseCase,
                                                                CardManager cardManager) {
        return new SelectTaxDataPresenter(sessionManager, app, addPaymentMethodUseCase, cardManager);
    }

    @Provides
    @Singleton
    public PickupPresenter providePickupPresenter(Bus bus,
                                                  GetCoverArea getCoverArea,
                                                  GetPaymentMethods getPaymentMethods,
                                                  GetVehicles getVehicles,
                                                  ServiceManager serviceManager,
                                                  GetInfoTemplate getInfoTemplate) {
        return new PickupPresenter(bus, getCoverArea, getPaymentMethods,
                                   getVehicles, serviceManager, getInfoTemplate);
    }

    @Provides
    @Singleton
    public ProfilePresenter provideProfilePresenter(SessionManager sessionManager,
                                                    GetUser getUser, EditUser editUser,
                                                    ChangePassWord changePassWord) {
        return new ProfilePresenter(sessionManager, getUser, editUser, changePassWord);
    }

    @Provides
    @Singleton
    public PromotionsPresenter providePromotionsPresenter(SessionManager sessionManager,
                                                          GetPromoCodes getPromoCodes,
                                                          CheckPromoCode checkPromoCode) {
        return new PromotionsPresenter(sessionManager, getPromoCodes, checkPromoCode);
    }

    @Provides
    @Singleton
    public ServicePresenter provideServicePresenter(ServiceManager serviceManager,
                                                    GetCoverArea getCoverArea) {
        return new ServicePresenter(serviceManager, getCoverArea);
    }

    @Provides
    @Singleton
    public ServiceDetailsPresenter provideServiceDetailsPresenter() {
        return new ServiceDetailsPresenter();
    }

    @Provides
    @Singleton
    public SignUpPresenter provideSignUpPresenter(SessionManager sessionManager, SignUp signUp) {
        return new SignUpPresenter(sessionManager, signUp);
    }

    @Provides
    @Singleton
    public SplashScreenPresenter provideSplashScreenPresenter(SessionManager sessionManager,
                                                              RemoteConfigManager remoteConfigManager,
                                                              GetUser getUser) {
        return new SplashScreenPresenter(sessionManager, remoteConfigManager, getUser);
    }
}
