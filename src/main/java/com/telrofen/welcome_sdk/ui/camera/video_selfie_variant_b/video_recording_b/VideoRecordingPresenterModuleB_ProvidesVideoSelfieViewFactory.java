/*
 * Supplies the recording screen's view to the dependency graph. get delegates to getView, which
 * hands the stored module to the static providesVideoSelfieView. That method asks the module for
 * its view and passes the result through Preconditions2.checkProvidesReturn. The two static
 * counters are shared by every instance, so calls on one factory change the branches taken by
 * another.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b;

import di.c_2;
import di.Preconditions2;

public final class VideoRecordingPresenterModuleB_ProvidesVideoSelfieViewFactory implements c_2 {
  // Counters advanced on every call; some parities make the call throw.
  private static int previousSequence;

  private static int sequence = 1;

  private final VideoRecordingPresenterModuleB module;

  public VideoRecordingPresenterModuleB_ProvidesVideoSelfieViewFactory(
      VideoRecordingPresenterModuleB module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // On a first call sequence is 1, so i is 92 and even, and getView runs on the returning path.
    // j later comes to 161, which is odd, and sequence becomes 33.
    int i = sequence + 91;
    previousSequence = i % 128;
    if (i % 2 != 0) {
      getView();
      throw null;
    }
    VideoRecordingContractB.View view = getView();
    int j = previousSequence + 91;
    sequence = j % 128;
    if (j % 2 == 0) {
      int k = 86 / 0;
    }
    return view;
  }

  public final VideoRecordingContractB.View getView() {
    previousSequence = (sequence + 123) % 128;
    VideoRecordingContractB.View view = providesVideoSelfieView(module);
    int i = sequence + 81;
    previousSequence = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return view;
  }

  public static VideoRecordingPresenterModuleB_ProvidesVideoSelfieViewFactory create(
      VideoRecordingPresenterModuleB module) {
    VideoRecordingPresenterModuleB_ProvidesVideoSelfieViewFactory factory =
        new VideoRecordingPresenterModuleB_ProvidesVideoSelfieViewFactory(module);
    previousSequence = (sequence + 85) % 128;
    return factory;
  }

  public static VideoRecordingContractB.View providesVideoSelfieView(
      VideoRecordingPresenterModuleB instance) {
    int i = sequence + 125;
    previousSequence = i % 128;
    // The parity is taken before the module is asked for its view, so the module call and the
    // check both run before the parity is tested.
    int parity = i % 2;
    VideoRecordingContractB.View view = Preconditions2.checkProvidesReturn(instance.providesVideoSelfieView());
    if (parity != 0) {
      int k = 70 / 0;
    }
    previousSequence = (sequence + 69) % 128;
    return view;
  }
}
