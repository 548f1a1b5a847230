/*
 * Builds BaseValidationPresenter instances from four providers: the welcome repository, a
 * PublishSubject of ProgressState for download progress, an Observable of IdCaptureKitAndroid, and
 * the validation view. get() delegates to getPresenter(), which takes one value from each provider
 * and passes them to newInstance, which calls the presenter's constructor. Nothing is cached, so
 * each get() makes a new presenter and asks every provider again.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import di.c_2;

import javax.inject.Provider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;


public final class BaseValidationPresenter_Factory implements c_2 {
    // Opaque counters updated on every call path
    private static int seedCounter = 1;
    private static int stepCounter = 0;
    private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;
    private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<BaseValidationContract.View> viewProvider;

    /**
     * Parameter order is repository, progress bus, IdCaptureKitAndroid observable, view. create
     * and newInstance use the same order, and getPresenter relies on it when passing the four
     * values on.
     */
    public BaseValidationPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<PublishSubject<ProgressState>> provider2, Provider<Observable<IdCaptureKitAndroid>> provider3, Provider<BaseValidationContract.View> provider4) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.downloadProgressBusProvider = provider2;
        this.idCaptureKitAndroidObservableProvider = provider3;
        this.viewProvider = provider4;
    }

    public static BaseValidationPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<PublishSubject<ProgressState>> provider2, Provider<Observable<IdCaptureKitAndroid>> provider3, Provider<BaseValidationContract.View> provider4) {
        BaseValidationPresenter_Factory baseValidationPresenter_Factory = new BaseValidationPresenter_Factory(provider, provider2, provider3, provider4);
        seedCounter = (stepCounter + 51) % 128;
        return baseValidationPresenter_Factory;
    }

    /**
     * Static path for callers that already hold the four values. It adds no checks, so the
     * arguments reach the constructor exactly as given.
     */
    public static BaseValidationPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, PublishSubject<ProgressState> downloadProgressBus, Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable, BaseValidationContract.View view) {
        BaseValidationPresenter baseValidationPresenter = new BaseValidationPresenter(incodeWelcomeRepository, downloadProgressBus, idCaptureKitAndroidObservable, view);
        int i = stepCounter + 67;
        seedCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return baseValidationPresenter;
    }

    @Override
    public final Object get() {
        int i = stepCounter + 113;
        seedCounter = i % 128;
        if (i % 2 == 0) {
            getPresenter();
            throw null;
        }
        BaseValidationPresenter baseValidationPresenter = getPresenter();
        int i1 = seedCounter + 21;
        stepCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 6 / 0;
        }
        return baseValidationPresenter;
    }

    public final BaseValidationPresenter getPresenter() {
        stepCounter = (seedCounter + 91) % 128;
        // Providers are read left to right: repository, progress bus, observable, view. If any
        // get() throws, no presenter is built and the exception reaches the caller.
        BaseValidationPresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.downloadProgressBusProvider.get(), this.idCaptureKitAndroidObservableProvider.get(), this.viewProvider.get());
        seedCounter = (stepCounter + 91) % 128;
        return newInstance;
    }
}
