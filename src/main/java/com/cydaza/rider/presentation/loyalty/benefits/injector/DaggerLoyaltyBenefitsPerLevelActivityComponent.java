/*
 * Wires the loyalty benefits-per-level activity to its ViewModel factory with Dagger. A Builder
 * collects the UserComponent and the activity, and build() creates the component with fresh
 * BenefitsPerLevelModule and LoyaltyModule instances. During construction, initialize() chains the
 * providers. Four nested adapters read shared services from the UserComponent, SessionStoreFactory
 * turns the loyalty use case into the levels benefits source, and BenefitsViewModelProvider
 * combines them. On inject(), the component maps LoyaltyBenefitsViewModel to that provider, wraps
 * the map in a RiderViewModelFactory, and gives the factory to the activity through
 * AuthModel.injectMembers.
 */
package com.cydaza.rider.presentation.loyalty.benefits.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import com.cydaza.rider.presentation.loyalty.benefits.LoyaltyBenefitsPerLevelActivity;
import com.cydaza.rider.presentation.loyalty.benefits.LoyaltyBenefitsViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.injector2.UserComponent;

import di.Preconditions2;

import java.util.Map;

import javax.inject.Provider;

import app.loyalty4.LevelsBenefitsSource;
import loyalty3.LoyaltyUseCase;
import app.di15.LoyaltyModule;
import app.di15.SessionStoreFactory;
import scheduling.SchedulerProvider;
import app.strings.StringProvider;
import app.viewmodel.RiderViewModelFactory;
import viewmodelactivity.AuthModel;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerLoyaltyBenefitsPerLevelActivityComponent {
  // Private, so instances of the wiring are only reached through the static builder().
  private DaggerLoyaltyBenefitsPerLevelActivityComponent() {
  }

  public static LoyaltyBenefitsPerLevelActivityComponent.LoyaltyBenefitsPerLevelActivityComponentBuilder builder() {
    return new Builder();
  }

  public static final class LoyaltyBenefitsPerLevelActivityComponentImpl implements LoyaltyBenefitsPerLevelActivityComponent {
    public final LoyaltyBenefitsPerLevelActivityComponentImpl component = this;

    /**
     * Kept after construction because viewModelFactory() needs the module again on every
     * injection.
     */
    public final BenefitsPerLevelModule benefitsasePerLevelModule;

    /**
     * Set last in initialize(). viewModelMap() reads this field, so it holds null until the
     * constructor has finished.
     */
    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public dagger.internal.Provider<LoyaltyUseCase> loyaltyUseCaseProvider;

    public dagger.internal.Provider<LevelsBenefitsSource> levelsBenefitsSourceProvider;

    public dagger.internal.Provider<StringProvider> stringProvider;

    public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public dagger.internal.Provider<SchedulerProvider> schedulerProvider;

    public LoyaltyBenefitsPerLevelActivityComponentImpl(BenefitsPerLevelModule benefitsasePerLevelModuleParam,
        LoyaltyModule loyaltyModuleParam, UserComponent appComponentParam,
        LoyaltyBenefitsPerLevelActivity activityParam) {
      this.benefitsasePerLevelModule = benefitsasePerLevelModuleParam;
      // The module field is assigned before initialize() runs. As a result, both the field and the
      // provider chain are ready before any inject call can reach viewModelFactory().
      initialize(benefitsasePerLevelModuleParam, loyaltyModuleParam, appComponentParam, activityParam);
    }

    public final void initialize(final BenefitsPerLevelModule benefitsasePerLevelModuleParam,
        final LoyaltyModule loyaltyModuleParam, final UserComponent appComponentParam,
        final LoyaltyBenefitsPerLevelActivity activityParam) {
      // Order matters here: each create() call below captures the provider fields as they stand at
      // that moment. loyaltyUseCaseProvider must therefore be set before
      // SessionStoreFactory.create, and all four inputs must be set before
      // BenefitsViewModelProvider.create. Moving an assignment lower would pass null into the
      // chain.
      this.loyaltyUseCaseProvider = new BenefitsSettingsStoreProvider(appComponentParam);
      this.levelsBenefitsSourceProvider = SessionStoreFactory.create(loyaltyModuleParam, loyaltyUseCaseProvider);
      this.stringProvider = new BenefitsStringsProvider(appComponentParam);
      this.analyticsTrackerProvider = new BenefitsAnalyticsTrackerProvider(appComponentParam);
      this.schedulerProvider = new BenefitsThreadSchedulerProvider(appComponentParam);
      // Built once per component, so every factory handed out by viewModelFactory() shares this
      // same provider chain.
      this.viewModelProvider = BenefitsViewModelProvider.create(benefitsasePerLevelModuleParam, levelsBenefitsSourceProvider, stringProvider, analyticsTrackerProvider, schedulerProvider);
    }

    @CanIgnoreReturnValue
    public final LoyaltyBenefitsPerLevelActivity injectLoyaltyBenefitsPerLevelActivity(
        LoyaltyBenefitsPerLevelActivity instance) {
      // Each injection creates a new map and factory through viewModelFactory(), but the providers
      // inside them are the ones built once in initialize().
      AuthModel.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activityParam) {
      // The cast throws ClassCastException for any activity that is not a
      // LoyaltyBenefitsPerLevelActivity, matching the type the builder's setActivity requires.
      inject((LoyaltyBenefitsPerLevelActivity) activityParam);
    }

    public void inject(LoyaltyBenefitsPerLevelActivity activityParam) {
      injectLoyaltyBenefitsPerLevelActivity(activityParam);
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // Holds a single entry, so a factory lookup for any other ViewModel class finds no provider
      // in this map.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LoyaltyBenefitsViewModel.class, viewModelProvider);
    }

    public RiderViewModelFactory viewModelFactory() {
      // Calls viewModelMap() again, so the map passed to the module is rebuilt on each call.
      return BenefitsViewModelFactoryProvider.create(benefitsasePerLevelModule, viewModelMap());
    }

    /**
     * Exposes appComponent.getLoyaltyUseCase() as the LoyaltyUseCase provider that the levels
     * source factory takes.
     */
    public static final class BenefitsSettingsStoreProvider implements dagger.internal.Provider<LoyaltyUseCase> {
      public final UserComponent appComponent;

      public BenefitsSettingsStoreProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public LoyaltyUseCase get() {
        // Asks the UserComponent on every call instead of keeping the result, so it returns
        // whatever the component hands back at that moment.
        return Preconditions2.checkComponentReturn(appComponent.getLoyaltyUseCase());
      }
    }

    /**
     * Adapts the UserComponent's string source to a provider. Like its sibling adapters, it
     * queries the component on each get().
     */
    public static final class BenefitsStringsProvider implements dagger.internal.Provider<StringProvider> {
      public final UserComponent appComponent;

      public BenefitsStringsProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public StringProvider get() {
        return Preconditions2.checkComponentReturn(appComponent.getStringProvider());
      }
    }

    /**
     * Adapts the UserComponent's analytics tracker to a provider and reads it again on each get().
     */
    public static final class BenefitsAnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent appComponent;

      public BenefitsAnalyticsTrackerProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker());
      }
    }

    /**
     * Adapts the UserComponent's thread scheduler to a provider. The value it returns reaches the
     * cast to SchedulerProvider2 in BenefitsViewModelProvider.
     */
    public static final class BenefitsThreadSchedulerProvider implements dagger.internal.Provider<SchedulerProvider> {
      public final UserComponent appComponent;

      public BenefitsThreadSchedulerProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public SchedulerProvider get() {
        return Preconditions2.checkComponentReturn(appComponent.getThreadScheduler());
      }
    }
  }

  public static final class Builder implements LoyaltyBenefitsPerLevelActivityComponent.LoyaltyBenefitsPerLevelActivityComponentBuilder {
    /**
     * Stays null until setDependencyComponent runs. build() checks it with
     * Preconditions2.checkSet.
     */
    public UserComponent appComponent;

    public LoyaltyBenefitsPerLevelActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponentParam) {
      // The parameter type is AppDependencies, but the cast requires a UserComponent. Any other
      // implementation throws ClassCastException here, before build().
      this.appComponent = (UserComponent) Preconditions2.checkInstance(appComponentParam);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activityParam) {
      // Any AppCompatActivity subclass other than LoyaltyBenefitsPerLevelActivity fails this cast.
      this.activity = (LoyaltyBenefitsPerLevelActivity) Preconditions2.checkInstance(activityParam);
      return this;
    }

    @Override
    public LoyaltyBenefitsPerLevelActivityComponent build() {
      // Both setters must run before build(). These two checks catch a missing appComponent or
      // activity before any wiring starts.
      Preconditions2.checkSet(appComponent, UserComponent.class);
      Preconditions2.checkSet(activity, LoyaltyBenefitsPerLevelActivity.class);
      // Each build creates new module instances, so separate components never share module
      // objects, only what the builder was given.
      return new LoyaltyBenefitsPerLevelActivityComponentImpl(new BenefitsPerLevelModule(), new LoyaltyModule(), appComponent, activity);
    }
  }
}
