/*
 * Builds a MessagingViewModel from five injected parts. get() resolves each provider in field
 * order and passes the values to the static MessagingViewModelFactory, which delegates to the
 * AppIcons2 object's createViewModel. The result is checked to be non-null. Unlike the other
 * factories in this package, its fields are private and there is no static create method, so
 * callers use the constructor directly.
 */
package eltero.factories;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.Factory;
import dagger.Preconditions;

import javax.inject.Provider;

import viewmodel.MessagingViewModel;

import app.messaging.state.MessagingScreenStateMapper;

import app.messaging.analytics.MessagingAnalyticsTracker;

/**
 * Provides a {@link MessagingViewModel}.
 */
public final class SavedStateFactory implements Factory<MessagingViewModel> {
  private final Provider<AppIcons2> viewFactoryProvider;

  private final Provider<MessagingScreenStateMapper> screenStateMapperProvider;

  private final Provider<MessagingAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SavedStateRegistryOwner> savedStateOwnerProvider;

  /**
   * Handed to createViewModel as its default bundle, next to the saved-state owner.
   */
  private final Provider<Bundle> bundleProvider;

  public SavedStateFactory(Provider<AppIcons2> viewFactoryProvider,
      Provider<MessagingScreenStateMapper> screenStateMapperProvider,
      Provider<MessagingAnalyticsTracker> analyticsTrackerProvider,
      Provider<SavedStateRegistryOwner> savedStateOwnerProvider,
      Provider<Bundle> bundleProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.screenStateMapperProvider = screenStateMapperProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.savedStateOwnerProvider = savedStateOwnerProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public MessagingViewModel get() {
    return MessagingViewModelFactory(viewFactoryProvider.get(), screenStateMapperProvider.get(), analyticsTrackerProvider.get(), savedStateOwnerProvider.get(), bundleProvider.get());
  }

  public static MessagingViewModel MessagingViewModelFactory(AppIcons2 viewFactory,
      MessagingScreenStateMapper screenStateMapper, MessagingAnalyticsTracker analyticsTracker,
      SavedStateRegistryOwner savedStateOwner, Bundle defaultBundle) {
    // Throws if createViewModel returns null, so get() never yields a null view model.
    return Preconditions.checkNotNullFromProvides(viewFactory.createViewModel(screenStateMapper, analyticsTracker, savedStateOwner, defaultBundle));
  }
}
