/*
 * Factory that yields the recording view from a VideoRecordingPresenterModule. get delegates to
 * getView, which calls the static providesVideoSelfieView with the held module. That method asks
 * the module for its view and passes it through Preconditions2.checkProvidesReturn. No result is
 * cached, so each get call reaches the module again, and the static counters are shared by every
 * instance.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import di.c_2;
import di.Preconditions2;

public final class VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory implements c_2 {
  // State for the opaque branch predicates in the methods below.
  private static int flowKey;
  private static int flowState = 1;
  /**
   * The only per-instance state; the constructor and create store it without checks, so a null
   * module fails only when getView first uses it.
   */
  private final VideoRecordingPresenterModule module;

  public VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(VideoRecordingPresenterModule module) {
    this.module = module;
  }

  public static VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory create(VideoRecordingPresenterModule module) {
    VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory videoRecordingPresenterModule_ProvidesVideoSelfieViewFactory = new VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(module);
    int i = flowState + 35;
    flowKey = i % 128;
    if (i % 2 != 0) {
      int i2 = 21 / 0;
    }
    return videoRecordingPresenterModule_ProvidesVideoSelfieViewFactory;
  }

  public static VideoRecordingContract.View providesVideoSelfieView(VideoRecordingPresenterModule module) {
    int i = flowState + 123;
    flowKey = i % 128;
    int i2 = i % 2;
    // The module's result goes through Preconditions2.checkProvidesReturn before it is returned.
    VideoRecordingContract.View providesVideoSelfieView = Preconditions2.checkProvidesReturn(module.providesVideoSelfieView());
    if (i2 != 0) {
      throw null;
    }
    flowKey = (flowState + 105) % 128;
    return providesVideoSelfieView;
  }

  @Override
  public final Object get() {
    int i = flowState + 9;
    flowKey = i % 128;
    if (i % 2 != 0) {
      getView();
      throw null;
    }
    return getView();
  }

  public final VideoRecordingContract.View getView() {
    flowState = (flowKey + 67) % 128;
    // Goes through the static path rather than calling the module directly, so the Preconditions2
    // check applies to both access routes.
    VideoRecordingContract.View providesVideoSelfieView = providesVideoSelfieView(this.module);
    flowState = (flowKey + 35) % 128;
    return providesVideoSelfieView;
  }
}
