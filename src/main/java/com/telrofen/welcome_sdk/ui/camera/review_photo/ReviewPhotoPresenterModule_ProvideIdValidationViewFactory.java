/*
 * Supplies the review-photo view through a ReviewPhotoPresenterModule. get() calls getView(),
 * which passes the stored module to the static provideIdValidationView. That static method invokes
 * the module's own provideIdValidationView and returns whatever Preconditions2.checkProvidesReturn
 * gives back for the result. create() wraps a module in a new factory.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import di.c_2;
import di.Preconditions2;

public final class ReviewPhotoPresenterModule_ProvideIdValidationViewFactory implements c_2 {
  // Counters driving the parity check below.
  private static int flowState;

  private static int flowCounter = 1;

  /**
   * Set once at construction. Every view comes from this module, which returns the view it was
   * itself built with.
   */
  private final ReviewPhotoPresenterModule module;

  public ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(ReviewPhotoPresenterModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    flowCounter = (flowState + 35) % 128;
    ReviewPhotoContract.View view = getView();
    flowCounter = (flowState + 63) % 128;
    return view;
  }

  public final ReviewPhotoContract.View getView() {
    flowCounter = (flowState + 13) % 128;
    ReviewPhotoContract.View view = provideIdValidationView(module);
    int i = flowState + 119;
    flowCounter = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return view;
  }

  public static ReviewPhotoPresenterModule_ProvideIdValidationViewFactory create(ReviewPhotoPresenterModule module) {
    ReviewPhotoPresenterModule_ProvideIdValidationViewFactory factory = new ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(module);
    flowCounter = (flowState + 77) % 128;
    return factory;
  }

  public static ReviewPhotoContract.View provideIdValidationView(ReviewPhotoPresenterModule instance) {
    flowState = (flowCounter + 31) % 128;
    // The module is dereferenced directly, so a null module makes this call throw a
    // NullPointerException.
    ReviewPhotoContract.View view = Preconditions2.checkProvidesReturn(instance.provideIdValidationView());
    flowState = (flowCounter + 17) % 128;
    return view;
  }
}
