/*
 * Fills a fragment's presenter field from a Provider. create wraps the provider in an injector,
 * and injectMembers(Object) casts its argument and forwards to the typed overload. That overload
 * calls presenterProvider.get() once per call and hands the result to the static injectPresenter,
 * which stores it. The two static counters are shared by every instance and change on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRecordingFragment_MembersInjector implements MembersInjector {
  // State for the opaque branch predicates in the methods below.
  private static int flowKey;
  private static int flowState = 1;
  /**
   * Queried anew on every injectMembers call, so each injection gets whatever the provider yields
   * at that moment; this class caches nothing.
   */
  private final Provider<VideoRecordingPresenter> presenterProvider;

  public VideoRecordingFragment_MembersInjector(Provider<VideoRecordingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoRecordingFragment> create(Provider<VideoRecordingPresenter> presenterProvider) {
    VideoRecordingFragment_MembersInjector videoRecordingFragment_MembersInjector = new VideoRecordingFragment_MembersInjector(presenterProvider);
    int i = flowKey + 67;
    flowState = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return videoRecordingFragment_MembersInjector;
  }

  public static void injectPresenter(VideoRecordingFragment videoRecordingFragment, VideoRecordingPresenter videoRecordingPresenter) {
    int i = flowKey = (flowState + 71) % 128;
    // Direct field write, so the fragment's presenter field must be visible from this package.
    videoRecordingFragment.presenter = videoRecordingPresenter;
    int i2 = i + 31;
    flowState = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 57 / 0;
    }
  }

  @Override
  public final void injectMembers(Object o) {
    int i = flowState + 85;
    flowKey = i % 128;
    int i2 = i % 2;
    // The cast throws ClassCastException if o is not a VideoRecordingFragment, before any provider
    // is queried.
    injectMembers((VideoRecordingFragment) o);
    if (i2 != 0) {
      throw null;
    }
  }

  public final void injectMembers(VideoRecordingFragment videoRecordingFragment) {
    flowState = (flowKey + 37) % 128;
    injectPresenter(videoRecordingFragment, presenterProvider.get());
    int i = flowState + 93;
    flowKey = i % 128;
    if (i % 2 != 0) {
      int i2 = 31 / 0;
    }
  }
}
