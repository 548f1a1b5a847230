/*
 * Assembles the dependencies for MovoOnboardingActivity and injects them into it. A Builder
 * collects the app component and the activity, fills in any missing modules with defaults, and
 * passes itself to the constructor. initialize copies those references and wraps two factories in
 * cached providers that get a Context from the app component through ContextProvider. Injection
 * builds OnboardingUseCases by chaining the create methods: data repository, navigator with its
 * own presenter, and terms presenter with its repository, use case and definition. Apart from the
 * two cached providers, each create call builds new objects, so every inject call gets a fresh
 * graph.
 */
package com.cydaza.movo.presentation.onboarding.injector;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.movo.data.terms.MovoTermsOfUseDefinition;
import com.cydaza.movo.presentation.onboarding.MovoOnboardingActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.injector2.AppComponent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import data.DataRepository;
import data.DataUseCase;

import onboarding.Navigator;
import onboarding.OnboardingActivityInjector;
import onboarding.OnboardingUseCases;

import presentationmodule.NavigatorFactory;
import presentationmodule.OnboardingUseCasesFactory;
import presentationmodule.PresentationModule;
import presentationmodule.PresentationPresenterFactory;

import dagger.internal.DoubleCheck;

import presenter.Presenter;

import terms.TermsDataSource;
import terms.TermsPresenter;
import terms.TermsRepository;
import terms.TermsUseCase;

import termsmodule.OnboardingModule;
import termsmodule.TermsDataSourceFactory;
import termsmodule.TermsDefinitionFactory;
import termsmodule.TermsPresenterFactory;
import termsmodule.TermsRepositoryFactory;
import termsmodule.TermsUseCaseFactory;

import datamodule.DataModule;
import datamodule.DataRepositoryFactory;
import datamodule.DataUseCaseFactory;

/**
 * Every field is assigned once, in initialize, and is then read by the create methods.
 */
public final class DaggerMovoOnboardingActivityComponent implements MovoOnboardingActivityComponent {
  public PresentationModule presentationModule;

  public DataModule dataModule;

  /**
   * Shared by both cached providers below, so both get their Context from the same app component.
   */
  public ContextProvider contextProvider;

  /**
   * DoubleCheck builds the DataUseCase on the first get and returns that same instance on every
   * later get, from any thread, for the life of this component.
   */
  public Provider<DataUseCase> useCaseProvider;

  public AppComponent appComponent;

  public MovoOnboardingActivity activity;

  public OnboardingModule onboardingModule;

  /**
   * Cached the same way, so every TermsRepository built here wraps one shared TermsDataSource.
   */
  public Provider<TermsDataSource> repositoryProvider;

  /**
   * Expects a builder that build has already checked and completed; a builder with unset fields
   * would leave the matching fields here null.
   */
  public DaggerMovoOnboardingActivityComponent(
      Builder builder) {

    initialize(builder);
  }

  public static MovoOnboardingActivityComponent.Builder builder() {
    return new Builder();
  }

  public final TermsPresenter createTermsPresenter() {
    // Builds a new TermsRepository chain on each call. A null from the app component's G0() throws
    // NullPointerException with this message before the factory runs.
    return TermsPresenterFactory.create(onboardingModule, createTermsRepository(), Preconditions.checkNotNull(appComponent.G0(), "Cannot return null from a non-@Nullable component method"));
  }

