/*
 * Dagger-style factory that builds a DocumentScanModuleRepository from the module and a
 * DelayedOnboardingDatabase taken from a Provider. get() calls provideInstance(), which fetches
 * the database and calls the static providesDocumentScanModuleRepository(). That method runs the
 * module's provider and passes the result through Preconditions2.checkProvidesReturn. Static
 * counters shared by every instance are rewritten around each call, and their parity decides which
 * branch is taken.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory implements c_2
{
    // Counters that drive the opaque branch checks below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider)
    {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider)
    {
        DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory factory = new DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(module, dbProvider);
        // With secondaryCounter at its initial 0, i is 31, odd, so create() returns the factory
        // and leaves primaryCounter at 31.
        int i = secondaryCounter + 31;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    public static DocumentScanModuleRepository providesDocumentScanModuleRepository(DelayedOnboardingRepositoryModule module, DelayedOnboardingDatabase db)
    {
        int i = secondaryCounter + 121;
        primaryCounter = i % 128;
        // The parity is taken before the module's provider runs, so the repository is built before
        // check decides the outcome. A first get() gives i = 141 here, so check is 1 and the
        // method returns with primaryCounter set to 33.
        int check = i % 2;
        DocumentScanModuleRepository repository = Preconditions2.checkProvidesReturn(module.providesDocumentScanModuleRepository(db));
        if (check == 0) {
            int crash = 59 / 0;
        }
        primaryCounter = (secondaryCounter + 13) % 128;
        return repository;
    }

    @Override
    public final Object get()
    {
        secondaryCounter = (primaryCounter + 19) % 128;
        DocumentScanModuleRepository repository = provideInstance();
        secondaryCounter = (primaryCounter + 113) % 128;
        return repository;
    }

    public final DocumentScanModuleRepository provideInstance()
    {
        int i = secondaryCounter + 25;
        primaryCounter = i % 128;
        DocumentScanModuleRepository repository;
        // On a first get(), secondaryCounter is 20, so i is 45, odd, and the else branch returns
        // the repository. Both branches make the same provider call.
        if (i % 2 == 0) {
            repository = providesDocumentScanModuleRepository(this.module, this.dbProvider.get());
            int crash = 74 / 0;
        } else {
            repository = providesDocumentScanModuleRepository(this.module, this.dbProvider.get());
        }
        primaryCounter = (secondaryCounter + 3) % 128;
        return repository;
    }
}
