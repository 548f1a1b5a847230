/*
 * Dagger builds this graph from the five listed modules plus what BaseComponent exposes, and each
 * getter is a way out of it for code that is not injected. Bindings that carry the same
 * @ApplicationScope are made once per component instance and shared by every getter call.
 */
package com.telrofen.welcome_sdk.commons.components;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule;
import com.telrofen.welcome_sdk.data.secure.FieldEncryptor;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.Component;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import retrofit2.Retrofit;

/**
 * The session's graph: the repository and the services, detectors and managers the screens of
 * the flow get from it.
 */
@ApplicationScope
@Component(
        dependencies = BaseComponent.class,
        modules = {
                IncodeWelcomeRepositoryModule.class,
                RetrofitRestApiModule.class,
                IdDetectorModule.class,
                GeolocationModule.class,
                EncryptionModule.class
        })
public interface IncodeWelcomeRepositoryComponent {

    BarcodeDetector getBarcodeDetector();

    // A subject rather than a plain stream: observers get only progress posted after they
    // subscribe, and any holder can post to it.
    PublishSubject<ProgressState> getDownloadProgressBus();

    FieldEncryptor getFieldEncryptor();

    IncodeSelfieFaceDetector getFaceDetector();

    IncodeWelcomeRepository getIncodeRepository();

    IdCaptureKitAndroid getIdCaptureKitAndroid();

    LocationFetcher getILocationFetcher();

    VideoStreamingManager videoStreamingManager();

    // The kit wrapped in an Observable, beside getIdCaptureKitAndroid, which returns the kit
    // itself.
    Observable<IdCaptureKitAndroid> getIdCaptureKitAndroidObservable();

    RecogManager getRecogManager();

    GeolocationManager getGeolocationManager();

    // Two Retrofit clients come out under separate getters; a caller picks one by which getter it
    // calls.
    Retrofit getRetrofitApi();

    Retrofit getRetrofitApiUnsecure();
}