  public final Presenter createPresentationPresenter() {
    // Uses the activity stored from the builder, not the instance later passed to inject, so the
    // presenter is tied to the builder's activity even if the two differ.
    return PresentationPresenterFactory.create(presentationModule, Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  public final DataRepository createDataRepository() {
    // Each call returns a new repository, but all of them share the one cached DataUseCase.
    return DataRepositoryFactory.create(dataModule, useCaseProvider.get());
  }

  public final Navigator createNavigator() {
    // Builds its own presentation presenter, so each navigator gets a separate presenter instance.
    return NavigatorFactory.create(presentationModule, createPresentationPresenter(), Preconditions.checkNotNull(appComponent.K(), "Cannot return null from a non-@Nullable component method"));
  }

  public final OnboardingUseCases createOnboardingUseCases() {
    // Root of the injection graph. Java evaluates the arguments left to right, so the data
    // repository and navigator are built before later accessors are checked, and a null from any
    // accessor aborts with NullPointerException. Example: one call creates one DataRepository, one
    // Navigator with one Presenter, and one TermsPresenter whose chain creates one
    // TermsRepository, TermsUseCase and MovoTermsOfUseDefinition.
    return OnboardingUseCasesFactory.create(presentationModule, createDataRepository(), Preconditions.checkNotNull(appComponent.w(), "Cannot return null from a non-@Nullable component method"), createNavigator(), Preconditions.checkNotNull(appComponent.s0(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.A(), "Cannot return null from a non-@Nullable component method"), createTermsPresenter());
  }

  public final TermsUseCase createTermsUseCase() {
    return TermsUseCaseFactory.create(onboardingModule, createTermsDefinition());
  }

  public final MovoTermsOfUseDefinition createTermsDefinition() {
    // Both app component values are checked for null separately, each with the same message.
    return TermsDefinitionFactory.create(onboardingModule, Preconditions.checkNotNull(appComponent.R0(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.o0(), "Cannot return null from a non-@Nullable component method"));
  }

  public final TermsRepository createTermsRepository() {
    // The data source comes from the cached provider, while the use case is rebuilt on every call.
    return TermsRepositoryFactory.create(onboardingModule, repositoryProvider.get(), createTermsUseCase());
  }

  /**
   * contextProvider must be created before the two DoubleCheck providers capture it. Those
   * providers take the app component from the builder rather than from the field, so the field can
   * be assigned afterwards.
   */
  public final void initialize(final Builder builder) {
    this.presentationModule = Builder.getPresentationModule(builder);
    this.dataModule = Builder.getDataModule(builder);
    this.contextProvider = new ContextProvider(Builder.getAppComponent(builder));
    this.useCaseProvider = DoubleCheck.provider(DataUseCaseFactory.create(Builder.getDataModule(builder), contextProvider));
    this.appComponent = Builder.getAppComponent(builder);
    this.activity = Builder.getActivity(builder);
    this.onboardingModule = Builder.getOnboardingModule(builder);
    this.repositoryProvider = DoubleCheck.provider(TermsDataSourceFactory.create(Builder.getOnboardingModule(builder), contextProvider));
  }

  @Override
  public void inject(AppCompatActivity activity) {
    // Any activity that is not a MovoOnboardingActivity throws ClassCastException here.
    injectMovoOnboardingActivity((MovoOnboardingActivity) activity);
  }

  @CanIgnoreReturnValue
  public final MovoOnboardingActivity injectMovoOnboardingActivity(
      MovoOnboardingActivity instance) {
    // Builds a fresh use-case graph on every call and returns the same instance so calls can be
    // chained.
    OnboardingActivityInjector.inject(instance, createOnboardingUseCases());
    return instance;
  }

  public static final class Builder implements MovoOnboardingActivityComponent.Builder {
    public PresentationModule presentationModule;

    public DataModule dataModule;

    public AppComponent appComponent;

    public MovoOnboardingActivity activity;

    public OnboardingModule onboardingModule;

    private Builder() {
    }

    @Override
    public MovoOnboardingActivityComponent build() {
      if (presentationModule == null) {
        this.presentationModule = new PresentationModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (onboardingModule == null) {
        this.onboardingModule = new OnboardingModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(MovoOnboardingActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerMovoOnboardingActivityComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null is rejected here with NullPointerException, so build's checks only catch values
      // that were never set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(AppCompatActivity activity) {
      // The null check runs before the cast, and a non-onboarding activity throws
      // ClassCastException here, before any injection happens.
      this.activity = (MovoOnboardingActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * These static getters are how the component reads the builder's fields during initialize.
     */
    public static PresentationModule getPresentationModule(Builder builder) {
      return builder.presentationModule;
    }

    public static DataModule getDataModule(Builder builder) {
      return builder.dataModule;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static MovoOnboardingActivity getActivity(Builder builder) {
      return builder.activity;
    }

    public static OnboardingModule getOnboardingModule(Builder builder) {
      return builder.onboardingModule;
    }
  }

  /**
   * Adapts the app component's context to Provider so factories can ask for it lazily. Each get
   * asks the app component again and throws NullPointerException if it returns null.
   */
  public static class ContextProvider implements Provider<Context> {
    public final AppComponent appComponent;

    public ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
