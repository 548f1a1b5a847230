/*
 * Dagger component that joins the application, network, face-detection and face-recognition
 * modules into one object graph and hands out its objects through getter methods. It carries the
 * Singleton scope, so bindings in that scope are created once per component instance and shared by
 * every caller.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;


@Singleton
@Component(
    modules = {
        ApplicationModule.class,
        NetworkModule.class,
        FaceDetectorModule.class,
        FaceRecogModule.class
    })
public interface BaseComponent {

  // Both Retrofit bindings have the same type, so each Named value must match the module's
  // provider qualifier, or Dagger fails at build time.
  @Named("unsecuredRetrofit")
  Retrofit getRetrofitApiUnsecure();

  @Named("securedRetrofit")
  Retrofit getRetrofitApi();

  Application getApplication();

  SharedPreferences getSharedPreferences();

  WelcomeDatabase getDatabase();

  DelayedOnboardingDatabase getDelayedOnboardingDatabase();

  IncodeIdFaceDetector getIdFaceDetector();

  IncodeSelfieFaceDetector getSelfieFaceDetector();

  // A PublishSubject passes on only events emitted after subscribing, so late observers miss
  // earlier download progress states.
  PublishSubject<ProgressState> getDownloadProgressBus();

  RecogManager getRecogManager();

  Observable<RecogManager> getObservableRecogManager();

  BarcodeDetector getBarcodeDetector();

}
