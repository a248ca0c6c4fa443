/*
 * Declares how every use-case interactor is built for injection. Each provider pairs an
 * InteractorExecutor and a MainThread with the repository that interactor talks to, and a few also
 * receive AreaRepository or SessionManager. All providers are @Singleton, so within one component
 * each interactor is built once, on first request, and the same object is handed to every
 * injection site. The executors come from bindings such as ExecutorModule's. The repositories and
 * SessionManager must also be bound in the same component for the graph to compile.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.booking.ActivateBooking;
import com.renmefen.customer.domain.interactors.booking.CreateBooking;
import com.renmefen.customer.domain.interactors.booking.DeleteBooking;
import com.renmefen.customer.domain.interactors.booking.EditBooking;
import com.renmefen.customer.domain.interactors.booking.GetBookings;
import com.renmefen.customer.domain.interactors.booking.GetBookingsCount;
import com.renmefen.customer.domain.interactors.coverarea.GetAreasGrid;
import com.renmefen.customer.domain.interactors.coverarea.GetAvailableReturnAreas;
import com.renmefen.customer.domain.interactors.coverarea.GetCities;
import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.domain.interactors.extraservices.AddExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.GetExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.RemoveExtraServices;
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
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Holds no fields, so the module itself carries no state; all state lives in the objects it
 * returns.
 */
@dagger.Module
public class InteractorsModule {

    @Singleton
    @Provides
    public SignUp provideSignUp(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        // Arguments go executor, main thread, repository. The executor comes from the shared
        // InteractorExecutor binding, while MainThread is unscoped in ExecutorModule, so each
        // interactor built here captures its own MainThreadImp.
        return new SignUp(executor, mainThread, repository);
    }

