/*
 * Creates a VideoStreamingManager from an Application and a repository, each supplied by a
 * provider. get calls createManager, which fetches both values and passes them to newInstance.
 * Each method except the constructor updates the shared static counters, and only newInstance and
 * createManager contain branches that throw.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming;

import android.app.Application;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

public final class VideoStreamingManager_Factory implements c_2 {
    // Call counters; some parities end in a thrown exception.
    private static int value = 0;
    private static int that = 1;

  /**
   * Fetched again on each createManager call, together with repositoryProvider, in that order.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<IncodeWelcomeRepository> repositoryProvider;

  public VideoStreamingManager_Factory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<IncodeWelcomeRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static VideoStreamingManager_Factory create(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<IncodeWelcomeRepository> repositoryProvider) {
    VideoStreamingManager_Factory object = new VideoStreamingManager_Factory(applicationProvider, repositoryProvider);
    // create has no throwing branch and only advances that.
    that = (value + 63) % 128;
    return object;
  }

  public static VideoStreamingManager newInstance(Application application, IncodeWelcomeRepository repository) {
    VideoStreamingManager manager = new VideoStreamingManager(application, repository);
    // With that at 1, ret is 82, which is even, so the manager is returned.
    int ret = that + 81;
    value = ret % 128;
    if (ret % 2 != 0)
    {
        throw null;
    }
    return manager;
  }

  @Override
  public final Object get() {
    // get has no branch of its own, so any exception comes from createManager or newInstance.
    that = (value + 67) % 128;

    VideoStreamingManager manager = createManager();

    value = (that + 69) % 128;
    return manager;
  }

  public final VideoStreamingManager createManager() {
    // The assignment after newInstance overwrites this one before the method returns.
    that = (value + 1) % 128;

    VideoStreamingManager manager = newInstance(applicationProvider.get(), repositoryProvider.get());

    // value here is the result that newInstance just wrote.
    int ret = value + 119;
    that = ret % 128;
    if (ret % 2 == 0)
    {
        throw null;
    }
    return manager;
  }
}
