/*
 * Builds one five-input provider for the share-location screen from the module and five extra
 * application bindings. On inject it passes that provider to the module, keyed by
 * PrivacyShareLocationViewModel.class, to obtain the activity's ActivityDependencies. No activity
 * instance enters this graph, because the constructor takes only the module and the application
 * component.
 */
package com.cydaza.rider.presentation.privacy.sharelocation.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.rider.presentation.privacy.sharelocation.PrivacyShareLocationActivity;
import com.google.common.collect.ImmutableMap;

import unnamed.ActivityDependencies;
import unnamed.PrivacyShareLocationModule;
import unnamed.PrivacyShareLocationViewModel;
import unnamed.ApplicationComponent;
import unnamed.FiveProviderFactory;
import unnamed.ExtraComponentBindingProvider;
import unnamed.NullChecks;

final class DaggerPrivacyShareLocationActivityComponent$PrivacyShareLocationActivityComponentImpl implements PrivacyShareLocationActivityComponent {
  public final PrivacyShareLocationModule factory;

  public final FiveProviderFactory presenterProvider;

  public DaggerPrivacyShareLocationActivityComponent$PrivacyShareLocationActivityComponentImpl(
      PrivacyShareLocationModule factory,
      ApplicationComponent applicationComponent) {
    this.factory = factory;
    ExtraComponentBindingProvider provider4 = new ExtraComponentBindingProvider(applicationComponent, 6);
    ExtraComponentBindingProvider provider3 = new ExtraComponentBindingProvider(applicationComponent, 7);
    ExtraComponentBindingProvider provider2 = new ExtraComponentBindingProvider(applicationComponent, 8);
    ExtraComponentBindingProvider provider5 = new ExtraComponentBindingProvider(applicationComponent, 9);
    ExtraComponentBindingProvider provider = new ExtraComponentBindingProvider(applicationComponent, 5);
    // Arguments go in the order of bindings 6, 7, 8, 9 and then 5. The factory reads them by
    // position, so reordering them here changes what each slot receives.
    this.presenterProvider =
        new FiveProviderFactory(
            factory,
            provider4,
            provider3,
            provider2,
            provider5,
            provider,
            25);
  }

  public void inject(PrivacyShareLocationActivity activity) {
    ImmutableMap map = ImmutableMap.of(PrivacyShareLocationViewModel.class, presenterProvider);
    ActivityDependencies dependencies = factory.provideDependencies(map);
    // Null from the module ends injection before the activity's field is set.
    NullChecks.checkNotNull(dependencies);
    activity.dependencies = dependencies;
  }

  @Override
  public void inject(AppCompatActivity activity) {
    // Throws ClassCastException for any other activity type.
    inject((PrivacyShareLocationActivity) activity);
  }
}