    /**
     * Login, SignUp, ChangePassWord, SetNewPassword and RequestRecoverySMS all reach account data
     * through the CustomerRepository binding and take no session object.
     */
    @Singleton
    @Provides
    public Login provideLogin(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new Login(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public ChangePassWord provideChangePassWord(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new ChangePassWord(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public SetNewPassword provideSetNewPassword(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        // SetNewPassword is wired apart from ChangePassWord even though both take the same three
        // arguments; changing one provider leaves the other untouched.
        return new SetNewPassword(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public RequestRecoverySMS provideRequestRecoverySMS(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        // RequestRecoverySMS also goes through CustomerRepository; this module binds nothing
        // specific to SMS.
        return new RequestRecoverySMS(executor, mainThread, repository);
    }

    /**
     * GetUser is one of only two providers here, with GetPaymentMethods, that receive
     * SessionManager, and it takes it as the first constructor argument.
     */
    @Singleton
    @Provides
    public GetUser provideGetUser(SessionManager sessionManager, InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        // The SessionManager goes first here, ahead of the executor, unlike the plain
        // three-argument providers.
        return new GetUser(sessionManager, executor, mainThread, repository);
    }

    /**
     * EditUser takes no SessionManager, unlike GetUser; it gets only the executor, main thread and
     * CustomerRepository.
     */
    @Singleton
    @Provides
    public EditUser provideEditUser(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new EditUser(executor, mainThread, repository);
    }

    /**
     * UpdatePushToken needs only the standard three dependencies; nothing about push services is
     * bound in this module.
     */
    @Singleton
    @Provides
    public UpdatePushToken provideUpdatePushToken(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new UpdatePushToken(executor, mainThread, repository);
    }

    /**
     * Promo code checks go through CustomerRepository, not RenmefenServiceRepository.
     */
    @Singleton
    @Provides
    public CheckPromoCode provideCheckPromoCode(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new CheckPromoCode(executor, mainThread, repository);
    }

    /**
     * GetPromoCodes follows CheckPromoCode onto CustomerRepository, so both promo-code interactors
     * share that repository binding.
     */
    @Singleton
    @Provides
    public GetPromoCodes provideGetPromoCodes(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new GetPromoCodes(executor, mainThread, repository);
    }

    /**
     * GetCities, GetAreasGrid, GetCoverArea and GetAvailableReturnAreas form the group that
     * depends on AreaRepository alone, with no CustomerRepository.
     */
    @Singleton
    @Provides
    public GetCities provideGetCities(InteractorExecutor executor, MainThread mainThread, AreaRepository repository) {
        return new GetCities(executor, mainThread, repository);
    }

    /**
     * Each area interactor is its own singleton, so GetAreasGrid and GetCoverArea share no
     * instance state even though both read AreaRepository.
     */
    @Singleton
    @Provides
    public GetAreasGrid provideGetAreasGrid(InteractorExecutor executor, MainThread mainThread, AreaRepository repository) {
        return new GetAreasGrid(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public GetCoverArea provideGetCoverArea(InteractorExecutor executor, MainThread mainThread, AreaRepository repository) {
        return new GetCoverArea(executor, mainThread, repository);
    }

    /**
     * Return areas are resolved through AreaRepository too; the interactor receives no booking or
     * service repository here.
     */
    @Singleton
    @Provides
    public GetAvailableReturnAreas provideGetAvailableReturnAreas(InteractorExecutor executor, MainThread mainThread, AreaRepository repository) {
        return new GetAvailableReturnAreas(executor, mainThread, repository);
    }

    /**
     * The vehicle interactors, from add through select, each take CustomerRepository; this module
     * reads vehicle data through no separate repository.
     */
    @Singleton
    @Provides
    public AddVehicle provideAddVehicle(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new AddVehicle(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public DeleteVehicle provideDeleteVehicle(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new DeleteVehicle(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public EditVehicle provideEditVehicle(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new EditVehicle(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public GetVehicles provideGetVehicles(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new GetVehicles(executor, mainThread, repository);
    }

    /**
     * SelectVehicle is a singleton, so if it remembers a selection between calls, that memory is
     * shared across the component.
     */
    @Singleton
    @Provides
    public SelectVehicle provideSelectVehicle(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new SelectVehicle(executor, mainThread, repository);
    }

    /**
     * The method is named provideAddPaymentMethod but returns AddPaymentMethodUseCase; Dagger
     * binds by return type, so injection sites ask for AddPaymentMethodUseCase.
     */
    @Singleton
    @Provides
    public AddPaymentMethodUseCase provideAddPaymentMethod(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new AddPaymentMethodUseCase(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public DeletePaymentMethod provideDeletePaymentMethod(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new DeletePaymentMethod(executor, mainThread, repository);
    }

    /**
     * Edit, delete and select of payment methods are wired identically, so a change to one
     * constructor needs only its own provider changed.
     */
    @Singleton
    @Provides
    public EditPaymentMethod provideEditPaymentMethod(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new EditPaymentMethod(executor, mainThread, repository);
    }

    /**
     * GetPaymentMethods receives SessionManager first, as GetUser does; the other payment-method
     * interactors take only the standard three.
     */
    @Singleton
    @Provides
    public GetPaymentMethods provideGetPaymentMethods(SessionManager sessionManager, InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new GetPaymentMethods(sessionManager, executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public SelectPaymentMethod provideSelectPaymentMethod(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new SelectPaymentMethod(executor, mainThread, repository);
    }

    /**
     * GetBookings, GetBookingsCount and CreateBooking receive both CustomerRepository and
     * AreaRepository, the customer repository first; EditBooking, DeleteBooking and
     * ActivateBooking receive CustomerRepository only.
     */
    @Singleton
    @Provides
    public GetBookings provideGetBookings(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository, AreaRepository areaRepository) {
        // The second repository is appended after the standard three arguments, not placed first
        // like SessionManager.
        return new GetBookings(executor, mainThread, repository, areaRepository);
    }

    @Singleton
    @Provides
    public GetBookingsCount provideGetBookingsCount(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository, AreaRepository areaRepository) {
        return new GetBookingsCount(executor, mainThread, repository, areaRepository);
    }

    /**
     * CreateBooking gets the same two repositories as GetBookings, in the same order, so both can
     * be built from the same bindings.
     */
    @Singleton
    @Provides
    public CreateBooking provideCreateBooking(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository, AreaRepository areaRepository) {
        return new CreateBooking(executor, mainThread, repository, areaRepository);
    }

    @Singleton
    @Provides
    public EditBooking provideEditBooking(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new EditBooking(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public DeleteBooking provideDeleteBooking(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new DeleteBooking(executor, mainThread, repository);
    }

    /**
     * GetRequests is the one service interactor that also receives AreaRepository. The other
     * service and extra-services interactors use RenmefenServiceRepository alone.
     */
    @Singleton
    @Provides
    public GetRequests provideGetRequests(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository repository, AreaRepository areaRepository) {
        return new GetRequests(executor, mainThread, repository, areaRepository);
    }

    /**
     * RequestPickup, CancelPickup, RequestReturn and CancelReturn all go through
     * RenmefenServiceRepository, with the shared executor and a per-interactor MainThread.
     */
    @Singleton
    @Provides
    public RequestPickup provideRequestPickup(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository repository) {
        return new RequestPickup(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public CancelPickup provideCancelPickup(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository repository) {
        return new CancelPickup(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public RequestReturn provideRequestReturn(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository repository) {
        return new RequestReturn(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public CancelReturn provideCancelReturn(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository repository) {
        return new CancelReturn(executor, mainThread, repository);
    }

    /**
     * GetRequestUseCase is a separate singleton from GetRequests, so the two keep no shared
     * instance state.
     */
    @Singleton
    @Provides
    public GetRequestUseCase provideGetRequestUseCase(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository repository) {
        return new GetRequestUseCase(executor, mainThread, repository);
    }

    /**
     * SendFeedBack uses the service repository, not CustomerRepository, for its call.
     */
    @Singleton
    @Provides
    public SendFeedBack provideSendFeedBack(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository repository) {
        return new SendFeedBack(executor, mainThread, repository);
    }

    /**
     * The three extra-services interactors, get, add and remove, are each a distinct singleton
     * built on the same RenmefenServiceRepository binding.
     */
    @Singleton
    @Provides
    public GetExtraServices provideGetExtraServices(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository repository) {
        return new GetExtraServices(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public AddExtraServices provideAddExtraServices(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository repository) {
        return new AddExtraServices(executor, mainThread, repository);
    }

    @Singleton
    @Provides
    public RemoveExtraServices provideRemoveExtraServices(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository repository) {
        return new RemoveExtraServices(executor, mainThread, repository);
    }

    /**
     * GetEstimatedCost takes the service repository as well; here the cost estimate is wired to
     * neither CustomerRepository nor AreaRepository.
     */
    @Singleton
    @Provides
    public GetEstimatedCost provideGetEstimatedCost(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository repository) {
        return new GetEstimatedCost(executor, mainThread, repository);
    }

    /**
     * ActivateBooking sits apart from the other booking providers but is wired the same way as
     * EditBooking, on CustomerRepository alone.
     */
    @Singleton
    @Provides
    public ActivateBooking provideActivateBooking(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        return new ActivateBooking(executor, mainThread, repository);
    }
}
