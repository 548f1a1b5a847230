/*
 * Creates a ViewModel through AccessibilityPresentationModule.provideAccessibilityViewModel from
 * five dependencies held as providers. get() resolves them in parameter order and calls the static
 * provideViewModel, which forwards them to the module and passes the result through
 * Preconditions2.checkProvidesReturn. In the accessibility component, this is the provider
 * registered under AccessibilityPresenter.class, at the end of the wiring chain. The option use
 * cases rest on a resource built from caches and the API, and the URL provider rests on the
 * environment.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import androidx.lifecycle.ViewModel;

import accessibility4.AccessibilityNavigator;
import analytics2.AnalyticsTracker;
import app.accessibility.GetAccessibilityOptions;
import app.accessibility.PostAccessibilityOptionUseCase;
import app.help2.AccessibilityUrlProvider;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AccessibilityViewModelProvider implements c_2<ViewModel> {
  public final AccessibilityPresentationModule module;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<GetAccessibilityOptions> getAccessibilityOptionsProvider;

  public final Provider<PostAccessibilityOptionUseCase> postAccessibilityOptionUseCaseProvider;

  /**
   * In the component this provider is DoubleCheck-wrapped, so every ViewModel built from one
   * component receives the same AccessibilityUrlProvider; the other four providers are not wrapped
   * there.
   */
  public final Provider<AccessibilityUrlProvider> accessibilityUrlProviderProvider;

  public final Provider<AccessibilityNavigator> accessibilityNavigatorProvider;

  public AccessibilityViewModelProvider(AccessibilityPresentationModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<GetAccessibilityOptions> getAccessibilityOptionsProvider,
      Provider<PostAccessibilityOptionUseCase> postAccessibilityOptionUseCaseProvider,
      Provider<AccessibilityUrlProvider> accessibilityUrlProviderProvider,
      Provider<AccessibilityNavigator> accessibilityNavigatorProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getAccessibilityOptionsProvider = getAccessibilityOptionsProvider;
    this.postAccessibilityOptionUseCaseProvider = postAccessibilityOptionUseCaseProvider;
    this.accessibilityUrlProviderProvider = accessibilityUrlProviderProvider;
    this.accessibilityNavigatorProvider = accessibilityNavigatorProvider;
  }

  public static AccessibilityViewModelProvider create(AccessibilityPresentationModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<GetAccessibilityOptions> getAccessibilityOptionsProvider,
      Provider<PostAccessibilityOptionUseCase> postAccessibilityOptionUseCaseProvider,
      Provider<AccessibilityUrlProvider> accessibilityUrlProviderProvider,
      Provider<AccessibilityNavigator> accessibilityNavigatorProvider) {
    // Same as calling the constructor. All six parameters have distinct types, so misordered
    // arguments do not compile.
    return new AccessibilityViewModelProvider(module, analyticsTrackerProvider, getAccessibilityOptionsProvider, postAccessibilityOptionUseCaseProvider, accessibilityUrlProviderProvider, accessibilityNavigatorProvider);
  }


  public static ViewModel provideViewModel(AccessibilityPresentationModule instance,
      AnalyticsTracker analyticsTracker, GetAccessibilityOptions getAccessibilityOptions,
      PostAccessibilityOptionUseCase postAccessibilityOptionUseCase, AccessibilityUrlProvider accessibilityUrlProvider,
      AccessibilityNavigator accessibilityNavigator) {
    return Preconditions2.checkProvidesReturn(instance.provideAccessibilityViewModel(analyticsTracker, getAccessibilityOptions, postAccessibilityOptionUseCase, accessibilityUrlProvider, accessibilityNavigator));
  }

  @Override
  public ViewModel get() {
    // Java evaluates these left to right, analytics tracker first and navigator last. If an
    // earlier get() throws, the later providers and the module are not reached.
    return provideViewModel(module, analyticsTrackerProvider.get(), getAccessibilityOptionsProvider.get(), postAccessibilityOptionUseCaseProvider.get(), accessibilityUrlProviderProvider.get(), accessibilityNavigatorProvider.get());
  }
}
