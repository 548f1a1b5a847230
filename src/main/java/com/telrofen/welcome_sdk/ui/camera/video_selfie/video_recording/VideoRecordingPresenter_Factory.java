/*
 * Builds VideoRecordingPresenter instances from five providers. The constructor or create stores
 * providers for the repository, the capture-kit observable, the selfie face detector, the view and
 * the recognition manager. get forwards to getPresenter, which pulls one value from each provider
 * and passes them to newInstance. Every get call constructs a new presenter, and this class holds
 * no presenter between calls. newInstance is static, so it can build a presenter without a factory
 * when the dependencies are already at hand.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

import io.reactivex.Observable;

public final class VideoRecordingPresenter_Factory implements c_2 {
  // State for the opaque branch predicates in the methods below.
  private static int flowState = 1;
  private static int flowKey;
  /**
   * Supplies an Observable of the capture kit rather than the kit itself, so the presenter
   * receives the stream, not a resolved kit.
   */
  private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;
  private final Provider<RecogManager> recogManagerProvider;
  private final Provider<IncodeWelcomeRepository> repositoryProvider;
  private final Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider;
  private final Provider<VideoRecordingContract.View> viewProvider;

  /**
   * Arguments are stored as given, with no null checks. The parameter order differs from the field
   * declaration order and matches newInstance and the presenter constructor, so callers must
   * follow this signature.
   */
  public VideoRecordingPresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider, Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider, Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider, Provider<VideoRecordingContract.View> viewProvider, Provider<RecogManager> recogManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.idCaptureKitAndroidObservableProvider = idCaptureKitAndroidObservableProvider;
    this.selfieFaceDetectorProvider = selfieFaceDetectorProvider;
    this.viewProvider = viewProvider;
    this.recogManagerProvider = recogManagerProvider;
  }

  public static VideoRecordingPresenter_Factory create(Provider<IncodeWelcomeRepository> repositoryProvider, Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider, Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider, Provider<VideoRecordingContract.View> viewProvider, Provider<RecogManager> recogManagerProvider) {
    VideoRecordingPresenter_Factory videoRecordingPresenter_Factory = new VideoRecordingPresenter_Factory(repositoryProvider, idCaptureKitAndroidObservableProvider, selfieFaceDetectorProvider, viewProvider, recogManagerProvider);
    flowState = (flowKey + 15) % 128;
    return videoRecordingPresenter_Factory;
  }

  public static VideoRecordingPresenter newInstance(IncodeWelcomeRepository repository, Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable, IncodeSelfieFaceDetector selfieFaceDetector, VideoRecordingContract.View view, RecogManager recogManager) {
    // The arguments reach the presenter constructor in the same order: repository, observable,
    // detector, view and recognition manager.
    VideoRecordingPresenter videoRecordingPresenter = new VideoRecordingPresenter(repository, idCaptureKitAndroidObservable, selfieFaceDetector, view, recogManager);
    flowState = (flowKey + 63) % 128;
    return videoRecordingPresenter;
  }

  @Override
  public final Object get() {
    flowState = (flowKey + 25) % 128;
    VideoRecordingPresenter presenter = getPresenter();
    flowState = (flowKey + 101) % 128;
    return presenter;
  }

  public final VideoRecordingPresenter getPresenter() {
    flowKey = (flowState + 121) % 128;
    // Java evaluates arguments left to right, so the repository provider is queried first and the
    // recognition manager last. If a provider throws, construction stops before any later provider
    // is asked.
    VideoRecordingPresenter newInstance = newInstance(this.repositoryProvider.get(), this.idCaptureKitAndroidObservableProvider.get(), this.selfieFaceDetectorProvider.get(), this.viewProvider.get(), this.recogManagerProvider.get());
    int i = flowState + 57;
    flowKey = i % 128;
    if (i % 2 != 0) {
      int i2 = 94 / 0;
    }
    return newInstance;
  }
}
