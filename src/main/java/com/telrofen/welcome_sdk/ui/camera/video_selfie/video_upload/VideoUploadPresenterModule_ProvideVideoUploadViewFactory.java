/*
 * Supplies the video-upload view by asking a VideoUploadPresenterModule for it. get calls
 * createView, which passes the held module to the static provideVideoUploadView. The static
 * counters are shared by all instances and updated in every method except the constructor, so the
 * branch taken depends on the order of earlier calls.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import di.c_2;
import di.Preconditions2;

public final class VideoUploadPresenterModule_ProvideVideoUploadViewFactory implements c_2 {
    // Call counters; some parities end in a thrown exception.
    private static int value = 0;
    private static int that = 1;

  private final VideoUploadPresenterModule module;

  public VideoUploadPresenterModule_ProvideVideoUploadViewFactory(VideoUploadPresenterModule module) {
    this.module = module;
  }

  public static VideoUploadPresenterModule_ProvideVideoUploadViewFactory create(VideoUploadPresenterModule module) {
    VideoUploadPresenterModule_ProvideVideoUploadViewFactory object = new VideoUploadPresenterModule_ProvideVideoUploadViewFactory(module);
    int ret = that + 63;
    value = ret % 128;
    if (ret % 2 != 0)
    {
        throw null;
    }
    return object;
  }

  public static VideoUploadContract.View provideVideoUploadView(VideoUploadPresenterModule instance) {
    // The assignment at the end of the method overwrites this one, so only that one survives a
    // normal return.
    that = (value + 19) % 128;

    // The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
    VideoUploadContract.View view = Preconditions2.checkProvidesReturn(instance.provideVideoUploadView());

    that = (value + 57) % 128;
    return view;
  }

  @Override
  public final Object get() {
    // With that at 1, ret is 4, which is even, so createView runs once on the normal path and the
    // view is returned.
    int ret = that + 3;
    value = ret % 128;
    if (ret % 2 != 0)
    {
        // The view is still built in this branch before the exception discards it.
        createView();
        throw null;
    }

    // createView updates value, so the check below uses the value it left behind.
    VideoUploadContract.View view = createView();

    ret = value + 69;
    that = ret % 128;
    if (ret % 2 == 0)
    {
        throw null;
    }
    return view;
  }

  public final VideoUploadContract.View createView() {
    value = (that + 55) % 128;

    VideoUploadContract.View view = provideVideoUploadView(module);

    int ret = value + 33;
    that = ret % 128;
    if (ret % 2 == 0)
    {
        int quotient = 39 / 0;
    }
    return view;
  }
}
