/*
 * Creates VideoRecordingPresenterB objects from five Providers: the repository, the capture-kit
 * observable, the selfie face detector, the view and the recog manager. get calls getPresenter,
 * which pulls one value from each Provider and passes them to the static newInstance, and
 * newInstance calls the presenter constructor. The static create and newInstance let callers build
 * a factory, or a presenter, without holding a factory instance.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b;

import di.c_2;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import io.reactivex.Observable;

public final class VideoRecordingPresenterB_Factory implements c_2<VideoRecordingPresenterB> {
  /**
   * The five Provider fields are final and set only in the constructor. None is null-checked
   * there, so a null Provider fails with NullPointerException only when getPresenter calls it.
   */
  private final Provider<IncodeWelcomeRepository> repositoryProvider;
  private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;
  private final Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider;
  private final Provider<VideoRecordingContractB.View> viewProvider;
  private final Provider<RecogManager> recogManagerProvider;
  // Control-flow counters; their parity decides the guarded branches.
  private static int flowCounter = 1;
  private static int flowState = 0;

  public VideoRecordingPresenterB_Factory(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider,
      Provider<VideoRecordingContractB.View> viewProvider,
      Provider<RecogManager> recogManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.idCaptureKitAndroidObservableProvider = idCaptureKitAndroidObservableProvider;
    this.selfieFaceDetectorProvider = selfieFaceDetectorProvider;
    this.viewProvider = viewProvider;
    this.recogManagerProvider = recogManagerProvider;
  }

  /**
   * Returns a new presenter on every call and caches nothing. Worked: on a fresh class flowState
   * becomes 56, getPresenter leaves flowCounter at 47, so temp3 is 172, even, and the presenter is
   * returned.
   */
  @Override
  public final VideoRecordingPresenterB get() {

    flowState = (flowCounter + 55) % 128;
    VideoRecordingPresenterB presenter = getPresenter();
    int temp = flowCounter;
    int temp3 = temp + 125;
    int temp4 = temp3 % 128;
    flowState = temp4;
    if (temp3 % 2 != 0) {
      throw null;
    }
    return presenter;
  }
  /**
   * Equivalent to the constructor. Its parameters keep the order repository, capture kit,
   * detector, view, recog manager, which is also the order newInstance and the presenter
   * constructor take.
   */
  public static VideoRecordingPresenterB_Factory create(
      Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider,
      Provider<VideoRecordingContractB.View> viewProvider,
      Provider<RecogManager> recogManagerProvider) {
    VideoRecordingPresenterB_Factory videoRecordingPresenterB_Factory = new VideoRecordingPresenterB_Factory(repositoryProvider, idCaptureKitAndroidObservableProvider, selfieFaceDetectorProvider, viewProvider, recogManagerProvider);

    flowState = (flowCounter + 107) % 128;

    return videoRecordingPresenterB_Factory;
  }

  /**
   * Passes its arguments unchanged and in the same order to the VideoRecordingPresenterB
   * constructor, with no null checks.
   */
  public static VideoRecordingPresenterB newInstance(IncodeWelcomeRepository repository,
      Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable, IncodeSelfieFaceDetector selfieFaceDetector,
      VideoRecordingContractB.View view, RecogManager recogManager) {
    VideoRecordingPresenterB videoRecordingPresenterB = new VideoRecordingPresenterB(repository,
        idCaptureKitAndroidObservable, selfieFaceDetector, view, recogManager);
    flowState = (flowCounter + 43) % 128;
    return videoRecordingPresenterB;
  }
  /**
   * Calls each Provider's get exactly once. Java evaluates the arguments left to right, so the
   * Providers are called in argument order.
   */
  public final VideoRecordingPresenterB getPresenter() {
    flowCounter = (flowState + 89) % 128;
    VideoRecordingPresenterB instance = newInstance(repositoryProvider.get(), idCaptureKitAndroidObservableProvider.get(), selfieFaceDetectorProvider.get(), viewProvider.get(), recogManagerProvider.get());
    int temp = flowState;
    int temp2 = temp + 115;
    int temp3 = temp2 % 128;
    flowCounter = temp3;
    return instance;
  }
}
