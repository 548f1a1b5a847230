/*
 * Sets the presenter of a VideoUploadFragmentB. injectMembers takes a presenter from the stored
 * Provider and hands it, with the fragment, to the static injectMPresenter, which writes the
 * fragment's mPresenter field. DaggerVideoUploadComponentB calls injectMPresenter directly with a
 * presenter it built itself, so that path does not use any Provider.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_upload_b;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoUploadFragmentB_MembersInjector implements MembersInjector {
  // Counters advanced on every call.
  private static int sequence = 1;

  private static int previousSequence;

  private final Provider<VideoUploadPresenterB> mPresenterProvider;

  public VideoUploadFragmentB_MembersInjector(
      Provider<VideoUploadPresenterB> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoUploadFragmentB> create(
      Provider<VideoUploadPresenterB> mPresenterProvider) {
    VideoUploadFragmentB_MembersInjector injector = new VideoUploadFragmentB_MembersInjector(mPresenterProvider);
    previousSequence = (sequence + 11) % 128;
    return injector;
  }

  public static void injectMPresenter(VideoUploadFragmentB instance,
      VideoUploadPresenterB mPresenter) {
    int i = sequence;
    previousSequence = (i + 59) % 128;
    // The direct field write needs mPresenter to be visible from this package. The counter updates
    // around it do not change what is written.
    instance.mPresenter = mPresenter;
    previousSequence = (i + 71) % 128;
  }

  @Override
  public final void injectMembers(Object instance) {
    sequence = (previousSequence + 73) % 128;
    // The untyped override casts its argument to VideoUploadFragmentB, so any other object causes
    // a ClassCastException.
    injectMembers((VideoUploadFragmentB) instance);
    previousSequence = (sequence + 35) % 128;
  }

  public final void injectMembers(VideoUploadFragmentB instance) {
    sequence = (previousSequence + 69) % 128;
    // The provider is asked once per injection. Whether it hands out a new presenter or a shared
    // one depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
    previousSequence = (sequence + 71) % 128;
  }
}
