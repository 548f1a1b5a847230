package com.telrofen.welcome_sdk.data;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;

import java.io.File;
import java.util.Map;

import wl0.a0_2;
import wl0.r_2;

/**
 * Repository joining the remote and local data sources. Remote calls carry the session token from
 * getToken(). Calls that may need a resumed session check isResumeRequired() first. If it is true,
 * the request runs only after resumeOnboarding() emits, through the matching AfterResume method.
 * On that path the token is not read here, and the follow-up gets the start response instead.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    private ScreenName currentScreen;

    private static byte[] cachedBytes;
    private static int flowStateA;
    private int pageIndex;
    private static long cachedTimestamp;
    private boolean medicalDocPending;
    private static int flowStateB;
    private boolean loading;
    private int attemptCount;
    private boolean processing;
    private final boolean debugMode;
    private int requestCount;

    /**
     * Stores the feature flags, keyed by name, in the local data source. Nothing is sent to the
     * server.
     */
    public void persistFeatureConfig(Map<String, Boolean> map) {
        flowStateA = (flowStateB + 95) % 128;
        if ((flowStateB + 95) % 128 % 2 == 0) {
            localDataSource.saveFeatureConfig(map);
            throw null;
        }
        localDataSource.saveFeatureConfig(map);
        flowStateA = (flowStateB + 87) % 128;
        if ((flowStateB + 87) % 128 % 2 == 0) {
            throw null;
        }
    }

    public void persistIdBackResult(IdScanResult idScanResult) {
        flowStateA = (flowStateB + 89) % 128;
        localDataSource.saveIdBackResult(idScanResult);
        flowStateA = (flowStateB + 111) % 128;
        if ((flowStateB + 111) % 128 % 2 == 0) {
            throw null;
        }
    }

    public void persistIdFrontResult(IdScanResult idScanResult) {
        flowStateA = (flowStateB + 87) % 128;
        localDataSource.saveIdFrontResult(idScanResult);
        flowStateB = (flowStateA + 25) % 128;
    }

    /**
     * The ID type and its category are saved in one call, so they are never stored apart.
     */
    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        flowStateB = (flowStateA + 57) % 128;
        if ((flowStateA + 57) % 128 % 2 != 0) {
            localDataSource.saveIdType(idType, idCategory);
            throw null;
        }
        localDataSource.saveIdType(idType, idCategory);
    }

    /**
     * The NFC ID type is saved through the indexed dispatch, not a named save method. The
     * receiver's identity hash goes along as the last argument.
     */
    public void persistNfcIdType(IdScan.IdType idType) {
        flowStateA = (flowStateB + 39) % 128;
        // Indexed call into the local data source: receiver first, then the arguments
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = idType;
        LocalDataSource.dispatch(args, 1513807247, -1513807237, System.identityHashCode(localDataSource));
        flowStateA = (flowStateB + 71) % 128;
    }

    public void persistProcessNfcData(boolean processNfc) {
        flowStateA = (flowStateB + 121) % 128;
        localDataSource.saveProcessNfcData(processNfc);
        flowStateB = (flowStateA + 87) % 128;
    }

    public void persistServerConfig(ResponseOnboardingStart responseOnboardingStart) {
        flowStateB = (flowStateA + 69) % 128;
        // Same indexed-call layout: slot 0 is the receiver, slot 1 the onboarding start response.
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = responseOnboardingStart;
        LocalDataSource.dispatch(args, -1119840067, 1119840084, System.identityHashCode(localDataSource));
        flowStateA = (flowStateB + 93) % 128;
    }

    public void persistSessionConfig(SessionConfig sessionConfig) {
        flowStateB = (flowStateA + 117) % 128;
        if ((flowStateA + 117) % 128 % 2 != 0) {
            localDataSource.saveSessionConfig(sessionConfig);
            throw null;
        }
        localDataSource.saveSessionConfig(sessionConfig);
    }

    public void persistShowNfcSymbolConfirmationScreen(boolean confirmationScreen) {
        flowStateA = (flowStateB + 1) % 128;
        if ((flowStateB + 1) % 128 % 2 == 0) {
            localDataSource.saveShowNfcSymbolConfirmationScreen(confirmationScreen);
            throw null;
        }
        localDataSource.saveShowNfcSymbolConfirmationScreen(confirmationScreen);
        flowStateB = (flowStateA + 51) % 128;
        if ((flowStateA + 51) % 128 % 2 != 0) {
            int i = 8 / 0;
        }
    }

    public void persistShowRetakeScreenForAutoCapture(boolean autoCapture) {
        flowStateA = (flowStateB + 65) % 128;
        // Same layout; the flag is boxed to Boolean to fit the Object array.
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = autoCapture;
        LocalDataSource.dispatch(args, -1801324082, 1801324103, System.identityHashCode(localDataSource));
        flowStateA = (flowStateB + 65) % 128;
    }

    public void persistShowRetakeScreenForManualCapture(boolean manualCapture) {
        flowStateB = (flowStateA + 5) % 128;
        localDataSource.saveShowRetakeScreenForManualCapture(manualCapture);
        flowStateB = (flowStateA + 35) % 128;
        if ((flowStateA + 35) % 128 % 2 != 0) {
            int i = 28 / 0;
        }
    }

    /**
     * No resume check here, unlike most upload calls. The server reply goes through
     * handleAddressStatementResponse before callers see it.
     */
    public r_2<ResponseSuccess> processAddressStatement() {
        flowStateB = (flowStateA + 71) % 128;
        if ((flowStateA + 71) % 128 % 2 != 0) {
            remoteDataSource.processAddressStatement(getToken())
                    .flatMap(responseSuccess -> handleAddressStatementResponse(responseSuccess));
            throw null;
        }
        r_2 flatMap = remoteDataSource.processAddressStatement(getToken())
                .flatMap(responseSuccess -> handleAddressStatementResponse(responseSuccess));
        flowStateB = (flowStateA + 53) % 128;
        return flatMap;
    }

    /**
     * Resumes onboarding first when needed; otherwise it goes straight to the antifraud request
     * with the current token.
     */
    public r_2<ResponseAntifraud> processAntifraud() {
        if (isResumeRequired()) {
            flowStateA = (flowStateB + 67) % 128;
            if ((flowStateB + 67) % 128 % 2 == 0) {
                r_2 flatMap = resumeOnboarding().flatMap(onboardingStart -> processAntifraudAfterResume(onboardingStart));
                int i = 14 / 0;
                return flatMap;
            }
            return resumeOnboarding().flatMap(onboardingStart -> processAntifraudAfterResume(onboardingStart));
        }
        r_2<ResponseAntifraud> antifraud =
                remoteDataSource.processAntifraud(getToken());
        flowStateB = (flowStateA + 41) % 128;
        if ((flowStateA + 41) % 128 % 2 != 0) {
            int i = 47 / 0;
        }
        return antifraud;
    }

    /**
     * Always uses the current token, with no resume check.
     */
    public r_2<ResponseSuccess> processCustomWatchlist() {
        flowStateA = (flowStateB + 41) % 128;
        if ((flowStateB + 41) % 128 % 2 == 0) {
            remoteDataSource.processCustomWatchlist(getToken());
            throw null;
        }
        return remoteDataSource.processCustomWatchlist(getToken());
    }

    /**
     * The token comes through withToken rather than getToken(), so the checks run with whatever
     * token that helper provides.
     */
    @NonNull
    public r_2<ResponseEKYB> processEKYBChecks(EKYBForm ekybForm) {
        flowStateA = (flowStateB + 43) % 128;
        r_2 flatMap =
                withToken(token -> runEkybChecks(ekybForm, token));
        flowStateB = (flowStateA + 5) % 128;
        if ((flowStateA + 5) % 128 % 2 != 0) {
            throw null;
        }
        return flatMap;
    }

    /**
     * Same as the EKYB path: the token comes through withToken and the form is handed to
     * runEkycChecks.
     */
    @NonNull
    public r_2<ResponseEKYC> processEKYCChecks(EKYCForm ekycForm) {
        flowStateB = (flowStateA + 9) % 128;
        r_2 flatMap =
                withToken(token -> runEkycChecks(ekycForm, token));
        flowStateA = (flowStateB + 83) % 128;
        if ((flowStateB + 83) % 128 % 2 == 0) {
            int i = 27 / 0;
        }
        return flatMap;
    }

    /**
     * Shorthand for an ID-to-selfie match; only waitUntilFinish is chosen by the caller.
     */
    public r_2<ResponseProcessFace> processFace(boolean waitUntilFinish) {
        flowStateB = (flowStateA + 49) % 128;
        if ((flowStateA + 49) % 128 % 2 != 0) {
            r_2<ResponseProcessFace> processed = processFace(FaceMatch.MatchType.ID_SELFIE, waitUntilFinish).U();
            int i = 32 / 0;
            return processed;
        }
        return processFace(FaceMatch.MatchType.ID_SELFIE, waitUntilFinish).U();
    }

    /**
     * A resume, when needed, runs before the video selfie request, and waitUntilFinish is carried
     * into the follow-up.
     */
    public r_2<ResponseProcessFace> processFaceVideoSelfie(boolean waitUntilFinish) {
        flowStateA = (flowStateB + 33) % 128;
        if ((flowStateB + 33) % 128 % 2 == 0) {
            boolean resumeRequired = isResumeRequired();
            int i = 80 / 0;
            if (!resumeRequired) {
                return remoteDataSource.processFaceVideoSelfie(getToken(), waitUntilFinish);
            }
        } else if (!isResumeRequired()) {
            return remoteDataSource.processFaceVideoSelfie(getToken(), waitUntilFinish);
        }
        r_2 flatMap =
                resumeOnboarding().flatMap(onboardingStart -> processFaceVideoSelfieAfterResume(waitUntilFinish, onboardingStart));
        flowStateB = (flowStateA + 35) % 128;
        if ((flowStateA + 35) % 128 % 2 != 0) {
            throw null;
        }
        return flatMap;
    }

    /**
     * No arguments beyond the token, so after a resume the follow-up only needs the start
     * response.
     */
    public r_2<ResponseGovernmentValidation> processGovernmentValidation() {
        if (isResumeRequired()) {
            flowStateA = (flowStateB + 59) % 128;
            if ((flowStateB + 59) % 128 % 2 == 0) {
                resumeOnboarding().flatMap(onboardingStart -> processGovernmentValidationAfterResume(onboardingStart));
                throw null;
            }
            r_2 flatMap =
                    resumeOnboarding().flatMap(onboardingStart -> processGovernmentValidationAfterResume(onboardingStart));
            flowStateA = (flowStateB + 53) % 128;
            if ((flowStateB + 53) % 128 % 2 == 0) {
                throw null;
            }
            return flatMap;
        } else {
            return remoteDataSource.processGovernmentValidation(getToken());
        }
    }

    /**
     * The same waitUntilFinish goes to the process call and to processIdSummary. The queue name
     * comes from the internal config at call time. toIdSummaryPair shapes the outcome into the
     * local result paired with the server summary.
     */
    public r_2<Pair<IdProcessResult, ResponseIdSummary>> processId(boolean waitUntilFinish) {
        flowStateB = (flowStateA + 65) % 128;
        r_2 flatMap =
                remoteDataSource.processId(getToken(), IncodeWelcome.getInstance().getInternalConfig().queueName, waitUntilFinish)
                        .flatMap(response -> processIdSummary(waitUntilFinish, response))
                        .map(pair -> toIdSummaryPair(pair));
        flowStateB = (flowStateA + 79) % 128;
        return flatMap;
    }

    /**
     * laborType is passed unchanged on both paths, direct or after a resume.
     */
    public r_2<ResponseSuccess> processLaborHistory(String laborType) {
        if (isResumeRequired()) {
            flowStateA = (flowStateB + 89) % 128;
            r_2 flatMap =
                    resumeOnboarding().flatMap(onboardingStart -> processLaborHistoryAfterResume(laborType, onboardingStart));
            flowStateB = (flowStateA + 113) % 128;
            return flatMap;
        }
        return remoteDataSource.processLaborHistory(getToken(), laborType);
    }

    /**
     * When the medical document step is skipped, no request is made and an empty
     * ResponseMedicalDoc is emitted. Subscribers still get one normal-looking response.
     */
    public r_2<ResponseMedicalDoc> processMedicalDoc() {
        flowStateA = (flowStateB + 125) % 128;
        if (!isMedicalDocSkipped()) {
            return remoteDataSource.processMedicalDoc(getToken());
        }
        r_2 just = r_2.just(new ResponseMedicalDoc());
        flowStateA = (flowStateB + 85) % 128;
        if ((flowStateB + 85) % 128 % 2 == 0) {
            throw null;
        }
        return just;
    }

    /**
     * Resumes first when needed, like the other proof uploads.
     */
    public r_2<ResponseSuccess> processPaymentProof() {
        if (isResumeRequired()) {
            flowStateA = (flowStateB + 67) % 128;
            if ((flowStateB + 67) % 128 % 2 == 0) {
                resumeOnboarding().flatMap(onboardingStart -> processPaymentProofAfterResume(onboardingStart));
                throw null;
            }
            return resumeOnboarding().flatMap(onboardingStart -> processPaymentProofAfterResume(onboardingStart));
        }
        r_2<ResponseSuccess> paymentProof = remoteDataSource.processPaymentProof(getToken());
        flowStateA = (flowStateB + 85) % 128;
        return paymentProof;
    }

    /**
     * No resume check; the current token is used as is.
     */
    public r_2<ResponseWorkflowNode> processWorkflowNode() {
        flowStateB = (flowStateA + 69) % 128;
        r_2<ResponseWorkflowNode> workflowNode =
                remoteDataSource.processWorkflowNode(getToken());
        flowStateA = (flowStateB + 25) % 128;
        return workflowNode;
    }

    /**
     * Only local face data is removed; no server call is made here.
     */
    public void removeFace(String faceId) {
        flowStateA = (flowStateB + 109) % 128;
        if ((flowStateB + 109) % 128 % 2 == 0) {
            localDataSource.removeFace(faceId);
            throw null;
        }
        localDataSource.removeFace(faceId);
    }

    /**
     * The resume uses the stored interview id, external id and external customer id.
     * onOnboardingResumed is attached inside this method, so every caller chaining on it gets that
     * step without adding it again.
     */
    public r_2<ResponseOnboardingStart> resumeOnboarding() {
        flowStateA = (flowStateB + 113) % 128;
        if ((flowStateB + 113) % 128 % 2 == 0) {
            remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).U().doOnNext(onboardingStart -> onOnboardingResumed(onboardingStart));
            throw null;
        }
        r_2<ResponseOnboardingStart> doOnNext =
                remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).U()
                        .doOnNext(onboardingStart -> onOnboardingResumed(onboardingStart));
        flowStateB = (flowStateA + 69) % 128;
        if ((flowStateA + 69) % 128 % 2 != 0) {
            int i = 72 / 0;
        }
        return doOnNext;
    }

    /**
     * Same resume request, returned as a0_2 and handled by onOnboardingSingleResumed instead of
     * onOnboardingResumed.
     */
    public a0_2<ResponseOnboardingStart> resumeOnboardingSingle() {
        flowStateB = (flowStateA + 25) % 128;
        a0_2<ResponseOnboardingStart> single =
                remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId())
                        .r(onboardingStart -> onOnboardingSingleResumed(onboardingStart));
        flowStateB = (flowStateA + 31) % 128;
        return single;
    }

    /**
     * Decodes a Base64 face image, writes it into the images directory and returns the file's
     * absolute path. Null or empty input returns null, and nothing is decoded or written. ID crops
     * and other face crops use a separate file name each.
     */
    public String saveFaceCrop(String faceImage, boolean isIdImage) {
        flowStateB = (flowStateA + 15) % 128;
        if (faceImage == null || faceImage.isEmpty()) {
            return null;
        }
        // Flag 0 is Base64.DEFAULT. Input that is not valid Base64 makes Base64.decode throw
        // IllegalArgumentException, which is not caught here. 600 and 600 are passed to
        // BitmapUtils with the bytes.
        Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(faceImage, 0), 600, 600);
        File imagesDirectory = getImagesDirectory();
        // The file name is decoded at runtime; each kind of crop has its own encoded name
        String fileName;
        if (!isIdImage) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char keyChar = (char) (30112 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int startIndex = ViewConfiguration.getMinimumFlingVelocity() >> 16;
            int charCount = 17 - ImageFormat.getBitsPerPixel(0);
            Object[] decoded = new Object[1];
            decodeChars(keyChar, startIndex, charCount, decoded);
            fileName = ((String) decoded[0]).intern();
        } else {
            int keySeed = -1080371586 - Drawable.resolveOpacity(0, 0);
            byte keyByte = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            short keyShort = (short) (TextUtils.indexOf("", '0', 0) - 79);
            int startIndex = -58 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int length = 1007878659 - KeyEvent.normalizeMetaState(0);
            Object[] decoded = new Object[1];
            decodeText(keySeed, keyByte, keyShort, startIndex, length, decoded);
            fileName = ((String) decoded[0]).intern();
        }
        String absolutePath = BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, fileName).getAbsolutePath();
        flowStateB = (flowStateA + 79) % 128;
        if ((flowStateA + 79) % 128 % 2 != 0) {
            int i = 64 / 0;
        }
        return absolutePath;
    }

    /**
     * The upload request object is passed unchanged on both paths, direct or after a resume.
     */
    public r_2<ResponseIdScan> sendBackIdScan(UploadIdScanRequest uploadIdScanRequest) {
        flowStateB = (flowStateA + 79) % 128;
        if (isResumeRequired()) {
            flowStateB = (flowStateA + 111) % 128;
            if ((flowStateA + 111) % 128 % 2 != 0) {
                r_2 flatMap =
                        resumeOnboarding().flatMap(onboardingStart -> sendBackIdScanAfterResume(uploadIdScanRequest, onboardingStart));
                int i = 39 / 0;
                return flatMap;
            }
            return resumeOnboarding().flatMap(onboardingStart -> sendBackIdScanAfterResume(uploadIdScanRequest, onboardingStart));
        }
        return remoteDataSource.sendBackIdScan(getToken(), uploadIdScanRequest);
    }

    /**
     * The fingerprint is gathered when this method runs, not when the request is sent. There is no
     * resume check.
     */
    public r_2<ResponseDeviceFingerprint> sendDeviceInfo() {
        flowStateB = (flowStateA + 17) % 128;
        r_2<ResponseDeviceFingerprint> deviceInfo =
                remoteDataSource.sendDeviceInfo(getToken(), getDeviceFingerprint());
        flowStateA = (flowStateB + 25) % 128;
        if ((flowStateB + 25) % 128 % 2 == 0) {
            int i = 16 / 0;
        }
        return deviceInfo;
    }

    /**
     * The token is read now, while the argument array is built, so a token changed later does not
     * reach this request.
     */
    public r_2<ResponseSuccess> sendDeviceStats(Status deviceStatus,
                                                boolean refreshSession) {
        flowStateB = (flowStateA + 89) % 128;
        if (isResumeRequired()) {
            flowStateB = (flowStateA + 53) % 128;
            if ((flowStateA + 53) % 128 % 2 != 0) {
                resumeOnboarding().flatMap(onboardingStart -> sendDeviceStatsAfterResume(deviceStatus, refreshSession, onboardingStart));
                throw null;
            }
            return resumeOnboarding().flatMap(onboardingStart -> sendDeviceStatsAfterResume(deviceStatus, refreshSession, onboardingStart));
        }
        // Indexed call into the remote data source: receiver first, then the arguments
        Object[] args = new Object[4];
        args[0] = remoteDataSource;
        args[1] = getToken();
        args[2] = deviceStatus;
        args[3] = refreshSession;
        return (r_2) RemoteDataSource.dispatch(args, -133639734, 133639755, System.identityHashCode(remoteDataSource));
    }

    /**
     * dpi, tag and the progress listener go unchanged to the upload, whether or not a resume runs
     * first.
     */
    public r_2<ResponseSuccess> sendDocumentScan(DocumentType type, File documentFile,
                                                 String tag, UploadProgressRequestBody.UploadProgressListener progressListener,
                                                 int dpi) {
        flowStateB = (flowStateA + 87) % 128;
        if ((flowStateA + 87) % 128 % 2 != 0) {
            isResumeRequired();
            throw null;
        }
        if (isResumeRequired()) {
            r_2 flatMap =
                    resumeOnboarding().flatMap(onboardingStart -> sendDocumentScanAfterResume(type, documentFile, tag, progressListener, dpi, onboardingStart));
            flowStateB = (flowStateA + 91) % 128;
            if ((flowStateA + 91) % 128 % 2 != 0) {
                throw null;
            }
            return flatMap;
        }
        return remoteDataSource.sendDocumentScan(getToken(), type, documentFile, tag, progressListener, dpi);
    }
}
