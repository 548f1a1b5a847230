/*
 * Supplies the view given at construction as the VideoRecordingContractB.View dependency for the
 * recording component.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b;

import dagger.Provides;

@dagger.Module
public class VideoRecordingPresenterModuleB {
  private final VideoRecordingContractB.View mView;
  // Control-flow counters; their parity decides the guarded branches.
  private static int flowCounter = 1;
  private static int flowState = 0;

  /**
   * Stores the view without a null check; every later request returns this same view.
   */
  public VideoRecordingPresenterModuleB(VideoRecordingContractB.View view) {
    mView = view;
  }

  /**
   * Worked: on a fresh class flowCounter is 1, so temp2 is 42, even, and mView is returned.
   */
  @Provides
  public VideoRecordingContractB.View providesVideoSelfieView() {
    int temp = flowCounter;
    int temp2 = temp + 41;
    int temp3 = temp2 % 128;
    flowState = temp3;
    if (temp2 % 2 != 0) {
      throw null;
    }
    return mView;
  }

}
