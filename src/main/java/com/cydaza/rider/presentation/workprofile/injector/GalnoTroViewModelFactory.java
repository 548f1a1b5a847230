/*
 * Assembles a ViewModel from six collaborators, InvoiceFormUseCase, UpdateGalnoTroUseCase,
 * SaveWorkProfileUseCase, DestinationUrlBuilder, AnalyticsTracker and StringProvider, which are
 * passed to ViewModelModule.provideGalnoTroViewModel. The module instance is held directly while
 * the six dependencies are held as providers, so nothing is built until get() runs. create and the
 * constructor are interchangeable. The static provide method is the single point where the module
 * is called, and get() funnels through it.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.help2.DestinationUrlBuilder;
import app.strings.StringProvider;
import userprofile.InvoiceFormUseCase;
import userprofile.SaveWorkProfileUseCase;
import userprofile.UpdateGalnoTroUseCase;

/**
 * Produces the fiscal-data view model from six dependencies. If UpdateGalnoTroUseCase is
 * supplied by UpdateGalnoTroUseCaseFactory, the current user repository, work-profile resource
 * and schedulers must be bound as well.
 */
public final class GalnoTroViewModelFactory implements c_2<ViewModel> {
  public final ViewModelModule viewModelModule;

  public final Provider<InvoiceFormUseCase> invoiceFormUseCaseProvider;

  /**
   * When this provider is UpdateGalnoTroUseCaseFactory, each resolution makes a new call to
   * WorkProfileModule2, unless the binding around it caches the result.
   */
  public final Provider<UpdateGalnoTroUseCase> updateGalnoTroUseCaseProvider;

  public final Provider<SaveWorkProfileUseCase> saveWorkProfileUseCaseProvider;

  public final Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<StringProvider> stringProviderProvider;

  public GalnoTroViewModelFactory(ViewModelModule viewModelModule,
      Provider<InvoiceFormUseCase> invoiceFormUseCaseProvider,
      Provider<UpdateGalnoTroUseCase> updateGalnoTroUseCaseProvider,
      Provider<SaveWorkProfileUseCase> saveWorkProfileUseCaseProvider,
      Provider<DestinationUrlBuilder> destinationUrlBuilderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.viewModelModule = viewModelModule;
    this.invoiceFormUseCaseProvider = invoiceFormUseCaseProvider;
    this.updateGalnoTroUseCaseProvider = updateGalnoTroUseCaseProvider;
    this.saveWorkProfileUseCaseProvider = saveWorkProfileUseCaseProvider;
    this.destinationUrlBuilderProvider = destinationUrlBuilderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public ViewModel get() {
    // All six providers are resolved left to right before the module is called; if any provider
    // throws, the module method is never reached and no view model is built.
    return provideGalnoTroViewModel(viewModelModule, invoiceFormUseCaseProvider.get(), updateGalnoTroUseCaseProvider.get(), saveWorkProfileUseCaseProvider.get(), destinationUrlBuilderProvider.get(), analyticsTrackerProvider.get(), stringProviderProvider.get());
  }

  public static GalnoTroViewModelFactory create(ViewModelModule viewModelModule,
      Provider<InvoiceFormUseCase> invoiceFormUseCaseProvider,
      Provider<UpdateGalnoTroUseCase> updateGalnoTroUseCaseProvider,
      Provider<SaveWorkProfileUseCase> saveWorkProfileUseCaseProvider,
      Provider<DestinationUrlBuilder> destinationUrlBuilderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StringProvider> stringProviderProvider) {
    // Pure forwarding to the constructor; no provider is resolved here, so creating the factory
    // does not build any dependency.
    return new GalnoTroViewModelFactory(viewModelModule, invoiceFormUseCaseProvider, updateGalnoTroUseCaseProvider, saveWorkProfileUseCaseProvider, destinationUrlBuilderProvider, analyticsTrackerProvider, stringProviderProvider);
  }

  /**
   * Parameter order mirrors the module's provideGalnoTroViewModel. All six types differ, so a
   * reordering here is a compile error, not a silent misbinding.
   */
  public static ViewModel provideGalnoTroViewModel(ViewModelModule instance,
      InvoiceFormUseCase invoiceFormUseCase, UpdateGalnoTroUseCase updateGalnoTroUseCase,
      SaveWorkProfileUseCase saveWorkProfileUseCase,
      DestinationUrlBuilder destinationUrlBuilder, AnalyticsTracker analyticsTracker,
      StringProvider stringProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideGalnoTroViewModel(invoiceFormUseCase, updateGalnoTroUseCase, saveWorkProfileUseCase, destinationUrlBuilder, analyticsTracker, stringProvider));
  }
}
