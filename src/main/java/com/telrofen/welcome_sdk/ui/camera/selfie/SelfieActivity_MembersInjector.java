/*
 * Injects a SelfieActivity's dependencies from two providers that create stores in a new injector.
 * Each injectMembers call asks both providers for a value through get and writes the results onto
 * the activity. The streaming manager goes first, through CameraActivity_MembersInjector's static
 * helper, and the presenter second, through injectMSelfiePresenter. The untyped injectMembers
 * casts its argument and hands it to the typed overload.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfieActivity_MembersInjector implements MembersInjector {

  // Parity counters; the branches that throw are never reached.
  private static int counterValue;

  private static int counterBase;

  static {
    counterValue = 0;
    counterBase = 1;

  }

  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  /**
   * The provider's get runs on every injection, so whether activities share one presenter is
   * decided by the provider, not by this class.
   */
  private final Provider<SelfiePresenter> mSelfiePresenterProvider;

  public SelfieActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider,
                                        Provider<SelfiePresenter> mSelfiePresenterProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    this.mSelfiePresenterProvider = mSelfiePresenterProvider;
  }

  public static MembersInjector<SelfieActivity> create(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<SelfiePresenter> mSelfiePresenterProvider) {
    SelfieActivity_MembersInjector injector =
        new SelfieActivity_MembersInjector(videoStreamingManagerProvider, mSelfiePresenterProvider);
    counterValue = (counterBase + 61) % 128;
    return injector;
  }

  /**
   * This is static so a caller can set the presenter without an injector instance; it writes the
   * activity's presenter field directly.
   */
  public static void injectMSelfiePresenter(SelfieActivity instance, SelfiePresenter selfiePresenter) {
    counterBase = (counterValue + 11) % 128;
    instance.presenter = selfiePresenter;
    counterBase = (counterValue + 57) % 128;
  }

  @Override
  public final void injectMembers(Object instance) {
    int next = counterValue + 115;
    counterBase = next % 128;
    boolean even = next % 2 == 0;
    // An argument that is not a SelfieActivity fails here with a ClassCastException before any
    // field is written.
    injectMembers((SelfieActivity) instance);
    if (even) {
      throw null;
    }
    counterValue = (counterBase + 33) % 128;
    if ((counterBase + 33) % 2 != 0) {
      throw null;
    }
  }

  public final void injectMembers(SelfieActivity selfieActivity) {
    counterBase = (counterValue + 27) % 128;
    // This call must run on a fully built activity, because both helpers write straight into its
    // fields.
    CameraActivity_MembersInjector.injectVideoStreamingManager(selfieActivity, videoStreamingManagerProvider.get());
    injectMSelfiePresenter(selfieActivity, mSelfiePresenterProvider.get());
    counterValue = (counterBase + 95) % 128;
  }

}
