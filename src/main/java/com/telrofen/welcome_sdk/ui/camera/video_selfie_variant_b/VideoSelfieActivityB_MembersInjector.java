/*
 * Assigns a VideoSelfiePresenterB to a VideoSelfieActivityB's presenter field. An injector built
 * by create pulls a presenter from its Provider on every injectMembers call. The static
 * injectPresenter does the field write, and the component also calls it directly without a
 * Provider.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSelfieActivityB_MembersInjector implements MembersInjector {
  private final Provider<VideoSelfiePresenterB> presenterProvider;
  // Control-flow counters; their parity decides the guarded branches.
  private static int flowState = 0;
  private static int flowCounter = 1;

  public VideoSelfieActivityB_MembersInjector(Provider<VideoSelfiePresenterB> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the given Provider in a new injector; the Provider is stored and not called here.
   */
  public static MembersInjector<VideoSelfieActivityB> create(
      Provider<VideoSelfiePresenterB> presenterProvider) {
    VideoSelfieActivityB_MembersInjector videoSelfieActivityB_MembersInjector = new VideoSelfieActivityB_MembersInjector(presenterProvider);
    int temp = flowState;
    int temp3 = temp + 119;
    int temp4 = temp3 % 128;
    flowCounter = temp4;
    if (temp3 % 2 == 0) {
      throw null;
    }
    return videoSelfieActivityB_MembersInjector;
  }

  /**
   * Casts its argument to VideoSelfieActivityB, so an argument of any other type fails with
   * ClassCastException before injection; then delegates to the typed overload.
   */
  @Override
  public final void injectMembers(Object instance) {
    flowState = (flowCounter + 1) % 128;
    injectMembers((VideoSelfieActivityB) instance);
    int temp = flowCounter + 87;
    flowState = temp % 128;
    if (temp % 2 != 0) {
      throw null;
    }
  }

  /**
   * Calls presenterProvider.get once per call, so the activity gets whatever the Provider yields
   * at that moment.
   */
  public final void injectMembers(VideoSelfieActivityB instance) {
    int temp = flowState;
    int temp2 = temp + 7;
    int temp4 = temp2 % 128;
    flowCounter = temp4;
    if (temp2 % 2 == 0) {
      injectPresenter(instance, presenterProvider.get());
      throw null;
    }
    injectPresenter(instance, presenterProvider.get());
    int temp3 = flowState;
    int temp5 = temp3 + 67;
    int temp6 = temp5 % 128;
    flowCounter = temp6;
    if (temp5 % 2 == 0) {
      int temp7 = 33 / (0);
    }
  }

  /**
   * Writes the field directly, replacing any earlier presenter; a null presenter is stored as it
   * is.
   */
  public static void injectPresenter(VideoSelfieActivityB instance, VideoSelfiePresenterB presenter) {
    flowCounter = (flowState + 11) % 128;
    instance.presenter = presenter;
    int temp2 = flowCounter;
    int temp3 = temp2 + 23;
    int temp4 = temp3 % 128;
    flowState = temp4;
  }
}
