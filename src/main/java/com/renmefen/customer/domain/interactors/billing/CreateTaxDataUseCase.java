/*
 * Saves one TaxData, fixed at construction, through CustomerRepository on a background executor.
 * It then posts the TaxData the repository returns, or a NetworkException, to a Callback on the
 * main thread. execute only stores the callback and hands this object to the executor. run then
 * makes the blocking save and reports back, and it invokes the Callback methods only through
 * MainThread.post.
 */
package com.renmefen.customer.domain.interactors.billing;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.domain.entities.TaxData;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

import javax.inject.Inject;

public class CreateTaxDataUseCase implements Runnable{

    @Inject public InteractorExecutor executor;
    @Inject public MainThread mainThread;
    /**
     * The posted Runnables read this field when they run, not when they are posted. If execute is
     * called again before then, earlier results go to the newer callback.
     */
    private Callback callback;

    @Inject public CustomerRepository customerRepository;

    private TaxData taxData;

    public CreateTaxDataUseCase(TaxData taxData) {
        this.taxData = taxData;
        // Fills the @Inject fields, so executor, mainThread and customerRepository are set before
        // execute; RenmefenApplication.appComponent must already exist.
        register();
    }

    public void execute(Callback callback) {
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        // Only NetworkException is caught. Any other unchecked exception from saveTaxData leaves
        // run on the executor thread, and no callback fires.
        try {
            notifySuccess(customerRepository.saveTaxData(taxData));
        } catch (NetworkException e) {
            notifyError(e);
        }
    }

    private void notifySuccess(final TaxData ent) {
        mainThread.post(new Runnable() {
            @Override public void run() {
                callback.onSuccess(ent);
            }
        });
    }

    private void notifyError(final Throwable e) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(e);
            }
        });
    }

    public void register() {
        RenmefenApplication.appComponent.inject(this);
    }

    public interface Callback {
        void onSuccess(TaxData taxdata);
        void onError(Throwable throwable);
    }
}
