/*
 * Provides the upload screen's view. get calls getView, which hands the stored module to the
 * static provideVideoUploadView. That method asks the module for its view and passes it through
 * Preconditions2.checkProvidesReturn. DaggerVideoUploadComponentB calls the static method directly
 * with its module, bypassing get.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_upload_b;

import di.c_2;
import di.Preconditions2;

public final class VideoUploadPresenterModuleB_ProvideVideoUploadViewFactory implements c_2 {
  // Counters advanced on every call; some parities make the call throw.
  private static int sequence = 1;

  private static int previousSequence;

  private final VideoUploadPresenterModuleB module;

  public VideoUploadPresenterModuleB_ProvideVideoUploadViewFactory(
      VideoUploadPresenterModuleB module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    sequence = (previousSequence + 25) % 128;
    VideoUploadContractB.View view = getView();
    int i = previousSequence + 81;
    sequence = i % 128;
    if (i % 2 == 0) {
      int k = 9 / 0;
    }
    return view;
  }

  public final VideoUploadContractB.View getView() {
    previousSequence = (sequence + 51) % 128;
    VideoUploadContractB.View provideVideoUploadView = provideVideoUploadView(module);
    sequence = (previousSequence + 25) % 128;
    return provideVideoUploadView;
  }

  public static VideoUploadPresenterModuleB_ProvideVideoUploadViewFactory create(
      VideoUploadPresenterModuleB module) {
    VideoUploadPresenterModuleB_ProvideVideoUploadViewFactory factory = new VideoUploadPresenterModuleB_ProvideVideoUploadViewFactory(module);
    previousSequence = (sequence + 113) % 128;
    return factory;
  }

  public static VideoUploadContractB.View provideVideoUploadView(
      VideoUploadPresenterModuleB instance) {
    // When the component calls this before anything else here has run, sequence is 1. So i is 6,
    // the parity is 0, and the module's view is returned.
    int i = sequence + 5;
    previousSequence = i % 128;
    int parity = i % 2;
    // The module is asked for its view whatever the parity, because the parity is tested only
    // afterwards.
    VideoUploadContractB.View view = Preconditions2.checkProvidesReturn(instance.provideVideoUploadView());
    if (parity != 0) {
      int k = 39 / 0;
    }
    return view;
  }
}
