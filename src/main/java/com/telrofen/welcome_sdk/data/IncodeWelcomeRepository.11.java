package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import am0.c_2;
import cm0.g;
import cm0.o_2;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import java.util.Map;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import retrofit2.HttpException;

import wl0.a0_2;
import wl0.e0_2;
import wl0.r_2;
import wl0.w_2;

import xv0.a_2;

@ApplicationScope
public class IncodeWelcomeRepository {

    /**
     * Static, so every instance and thread updates the same pair; every write in this class is
     * taken modulo 128, keeping both values in 0..127.
     */
    private static int controlFlowCounter;

    private static int controlFlowState;

    private final RemoteDataSource remoteDataSource;

    private final LocalDataSource localDataSource;

    private final boolean offlineMode;

    /**
     * Bumped once per poll in isFinishedOrRetriesExhausted, before the finished flag is checked.
     */
    private int retryCount;

    private int sessionCount;

    /**
     * Copies OCR fields into local storage. getAddressFields() and getExtendedOcrJsonData() are
     * dereferenced without a check, so a response lacking either throws NullPointerException
     * partway through, after the earlier fields are already stored.
     */
    private void saveOcrData(ResponseOCRData data) {
        controlFlowCounter = (controlFlowState + 89) % 128;
        localDataSource.setFullName(data.getFullName());
        Object[] os = new Object[2];
        // The dispatch arrays are read by index, so slot 0 must hold the data source and slot 1
        // the value to store.
        LocalDataSource source = (LocalDataSource) (os[0] = localDataSource);
        os[1] = data.getFirstName();
        LocalDataSource.dispatch(os, -171357450, 171357458, System.identityHashCode(source));
        localDataSource.setMiddleName(data.getMiddleName());
        localDataSource.setLastName(data.getLastName());
        localDataSource.setGender(data.getGender());
        Object[] os1 = new Object[2];
        LocalDataSource source1 = (LocalDataSource) (os1[0] = localDataSource);
        os1[1] = data.getAddress();
        LocalDataSource.dispatch(os1, 136212562, -136212538, System.identityHashCode(source1));
        localDataSource.setGivenNameMrz(data.getGivenNameMrz());
        localDataSource.setLastNameMrz(data.getLastNameMrz());
        Object[] os2 = new Object[1];
        ResponseOCRData.ResponseAddressFields addressFields = data.getAddressFields();
        os2[0] = addressFields;
        localDataSource.setAddressStreet(addressFields.getStreet());
        localDataSource.setAddressCity(addressFields.getCity());
        localDataSource.setAddressState(addressFields.getState());
        // os2 holds the address fields object, and the returned Object is cast to String for the
        // postal code.
        localDataSource.setAddressPostalCode((String) ResponseOCRData.ResponseAddressFields.dispatch(os2,
                -1575660238, 1575660238, System.identityHashCode(addressFields)));
        setBirthDateSecondId(data.getBirthDate());
        localDataSource.setIssuingCountry(data.getIssuingCountry());
        localDataSource.setCurp(data.getCurp());
        localDataSource.setCic(data.getCic());
        Map<String, Object> extendedOcrJsonData = data.getExtendedOcrJsonData();
        float minVolume = AudioTrack.getMinVolume();
        int i = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1080371601;
        byte b = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        short s = (short) (View.combineMeasuredStates(0, 0) + 26);
        int i1 = -59 - TextUtils.indexOf("", '0', 0);
        int i2 = (ViewConfiguration.getScrollBarSize() >> 8) + 1007878749;
        Object[] os3 = new Object[1];
        decodeText(i, b, s, i1, i2, os3);
        // The key is produced by decodeText into os3[0] and interned before the map lookup.
        Object documentNumber = extendedOcrJsonData.get(((String) os3[0]).intern());
        // With no extended value, the CIC is used as the document number. TextUtils.isEmpty treats
        // null as empty, so a null or empty CIC is stored as "".
        if (documentNumber == null) {
            int i3 = controlFlowCounter + 11;
            controlFlowState = i3 % 128;
            String cic;
            if (i3 % 2 == 0) {
                cic = data.getCic();
                boolean empty = TextUtils.isEmpty(cic);
                int i4 = 23 / 0;
                if (!empty) {
                    controlFlowState = (controlFlowCounter + 67) % 128;
                } else {
                    controlFlowState = (controlFlowCounter + 21) % 128;
                    cic = "";
                }
            } else {
                cic = data.getCic();
                if (!TextUtils.isEmpty(cic)) {
                    controlFlowState = (controlFlowCounter + 67) % 128;
                } else {
                    controlFlowState = (controlFlowCounter + 21) % 128;
                    cic = "";
                }
            }
            setDocumentNumberSecondId(cic);
        } else {
            // Stored through toString(), so a non-string value is saved in its string form, for
            // example the Integer 123 as "123".
            setDocumentNumberSecondId(documentNumber.toString());
            controlFlowState = (controlFlowCounter + 1) % 128;
        }
        char c = (char) (19425 - TextUtils.lastIndexOf("", '0', 0, 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        int i3 = 165 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int i4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
        Object[] os4 = new Object[1];
        decodeChars(c, i3, i4, os4);
        Object expireAt = extendedOcrJsonData.get(((String) os4[0]).intern());
        // A missing expiry is still written as "", so an expiry left by an earlier scan does not
        // carry over.
        if (expireAt == null) {
            setExpireAtSecondId("");
            return;
        }
        setExpireAtSecondId(expireAt.toString());
    }

    private e0_2 onStartOpenTokStreamRecording(String s, String s1, String s2, ResponseOnboardingStart start)
            throws Exception {
        int i = controlFlowState + 81;
        controlFlowCounter = i % 128;
        if (i % 2 != 0) {
            startOpenTokStreamRecording(s, s1, s2);
            throw null;
        }
        return startOpenTokStreamRecording(s, s1, s2);
    }

    private e0_2 onFaceMatch(FaceMatch.MatchType type, boolean z, ResponseOnboardingStart start) throws Exception {
        controlFlowState = (controlFlowCounter + 15) % 128;
        Object[] os = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = type;
        os[3] = z;
        a0_2 single = (a0_2) RemoteDataSource.dispatch(os, 1067072663, -1067072644, System.identityHashCode(source));
        controlFlowCounter = (controlFlowState + 57) % 128;
        return single;
    }

    private w_2 onVideoSelfieCompareBackIdOcr(String s, ResponseOnboardingStart start) throws Exception {
        int i = controlFlowState + 29;
        controlFlowCounter = i % 128;
        if (i % 2 != 0) {
            videoSelfieCompareBackIdOcr(s);
            throw null;
        }
        return videoSelfieCompareBackIdOcr(s);
    }

    private w_2 onGetImages(ImageType[] types, boolean z, ResponseOnboardingStart start) throws Exception {
        controlFlowCounter = (controlFlowState + 19) % 128;
        r_2<ResponseGetImages> images = getImages(types, z);
        controlFlowState = (controlFlowCounter + 93) % 128;
        return images;
    }

    // Runs the remote call and invokes the given action once it is subscribed.
    private e0_2 onCallWithSubscribeAction(String s, Function0 function, ResponseOnboardingStart start)
            throws Exception {
        int i = controlFlowCounter + 93;
        controlFlowState = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            os[2] = s;
            a0_2 single = ((a0_2) RemoteDataSource.dispatch(os, -1254992985, 1254992994,
                    System.identityHashCode(source))).q((g<c_2>) disposable -> invokeOnSubscribe(function, disposable));
            int i1 = controlFlowCounter + 13;
            controlFlowState = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 72 / 0;
            }
            return single;
        }
        Object[] os = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = s;
        ((a0_2) RemoteDataSource.dispatch(os, -1254992985, 1254992994, System.identityHashCode(source)))
                .q((g<c_2>) disposable -> invokeOnSubscribe(function, disposable));
        throw null;
    }

