/*
 * Static setters that write an executor, a main thread and a customer repository into the public
 * @Inject fields of a CreateTaxDataUseCase. They do no null checks, so whatever is passed, null
 * included, becomes the value the use case later calls.
 */
package com.renmefen.customer.domain.interactors.billing;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public final class CreateTaxDataUseCase_MembersInjector  {

    public static void injectExecutor(CreateTaxDataUseCase instance,
            InteractorExecutor executor) {
        instance.executor = executor;
    }

    public static void injectMainThread(CreateTaxDataUseCase instance,
            MainThread mainThread) {
        instance.mainThread = mainThread;
    }

    public static void injectCustomerRepository(CreateTaxDataUseCase instance,
            CustomerRepository customerRepository) {
        instance.customerRepository = customerRepository;
    }
}
