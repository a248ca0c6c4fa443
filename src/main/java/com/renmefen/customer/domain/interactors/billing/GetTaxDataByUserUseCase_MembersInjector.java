/*
 * Static setters that write an executor, a main thread and a customer repository into the public
 * @Inject fields of a GetTaxDataByUserUseCase. No null checks are made, so a null argument becomes
 * a null field that run or execute would later dereference.
 */
package com.renmefen.customer.domain.interactors.billing;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public final class GetTaxDataByUserUseCase_MembersInjector {
    public static void injectExecutor(GetTaxDataByUserUseCase instance,
            InteractorExecutor executor) {
        instance.executor = executor;
    }

    public static void injectMainThread(GetTaxDataByUserUseCase instance,
            MainThread mainThread) {
        instance.mainThread = mainThread;
    }

    public static void injectCustomerRepository(GetTaxDataByUserUseCase instance,
            CustomerRepository customerRepository) {
        instance.customerRepository = customerRepository;
    }
}
