/*
 * Declares how the domain executors are built: one ThreadExecutor shared per component for
 * InteractorExecutor, and a new MainThreadImp for each MainThread request.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.executor.MainThreadImp;
import com.renmefen.customer.app.executor.ThreadExecutor;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ExecutorModule {

    @Provides @Singleton
    public InteractorExecutor provideInteractorExecutor() {
        return new ThreadExecutor();
    }

    /**
     * Unscoped, so every consumer receives its own MainThreadImp.
     */
    @Provides
    public MainThread provideMainThread() {
        return new MainThreadImp();
    }
}
