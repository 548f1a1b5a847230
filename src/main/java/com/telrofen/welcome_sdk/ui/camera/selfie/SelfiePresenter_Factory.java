/*
 * Builds SelfiePresenter instances for dependency injection. The constructor, or create, stores
 * four providers. Each get() goes through getPresenter, which pulls one value from each provider
 * and hands them to newInstance. The two static counters are shared by all factory instances and
 * updated by get, getPresenter, create and newInstance. Each of those four methods checks the
 * parity of an intermediate sum before it returns.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class SelfiePresenter_Factory implements c_2 {
  // Counters driving the parity checks below.
  private static int stateCounter;
  private static int stepCounter = 1;

  /**
   * Providers are read on every getPresenter call, not at construction, so each presenter receives
   * whatever the providers yield at that moment.
   */
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<IncodeSelfieFaceDetector> faceDetectorProvider;

  private final Provider<RecogManager> recogManagerProvider;

  private final Provider<SelfieContract.View> viewProvider;

  public SelfiePresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<IncodeSelfieFaceDetector> faceDetectorProvider,
      Provider<RecogManager> recogManagerProvider,
      Provider<SelfieContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.faceDetectorProvider = faceDetectorProvider;
    this.recogManagerProvider = recogManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // With the initial counters (stateCounter 0, stepCounter 1), a first get() runs getPresenter,
    // which leaves stepCounter at 105. Then i = 105 + 61 = 166 is even, so the presenter is
    // returned.
    stateCounter = (stepCounter + 33) % 128;
    SelfiePresenter selfiePresenter = getPresenter();
    int i = stepCounter + 61;
    stateCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return selfiePresenter;
  }

  public SelfiePresenter getPresenter() {
    stateCounter = (stepCounter + 115) % 128;
    // Values are fetched in constructor order: repository, face detector, recog manager, view.
    SelfiePresenter selfiePresenter = newInstance(incodeWelcomeRepositoryProvider.get(), 
  faceDetectorProvider.get(), 
  recogManagerProvider.get(), 
  viewProvider.get()
);
    // newInstance does not change stateCounter, so on a first pass this uses the 116 set above:
    // 116 + 117 = 233 is odd, so no exception is thrown and stepCounter becomes 105.
    int i = stateCounter + 117;
    stepCounter = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return selfiePresenter;
  }

  public static SelfiePresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<IncodeSelfieFaceDetector> faceDetectorProvider,
      Provider<RecogManager> recogManagerProvider,
      Provider<SelfieContract.View> viewProvider) {
    SelfiePresenter_Factory selfiePresenter_Factory = new SelfiePresenter_Factory(incodeWelcomeRepositoryProvider, faceDetectorProvider, recogManagerProvider, viewProvider);
    // On a first call stepCounter is 1, giving i = 14. That is even, so the new factory is
    // returned.
    int i = stepCounter + 13;
    stateCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return selfiePresenter_Factory;
  }

  public static SelfiePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, IncodeSelfieFaceDetector faceDetector, RecogManager recogManager, SelfieContract.View view) {
    SelfiePresenter selfiePresenter = new SelfiePresenter(incodeWelcomeRepository, faceDetector, recogManager, view);
    // Called from getPresenter, on a first pass it reads stateCounter 116: 116 + 57 = 173 is odd,
    // so the presenter is returned and stepCounter becomes 45.
    int i = stateCounter + 57;
    stepCounter = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return selfiePresenter;
  }
}
