/*
 * Wires the meeting-point activity's dependencies: a builder collects the user component and the
 * activity, and the component object builds a chain of providers from them. ApiClient and
 * Environment2 feed the api definition, which feeds MeetingPointApi and then MeetingPointSource.
 * That source, an AnalyticsTracker and a SchedulerProvider2 feed the view-model provider.
 * Injection places that provider in a one-entry map keyed by MeetingPointViewModel.class, turns
 * the map into a RiderViewModelFactory and hands the factory and the activity to
 * AccessibilityOptionItem.inject. None of these provider objects keeps a result, so each request
 * walks the chain again.
 */
package com.cydaza.rider.presentation.meetingpoint.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import api.ApiClient;

import app.injector2.UserComponent;

import app.environment2.Environment2;

import ui.AccessibilityOptionItem;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.data.meetingpoint.MeetingPointApiDefinition;
import com.cydaza.rider.presentation.meetingpoint.MeetingPointActivity;
import com.cydaza.rider.presentation.meetingpoint.MeetingPointViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import di.Preconditions2;

import java.util.Map;

import javax.inject.Provider;

import meetingpoint.MeetingPointApi;
import meetingpoint.MeetingPointSource;

import scheduling.SchedulerProvider2;

public final class DaggerMeetingPointInstructionsActivityComponent {
  private DaggerMeetingPointInstructionsActivityComponent() {
  }

  /**
   * Each call returns a new Builder, and both setDependencyComponent and setActivity have to be
   * called on it before build.
   */
  public static MeetingPointInstructionsActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class MeetingPointInstructionsActivityComponentImpl implements MeetingPointInstructionsActivityComponent {
    public final MeetingPointInstructionsActivityComponentImpl meetingPointInstructionsActivityComponentImpl = this;

    public dagger.internal.Provider<ApiClient> tokenProvider;

    public dagger.internal.Provider<Environment2> sessionProvider;

    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public dagger.internal.Provider<SchedulerProvider2> presenterProvider;

    public dagger.internal.Provider<MeetingPointApiDefinition> apiDefinitionProvider;

    public dagger.internal.Provider<AnalyticsTracker> repositoryProvider;

    /**
     * Kept as a field because viewModelFactory() needs this module again at every injection, while
     * the data module is used only inside initialize.
     */
    public final MeetingPointViewModelModule meetingPointInstructionsModule;

    public dagger.internal.Provider<MeetingPointApi> dataSourceProvider;

    public dagger.internal.Provider<MeetingPointSource> repositoryProvider2;

    public MeetingPointInstructionsActivityComponentImpl(
        MeetingPointViewModelModule meetingPointViewModelModuleParam, MeetingPointDataModule meetingPointDataModuleParam, UserComponent appComponentParam,
        MeetingPointActivity meetingPointActivityParam) {
      this.meetingPointInstructionsModule = meetingPointViewModelModuleParam;
      initialize(meetingPointViewModelModuleParam, meetingPointDataModuleParam, appComponentParam, meetingPointActivityParam);

    }

    /**
     * Order matters here: each create call captures the provider fields as they are at that
     * moment. Every provider therefore has to be assigned before the line that takes it; moving
     * the view-model line above the source line would pass null into
     * MeetingPointViewModelProvider.
     */
    public final void initialize(final MeetingPointViewModelModule meetingPointViewModelModuleParam,
        final MeetingPointDataModule meetingPointDataModuleParam, final UserComponent appComponentParam, final MeetingPointActivity meetingPointActivityParam) {
      this.tokenProvider = new TokenProvider(appComponentParam);
      this.sessionProvider = new SessionProvider(appComponentParam);
      this.apiDefinitionProvider = ApiDefinitionProvider.create(meetingPointDataModuleParam, sessionProvider, tokenProvider);
      this.dataSourceProvider = DataSourceProvider.create(meetingPointDataModuleParam, apiDefinitionProvider);
      this.repositoryProvider2 = ApiRepositoryProvider.create(meetingPointDataModuleParam, dataSourceProvider);
      // This field receives the SchedulerProvider2 source and the next line the AnalyticsTracker
      // source. The view-model provider takes the tracker second, the source third and the
      // scheduler fourth.
      this.presenterProvider = new AnalyticsProvider(appComponentParam);
      this.repositoryProvider = new ConfigProvider(appComponentParam);
      this.viewModelProvider = MeetingPointViewModelProvider.create(meetingPointViewModelModuleParam, repositoryProvider, repositoryProvider2, presenterProvider);
    }

    @CanIgnoreReturnValue
    public final MeetingPointActivity injectMeetingPointActivity(MeetingPointActivity instance) {
      // A new map and a new factory are built on each injection. Only the provider is placed in
      // the map, so no view model is created in this method.
      AccessibilityOptionItem.inject(instance, viewModelFactory());
      return instance;
    }

    /**
     * Holds a single entry, MeetingPointViewModel.class mapped to viewModelProvider.
     * ImmutableMap.of rejects a repeated key with IllegalArgumentException, so each view-model
     * class can appear only once.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return
          ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MeetingPointViewModel.class, viewModelProvider)
          ;


    }


    public RiderViewModelFactory viewModelFactory() {
      return ViewModelFactoryProvider.provideViewModelFactory(meetingPointInstructionsModule, viewModelMap());
    }


    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity meetingPointActivity) {
      // The cast means any AppCompatActivity other than a MeetingPointActivity throws
      // ClassCastException before anything is injected.
      inject((MeetingPointActivity) meetingPointActivity);
    }

    public void inject(MeetingPointActivity meetingPointActivity) {
      injectMeetingPointActivity(meetingPointActivity);
    }
    /**
     * Adapts the user component's getApiClient to a provider, and each get() asks again and passes
     * the result through checkComponentReturn. The three classes below do the same for
     * getEnvironment, getSchedulerProvider and getAnalyticsTracker.
     */
    public static final class TokenProvider implements dagger.internal.Provider<ApiClient> {
      public final UserComponent appComponent;

      public TokenProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ApiClient get() {
        return Preconditions2.checkComponentReturn(appComponent.getApiClient());
      }
    }

    public static final class SessionProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent appComponent;

      public SessionProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public Environment2 get() {
        return Preconditions2.checkComponentReturn(appComponent.getEnvironment());
      }
    }

