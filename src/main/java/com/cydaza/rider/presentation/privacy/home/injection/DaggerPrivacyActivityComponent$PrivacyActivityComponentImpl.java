/*
 * Wires, in its constructor, a chain of providers for the privacy home screen from
 * application-component bindings, the module and the activity, and keeps only the outermost one.
 * On inject, that provider goes into a one-entry map keyed by PrivacyViewModel.class. The module
 * turns the map into an ActivityDependencies object, which is stored on the activity. The
 * constructor must therefore have run before inject, and each inject call asks the module again
 * for the dependencies.
 */
package com.cydaza.rider.presentation.privacy.home.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.rider.presentation.privacy.home.PrivacyActivity;
import com.google.common.collect.ImmutableMap;

import unnamed.ActivityDependencies;
import unnamed.PrivacyActivityModule;
import unnamed.PrivacyViewModel;
import unnamed.ApplicationComponent;
import unnamed.InstanceProvider;
import unnamed.PrivacyViewModelModule;
import unnamed.ComponentBindingProvider;
import unnamed.TwoProviderFactory;
import unnamed.NullChecks;
import unnamed.ThreeProviderFactory;

final class DaggerPrivacyActivityComponent$PrivacyActivityComponentImpl implements PrivacyActivityComponent {
  public final PrivacyActivityModule factory;

  public final TwoProviderFactory viewModelProvider;

  public final ComponentBindingProvider settingsProvider;

  public final ComponentBindingProvider preferencesProvider;

  public final ComponentBindingProvider analyticsProvider;

  public DaggerPrivacyActivityComponent$PrivacyActivityComponentImpl(
      PrivacyActivityModule factory,
      PrivacyViewModelModule viewModelModule,
      ApplicationComponent applicationComponent,
      PrivacyActivity activity) {
    this.factory = factory;
    this.settingsProvider = new ComponentBindingProvider(applicationComponent, 25);
    this.preferencesProvider = new ComponentBindingProvider(applicationComponent, 24);
    this.analyticsProvider = new ComponentBindingProvider(applicationComponent, 23);
    // The activity given to the constructor is the one the factories below receive; the activity
    // later passed to inject only gets the result assigned.
    InstanceProvider activityProvider = InstanceProvider.create(activity);
    ThreeProviderFactory provider =
        new ThreeProviderFactory(
            factory,
            this.preferencesProvider,
            this.analyticsProvider,
            activityProvider,
            15);
    ComponentBindingProvider provider3 = new ComponentBindingProvider(applicationComponent, 26);
    TwoProviderFactory provider2 =
        new TwoProviderFactory(
            viewModelModule,
            provider,
            provider3,
            15);
    this.viewModelProvider = new TwoProviderFactory(factory, this.settingsProvider, provider2, 14);
  }

  public void inject(PrivacyActivity activity) {
    ImmutableMap map = ImmutableMap.of(PrivacyViewModel.class, viewModelProvider);
    ActivityDependencies dependencies = factory.provideDependencies(map);
    // A null from the module stops injection here, before the activity's field is touched.
    NullChecks.checkNotNull(dependencies);
    activity.dependencies = dependencies;
  }

  @Override
  public void inject(AppCompatActivity activity) {
    // Any activity that is not a PrivacyActivity fails this cast with ClassCastException.
    inject((PrivacyActivity) activity);
  }
}
