/*
 * Builds the dependencies object for MiraTorEmptyActivity from an AppComponent, the activity and
 * one module, and injects it. Nothing is memoized. dependencies() calls useCase(), which calls
 * presenter(), so each injection builds a new presenter, use case and dependencies object. The
 * builder supplies a default module and requires the AppComponent and activity before build()
 * returns a component.
 */
package com.cydaza.rider.presentation.mirator;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import trustedcontactmodules.MiraTorEmptyDependencies;
import trustedcontactmodules.MiraTorEmptyDependenciesFactory;
import trustedcontactmodules.MiraTorEmptyMembersInjector;
import trustedcontactmodules.MiraTorEmptyModule;
import trustedcontactmodules.MiraTorEmptyPresenterFactory;
import trustedcontactmodules.MiraTorEmptyUseCaseFactory;

import application.AppComponent;

import usecase.TrustedContactDetailUseCase;

import dagger.internal.Preconditions;

import base.Presenter;

public final class DaggerMiraTorEmptyActivityComponent implements MiraTorEmptyActivityComponent {
    public AppComponent appComponent;
    public MiraTorEmptyActivity activity;
    public MiraTorEmptyModule miraTorEmptyModule;

    /**
     * Holds the inputs for one component. The module has no setter here and is created in build()
     * unless assigned directly.
     */
    public static final class Builder implements MiraTorEmptyActivityComponent.MiraTorEmptyActivityBuilder {
        public MiraTorEmptyActivity activity;
        public AppComponent appComponent;
        public MiraTorEmptyModule miraTorEmptyModule;

        private Builder() {
        }

        @Override // com.cydaza.rider.presentation.mirator.MiraTorEmptyActivityComponent.MiraTorEmptyActivityBuilder
        public Builder activity(MiraTorEmptyActivity miraTorEmptyActivity) {
            // A null activity fails at once with NullPointerException. One never set fails in
            // build() with IllegalStateException.
            this.activity = Preconditions.checkNotNull(miraTorEmptyActivity);
            return this;
        }

        @Override // com.cydaza.rider.presentation.mirator.MiraTorEmptyActivityComponent.MiraTorEmptyActivityBuilder
        public MiraTorEmptyActivityComponent build() {
            if (this.miraTorEmptyModule == null) {
                this.miraTorEmptyModule = new MiraTorEmptyModule();
            }
            // AppComponent is checked before the activity, so with both missing the message names
            // only AppComponent.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.activity == null) {
                throw new IllegalStateException(MiraTorEmptyActivity.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerMiraTorEmptyActivityComponent(this);
            }
        }

        @Override // com.cydaza.rider.presentation.mirator.MiraTorEmptyActivityComponent.MiraTorEmptyActivityBuilder
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public static MiraTorEmptyActivityComponent.MiraTorEmptyActivityBuilder builder() {
        return new Builder();
    }

    public final MiraTorEmptyDependencies dependencies() {
        // The module and a freshly built use case are the only inputs, so each call repeats the
        // whole presenter and use-case chain.
        return MiraTorEmptyDependenciesFactory.provide(this.miraTorEmptyModule, useCase());
    }

    public final Presenter presenter() {
        // A new presenter on each call, given analytics, storage and this activity. A null
        // analytics or storage value throws NullPointerException.
        return MiraTorEmptyPresenterFactory.provide(this.miraTorEmptyModule, Preconditions.checkNotNull(this.appComponent.analytics(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.storage(), "Cannot return null from a non-@Nullable component method"), this.activity);
    }

    public final TrustedContactDetailUseCase useCase() {
        // The use case wraps the AppComponent's executor and a new presenter from presenter(). A
        // null executor throws NullPointerException.
        return MiraTorEmptyUseCaseFactory.provide(this.miraTorEmptyModule, Preconditions.checkNotNull(this.appComponent.useCaseExecutor(), "Cannot return null from a non-@Nullable component method"), presenter());
    }

    public final void initialize(Builder builder) {
        // Copied without checks. When reached through build(), all three values are non-null.
        this.miraTorEmptyModule = builder.miraTorEmptyModule;
        this.appComponent = builder.appComponent;
        this.activity = builder.activity;
    }

    @CanIgnoreReturnValue
    public final MiraTorEmptyActivity injectActivity(MiraTorEmptyActivity miraTorEmptyActivity) {
        // Only the dependencies member is set. A null AppComponent value met while building it
        // throws before anything is injected.
        MiraTorEmptyMembersInjector.injectDependencies(miraTorEmptyActivity, dependencies());
        return miraTorEmptyActivity;
    }

    @Override // com.cydaza.rider.presentation.mirator.MiraTorEmptyActivityComponent
    public void inject(MiraTorEmptyActivity miraTorEmptyActivity) {
        injectActivity(miraTorEmptyActivity);
    }

    public DaggerMiraTorEmptyActivityComponent(Builder builder) {
        initialize(builder);
    }
}
