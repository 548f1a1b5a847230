package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import functional.Function;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function2;

import reactive.Observable;
import reactive.ObservableSource;
import reactive.Single;
import reactive.SingleSource;

import logging.Logger2;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters driving the guard branches in the methods below
    private static int opaqueCounter;
    /**
     * Both counters are only ever assigned a value modulo 128, so they stay within 0..127.
     */
    private static int opaqueIndex;
    private boolean commonConfigEnabled;
    private boolean spoofCheckEnabled;
    // Data source references
    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private String exitConfirmationText;
    private boolean maskEnabled;
    private int pendingCount;
    private int recognitionLevel;
    private final boolean offlineMode;
    private boolean dataReady;
    private int cameraFacing;

    /**
     * Persists the flag that shows the delayed onboarding intro screen.
     */
    private void markDelayedIntro() {
        opaqueCounter = (opaqueIndex + 93) % 128;
        localDataSource.setShowDelayedOnboardingIntroScreen();
        int i = opaqueIndex + 79;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Resets the pending counter to zero.
     */
    private void resetPending() throws Exception{
        int i = opaqueCounter = (opaqueIndex + 9) % 128;
        pendingCount = 0;
        int i1 = i + 23;
        opaqueIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 29 / 0;
        }
    }

    public void addFace(FaceInfo faceInfo){
        int i = opaqueIndex + 9;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.saveFace(faceInfo);
            int i1 = 80 / 0;
        } else {
            localDataSource.saveFace(faceInfo);
        }
        int i1 = opaqueCounter + 119;
        opaqueIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * When onboarding has to be resumed, the resume call runs first and face processing is chained
     * after it. Otherwise face processing is sent with the current token.
     */
    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType matchType, boolean registryCandidate) {
        opaqueIndex = (opaqueCounter + 21) % 128;
        if(shouldResumeOnboarding()){
            return resumeOnboardingSingle()
                    .flatMap(responseOnboardingStart -> processFaceStep(matchType, registryCandidate, responseOnboardingStart));
        }
        // Arguments are positional: the remote data source first, then the token, match type and
        // candidate flag.
        Object[] args = new Object[4];
        args[0] = remoteDataSource;
        args[1] = getToken();
        args[2] = matchType;
        args[3] = registryCandidate;
        Single single = (Single) RemoteDataSource.dispatch(args, 1067072663, -1067072644,
                System.identityHashCode(remoteDataSource));
        int i = opaqueIndex + 57;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 97 / 0;
        }
        return single;
    }

    /**
     * The onboarding-start response is unused. It keeps the same signature as the other steps that
     * follow a resume.
     */
    private ObservableSource submitEmail(String email, boolean showAnalytics, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        opaqueIndex = (opaqueCounter + 33) % 128;
        Observable<ResponseSuccess> result = addEmail(email, showAnalytics);
        int i = opaqueIndex + 85;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    private void initConfig() {
        int i = opaqueCounter + 115;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            FileUtils.init(this);
            int i1 = 25 / 0;
        } else {
            FileUtils.init(this);
        }
        opaqueIndex = (opaqueCounter + 57) % 128;
    }

    /**
     * Upload errors do not reach the subscriber directly. They are replaced by the stream that
     * handleIdScanError returns.
     */
    private Observable getIdScan(UploadIdScanRequest uploadIdScanRequest, String orientation) throws Exception {
        opaqueIndex = (opaqueCounter + 121) % 128;
        Observable<ResponseIdScan> result = remoteDataSource.uploadIdScan(orientation, uploadIdScanRequest)
                .onErrorResumeNext(throwable -> {
                    return handleIdScanError(throwable);
                });
        opaqueCounter = (opaqueIndex + 17) % 128;
        return result;
    }

    /**
     * Publishes empty OCR data before logging, so listeners on the OCR bus still receive a value
     * when loading fails.
     */
    private static void reportError(Throwable throwable) throws Exception {
        opaqueCounter = (opaqueIndex + 17) % 128;
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        Logger2.logError(throwable);
        opaqueCounter = (opaqueIndex + 85) % 128;
    }

    /**
     * When the remote check reports disabled, no request is made. The caller receives a
     * ResponseSuccess(false) value instead of an error.
     */
    public Observable<ResponseSuccess> sendEvents(@NonNull String interviewId, @NonNull List<InterviewEvent> events) {
        int i = opaqueCounter + 79;
        opaqueIndex = i % 128;
        remoteCheck: {
            if (i % 2 == 0) {
                boolean remoteDisabled = isRemoteDisabled();
                int i1 = 55 / 0;
                if (!remoteDisabled) {
                    break remoteCheck;
                }
            } else if (!isRemoteDisabled()) {
                break remoteCheck;
            }
            // Reached only when isRemoteDisabled() returned true.
            return Observable.just(new ResponseSuccess(false));
        }
        Observable<ResponseSuccess> result = remoteDataSource.sendEvents(interviewId, events);
        int i1 = opaqueCounter + 59;
        opaqueIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static boolean isSubmitOnlyMode() {
        int i = opaqueCounter + 29;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            IncodeWelcome.getInstance().isSubmitOnlyMode();
            throw null;
        }
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int i1 = opaqueIndex + 71;
        opaqueCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return submitOnlyMode;
    }

    /**
     * In submit-only mode remote ID processing is skipped. The result is SUCCESS with empty OCR
     * data and a null summary, and showAnalytics has no effect.
     */
    private ObservableSource checkSuccess(boolean showAnalytics, ResponseSuccess responseSuccess) throws Exception {
        opaqueIndex = (opaqueCounter + 39) % 128;
        if (isSubmitOnlyMode()) {
            IdProcessResult result = new IdProcessResult(ResultCode.SUCCESS,IncodeWelcome.OCRData.createEmpty());
            Observable observable = Observable.just(new Pair<>(result, null));
            opaqueIndex = (opaqueCounter + 41) % 128;
            return observable;
        }
        return (Observable) dispatch(new Object[]{this, Boolean.valueOf(showAnalytics)}, -426908876, 426908891,
                System.identityHashCode(this));
    }

    private ObservableSource dispatchTextStep(String text, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, text, responseOnboardingStart}, -461250899, 461250915,
                System.identityHashCode(this));
    }

    /**
     * In submit-only mode no request is made and an empty ResponseGetImages is returned.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes) {
        int i = opaqueCounter + 5;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            isSubmitOnlyMode();
            throw null;
        }
        if(isSubmitOnlyMode()) return Observable.just(new ResponseGetImages());
        Object[] args = new Object[4];
        args[0] = remoteDataSource;
        args[1] = getToken();
        args[2] = imageTypes;
        args[3] = Boolean.FALSE;
        // The requested types are passed on to processImages together with the response.
        Observable observable = ((Observable) RemoteDataSource.dispatch(args, 739694664, -739694663,
                System.identityHashCode(remoteDataSource)))
                .map((Function<ResponseGetImages, ResponseGetImages>) responseGetImages ->
                        processImages(imageTypes, responseGetImages));
        int i1 = opaqueIndex + 21;
        opaqueCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 49 / 0;
        }
        return observable;
    }

    /**
     * The OCR result is delivered through the OCR data bus, not through a return value. In
     * submit-only mode empty data is published right away and no request is made.
     */
    private void loadOcrData() {
        int i = opaqueCounter + 11;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            isSubmitOnlyMode();
            throw null;
        }
        if (isSubmitOnlyMode()){
            opaqueCounter = (opaqueIndex + 89) % 128;
            IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            opaqueCounter = (opaqueIndex + 17) % 128;
            return;
        }
        // Subscribing here starts the request immediately. On failure, reportError publishes empty
        // data to the same bus.
        remoteDataSource.getOcrData(getToken(), false)
                .subscribe(this::onOcrDataLoaded,
                        IncodeWelcomeRepository::reportError);
    }

    /**
     * Argument layout is [repository, flow state, onboarding-start response]. Only the first two
     * are used.
     */
    private static Object laborHistoryStep(Object[] objectArray) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) objectArray[0];
        String flowState = (String) objectArray[1];
        ResponseOnboardingStart responseOnboardingStart = (ResponseOnboardingStart) objectArray[2];
        int i = opaqueCounter + 49;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            incodeWelcomeRepository.processLaborHistory(flowState);
            throw null;
        }
        Observable<ResponseSuccess> result = incodeWelcomeRepository.processLaborHistory(flowState);
        opaqueIndex = (opaqueCounter + 69) % 128;
        return result;
    }

    private ObservableSource compareFrontId(String idFront, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = opaqueCounter + 9;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            videoSelfieCompareFrontId(idFront);
            throw null;
        }
        return videoSelfieCompareFrontId(idFront);
    }

    /**
     * The orientation is passed unchanged to session creation. The onboarding-start response is
     * unused.
     */
    private SingleSource createSessionStep(String orientation, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        opaqueIndex = (opaqueCounter + 79) % 128;
        Single<ResponseCreateSession> session = createOpenTokSession(orientation);
        opaqueIndex = (opaqueCounter + 17) % 128;
        return session;
    }

    private void dispatchSelf() {
        dispatch(new Object[]{this}, -2077807724, 2077807738, System.identityHashCode(this));
    }

    private ObservableSource paymentProofStep(ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = opaqueCounter + 45;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            getPaymentProofInfo();
            throw null;
        }
        Observable<ResponsePaymentProofInfo> paymentProofInfo = getPaymentProofInfo();
        opaqueIndex = (opaqueCounter + 91) % 128;
        return paymentProofInfo;
    }

    /**
     * All location fields are forwarded in order to sendGeolocation. The onboarding-start response
     * is unused.
     */
    private ObservableSource geolocationStep(double latitude, double longitude, String message, String state, String flowId, String accuracy, String week, String month, String fips5Chars, String fips2Chars, String attributes, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        opaqueCounter = (opaqueIndex + 29) % 128;
        Observable<ResponseGeolocation> result = sendGeolocation(latitude, longitude, message, state, flowId, accuracy, week, month, fips5Chars, fips2Chars, attributes);
        int i = opaqueIndex + 55;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 5 / 0;
        }
        return result;
    }

    private ObservableSource governmentStep(ResponseOnboardingStart responseOnboardingStart) throws Exception {
        opaqueCounter = (opaqueIndex + 13) % 128;
        Observable<ResponseGovernmentValidation> result = processGovernmentValidation();
        int i = opaqueCounter + 33;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    private ObservableSource qrCodeTextStep(String text, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = opaqueCounter + 25;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            addQrCodeText(text);
            throw null;
        }
        return addQrCodeText(text);
    }

    private ObservableSource frontIdOcrStep(String idFront, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = opaqueIndex + 43;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            videoSelfieCompareFrontIdOcr(idFront);
            throw null;
        }
        Observable<ResponseSuccess> result = videoSelfieCompareFrontIdOcr(idFront);
        opaqueIndex = (opaqueCounter + 35) % 128;
        return result;
    }

    private ObservableSource faceVideoStep(boolean enabled, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = opaqueCounter + 109;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            processFaceVideoSelfie(enabled);
            throw null;
        }
        Observable<ResponseProcessFace> result = processFaceVideoSelfie(enabled);
        opaqueIndex = (opaqueCounter + 123) % 128;
        return result;
    }

    /**
     * Argument layout is [repository, model, flag, text]. Note that sendIdInfo takes the text
     * first.
     */
    private static Object idInfoStep(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        IdInfoModel model = (IdInfoModel) args[1];
        boolean flag = (Boolean) args[2];
        String text = (String) args[3];
        opaqueIndex = (opaqueCounter + 37) % 128;
        Observable<ResponseSuccess> result = repository.remoteDataSource.sendIdInfo(text, model, flag);
        int i = opaqueIndex + 31;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Pairs the process result with its summary, in that order.
     */
    private static Pair toResultPair(IdProcessResult result, ResponseIdSummary summary) throws Exception {
        Pair pair = new Pair<>(result, summary);
        int i = opaqueIndex + 113;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return pair;
    }

    /**
     * Every emission from the given observable is delayed by 3 seconds.
     */
    private static Object delayResult(Object[] args) {
        Observable observable = (Observable) args[0];
        int i = opaqueIndex + 89;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            Observable delayed = observable.delay(3L, TimeUnit.SECONDS);
            int i1 = 4 / 0;
            return delayed;
        }
        return observable.delay(3L, TimeUnit.SECONDS);
    }

    /**
     * Argument layout is [repository, encrypted value, invoker]. executeRequest supplies the input
     * string, which reaches the invoker as dataKey.
     */
    private static Object decryptedRequest(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String value = (String) args[1];
        Function2 invoker = (Function2) args[2];
        int i = opaqueCounter + 45;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            repository.executeRequest(input -> invokeDecrypted(value, invoker, input));
            throw null;
        }
        return repository.executeRequest(input -> invokeDecrypted(value, invoker, input));
    }

    /**
     * Fetches OCR data keyed by the id of the approved customer.
     */
    private ObservableSource ocrStep(ResponseApproveCustomer responseApproveCustomer) throws Exception {
        int i = opaqueCounter + 103;
        opaqueIndex = i % 128;
        int i1 = i % 2;
        Observable<ResponseOCRData> result = fetchOCRData(responseApproveCustomer.getId());
        if (i1 == 0) {
            int i2 = 21 / 0;
        }
        int i2 = opaqueIndex + 107;
        opaqueCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Clears both the front and back ID results. The return value is always null.
     */
    private static Object resetIdResults(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        opaqueCounter = (opaqueIndex + 107) % 128;
        repository.persistIdFrontResult(null);
        repository.persistIdBackResult(null);
        int i = opaqueCounter + 13;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * The key is derived from the same string that is being decrypted, combined with the base key.
     * Any failure in decrypting or invoking is logged and returned as Observable.error, so the
     * caller's chain gets an error signal instead of a thrown exception.
     */
    private static Observable invokeDecrypted(String str, Function2 invoker, String dataKey) throws Exception {
        opaqueCounter = (opaqueIndex + 89) % 128;
        Observable result;
        try {
            result = (Observable) invoker.invoke(dataKey,
                    SecurityUtils.decrypt(str, SecurityUtils.deriveKey(str, SecurityUtils.getKey())));
        } catch (Exception ex) {
            char c = (char) Color.blue(0);
            int i = 63 - (android.os.Process.myTid() >> 22);
            int i1 = TextUtils.indexOf("", "") + 22;
            Object[] out = new Object[1];
            // Decodes the log message into out[0]
            decodeString(c, i, i1, out);
            Logger2.logErrorMessage(ex, ((String) out[0]).intern());
            return Observable.error(ex);
        }
        opaqueCounter = (opaqueIndex + 51) % 128;
        return result;
    }
}
