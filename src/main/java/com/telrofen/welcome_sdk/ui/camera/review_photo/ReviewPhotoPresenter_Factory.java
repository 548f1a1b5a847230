/*
 * Builds a ReviewPhotoPresenter from a provider of IncodeWelcomeRepository. getPresenter() reads
 * the provider once and passes the repository to the static newInstance, which calls the
 * constructor. get() returns that presenter. create() only stores the provider in a new factory.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class ReviewPhotoPresenter_Factory implements c_2 {
  // Counters driving the parity check below.
  private static int flowCounter = 1;

  private static int flowState;

  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  public ReviewPhotoPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
  }

  @Override
  public final Object get() {
    // flowCounter is never reassigned in this class, so it stays 1 and i is always 1 + 103 = 104.
    // Since 104 is even, get() takes the final return.
    int i = flowCounter + 103;
    flowState = i % 128;
    if (i % 2 != 0) {
      getPresenter();
      throw null;
    }
    return getPresenter();
  }

  public final ReviewPhotoPresenter getPresenter() {
    // With flowCounter fixed at 1, flowState is always set to 22 here and to 50 after the
    // presenter is built.
    flowState = (flowCounter + 21) % 128;
    ReviewPhotoPresenter presenter = newInstance(mIncodeWelcomeRepositoryProvider.get());
    flowState = (flowCounter + 49) % 128;
    return presenter;
  }

  public static ReviewPhotoPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider) {
    ReviewPhotoPresenter_Factory factory = new ReviewPhotoPresenter_Factory(mIncodeWelcomeRepositoryProvider);
    flowState = (flowCounter + 75) % 128;
    return factory;
  }

  public static ReviewPhotoPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository) {
    ReviewPhotoPresenter presenter = new ReviewPhotoPresenter(mIncodeWelcomeRepository);
    flowState = (flowCounter + 37) % 128;
    return presenter;
  }
}
