/*
 * Dagger module that holds the view passed to its constructor and supplies that same object
 * whenever a VideoRecordingContract.View is requested.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.Provides;

@dagger.Module
public class VideoRecordingPresenterModule {
  // State for the opaque branch predicates in the methods below.
  private static int flowState = 1;
  private static int flowKey;

  /**
   * Set once in the constructor and returned unchanged by providesVideoSelfieView, so every
   * request gets the same view object.
   */
  private final VideoRecordingContract.View mView;

  public VideoRecordingPresenterModule(VideoRecordingContract.View view) {
    this.mView = view;
  }

  @Provides
  public VideoRecordingContract.View providesVideoSelfieView() {
    int state = flowState;
    int i = state + 5;
    flowKey = i % 128;
    VideoRecordingContract.View view;
    if (i % 2 != 0) {
      view = this.mView;
      int i2 = 3 / 0;
    } else {
      view = this.mView;
    }
    flowKey = (state + 3) % 128;
    return view;
  }
}
