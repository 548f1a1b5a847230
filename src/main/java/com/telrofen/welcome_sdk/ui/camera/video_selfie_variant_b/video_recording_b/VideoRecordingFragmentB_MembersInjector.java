/*
 * Assigns a VideoRecordingPresenterB to a VideoRecordingFragmentB's presenter field. An injector
 * made by create draws a new presenter from its Provider on each injectMembers call. The static
 * injectPresenter does the field write, and the component also calls it directly.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRecordingFragmentB_MembersInjector implements MembersInjector {
  private final Provider<VideoRecordingPresenterB> presenterProvider;
  // Control-flow counters; their parity decides the guarded branches.
  private static int flowState = 0;
  private static int flowCounter = 1;

  public VideoRecordingFragmentB_MembersInjector(Provider<VideoRecordingPresenterB> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the Provider without calling it. Worked: on a fresh class flowCounter is 1, so temp2 is
   * 50, even, and the injector is returned.
   */
  public static MembersInjector<VideoRecordingFragmentB> create(
      Provider<VideoRecordingPresenterB> presenterProvider) {
    VideoRecordingFragmentB_MembersInjector videoRecordingFragmentB_MembersInjector = new VideoRecordingFragmentB_MembersInjector(presenterProvider);
    int temp = flowCounter;
    int temp2 = temp + 49;
    int temp4 = temp2 % 128;
    flowState = temp4;
    if (temp2 % 2 != 0) {
      throw null;
    }
    return videoRecordingFragmentB_MembersInjector;
  }

  /**
   * The parity is computed before the typed overload runs and tested only afterwards. An argument
   * that is not a VideoRecordingFragmentB fails the cast with ClassCastException before any
   * injection.
   */
  @Override
  public final void injectMembers(Object instance) {
    int temp = flowCounter + 55;
    flowState = temp % 128;
    int parity = temp % 2;
    injectMembers((VideoRecordingFragmentB) instance);
    if (parity != 0) {
      throw null;
    }
  }

  /**
   * Calls presenterProvider.get once per injection, so each call may hand the fragment a different
   * presenter.
   */
  public final void injectMembers(VideoRecordingFragmentB instance) {

    int temp = flowCounter;
    int temp2 = temp + 87;
    int temp4 = temp2 % 128;
    flowState = temp4;
    if (temp2 % 2 != 0) {
      injectPresenter(instance, presenterProvider.get());
      throw null;
    }
    injectPresenter(instance, presenterProvider.get());

    int temp3 = flowCounter;
    int temp5 = temp3 + 35;
    int temp6 = temp5 % 128;
    flowState = temp6;
    if (temp5 % 2 != 0) {
      int temp7 = 98 / (0);
    }
  }

  /**
   * Overwrites any presenter already on the fragment; a null presenter is stored as it is.
   */
  public static void injectPresenter(VideoRecordingFragmentB instance, VideoRecordingPresenterB presenter) {
    flowState = (flowCounter + 117) % 128;
    instance.presenter = presenter;
    int temp2 = flowState;
    int temp3 = temp2 + 39;
    int temp4 = temp3 % 128;
    flowCounter = temp4;
    if (temp3 % 2 == 0) {
      int temp5 = 66 / 0;
    }
  }
}
