/*
 * Dagger module that keeps the ReviewPhotoContract.View given to its constructor and returns that
 * same instance from provideIdValidationView.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.Provides;

@dagger.Module
public class ReviewPhotoPresenterModule {
  // Counters updated on each call.
  private static int flowCounter = 1;

  private static int flowState;

  private final ReviewPhotoContract.View mView;

  public ReviewPhotoPresenterModule(ReviewPhotoContract.View view) {
    this.mView = view;
  }

  @Provides
  public ReviewPhotoContract.View provideIdValidationView() {
    // From the initial values, a first call sets flowState to (1 + 65) % 128 = 66 and flowCounter
    // to (66 + 121) % 128 = 59.
    int i = flowState = (flowCounter + 65) % 128;
    ReviewPhotoContract.View view = this.mView;
    flowCounter = (i + 121) % 128;
    return view;
  }
}