    // True once the response reports finished or after the seventh attempt.
    private boolean isFinishedOrRetriesExhausted(ResponseFinished finished) throws Exception {
        controlFlowCounter = (controlFlowState + 23) % 128;
        retryCount++;
        if (!finished.isFinished()) {
            int i = (controlFlowCounter + 69) % 128;
            controlFlowState = i;
            if (retryCount != 7) {
                i += 91;
                controlFlowCounter = i % 128;
                return false;
            }
        }
        return true;
    }

    private w_2 onSendZoomedFrame(String s, String s1, ResponseOnboardingStart start) throws Exception {
        controlFlowState = (controlFlowCounter + 73) % 128;
        r_2<ResponseSuccess> observable = sendZoomedFrame(s, s1);
        controlFlowState = (controlFlowCounter + 69) % 128;
        return observable;
    }

    private w_2 onFetchIdSummary(IdProcessResult result, ResponseOnboardingStart start) throws Exception {
        controlFlowCounter = (controlFlowState + 125) % 128;
        r_2<Pair<IdProcessResult, ResponseIdSummary>> observable = fetchIdSummary(result);
        controlFlowCounter = (controlFlowState + 51) % 128;
        return observable;
    }

    // Maps a bad request with the server's "no faces found" code to ScanFacesNotFoundServerError.
    private static w_2 mapScanError(Throwable e) throws Exception {
        int i = controlFlowState + 7;
        controlFlowCounter = i % 128;
        l1: {
            if (i % 2 != 0) {
                boolean z = e instanceof HttpException;
                int i1 = 77 / 0;
                if (!z) {
                    break l1;
                }
            } else if (!(e instanceof HttpException)) {
                break l1;
            }
            HttpException e1 = (HttpException) e;
            if (e1.code() == 400) {
                Exception e2;
                l2: {
                    try {
                        // OkHttp's error body can be read only once, so reading it here leaves
                        // nothing for later handlers of the same exception.
                        JSONObject json = new JSONObject(e1.response().errorBody().string());
                        int i1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1080371586;
                        byte b = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        short s = (short) (120 - TextUtils.getOffsetBefore("", 0));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int i2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 58;
                        int i3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1007878796;
                        Object[] os = new Object[1];
                        decodeText(i1, b, s, i2, i3, os);
                        // optInt returns 0 for a missing or non-numeric field, so such a body
                        // never matches 4019 and falls through to the generic error.
                        if (json.optInt(((String) os[0]).intern()) != 4019) {
                            break l1;
                        }
                    } catch (Exception e3) {
                        e2 = e3;
                        break l2;
                    }
                    controlFlowCounter = (controlFlowState + 27) % 128;
                    try {
                        return r_2.error(ScanFacesNotFoundServerError::new);
                    } catch (Exception e3) {
                        e2 = e3;
                    }
                }
                // Reached when the body cannot be read or parsed. The failure is logged, and the
                // original exception then goes through the generic path below.
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i1 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1080371635;
                byte b = (byte) TextUtils.indexOf("", "", 0, 0);
                short s = (short) (Color.red(0) + 101);
                int i2 = -58 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i3 = 1007878803 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] os = new Object[1];
                decodeText(i1, b, s, i2, i3, os);
                a_2.h(e2, ((String) os[0]).intern());
            }
        }
        // The cause is emitted instead of the wrapper, so subscribers see the underlying error
        // type.
        if (e.getCause() != null) {
            r_2 observable = r_2.error(e.getCause());
            controlFlowCounter = (controlFlowState + 49) % 128;
            return observable;
        }
        return r_2.error(e);
    }

    private w_2 onApprove(String s, ResponseOnboardingStart start) throws Exception {
        controlFlowCounter = (controlFlowState + 41) % 128;
        r_2<ResponseApproveCustomer> observable = approve(s);
        int i = controlFlowState + 59;
        controlFlowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    private w_2 onFetchResults(boolean z, ResponseFinished finished) throws Exception {
        controlFlowState = (controlFlowCounter + 3) % 128;
        r_2<ResponseResults> observable = remoteDataSource.getResults(getToken());
        controlFlowCounter = (controlFlowState + 111) % 128;
        return observable;
    }

    /**
     * The customer passes through unchanged. The OCR data is used only to refresh the stored
     * names.
     */
    private ResponseApproveCustomer onApproveWithOcrData(ResponseApproveCustomer customer, ResponseOCRData data)
            throws Exception {
        controlFlowState = (controlFlowCounter + 25) % 128;
        fillNamesFromOcrData(data);
        controlFlowState = (controlFlowCounter + 43) % 128;
        return customer;
    }

    private w_2 onIsManualCorrectionFinished(ResponseOnboardingStart start) throws Exception {
        int i = controlFlowCounter + 43;
        controlFlowState = i % 128;
        if (i % 2 == 0) {
            isManualCorrectionFinished();
            throw null;
        }
        return isManualCorrectionFinished();
    }

    /**
     * Runs the caller's action when the request is subscribed. The disposable itself is not used.
     */
    private static void invokeOnSubscribe(Function0 function, c_2 disposable) throws Exception {
        controlFlowState = (controlFlowCounter + 63) % 128;
        function.invoke();
        int i = controlFlowCounter + 119;
        controlFlowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Writes only the name fields, through this repository's setters rather than straight to local
     * storage as saveOcrData does.
     */
    private void fillNamesFromOcrData(ResponseOCRData data) {
        controlFlowState = (controlFlowCounter + 21) % 128;
        setFullName(data.getFullName());
        setFirstName(data.getFirstName());
        setLastName(data.getLastName());
        setGivenNameMrz(data.getGivenNameMrz());
        setLastNameMrz(data.getLastNameMrz());
        controlFlowCounter = (controlFlowState + 51) % 128;
    }

    private w_2 onAddPhone(String s, boolean z, boolean z1, ResponseOnboardingStart start) throws Exception {
        controlFlowCounter = (controlFlowState + 67) % 128;
        r_2<ResponseSuccess> observable = addPhone(s, z, z1);
        controlFlowState = (controlFlowCounter + 73) % 128;
        return observable;
    }

    private w_2 onProcessAntifraud(ResponseOnboardingStart start) throws Exception {
        int i = controlFlowState + 101;
        controlFlowCounter = i % 128;
        if (i % 2 != 0) {
            r_2<ResponseAntifraud> observable = processAntifraud();
            int i1 = 91 / 0;
            return observable;
        }
        return processAntifraud();
    }

    /**
     * Expects os as {repository, request, start}. A different layout fails with ClassCastException
     * at these casts.
     */
    private static Object sendBackIdScanDispatched(Object[] os) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        UploadIdScanRequest request = (UploadIdScanRequest) os[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) os[2];
        int i = controlFlowCounter + 23;
        controlFlowState = i % 128;
        if (i % 2 == 0) {
            repository.sendBackIdScan(request);
            throw null;
        }
        r_2<ResponseIdScan> observable = repository.sendBackIdScan(request);
        int i1 = controlFlowState + 69;
        controlFlowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 44 / 0;
        }
        return observable;
    }

    private w_2 onOtpChannel(String s, OtpCommunicationChannel channel, ResponseOnboardingStart start)
            throws Exception {
        // The array follows the {this, ..., start} layout that the dispatched handlers unpack by
        // index, so argument order must not change.
        return (w_2) dispatch(new Object[]{this, s, channel, start}, -947881817, 947881821,
                System.identityHashCode(this));
    }

    // Skips the summary request when a front result exists or the SDK runs in delayed mode.
    private w_2 fetchIdSummaryIfNeeded(IdProcessResult result) throws Exception {
        controlFlowCounter = (controlFlowState + 57) % 128;
        if (getIdFrontResult() == null) {
            controlFlowState = (controlFlowCounter + 29) % 128;
            if (!IncodeWelcome.getInstance().isDelayedMode()) {
                int i = controlFlowState + 91;
                controlFlowCounter = i % 128;
                if (i % 2 != 0) {
                    fetchIdSummary(result);
                    throw null;
                }
                return fetchIdSummary(result);
            }
        }
        // The second element is null here, so consumers of the pair must handle a missing summary.
        return r_2.just(new Pair(result, null));
    }

    private w_2 onStartWithFlag(boolean z, ResponseOnboardingStart start) throws Exception {
        return (w_2) dispatch(new Object[]{this, Boolean.valueOf(z), start}, 152444594, -152444586,
                System.identityHashCode(this));
    }

    private static w_2 wrapObservable(r_2 observable) throws Exception {
        return (w_2) dispatch(new Object[]{observable}, 96918502, -96918490, (int) System.currentTimeMillis());
    }

    private e0_2 onSendCombinedConsent(SendCombinedConsentRequest request, ResponseOnboardingStart start)
            throws Exception {
        return (e0_2) dispatch(new Object[]{this, request, start}, 1592152694, -1592152681,
                System.identityHashCode(this));
    }

    /**
     * Expects os as {repository, s, s1, start}, in the order passed to getCombinedConsent.
     */
    private static Object getCombinedConsentDispatched(Object[] os) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        String s = (String) os[1];
        String s1 = (String) os[2];
        ResponseOnboardingStart start = (ResponseOnboardingStart) os[3];
        int i = controlFlowCounter + 93;
        controlFlowState = i % 128;
        if (i % 2 == 0) {
            repository.getCombinedConsent(s, s1);
            throw null;
        }
        a0_2<ResponseCombinedConsent> combinedConsent = repository.getCombinedConsent(s, s1);
        controlFlowState = (controlFlowCounter + 3) % 128;
        return combinedConsent;
    }

    // Applies the call with the current token, resuming the onboarding first when needed.
    @NonNull
    private <T> r_2<T> guardCall(o_2<String, r_2<T>> funcSource1) {
        if (shouldResumeOnboarding()) {
            int i = controlFlowState + 5;
            controlFlowCounter = i % 128;
            if (i % 2 != 0) {
                IncodeWelcomeRepository repository = this;
                r_2 observable = resumeOnboarding().flatMap(start -> repository.applyAfterResume(funcSource1, start));
                int i1 = 16 / 0;
                return observable;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.applyAfterResume(funcSource1, start));
        }
        r_2<T> observable;
        try {
            observable = funcSource1.apply(getToken());
        } catch (Exception e) {
            char c = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 34657);
            int i = 171 - TextUtils.indexOf("", '0', 0);
            int i1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 37;
            Object[] os = new Object[1];
            decodeChars(c, i, i1, os);
            a_2.h(e, ((String) os[0]).intern());
            return r_2.error(e);
        }
        int i = controlFlowCounter + 81;
        controlFlowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * onSuccessReceived runs when this mapping step runs, before the success reaches downstream
     * subscribers.
     */
    private w_2 onSuccessResponse(ResponseSuccess success) throws Exception {
        controlFlowState = (controlFlowCounter + 119) % 128;
        onSuccessReceived();
        r_2 observable = r_2.just(success);
        controlFlowCounter = (controlFlowState + 73) % 128;
        return observable;
    }
}
