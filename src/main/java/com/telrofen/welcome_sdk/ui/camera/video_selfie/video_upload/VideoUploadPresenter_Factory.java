/*
 * Builds a VideoUploadPresenter from a repository and a view, each taken from its own provider.
 * get calls createPresenter, which fetches both dependencies and passes them to newInstance. The
 * static counters are shared across instances and updated in every method except the constructor,
 * so whether an exception is thrown depends on the calls made earlier.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

public final class VideoUploadPresenter_Factory implements c_2 {
    // Call counters; some parities end in a thrown exception.
    private static int value = 0;
    private static int that = 1;

  /**
   * Both providers are asked once for each createPresenter call, so each presenter gets the
   * instances returned at that moment.
   */
  private final javax.inject.Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final javax.inject.Provider<VideoUploadContract.View> viewProvider;

  public VideoUploadPresenter_Factory(javax.inject.Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, javax.inject.Provider<VideoUploadContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static VideoUploadPresenter_Factory create(javax.inject.Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, javax.inject.Provider<VideoUploadContract.View> viewProvider) {
    VideoUploadPresenter_Factory object = new VideoUploadPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    // With value at its starting 0, ret is 67, which is odd, so the division is skipped and that
    // becomes 67.
    int ret = value + 67;
    that = ret % 128;
    if (ret % 2 == 0)
    {
        int quotient = 3 / 0;
    }
    return object;
  }

  public static VideoUploadPresenter newInstance(IncodeWelcomeRepository repository, VideoUploadContract.View view) {
    VideoUploadPresenter presenter = new VideoUploadPresenter(repository, view);
    // The presenter is constructed before this check. With that at 1, ret is 26, which is even, so
    // no throw.
    int ret = that + 25;
    value = ret % 128;
    if (ret % 2 != 0)
    {
        throw null;
    }
    return presenter;
  }

  @Override
  public final Object get() {
    that = (value + 47) % 128;

    VideoUploadPresenter presenter = createPresenter();

    int ret = that + 51;
    value = ret % 128;
    if (ret % 2 != 0)
    {
        throw null;
    }
    return presenter;
  }

  public final VideoUploadPresenter createPresenter() {
    // With that at 1, ret is 106, which is even, so the else branch builds the presenter without
    // dividing.
    int ret = that + 105;
    value = ret % 128;
    VideoUploadPresenter presenter;
    if (ret % 2 != 0)
    {
        // Java evaluates arguments left to right, so the repository is fetched before the view in
        // both branches.
        presenter = newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
        int quotient = 12 / 0;
    }
    else
    {
        presenter = newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
    }

    value = (that + 41) % 128;
    return presenter;
  }
}
