/*
 * Creates VideoUploadPresenterB instances for the graph. get calls getPresenter, which takes a
 * repository and a view from its two providers and passes them to the static newInstance, which
 * runs the presenter's constructor. create builds the factory from the same two providers.
 * Instance and static methods read and write the same two static counters.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_upload_b;

import di.c_2;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class VideoUploadPresenterB_Factory implements c_2 {
  // Counters advanced on every call; some parities make the call throw.
  private static int sequence = 1;

  private static int previousSequence;

  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<VideoUploadContractB.View> viewProvider;

  public VideoUploadPresenterB_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<VideoUploadContractB.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    sequence = (previousSequence + 107) % 128;
    VideoUploadPresenterB presenter = getPresenter();
    sequence = (previousSequence + 73) % 128;
    return presenter;
  }

  public final VideoUploadPresenterB getPresenter() {
    // With previousSequence at 2, as create leaves it when sequence is 1, i is 53 and odd, so the
    // else branch builds the presenter. newInstance then sees 77, which is also odd, and returns
    // the presenter.
    int i = previousSequence + 51;
    sequence = i % 128;
    VideoUploadPresenterB videoUploadPresenterB;
    if (i % 2 == 0) {
      // Both branches make the same call. It takes a fresh value from each provider, the
      // repository first and then the view.
      videoUploadPresenterB = newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
      int k = 52 / 0;
    } else {
      videoUploadPresenterB = newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
    }
    previousSequence = (sequence + 85) % 128;
    return videoUploadPresenterB;
  }

  public static VideoUploadPresenterB_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<VideoUploadContractB.View> viewProvider) {
    VideoUploadPresenterB_Factory factory = new VideoUploadPresenterB_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    previousSequence = (sequence + 1) % 128;
    return factory;
  }

  /**
   * This method uses no providers, so it can be called without a factory instance. The presenter
   * is constructed before the counter is tested.
   */
  public static VideoUploadPresenterB newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
      VideoUploadContractB.View view) {
    VideoUploadPresenterB videoUploadPresenterB = new VideoUploadPresenterB(incodeWelcomeRepository, view);
    int i = previousSequence + 75;
    sequence = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return videoUploadPresenterB;
  }
}