    public static final class AnalyticsProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent appComponent;

      public AnalyticsProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider());
      }
    }

    public static final class ConfigProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent appComponent;

      public ConfigProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker());
      }
    }
  }

  public static final class Builder implements MeetingPointInstructionsActivityComponent.Builder  {
    public MeetingPointActivity meetingPointActivity;

    public UserComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity meetingPointActivityParam) {
      // Casting here makes a wrong activity type fail with ClassCastException at this call rather
      // than later, during build or inject.
      this.meetingPointActivity = (MeetingPointActivity) Preconditions2.checkInstance(meetingPointActivityParam);
      return this;
    }

    @Override
    public MeetingPointInstructionsActivityComponent build() {
      // Both fields are checked before construction. Each build creates new
      // MeetingPointViewModelModule and MeetingPointDataModule instances, so two components from
      // one builder share the user component and the activity but no module.
      Preconditions2.checkSet(appComponent, UserComponent.class);
      Preconditions2.checkSet(meetingPointActivity, MeetingPointActivity.class);
      return new MeetingPointInstructionsActivityComponentImpl(new MeetingPointViewModelModule(), new MeetingPointDataModule(), appComponent, meetingPointActivity);
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponentParam) {
      // An AppDependencies that is not a UserComponent throws ClassCastException at this cast.
      this.appComponent = (UserComponent) Preconditions2.checkInstance(appComponentParam);
      return this;
    }
  }
}
