/*
 * Creates VideoSelfiePresenterB objects from a Provider of the contract's view. get delegates to
 * getPresenter, which fetches a view from the Provider and passes it to the static newInstance.
 * newInstance can also be called with a view already in hand and no factory.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b;

import di.c_2;

import javax.inject.Provider;

public final class VideoSelfiePresenterB_Factory implements c_2<VideoSelfiePresenterB> {
  /**
   * Queried once for each presenter created; the view is not cached.
   */
  private final Provider<VideoSelfieContractB.View> viewProvider;
  // Control-flow counters; their parity decides the guarded branches.
  private static int flowCounter = 1;
  private static int flowState = 0;

  public VideoSelfiePresenterB_Factory(Provider<VideoSelfieContractB.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Returns a new presenter on every call through getPresenter and keeps no instance. Worked: with
   * flowState at 0, temp4 is 87, odd, so the second path runs and getPresenter's result is
   * returned.
   */
  @Override
  public final VideoSelfiePresenterB get() {

    int temp = flowState;
    int temp4 = temp + 87;
    flowCounter = temp4 % 128;
    if ( temp4 % 2 == 0) {
      VideoSelfiePresenterB result = getPresenter();
      int temp2 = 88 / 0;
      return result;
    }
    VideoSelfiePresenterB get = getPresenter();
    int temp2 = flowState;
    int temp5 = temp2 + 73;
    flowCounter = temp5 % 128;
    if ( temp5 % 2 == 0) {
      int temp3 = 91 / 0;
    }
    return get;
  }

  /**
   * Equivalent to calling the constructor, except that it also advances the counters.
   */
  public static VideoSelfiePresenterB_Factory create(
      Provider<VideoSelfieContractB.View> viewProvider) {
    VideoSelfiePresenterB_Factory factory = new VideoSelfiePresenterB_Factory(viewProvider);

    flowState = (flowCounter + 45) % 128;

    return factory;
  }

  /**
   * Calls the VideoSelfiePresenterB constructor with the view unchanged; no null check is made
   * here.
   */
  public static VideoSelfiePresenterB newInstance(VideoSelfieContractB.View view) {
    VideoSelfiePresenterB videoSelfiePresenterB = new VideoSelfiePresenterB(view);
    int temp = flowState;
    int temp3 = temp + 119;
    int temp4 = temp3 % 128;
    flowCounter = temp4;
    if (temp3 % 2 == 0) {
      throw null;
    }
    return videoSelfiePresenterB;
  }
  /**
   * Calls viewProvider.get exactly once before constructing the presenter.
   */
  public final VideoSelfiePresenterB getPresenter() {
    int temp5 = flowState;
    int temp6 = temp5 + 39;
    int temp7 = temp6 % 128;
    flowCounter = temp7;
    if ( temp6 % 2 == 0) {
      newInstance(viewProvider.get());
      throw null;
    }

    VideoSelfiePresenterB instance = newInstance(viewProvider.get());
    int temp = flowState;
    int temp2 = temp + 69;
    flowCounter = temp2 % 128;
    if ( temp2 % 2 == 0) {
      int temp3 = 65 / 0;
    }
    return instance;
  }
}
