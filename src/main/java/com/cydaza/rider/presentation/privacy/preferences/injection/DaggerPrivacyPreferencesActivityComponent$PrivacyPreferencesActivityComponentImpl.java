/*
 * Builds the provider graph for the privacy preferences screen and, on inject, gives the activity
 * the ActivityDependencies that the module derives from it. The constructor combines bindings read
 * from the application component with factories from the three modules and the activity, then
 * keeps only the root view-model provider. Several intermediate providers are shared: provider2
 * feeds both provider5 and provider12, and provider6 feeds both provider5 and provider8, so one
 * binding serves several branches. inject wraps the root provider in a one-entry map keyed by
 * PrivacyPreferencesViewModel.class and hands it to the module.
 */
package com.cydaza.rider.presentation.privacy.preferences.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.rider.presentation.privacy.preferences.PrivacyPreferencesActivity;
import com.google.common.collect.ImmutableMap;

import unnamed.ActivityDependencies;
import unnamed.PrivacyPreferencesModule;
import unnamed.PrivacyPreferencesViewModel;
import unnamed.ApplicationComponent;
import unnamed.FiveProviderFactory;
import unnamed.PrivacyPreferencesDependenciesModule;
import unnamed.FourProviderFactory;
import unnamed.RouterModuleFactory;
import unnamed.InstanceProvider;
import unnamed.ComponentBindingProvider;
import unnamed.ExtraComponentBindingProvider;
import unnamed.TwoProviderFactory;
import unnamed.PreferencesFlagFactory;
import unnamed.PrivacyPreferencesViewModelModule;
import unnamed.PreferencesCompositeFactory;
import unnamed.NullChecks;
import unnamed.PreferencesDependencyFactory;
import unnamed.ActivityModuleFactory;
import unnamed.PreferencesInstanceFactory;
import unnamed.PrivacyPreferencesRouterModule;
import unnamed.DependencyProvider;

final class DaggerPrivacyPreferencesActivityComponent$PrivacyPreferencesActivityComponentImpl implements PrivacyPreferencesActivityComponent {
  public final PrivacyPreferencesModule factory;

  public final FourProviderFactory viewModelProvider;

  public DaggerPrivacyPreferencesActivityComponent$PrivacyPreferencesActivityComponentImpl(
      PrivacyPreferencesModule factory,
      PrivacyPreferencesViewModelModule viewModelModule,
      PrivacyPreferencesDependenciesModule privacyPreferencesDependencies,
      PrivacyPreferencesRouterModule privacyPreferencesRouterDependencies,
      ApplicationComponent applicationComponent,
      PrivacyPreferencesActivity activity) {
    this.factory = factory;
    // Only the constructor's activity enters the graph, through this wrapper and the module
    // factory built from it.
    InstanceProvider activityProvider = InstanceProvider.create(activity);
    ActivityModuleFactory provider =
        new ActivityModuleFactory(
            factory,
            activityProvider,
            29);
    ExtraComponentBindingProvider provider4 = new ExtraComponentBindingProvider(applicationComponent, 3);
    // First input to the root: the view-model module combined with the activity branch and one
    // extra application binding.
    TwoProviderFactory provider3 =
        new TwoProviderFactory(
            viewModelModule,
            provider,
            provider4,
            16);
    ComponentBindingProvider provider7 = new ComponentBindingProvider(applicationComponent, 28);
    ComponentBindingProvider provider2 = new ComponentBindingProvider(applicationComponent, 29);
    ExtraComponentBindingProvider provider6 = new ExtraComponentBindingProvider(applicationComponent, 2);
    ExtraComponentBindingProvider provider14 = new ExtraComponentBindingProvider(applicationComponent, 0);
    PreferencesFlagFactory provider5 =
        new PreferencesFlagFactory(
            privacyPreferencesDependencies,
            provider2,
            provider6,
            provider14,
            2,
            false);
    PreferencesInstanceFactory provider13 = new PreferencesInstanceFactory(privacyPreferencesDependencies, 1);
    PreferencesCompositeFactory provider12 =
        new PreferencesCompositeFactory(
            privacyPreferencesDependencies,
            provider2,
            provider13,
            6);
    ComponentBindingProvider provider17 = new ComponentBindingProvider(applicationComponent, 27);
    RouterModuleFactory provider1 =
        new RouterModuleFactory(
            privacyPreferencesRouterDependencies,
            provider17,
            28);
    PreferencesDependencyFactory provider8 = new PreferencesDependencyFactory(privacyPreferencesDependencies, provider6, 7);
    ExtraComponentBindingProvider provider18 = new ExtraComponentBindingProvider(applicationComponent, 1);
    // Second-level branch that gathers five sources: the flag, composite, router and dependency
    // factories plus one more extra application binding.
    FiveProviderFactory provider11 =
        new FiveProviderFactory(
            (Object) privacyPreferencesDependencies,
            (DependencyProvider) provider5,
            (DependencyProvider) provider12,
            (DependencyProvider) provider1,
            (DependencyProvider) provider8,
            (DependencyProvider) provider18,
            1);
    ExtraComponentBindingProvider provider19 = new ExtraComponentBindingProvider(applicationComponent, 4);
    // The root takes its inputs by position: the view-model branch, one plain binding, the
    // five-source branch and a last extra binding. It is the only provider kept in a field.
    this.viewModelProvider = new FourProviderFactory(factory, provider3, provider7, provider11, provider19, 1);
  }

  public void inject(PrivacyPreferencesActivity activity) {
    ImmutableMap map = ImmutableMap.of(PrivacyPreferencesViewModel.class, viewModelProvider);
    ActivityDependencies dependencies = factory.provideDependencies(map);
    // Rejects a null result before assigning it, so this path never gives the activity null.
    NullChecks.checkNotNull(dependencies);
    activity.dependencies = dependencies;
  }

  @Override
  public void inject(AppCompatActivity activity) {
    // The cast throws ClassCastException for any activity other than PrivacyPreferencesActivity.
    inject((PrivacyPreferencesActivity) activity);
  }
}
