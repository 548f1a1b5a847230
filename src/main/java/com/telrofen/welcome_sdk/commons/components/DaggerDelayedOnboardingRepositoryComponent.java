/*
 * Assembles the delayed-onboarding repositories for dependency injection: a Builder collects a
 * module and a BaseComponent, and build() turns them into a component implementation whose
 * providers are all wired once in its constructor. The database and Application come from the
 * BaseComponent through two small Provider adapters. Module factories, each wrapped in
 * DoubleCheck, produce the onboarding repository and five per-step repositories, so each is
 * created once per built component; the face-match repository is instead built anew on every call.
 * Every method also updates static counters that belong to its own nested class and branches on
 * their parity before it returns.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.DoubleCheck;
import di.Preconditions2;

import javax.inject.Provider;

public final class DaggerDelayedOnboardingRepositoryComponent {

    // Counters driving the parity checks below
    private static int flowSeed = 1;
    private static int flowState;

    private DaggerDelayedOnboardingRepositoryComponent() {
    }

    /**
     * This outer class never reassigns flowSeed, so i is always 1 + 13 = 14, which is even; the
     * branch is skipped, flowState becomes 14, and a fresh Builder is returned.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        int i = flowSeed + 13;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return builder;
    }

    /**
     * Each dependency has one provider field, set in initialize, so the getters only delegate to
     * these providers and update this class's own static counters.
     */
    public static final class DelayedOnboardingRepositoryComponentImpl implements DelayedOnboardingRepositoryComponent {
        private static int flowSeed = 1;
        private static int flowState;
        private Provider<DelayedOnboardingRepository> delayedOnboardingRepositoryProvider;
        private Provider<DelayedOnboardingDatabase> delayedOnboardingDatabaseProvider;
        private Provider<ProcessIdModuleRepository> processIdModuleRepositoryProvider;
        private Provider<Application> applicationProvider;
        private Provider<IdScanModuleRepository> idScanModuleRepositoryProvider;
        private Provider<SelfieScanModuleRepository> selfieScanModuleRepositoryProvider;
        private Provider<CombinedConsentModuleRepository> combinedConsentModuleRepositoryProvider;
        private Provider<DocumentScanModuleRepository> documentScanModuleRepositoryProvider;
        private final DelayedOnboardingRepositoryComponentImpl self = this;
        /**
         * Kept so getFaceMatchModuleRepository can read the database straight from the base
         * component instead of going through a provider.
         */
        private final BaseComponent baseComponent;

        public DelayedOnboardingRepositoryComponentImpl(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, BaseComponent baseComponent) {
            this.baseComponent = baseComponent;
            // Must run inside the constructor, because every getter except the face-match one
            // dereferences a provider field that stays null until initialize assigns it.
            initialize(delayedOnboardingRepositoryModule, baseComponent);
        }

        /**
         * Takes the component from args[0] and returns its cached selfie repository; it is reached
         * only through dispatch. With flowSeed at its starting value 1, i is 94, which is even, so
         * the repository is returned and flowState ends at 58.
         */
        private static Object resolveSelfieScanModuleRepository(Object[] args) {
            DelayedOnboardingRepositoryComponentImpl impl = (DelayedOnboardingRepositoryComponentImpl) args[0];
            int i = flowSeed + 93;
            flowState = i % 128;
            int parity = i % 2;
            // get runs before the parity test, so DoubleCheck creates and caches the selfie
            // repository on either branch.
            SelfieScanModuleRepository selfieScanModuleRepository = impl.selfieScanModuleRepositoryProvider.get();
            if (parity != 0) {
                throw null;
            }
            flowState = (flowSeed + 57) % 128;
            return selfieScanModuleRepository;
        }

        /**
         * The database and Application providers are created first because the factories take them
         * as inputs. The onboarding repository factory takes both, and the five step repositories
         * take only the database. Each factory is wrapped in DoubleCheck, Dagger's memoizing
         * provider, so repeated get calls return the same instance for this component.
         */
        private void initialize(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, BaseComponent baseComponent) {
            this.delayedOnboardingDatabaseProvider = new GetDelayedOnboardingDatabaseProvider(baseComponent);
            // The field is typed Provider<Application>, while the local keeps the concrete adapter
            // type so it can be handed to the onboarding repository factory.
            GetApplicationProvider provider = (GetApplicationProvider) (this.applicationProvider = new GetApplicationProvider(baseComponent));
            this.delayedOnboardingRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider, provider));
            this.selfieScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider));
            this.idScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider));
            this.processIdModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider));
            this.documentScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider));
            this.combinedConsentModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider));
            int i = flowSeed + 95;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        /**
         * Ignores key, negatedKey and identityHash and passes args straight to
         * resolveSelfieScanModuleRepository, so args[0] must be a
         * DelayedOnboardingRepositoryComponentImpl.
         */
        public static Object dispatch(Object[] args, int key, int negatedKey, int identityHash) {
            return resolveSelfieScanModuleRepository(args);
        }

        /**
         * Returns the DoubleCheck-cached instance, so repeated calls on one component give the
         * same object. With flowSeed at 1, i is 104, which is even, so the plain return path is
         * taken.
         */
        @Override
        public final CombinedConsentModuleRepository getCombinedConsentModuleRepository() {
            int i = flowSeed + 103;
            flowState = i % 128;
            if (i % 2 != 0) {
                CombinedConsentModuleRepository combinedConsentModuleRepository = this.combinedConsentModuleRepositoryProvider.get();
                throw null;
            }
            return this.combinedConsentModuleRepositoryProvider.get();
        }

        /**
         * Same pattern as the consent getter: with flowSeed at 1, i is 62, which is even, so the
         * cached DelayedOnboardingRepository is returned.
         */
        @Override
        public final DelayedOnboardingRepository getDelayedOnboardingRepository() {
            int i = flowSeed + 61;
            flowState = i % 128;
            if (i % 2 != 0) {
                DelayedOnboardingRepository delayedOnboardingRepository = this.delayedOnboardingRepositoryProvider.get();
                throw null;
            }
            return this.delayedOnboardingRepositoryProvider.get();
        }

        /**
         * This getter reads flowState and writes flowSeed, the reverse of the two getters above,
         * so calling it changes the seed those getters add to. Starting from flowState 0: i is 7
         * (odd), so the else branch fetches the repository and flowSeed becomes 7; next is 96
         * (even), so the repository is returned.
         */
        @Override
        public final DocumentScanModuleRepository getDocumentScanModuleRepository() {
            int i = flowState + 7;
            flowSeed = i % 128;
            DocumentScanModuleRepository documentScanModuleRepository;
            if (i % 2 == 0) {
                documentScanModuleRepository = this.documentScanModuleRepositoryProvider.get();
                int trap = 85 / 0;
            } else {
                documentScanModuleRepository = this.documentScanModuleRepositoryProvider.get();
            }
            int next = flowSeed + 89;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return documentScanModuleRepository;
        }

        /**
         * Not cached: each call builds a new FaceMatchModuleRepository around the database
         * obtained from baseComponent and passed through Preconditions2.checkComponentReturn. With
         * flowState 0, i is 109, which is odd, so the division branch is skipped.
         */
        @Override
        public final FaceMatchModuleRepository getFaceMatchModuleRepository() {
            FaceMatchModuleRepository faceMatchModuleRepository = new FaceMatchModuleRepository(Preconditions2.checkComponentReturn(this.baseComponent.getDelayedOnboardingDatabase()));
            int i = flowState + 109;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                int trap = 32 / 0;
            }
            return faceMatchModuleRepository;
        }

        /**
         * Starting from flowState 0, i is 9, which is odd, so the else branch fetches the cached
         * repository; flowSeed then becomes 73.
         */
        @Override
        public final IdScanModuleRepository getIdScanModuleRepository() {
            int i = flowState + 9;
            flowSeed = i % 128;
            IdScanModuleRepository idScanModuleRepository;
            if (i % 2 == 0) {
                idScanModuleRepository = this.idScanModuleRepositoryProvider.get();
                int trap = 59 / 0;
            } else {
                idScanModuleRepository = this.idScanModuleRepositoryProvider.get();
            }
            flowSeed = (flowState + 73) % 128;
            return idScanModuleRepository;
        }

        /**
         * The cached repository is fetched unconditionally. With flowState 0, i is 111, which is
         * odd, so the division branch is skipped and flowSeed ends at 111.
         */
        @Override
        public final ProcessIdModuleRepository getProcessIdModuleRepository() {
            flowSeed = (flowState + 85) % 128;
            ProcessIdModuleRepository processIdModuleRepository = this.processIdModuleRepositoryProvider.get();
            int i = flowState + 111;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                int trap = 32 / 0;
            }
            return processIdModuleRepository;
        }

        /**
         * Wraps this in a one-element array for dispatch; the two int constants and the identity
         * hash are passed along but not read.
         */
        @Override
        public final SelfieScanModuleRepository getSelfieScanModuleRepository() {
            return (SelfieScanModuleRepository) dispatch(new Object[]{this}, 2101542717, -2101542717,
                    System.identityHashCode(this));
        }

        /**
         * Adapts BaseComponent.getApplication to the Provider interface. It keeps no cache of its
         * own, so each get asks the base component again.
         */
        public static final class GetApplicationProvider implements Provider {
            private static int flowSeed = 1;
            private static int flowState;
            private final BaseComponent baseComponent;

            public GetApplicationProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            private Application provideApplication() {
                flowSeed = (flowState + 23) % 128;
                Application application = Preconditions2.checkComponentReturn(this.baseComponent.getApplication());
                flowSeed = (flowState + 103) % 128;
                return application;
            }

            /**
             * flowState in this class is never assigned, so i is always 0 + 15 = 15, which is odd;
             * get therefore always returns the Application from provideApplication.
             */
            @Override
            public final Object get() {
                int i = flowState + 15;
                flowSeed = i % 128;
                if (i % 2 == 0) {
                    provideApplication();
                    throw null;
                }
                Application application = provideApplication();
                flowSeed = (flowState + 47) % 128;
                return application;
            }
        }

        /**
         * Adapts BaseComponent.getDelayedOnboardingDatabase to Provider without caching. The
         * database it yields is shared as input by all six factory-built repositories.
         */
        public static final class GetDelayedOnboardingDatabaseProvider implements Provider {
            private static int flowState;
            private static int flowSeed = 1;
            private final BaseComponent baseComponent;

            public GetDelayedOnboardingDatabaseProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            /**
             * flowState here is never assigned, so i is always 9 and next is always 115; both are
             * odd, so the database from the base component is returned without entering either
             * division branch.
             */
            private DelayedOnboardingDatabase provideDatabase() {
                int i = flowState + 9;
                flowSeed = i % 128;
                DelayedOnboardingDatabase delayedOnboardingDatabase;
                if (i % 2 == 0) {
                    delayedOnboardingDatabase = Preconditions2.checkComponentReturn(this.baseComponent.getDelayedOnboardingDatabase());
                    int trap = 84 / 0;
                } else {
                    delayedOnboardingDatabase = Preconditions2.checkComponentReturn(this.baseComponent.getDelayedOnboardingDatabase());
                }
                int next = flowState + 115;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    int trap = 99 / 0;
                }
                return delayedOnboardingDatabase;
            }

            /**
             * With flowState fixed at 0, i is always 17, which is odd, so get returns
             * provideDatabase's result.
             */
            @Override
            public final Object get() {
                int i = flowState + 17;
                flowSeed = i % 128;
                if (i % 2 == 0) {
                    provideDatabase();
                    throw null;
                }
                return provideDatabase();
            }
        }
    }

    /**
     * The Builder's two counters feed each other: module reads flowState and writes flowSeed,
     * while component and build read flowSeed and write flowState. Tracing module, then component,
     * then build from the initial 0 and 1: module sees 87 and leaves flowSeed at 35; component
     * sees 100 (even, else branch) and leaves flowState at 14; build sees 158 (even) and proceeds,
     * ending with flowState 88.
     */
    public static final class Builder {
        private static int flowState;
        private static int flowSeed = 1;
        private DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule;
        private BaseComponent baseComponent;

        /**
         * Optional input: build substitutes a new DelayedOnboardingRepositoryModule when none was
         * set. The argument passes through Preconditions2.checkInstance before it is stored.
         */
        public final Builder module(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule) {
            int i = flowState + 87;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                this.delayedOnboardingRepositoryModule = Preconditions2.checkInstance(delayedOnboardingRepositoryModule);
                throw null;
            }
            this.delayedOnboardingRepositoryModule = Preconditions2.checkInstance(delayedOnboardingRepositoryModule);
            flowSeed = (flowState + 35) % 128;
            return this;
        }

        /**
         * Required input: build calls Preconditions2.checkSet on it, and it has no default.
         */
        public final Builder component(BaseComponent baseComponent) {
            int i = flowSeed + 65;
            flowState = i % 128;
            if (i % 2 != 0) {
                this.baseComponent = Preconditions2.checkInstance(baseComponent);
                int trap = 90 / 0;
            } else {
                this.baseComponent = Preconditions2.checkInstance(baseComponent);
            }
            flowState = (flowSeed + 107) % 128;
            return this;
        }

        public final DelayedOnboardingRepositoryComponent build() {
            int i = flowSeed + 123;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            // The module needs no arguments, so a default instance is enough when the caller
            // skipped module().
            if (this.delayedOnboardingRepositoryModule == null) {
                this.delayedOnboardingRepositoryModule = new DelayedOnboardingRepositoryModule();
            }
            Preconditions2.checkSet(this.baseComponent, BaseComponent.class);
            // Every build call creates a new implementation with its own providers, so DoubleCheck
            // caching holds per built component and is not shared between components.
            DelayedOnboardingRepositoryComponentImpl impl = new DelayedOnboardingRepositoryComponentImpl(this.delayedOnboardingRepositoryModule,
                    this.baseComponent);
            flowState = (flowSeed + 53) % 128;
            return impl;
        }
    }
}
