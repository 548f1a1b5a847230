/*
 * Sets the presenter field of a VideoConferenceActivity. injectMembers takes a value from the held
 * VideoConferencePresenter provider on each call and passes it to the static
 * injectMConferencePresenter, which stores it in the activity.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoConferenceActivity_MembersInjector implements MembersInjector<VideoConferenceActivity> {
  private final Provider<VideoConferencePresenter> mConferencePresenterProvider;

  public VideoConferenceActivity_MembersInjector(
      Provider<VideoConferencePresenter> mConferencePresenterProvider) {
    this.mConferencePresenterProvider = mConferencePresenterProvider;
  }

  public static MembersInjector<VideoConferenceActivity> create(
      Provider<VideoConferencePresenter> mConferencePresenterProvider) {
    return new VideoConferenceActivity_MembersInjector(mConferencePresenterProvider);
  }

  @Override
  public void injectMembers(VideoConferenceActivity instance) {
    injectMConferencePresenter(instance, mConferencePresenterProvider.get());
  }

  public static void injectMConferencePresenter(
      VideoConferenceActivity instance, VideoConferencePresenter mConferencePresenter) {
    // This is a direct assignment to the activity's presenter field, so that field needs package
    // or wider access in VideoConferenceActivity.
    instance.presenter = mConferencePresenter;
  }
}
