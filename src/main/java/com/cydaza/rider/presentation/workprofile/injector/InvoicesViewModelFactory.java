/*
 * Builds a ViewModel from page and receipt-URL repositories, a DestinationUrlBuilder, an
 * AnalyticsTracker and a SchedulerProvider2 by calling ViewModelModule.provideInvoicesViewModel.
 * The factory stores only providers and the module, so each get() fetches all five dependencies
 * again and asks the module again. The static provide method performs the module call and the
 * Preconditions2 check for both get() and outside callers.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.help2.DestinationUrlBuilder;
import scheduling.SchedulerProvider2;
import userprofile.PageRepository;
import userprofile.ReceiptUrlRepository;

public final class InvoicesViewModelFactory implements c_2<ViewModel> {
  public final ViewModelModule viewModelModule;

  public final Provider<PageRepository> pageRepositoryProvider;

  public final Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;

  public final Provider<ReceiptUrlRepository> receiptUrlRepositoryProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * get() on this field yields a SchedulerProvider2, which is what the module receives, not a
   * Provider wrapper.
   */
  public final Provider<SchedulerProvider2> schedulerProvider;

  public InvoicesViewModelFactory(ViewModelModule viewModelModule,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<DestinationUrlBuilder> destinationUrlBuilderProvider,
      Provider<ReceiptUrlRepository> receiptUrlRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.viewModelModule = viewModelModule;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.destinationUrlBuilderProvider = destinationUrlBuilderProvider;
    this.receiptUrlRepositoryProvider = receiptUrlRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ViewModel get() {
    // PageRepository and ReceiptUrlRepository are separate types, so the compiler catches a mix-up
    // between the two repository slots. The providers resolve left to right, page repository first
    // and scheduler last.
    return provideInvoicesViewModel(viewModelModule, pageRepositoryProvider.get(), destinationUrlBuilderProvider.get(), receiptUrlRepositoryProvider.get(), analyticsTrackerProvider.get(), schedulerProvider.get());
  }

  public static InvoicesViewModelFactory create(ViewModelModule viewModelModule,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<DestinationUrlBuilder> destinationUrlBuilderProvider,
      Provider<ReceiptUrlRepository> receiptUrlRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    // Takes the same six arguments as the constructor and resolves nothing.
    return new InvoicesViewModelFactory(viewModelModule, pageRepositoryProvider, destinationUrlBuilderProvider, receiptUrlRepositoryProvider, analyticsTrackerProvider, schedulerProvider);
  }

  public static ViewModel provideInvoicesViewModel(ViewModelModule instance,
      PageRepository pageRepository, DestinationUrlBuilder destinationUrlBuilder,
      ReceiptUrlRepository receiptUrlRepository, AnalyticsTracker analyticsTracker,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideInvoicesViewModel(pageRepository, destinationUrlBuilder, receiptUrlRepository, analyticsTracker, schedulerProvider));
  }
}
