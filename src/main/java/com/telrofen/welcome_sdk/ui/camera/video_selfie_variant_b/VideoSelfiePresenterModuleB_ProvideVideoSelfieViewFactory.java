/*
 * Obtains the video selfie view from a VideoSelfiePresenterModuleB. get and getView both go
 * through the static provideVideoSelfieView, which calls the module's provider method and passes
 * its result to Preconditions2.checkProvidesReturn. The selfie component calls that static method
 * directly with its own module.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b;

import di.c_2;
import di.Preconditions2;

public final class VideoSelfiePresenterModuleB_ProvideVideoSelfieViewFactory implements c_2<VideoSelfieContractB.View> {
  /**
   * Set once in the constructor; every view request from this factory is answered by this module.
   */
  private final VideoSelfiePresenterModuleB module;
  // Control-flow counters; their parity decides the guarded branches.
  private static int flowState = 0;
  private static int flowCounter = 1;

  public VideoSelfiePresenterModuleB_ProvideVideoSelfieViewFactory(VideoSelfiePresenterModuleB module) {
    this.module = module;
  }

  /**
   * Delegates to getView, which in turn delegates to the static method, so every path ends in the
   * same module call.
   */
  @Override
  public final VideoSelfieContractB.View get() {
    flowCounter = (flowState + 105) % 128;
    VideoSelfieContractB.View view = getView();
    int temp = flowState;
    int temp2 = temp + 59;
    int temp3 = temp2 % 128;
    flowCounter = temp3;
    if (temp2 % 2 == 0) {
      throw null;
    }
    return view;
  }
  /**
   * Builds a factory bound to the module; the module is not called until get or getView runs.
   */
  public static VideoSelfiePresenterModuleB_ProvideVideoSelfieViewFactory create(VideoSelfiePresenterModuleB module) {
    VideoSelfiePresenterModuleB_ProvideVideoSelfieViewFactory videoSelfiePresenterModuleB_ProvideVideoSelfieViewFactory = new VideoSelfiePresenterModuleB_ProvideVideoSelfieViewFactory(module);

    flowCounter = (flowState + 103) % 128;

    return videoSelfiePresenterModuleB_ProvideVideoSelfieViewFactory;
  }

  /**
   * Static, so a caller that holds only a module, such as the selfie component's createPresenter,
   * needs no factory instance.
   */
  public static VideoSelfieContractB.View provideVideoSelfieView(VideoSelfiePresenterModuleB module) {

    flowCounter = (flowState + 97) % 128;
    // A null module fails here with NullPointerException. The module's result is passed to Preconditions2.checkProvidesReturn
    // before it is returned.
    VideoSelfieContractB.View videoSelfieView = Preconditions2.checkProvidesReturn(module.provideVideoSelfieView());
    int temp = flowCounter;
    int temp2 = temp + 125;
    int temp3 = temp2 % 128;
    flowState = temp3;
    return videoSelfieView;
  }
  /**
   * Passes the stored module field to the static method. On a fresh class flowState is 0, so
   * flowCounter becomes 33.
   */
  public final VideoSelfieContractB.View getView() {
    flowCounter = (flowState + 33) % 128;
    VideoSelfieContractB.View provideVideoSelfieView = provideVideoSelfieView(module);
    int temp = flowCounter;
    int temp2 = temp + 49;
    int temp3 = temp2 % 128;
    flowState = temp3;
    if (temp2 % 2 != 0) {
      int temp4 = 86 / 0;
    }
    return provideVideoSelfieView;
  }
}
