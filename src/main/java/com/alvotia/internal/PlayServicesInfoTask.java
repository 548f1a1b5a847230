package com.alvotia.internal;

import com.google.android.gms.common.GoogleApiAvailability;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class PlayServicesInfoTask implements Callbacks<GooglePlayServicesInfo> {
    public final AdvertisingIdProvider apiClient;
    public final TaskExecutor resultCallback;
    public final Lazy versionCode;

    public PlayServicesInfoTask(AdvertisingIdProvider advertisingIdProvider, ConfigSource configSource) {
        this.apiClient = advertisingIdProvider;
        this.resultCallback = configSource;
        this.versionCode = LazyKt.lazy(KeyLambda.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.versionCode.getValue();
    }

    @Override // com.alvotia.internal.Callbacks
    public final void dispatch(GuardedCheckRunner guardedCheckRunner, RetryCallback retryCallback) {
        final Function1 callback = retryCallback;
        final Function1 function1 = callback;
        this.resultCallback.execute(() -> runFetch(function1, this));
    }

    public static final void runFetch(Function1 function1, PlayServicesInfoTask playServicesInfoTask) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            AdvertisingIdProvider advertisingIdProvider = playServicesInfoTask.apiClient;
            Integer cachedVersionCode;
            // The version code is resolved once and cached on the provider
            synchronized (advertisingIdProvider) {
                if (advertisingIdProvider.versionCodeHolder.isUnset()) {
                    advertisingIdProvider.versionCodeHolder.set(Integer.valueOf(((Boolean) advertisingIdProvider.playServicesAvailable.getValue()).booleanValue()
                            ? GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE : -1));
                }
                cachedVersionCode = advertisingIdProvider.versionCodeHolder.value;
            }
            GooglePlayServicesInfo googlePlayServicesInfo = new GooglePlayServicesInfo(cachedVersionCode);
            result = new ValueEntry2(playServicesInfoTask.getName(), googlePlayServicesInfo);
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        function1.invoke(Results.box(result));
    }
}
