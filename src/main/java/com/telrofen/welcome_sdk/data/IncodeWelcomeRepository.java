/*
 * Routes onboarding calls between a local store of session and profile values and a remote API,
 * and hands results back as RxJava streams. Most remote calls read the stored session token
 * through getToken() when the method is called. When an interview id is stored but no token is,
 * the call is instead chained after resumeOnboarding(), whose doOnNext stores a fresh token; a
 * private step method then re-enters the public method, which now takes its direct branch. A
 * static dispatch(...) switch runs many of these steps from packed Object arrays and picks its
 * case from the sum of its second and third arguments. OCR and ID-summary results are written back
 * to local storage and onto the SDK's OCR data bus, and the results request can poll a finished
 * status every three seconds. Several pairs of static counters, advanced modulo 128 by most
 * methods, are shared by all instances.
 */
package com.telrofen.welcome_sdk.data;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.io.File;

import javax.inject.Inject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.widget.ExpandableListView;
import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import android.text.AndroidCharacter;
import android.view.Gravity;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.EventResult;
import java.util.HashMap;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.util.Base64;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import kotlin.Unit;
import io.reactivex.functions.Function;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import java.util.concurrent.TimeUnit;
import logging.Logger2;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import org.json.JSONObject;
import retrofit2.HttpException;
import com.telrofen.welcome_sdk.data.remote.beans.AddResult;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import java.util.Iterator;

/**
 * Application-scoped repository that routes onboarding calls. Most calls go straight to the remote
 * source with the current token. When hasInterviewWithoutToken() is true, they go through
 * resumeOnboarding() and the matching matching step method, which receives the emitted start value.
 *
 * This repository serves both remote and local data. Remote calls that need a session read it from
 * getToken(). When onboarding was resumed, several calls first run resumeOnboarding() and build
 * their request from its result.
 *
 * One instance per application scope, in front of a local and a remote data source. Getters pass
 * stored session values through from the local side. Remote calls attach the token returned by
 * getToken() at the moment of the call.
 *
 * Repository in front of the local and remote data sources. Stored values come from
 * LocalDataSource, and server calls go through RemoteDataSource using the token that is stored
 * when the call is made. One instance exists per application scope.
 *
 * One repository per application scope, in front of LocalDataSource and RemoteDataSource. Settings
 * are read from and written to local storage; face login, liveness and workflow requests go to the
 * remote side. The static counters below are shared by every instance, and most methods update
 * them.
 *
 * Repository joining the remote and local data sources. Remote calls carry the session token from
 * getToken(). Calls that may need a resumed session check hasInterviewWithoutToken() first. If it is true,
 * the request runs only after resumeOnboarding() emits, through the matching step method.
 * On that path the token is not read here, and the follow-up gets the start response instead.
 *
 * Application-scoped repository that stores values in the local data source and sends data through
 * the remote one. The send methods check whether onboarding has started. If it has, they resume it
 * first and chain the upload onto the result. If not, they call the remote source directly with
 * the current token.
 *
 * Application-scoped repository that routes each call either to the local store or to the remote
 * API. Remote calls carry the session token and, once onboarding has started, wait for the session
 * to be resumed.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    /**
     * Byte table that decodeTableString walks. initStringTable replaces it with an empty array
     * while the class is initialized, so it is non-null from then on.
     */
    private static byte[] stringTable = null;
    /**
     * The static block first sets this to 0 and then calls initStringTable, which sets it to 119,
     * so 119 is its value once class initialization is done; decodeTableString does not read it.
     */
    private static int stringTableSeed;

    /**
     * Public limit of 7. isFinishedOrRetriesExhausted and isOnboardingFinished compare retryCount
     * with the literal 7 rather than with this constant, so changing one without the others makes
     * them disagree.
     */
    public static final int RESULTS_POLL_MAX_COUNT = 7;

    private static short[] cipherShorts;
    /**
     * flowState and flowStep, like the other static counter pairs further down, are advanced as
     * (other counter + odd constant) % 128. Starting from 0 and 1 they stay in 0..127, and every
     * instance of the repository shares them.
     */
    private static int innerFlowState;
    private static int innerFlowStep;
    private static int flowState;
    private static int flowStep;
    private static int cipherKey;
    private static int cipherSeed;
    private static int cipherOffset;
    private static byte[] cipherData;
    private static char[] cipherAlphabet;
    private static long cipherMask;

    /**
     * Injected local store. Every getter and setter for stored session and profile values
     * delegates to it, either by a direct method or through LocalDataSource.dispatch with the
     * store in slot 0 of the argument array.
     */
    private final LocalDataSource localDataSource;
    /**
     * Injected remote source. Every server request goes through it, either by a direct method or
     * through RemoteDataSource.dispatch with the source in slot 0 and the arguments after it.
     */
    private final RemoteDataSource remoteDataSource;
    private Modules modules;
    private boolean isProcessing;
    private boolean isUploading;
    private boolean isCapturing;
    private final boolean isOffline = false;
    /**
     * Poll counter for getResults: isFinishedOrRetriesExhausted adds one per polled status, and
     * both it and isOnboardingFinished treat the value 7 as the end of polling. resetPending,
     * which runs when polling ends, zeroes pendingCount, not this counter.
     */
    private int retryCount;
    private int cameraFacingIndex = 1;
    private String optInCompanyName;
    private int recognitionAttempts;
    private ScreenName currentScreen;
    private boolean spoofCheckEnabled;
    private boolean maskEnabled;
    private boolean showCloseButton = false;

    static {
        // Order matters here: stringTableSeed is set to 0 first and initStringTable then
        // overwrites it and stringTable. The counters start at 0 and 1, so the first modulo step
        // already lands in 0..127.
        stringTableSeed = 0;
        initStringTable();
        innerFlowState = 0;
        innerFlowStep = 1;
        flowState = 0;
        flowStep = 1;
        cipherKey = 592807316;
        cipherSeed = -524715952;
        cipherOffset = -1596173924;
        cipherData = new byte[]{};
        cipherAlphabet = new char[]{};
        cipherMask = -6893173862686631473L;
    }

    /**
     * Builds a string of lengthUnits * 4 + 1 characters from stringTable. The first byte is start
     * + 67; each following byte is the previous value minus the table entry at a cursor that
     * starts at 4 - 2 * position and moves forward by one per byte. For lengthUnits 2 the loop
     * writes bytes 0 through 8 and reads eight table entries from the starting cursor on.
     */
    private static String decodeTableString(byte start, byte lengthUnits, byte position) {
        byte[] table = stringTable;
        int last = lengthUnits * 4;
        int value = start + 67;
        int cursor = 4 - position * 2;
        byte[] out = new byte[last + 1];
        int written = -1;
        // With no table the starting value is lowered by last and the cursor skips one entry.
        // After initStringTable has run the table is an empty array, not null, so this branch is
        // not taken.
        if (table == null) {
            value += -last;
            cursor++;
        }
        // The write comes before the end test, so index last is written and the method returns
        // without reading a table entry for it. A call with lengthUnits 0 therefore returns one
        // character and reads no table entry at all.
        while (true) {
            written++;
            out[written] = (byte) value;
            if (written == last) {
                // new String(byte[], int hibyte) makes each char (hibyte << 8) | (byte & 0xff);
                // with hibyte 0 each byte becomes a char from 0 to 255, whatever the platform
                // charset is.
                return new String(out, 0);
            }
            value += -table[cursor];
            cursor++;
        }
    }

    // The SDK's hidden strings: these decoders decode nothing (house rule; same convention as
    // stubs/lib/atd StringDecoder). Each call answers in out[0] with its own id, the digits of its
    // arguments, so every hidden string keeps a distinct, stable value and no hidden text is produced.
    private static void decodeString(char key, int offset, int length, Object[] out) {
        out[0] = hiddenStringId((int) key, offset, length);
    }

    /**
     * decodeCharString, decodeChars and decodeString share one body: the char key is widened to
     * its code as an int and joined with offset and length. For example key 'A', offset 3 and
     * length 2 give "65_3_2" in out[0].
     */
    private static void decodeCharString(char key, int offset, int length, Object[] out) {
        out[0] = hiddenStringId((int) key, offset, length);
    }

    private static void decodeChars(char key, int offset, int length, Object[] out) {
        out[0] = hiddenStringId((int) key, offset, length);
    }

    /**
     * The five-argument forms decodeText, decodeKeyedString, decodeStringExtended and
     * decryptString join seed, mode, shift, offset and length in the same way. Byte and short
     * arguments keep their sign when widened, so a mode of -1 appears as "-1".
     */
    private static void decodeText(int seed, byte mode, short shift, int offset, int length, Object[] out) {
        out[0] = hiddenStringId(seed, mode, shift, offset, length);
    }

    private static void decodeKeyedString(int seed, byte mode, short shift, int offset, int length, Object[] out) {
        out[0] = hiddenStringId(seed, mode, shift, offset, length);
    }

    private static void decodeStringExtended(int seed, byte mode, short shift, int offset, int length, Object[] out) {
        out[0] = hiddenStringId(seed, mode, shift, offset, length);
    }

    private static void decryptString(int seed, byte mode, short shift, int offset, int length, Object[] out) {
        out[0] = hiddenStringId(seed, mode, shift, offset, length);
    }

    /**
     * Joins the values in order with '_' between them and none before the first; each value is
     * printed as a decimal long. No parts give the empty string, and parts 12, -3 and 0 give
     * "12_-3_0".
     */
    private static String hiddenStringId(long... parts) {
        StringBuilder id = new StringBuilder();
        for (long part : parts) {
            if (id.length() > 0) {
                id.append('_');
            }
            id.append(part);
        }
        return id.toString();
    }

    /**
     * Dependency-injected constructor. It only stores the two sources, so every other instance
     * field starts from its declared initializer, and the static counters are already set by the
     * class initializer.
     */
    @Inject
    public IncodeWelcomeRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    // Routes a packed argument array to the handler selected by the three keys.
    public static Object dispatch(Object[] args, int selector, int key, int salt) {
        // The switch expression reduces, through the bitwise identities on masked and invertedKey,
        // to selector + key in int arithmetic; salt cancels out. For example resetSession passes
        // -2077807724 and 2077807738, which sum to 14 and reach resetIdResults, while
        // handleAddFaceError passes 327272993 and -327272993, which sum to 0 and fall to the
        // default case.
        int masked = ~(~selector | key);
        int invertedKey = ~key;
        switch (selector * 450 + key * -448 + (~(invertedKey | selector | salt) | masked) * 449 + masked * -1347 + (~(selector | (invertedKey | ~salt)) | masked) * 449) {
            // Case 1 comes from uploadIdScanStep with [repository, request, start] and re-enters
            // sendBackIdScan through sendBackIdScanDispatched.
            case 1:
                return sendBackIdScanDispatched(args);
            // Case 2 comes from addFaceStep and posts the face through createFace with the token
            // and decrypted value it was handed.
            case 2:
                return createFace(args);
            // Case 3 comes from uploadFileStep with [repository, file, listener, start]. The start
            // response only fills its slot; sendSignature is called again and now reads the token
            // that saveOnboardingStart stored during the resume.
            case 3:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    File file = (File) args[1];
                    UploadProgressRequestBody.UploadProgressListener listener = (UploadProgressRequestBody.UploadProgressListener) args[2];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
                    flowState = (flowStep + 75) % 128;
                    Observable<ResponseSuccess> result = repository.sendSignature(file, listener);
                    flowStep = (flowState + 35) % 128;
                    return result;
                }
            // Case 4 comes from onOtpChannel with [repository, code, channel, start] and re-enters
            // compareOtp in the same way, so the OTP is compared with the token from the resume.
            case 4:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String code = (String) args[1];
                    OtpCommunicationChannel channel = (OtpCommunicationChannel) args[2];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
                    flowState = (flowStep + 85) % 128;
                    Observable<ResponseSuccess> result = repository.compareOtp(code, channel);
                    flowStep = (flowState + 39) % 128;
                    return result;
                }
            // Case 5 comes from approveCustomer with [repository, approved customer]. It stores
            // the customer token and customer id locally and returns null, which approveCustomer
            // ignores because it runs inside doOnNext.
            case 5:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    ResponseApproveCustomer customer = (ResponseApproveCustomer) args[1];
                    flowStep = (flowState + 119) % 128;
                    repository.setCustomerToken(customer.getToken());
                    repository.setCustomerUUID(customer.getCustomerId());
                    flowState = (flowStep + 39) % 128;
                    return null;
                }
            // Case 6 serves addFace, addFaceVideoSelfie and addFaceWithFallback with [repository,
            // encrypted value, Function2]; decryptedRequest gets the token from guardCall and
            // decrypts the value before the Function2 runs.
            case 6:
                return decryptedRequest(args);
            // Case 7 comes from uploadIdScan. Slot 5 holds the boxed dpi and is read through
            // Number, so any numeric box unboxes to an int.
            case 7:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    DocumentType type = (DocumentType) args[1];
                    File file = (File) args[2];
                    String text = (String) args[3];
                    UploadProgressRequestBody.UploadProgressListener listener = (UploadProgressRequestBody.UploadProgressListener) args[4];
                    int intValue = ((Number) args[5]).intValue();
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[6];
                    flowState = (flowStep + 89) % 128;
                    Observable<ResponseSuccess> result = repository.sendDocumentScan(type, file, text, listener, intValue);
                    flowState = (flowStep + 5) % 128;
                    return result;
                }
            // Case 8 comes from onStartWithFlag and re-enters getResults with the caller's flag,
            // so the choice between a single fetch and polling is made only after the resume.
            case 8:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    boolean booleanValue = (Boolean) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    flowState = (flowStep + 31) % 128;
                    Observable<ResponseResults> results = repository.getResults(booleanValue);
                    flowStep = (flowState + 113) % 128;
                    return results;
                }
            // Case 9 comes from saveImagesStep and re-enters the one-argument getImages, which
            // also writes the returned images to files.
            case 9:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    ImageType[] types = (ImageType[]) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    flowStep = (flowState + 109) % 128;
                    Observable<ResponseGetImages> images = repository.getImages(types);
                    flowState = (flowStep + 31) % 128;
                    return images;
                }
            // Case 10 comes from sessionStep and re-enters getCombinedConsent with the language
            // code and consent version.
            case 10:
                return getCombinedConsentDispatched(args);
            // Case 11 comes from ocrStep(boolean, data). True stores the OCR fields through
            // saveOcrData, false through applyOcrData; either way the caller gets one SUCCESS
            // IdProcessResult wrapping the same data. handlePackedJob passes false.
            case 11:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    boolean booleanValue = (Boolean) args[1];
                    ResponseOCRData data = (ResponseOCRData) args[2];
                    int state = flowState;
                    flowStep = (state + 3) % 128;
                    if (booleanValue) {
                        state += 99;
                        flowStep = state % 128;
                        repository.saveOcrData(data);
                    } else {
                        repository.applyOcrData(data);
                    }
                    return Observable.just(new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(data)));
                }
            // Case 12 comes from wrapObservable and delays the completion stream by three seconds,
            // which sets the gap between getResults status polls.
            case 12:
                return delayResult(args);
            // Case 13 comes from onSendCombinedConsent and re-enters signCombinedConsent with the
            // request body.
            case 13:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    SendCombinedConsentRequest request = (SendCombinedConsentRequest) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    flowStep = (flowState + 65) % 128;
                    Single<ResponseSuccess> result = repository.signCombinedConsent(request);
                    flowState = (flowStep + 19) % 128;
                    return result;
                }
            // Case 14 clears both stored ID scan results; resetSession and dispatchSelf reach it.
            case 14:
                return resetIdResults(args);
            // Case 15 comes from checkSuccess and observeIdSummaries: it loads OCR data, applies
            // it, and then adds the ID summary where one is still needed.
            case 15:
                return handlePackedJob(args);
            // Case 16 comes from dispatchTextStep and re-enters processLaborHistory with the labor
            // type.
            case 16:
                return laborHistoryStep(args);
            // Case 17 comes from submitIdInfo and sends the ID info with the token that guardCall
            // supplied.
            case 17:
                return idInfoStep(args);
            // Any other sum, such as 0 from handleAddFaceError, treats slot 0 as a Throwable: it
            // is logged through Timber with a decoded message and handed back as an error
            // Observable, so the stream fails with the original error.
            default:
                {
                    Throwable e = (Throwable) args[0];
                    flowState = (flowStep + 107) % 128;
                    int seed = -1080371634 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    byte mode = (byte) View.MeasureSpec.getMode(0);
                    short shift = (short) (-107 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    int offset = -58 - TextUtils.indexOf("", "", 0, 0);
                    int length = 1007878773 - TextUtils.lastIndexOf("", '0');
                    Object[] decoded = new Object[1];
                    decryptString(seed, mode, shift, offset, length, decoded);
                    Timber.e(e, ((String) decoded[0]).intern());
                    Observable result = Observable.error(e);
                    flowState = (flowStep + 95) % 128;
                    return result;
                }
        }
    }

    /**
     * Clears all per-session state. Token, interview id and interview code go first, so afterwards
     * hasInterviewWithoutToken returns false and no later call tries to resume the old interview.
     * Then the stored ID scan results (dispatch case 14), the profile fields, the video recording
     * status and the files in the images directory are removed, followed by the counters, ID types
     * and customer UUID.
     */
    private void resetSession() {
        int size;
        int index;
        File[] files;
        int step = flowStep + 73;
        flowState = step % 128;
        // Both parity branches run the same clearing steps; only the counter update before them
        // differs.
        if (step % 2 != 0) {
            setToken(null);
            setInterviewId(null);
            setInterviewCode(null);
            dispatch(new Object[]{this}, -2077807724, 2077807738, System.identityHashCode(this));
            clearProfile();
            VideoRecordingStatus.reset();
            files = getImagesDirectory().listFiles();
            size = files.length;
            index = 0;
        } else {
            setToken(null);
            setInterviewId(null);
            setInterviewCode(null);
            dispatch(new Object[]{this}, -2077807724, 2077807738, System.identityHashCode(this));
            clearProfile();
            VideoRecordingStatus.reset();
            files = getImagesDirectory().listFiles();
            size = files.length;
            index = 0;
        }
        // Each listed file is deleted in turn; the boolean result of delete() is not checked, so a
        // file that cannot be removed stays where it is without an error being raised.
        while (index < size) {
            flowStep = (flowState + 45) % 128;
            files[index].delete();
            index++;
        }
        // The counter and ID-type resets run after the file cleanup. The deprecated customer token
        // is kept here and is cleared only by clearLocalData.
        clearSessionFlags();
        clearSessionData();
        clearUUID();
    }

    /**
     * doOnSubscribe action of stopOpenTokStreamRecording: runs the caller's Function0 when the
     * stop request is subscribed, before any response arrives. The Disposable argument is not
     * used.
     */
    private static void runAction(Function0 function0, Disposable target) throws Exception {
        int step = flowState + 105;
        flowStep = step % 128;
        int parity = step % 2;
        function0.invoke();
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Step run after resumeOnboarding emits. The start response is not read; addName is called
     * again and, with the token now stored, takes its direct branch.
     */
    private ObservableSource addNameAfterStart(String name, ResponseOnboardingStart start) throws Exception {
        int step = flowState + 71;
        flowStep = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> result = addName(name);
        if (parity == 0) {
            int unused = 6 / 0;
        }
        flowStep = (flowState + 121) % 128;
        return result;
    }

    /**
     * Decides whether a call must resume first. The answer is true only when an interview id is
     * stored and the token is null: interview "i1" with no token gives true, interview "i1" with
     * token "t" gives false, and no interview gives false whatever the token.
     */
    private boolean hasInterviewWithoutToken() {
        if (getInterviewId() == null) {
            return false;
        }
        if (getToken() == null) {
            flowStep = (flowState + 43) % 128;
            return true;
        }
        int step = flowStep + 57;
        flowState = step % 128;
        if (step % 2 != 0) {
            int unused = 12 / 0;
        }
        return false;
    }

    /**
     * Resume step for addDocumentId; like the other step methods it ignores the start value and
     * re-enters the public method.
     */
    private ObservableSource addDocumentIdAfterStart(String documentId, ResponseOnboardingStart start) throws Exception {
        int step = flowState + 97;
        flowStep = step % 128;
        if (step % 2 == 0) {
            addDocumentId(documentId);
            throw null;
        }
        return addDocumentId(documentId);
    }

    /**
     * doOnNext action of resumeOnboarding. It copies token, interview id, interview code and the
     * two opt-in values from the start response into storage before downstream steps see the
     * response, which is why re-entered methods then find a token and skip the resume.
     */
    private void saveOnboardingStart(ResponseOnboardingStart start) throws Exception {
        flowStep = (flowState + 101) % 128;
        setToken(start.getTokenValue());
        setInterviewId(start.getInterviewIdValue());
        setInterviewCode(start.getInterviewCodeValue());
        setOptInEnabled(start.getOptinEnabledValue());
        setOptInCompanyName(start.getOptinCompanyNameValue());
        int step = flowState + 111;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Resume step for processPaymentProof; it calls the public method again once the token is
     * stored.
     */
    private ObservableSource processPaymentProofAfterStart(ResponseOnboardingStart start) throws Exception {
        int step = flowStep + 69;
        flowState = step % 128;
        if (step % 2 != 0) {
            Observable<ResponseSuccess> result = processPaymentProof();
            int unused = 80 / 0;
            return result;
        }
        return processPaymentProof();
    }

    /**
     * Runs invokeDecrypted without a checked-exception clause: any Throwable it throws passes
     * unchanged through rethrowUnchecked, so callers see the original exception rather than a
     * wrapper.
     */
    public static Observable runWithCallbackUnchecked(String value, Function2 function2, String extra) {
        try {
            return invokeDecrypted(value, function2, extra);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Resets the table to an empty array and the seed to 119. It runs once from the static
     * initializer; calling it again has the same effect.
     */
    public static void initStringTable() {
        stringTable = new byte[]{};
        stringTableSeed = 119;
    }

    /**
     * doOnNext action of startOnboarding. resetSession runs first because it nulls the token and
     * interview values; storing the new start values afterwards keeps the reset from wiping them.
     */
    private void resetAndSaveOnboardingStart(ResponseOnboardingStart start) throws Exception {
        flowState = (flowStep + 99) % 128;
        resetSession();
        setToken(start.getTokenValue());
        setInterviewId(start.getInterviewIdValue());
        setInterviewCode(start.getInterviewCodeValue());
        setOptInEnabled(start.getOptinEnabledValue());
        setOptInCompanyName(start.getOptinCompanyNameValue());
        int step = flowStep + 13;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * doOnSuccess action of resumeOnboardingSingle; it stores the same five values as
     * saveOnboardingStart, so processFace sees the new token in onFaceMatch.
     */
    private void storeOnboardingStart(ResponseOnboardingStart start) throws Exception {
        int step = flowStep + 39;
        flowState = step % 128;
        if (step % 2 == 0) {
            setToken(start.getTokenValue());
            setInterviewId(start.getInterviewIdValue());
            setInterviewCode(start.getInterviewCodeValue());
            setOptInEnabled(start.getOptinEnabledValue());
            setOptInCompanyName(start.getOptinCompanyNameValue());
            flowState = (flowStep + 41) % 128;
            return;
        }
        setToken(start.getTokenValue());
        setInterviewId(start.getInterviewIdValue());
        setInterviewCode(start.getInterviewCodeValue());
        setOptInEnabled(start.getOptinEnabledValue());
        setOptInCompanyName(start.getOptinCompanyNameValue());
        throw null;
    }

    /**
     * Nulls 22 stored profile fields: the name and MRZ name fields, gender, address parts, birth
     * date, issuing country, CURP, document number, expiry, ID CIC and the four POA address
     * fields. The second-ID fields and the house number are left as they are.
     */
    private void clearProfile() {
        flowState = (flowStep + 5) % 128;
        setFullName(null);
        setFirstName(null);
        setMiddleName(null);
        setLastName(null);
        setGivenNameMrz(null);
        setLastNameMrz(null);
        setGender(null);
        setAddress(null);
        setState(null);
        setCity(null);
        setPostalCode(null);
        setStreet(null);
        setBirthDate(null);
        setIssuingCountry(null);
        setCurp(null);
        setDocumentNumber(null);
        setExpireAt(null);
        setIdCic(null);
        setPoaState(null);
        setPoaCity(null);
        setPoaPostalCode(null);
        setPoaStreet(null);
        flowState = (flowStep + 27) % 128;
    }

    // Counters driven by the obfuscated control flow.
    private static int cursor;
    private static int marker;

    private int errorsCount;
    private boolean initialized;
    private boolean sessionActive;
    private boolean resumed;
    /**
     * Edit-OCR view count held in memory: incEditOcrViewsCount adds one, clearEditOcrViewsCount
     * sets it to 0, and getEditOcrViewsCount reads it.
     */
    private int editOcrViewsCount;
    private boolean pending;
    private String customerToken;
    private boolean completed;
    private boolean debugMode;
    private int nfcScanAttempts;

    /**
     * When resumption is needed, consent is not sent directly. It is chained after
     * resumeOnboarding() so addConsentStep gets the start value.
     */
    public Observable<ResponseSuccess> addConsent(final boolean consent, final String description) {
        if (!!hasInterviewWithoutToken()) {
            marker = (cursor + 65) % 128;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addConsentStep(consent, description, start));
        }
        // Direct path: either the session already has a token or there is no interview to resume,
        // so the request goes out at once with whatever getToken returns, null included.
        Observable<ResponseSuccess> observable = this.remoteDataSource.addConsent(getToken(), consent, description);
        marker = (cursor + 123) % 128;
        return observable;
    }

    /**
     * No resume check. The stored token is read once, when this method is called and not when the
     * stream is subscribed, so a token stored later does not reach this request.
     */
    public Observable<ResponseAddCurp> addCurp(String curp) {
        marker = (cursor + 61) % 128;
        Observable<ResponseAddCurp> observable = this.remoteDataSource.addCurp(getToken(), curp);
        int i = cursor + 21;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Same direct pattern as addCurp; the CURP and the five name and country values are passed on
     * in the order received.
     */
    public Observable<ResponseAddCurpV2> addCurpV2(String curp, String firstName, String secondName, String firstSurname, String secondSurname, String issuingCountry) {
        marker = (cursor + 119) % 128;
        Observable<ResponseAddCurpV2> observable = this.remoteDataSource.addCurpV2(getToken(), curp, firstName, secondName, firstSurname, secondSurname, issuingCountry);
        int i = cursor + 39;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Queues the customer for an interview with the stored token; there is no resume branch, so a
     * session without a token sends null.
     */
    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String interviewHandle) {
        cursor = (marker + 63) % 128;
        Observable<ResponseAddToQueue> observable = this.remoteDataSource.addCustomerToInterviewQueue(getToken(), interviewHandle);
        int i = cursor + 21;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Same split as addConsent: direct call with the token, or addDocumentIdAfterStart after
     * resumption.
     */
    public Observable<ResponseSuccess> addDocumentId(final String documentId) {
        if (!hasInterviewWithoutToken()) {
            Observable<ResponseSuccess> observable = this.remoteDataSource.addDocumentId(getToken(), documentId);
            marker = (cursor + 55) % 128;
            return observable;
        }
        // Resume path: the flatMap runs addDocumentIdAfterStart only after resumeOnboarding emits,
        // and an error from the resume reaches the caller without this request being made.
        int i = cursor + 61;
        marker = i % 128;
        if (i % 2 == 0) {
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.addDocumentIdAfterStart(documentId, start));
            int i1 = 9 / 0;
            return observable;
        }
        IncodeWelcomeRepository repository = this;
        return resumeOnboarding().flatMap(start -> repository.addDocumentIdAfterStart(documentId, start));
    }

    /**
     * Resume path chains submitEmail, which calls addEmail again once the token is stored; the
     * notify flag travels through unchanged.
     */
    public Observable<ResponseSuccess> addEmail(final String email, final boolean notify) {
        cursor = (marker + 63) % 128;
        if (hasInterviewWithoutToken()) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.submitEmail(email, notify, start));
        }
        Observable<ResponseSuccess> observable = this.remoteDataSource.addEmail(getToken(), email, notify);
        marker = (cursor + 81) % 128;
        return observable;
    }

    /**
     * Goes through dispatch case 6 (-2041287599 + 2041287605 = 6). There guardCall supplies the
     * session token, resuming first when needed, and invokeDecrypted decrypts keyImage with a key
     * derived from keyImage itself. The lambda then gets the token as first and the decrypted
     * value as second and posts them with the map and capture type.
     */
    public Observable<ResponseAddFace> addFace(final String keyImage, @Nullable final Map<String, Float> uploadProgressListener, @NonNull final CaptureType descriptionIn) {
        cursor = (marker + 59) % 128;
        IncodeWelcomeRepository repository = this;
        Observable observable = (Observable) dispatch(new Object[]{this, keyImage,
                (Function2<String, String, Observable>) (first, second) -> repository.addFaceByCaptureType(uploadProgressListener, descriptionIn, first, second)}, -2041287599,
                2041287605, System.identityHashCode(this));
        int i = cursor + 101;
        marker = i % 128;
        if (i % 2 == 0) {
            int i1 = 11 / 0;
        }
        return observable;
    }

    /**
     * Same case 6 route as addFace, but the lambda goes to addFaceStep, which reaches dispatch
     * case 2 and the remote addFace with the faceDetected flag instead of a capture type.
     */
    public Observable<ResponseAddFace> addFaceVideoSelfie(String descriptionOut, Map<String, Float> imageFlow, boolean faceDetected) {
        int i = marker + 59;
        cursor = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            Observable observable = (Observable) dispatch(new Object[]{this, descriptionOut,
                    (Function2<String, String, Observable>) (first, second) -> repository.addFaceStep(imageFlow, faceDetected, first, second)}, -2041287599,
                    2041287605, System.identityHashCode(this));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        return (Observable) dispatch(new Object[]{this, descriptionOut,
                (Function2<String, String, Observable>) (first, second) -> repository.addFaceStep(imageFlow, faceDetected, first, second)}, -2041287599,
                2041287605, System.identityHashCode(this));
    }

    /**
     * Posts the watchlist model with the stored token and returns the remote Single; there is no
     * resume branch.
     */
    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel globalWatchlistModel) {
        int i = marker + 41;
        cursor = i % 128;
        if (i % 2 != 0) {
            this.remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
            throw null;
        }
        return this.remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
    }

    /**
     * Resume path re-enters through addNomArchiveFlow; the direct path passes only [source, token]
     * to the remote dispatcher.
     */
    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        marker = (cursor + 71) % 128;
        if (hasInterviewWithoutToken()) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addNomArchiveFlow(start));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = this.remoteDataSource);
        args[1] = getToken();
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -517159523, 517159528, System.identityHashCode(source));
        marker = (cursor + 123) % 128;
        return observable;
    }

    /**
     * Resume branch chains addNameAfterStart; direct branch sends the full name with the stored
     * token.
     */
    public Observable<ResponseSuccess> addName(final String fullName) {
        int i = marker + 47;
        cursor = i % 128;
        if (i % 2 != 0) {
            boolean resume = hasInterviewWithoutToken();
            int i1 = 12 / 0;
            if (!resume) {
                return this.remoteDataSource.addName(getToken(), fullName);
            }
        } else if (!hasInterviewWithoutToken()) {
            return this.remoteDataSource.addName(getToken(), fullName);
        }
        int i1 = cursor + 67;
        marker = i1 % 128;
        if (i1 % 2 == 0) {
            IncodeWelcomeRepository repository = this;
            resumeOnboarding().flatMap(start -> repository.addNameAfterStart(fullName, start));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        return resumeOnboarding().flatMap(start -> repository.addNameAfterStart(fullName, start));
    }

    /**
     * Sends NFC data with no resume check; slot 2 carries updateUUID boxed as a Boolean and slot 3
     * the scan result.
     */
    public Observable<ResponseSuccess> addNfcData(boolean updateUUID, NfcScanResult nfcScanResult) {
        cursor = (marker + 79) % 128;
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = this.remoteDataSource);
        args[1] = getToken();
        args[2] = updateUUID;
        args[3] = nfcScanResult;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 87059799, -87059789, System.identityHashCode(source));
        int i = marker + 71;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * The token reaches the request as the value guardCall supplies to the lambda, not through
     * getToken().
     */
    public Observable<ResponseSuccess> addOcrData(final IdInfoModel idInfoModel, final boolean flipImage) {
        int i = marker + 91;
        cursor = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            guardCall(value -> repository.submitIdInfo(idInfoModel, flipImage, value));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        // submitIdInfo forwards the model, the flag and the token to dispatch case 17, which sends
        // the token first.
        Observable observable = guardCall(value -> repository.submitIdInfo(idInfoModel, flipImage, value));
        int i1 = cursor + 91;
        marker = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 97 / 0;
        }
        return observable;
    }

    /**
     * Direct branch packs [source, token, text, processBack, getMetrics] for the remote
     * dispatcher; the two booleans are autoboxed.
     */
    public Observable<ResponseSuccess> addPhone(final String descriptionTemp, final boolean processBack, final boolean getMetrics) {
        if (!hasInterviewWithoutToken()) {
            Object[] args = new Object[5];
            RemoteDataSource source = (RemoteDataSource) (args[0] = this.remoteDataSource);
            args[1] = getToken();
            args[2] = descriptionTemp;
            args[3] = processBack;
            args[4] = getMetrics;
            Observable observable = (Observable) RemoteDataSource.dispatch(args, -1402741306, 1402741308, System.identityHashCode(source));
            int i = cursor + 105;
            marker = i % 128;
            if (i % 2 == 0) {
                int i1 = 71 / 0;
            }
            return observable;
        }
        marker = (cursor + 69) % 128;
        IncodeWelcomeRepository repository = this;
        return resumeOnboarding().flatMap(start -> repository.onAddPhone(descriptionTemp, processBack, getMetrics, start));
    }

    /**
     * The double negation equals a plain call to hasInterviewWithoutToken; a resumed session
     * chains qrCodeTextStep, which re-enters this method.
     */
    public Observable<ResponseSuccess> addQrCodeText(final String qrCodeText) {
        if (!!hasInterviewWithoutToken()) {
            cursor = (marker + 31) % 128;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.qrCodeTextStep(qrCodeText, start));
        }
        Observable<ResponseSuccess> observable = this.remoteDataSource.addQrCodeText(getToken(), qrCodeText);
        int i = cursor + 79;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Uploads the speech file with the stored token; both counter branches make the same request
     * and there is no resume branch.
     */
    public Observable<ResponseSuccess> addSpeech(File snippetSpeech) {
        int i = marker + 77;
        cursor = i % 128;
        Observable<ResponseSuccess> observable;
        if (i % 2 != 0) {
            observable = this.remoteDataSource.addSpeech(getToken(), snippetSpeech);
            int i1 = 65 / 0;
        } else {
            observable = this.remoteDataSource.addSpeech(getToken(), snippetSpeech);
        }
        marker = (cursor + 1) % 128;
        return observable;
    }

    /**
     * Direct branch packs the three consent arguments after the token; the resume branch re-enters
     * through addUserConsentStep with the same values.
     */
    public Observable<ResponseSuccess> addUserConsent(String democodename, String consentId, boolean version) {
        int i = marker + 65;
        cursor = i % 128;
        if (i % 2 != 0) {
            hasInterviewWithoutToken();
            throw null;
        }
        if (!hasInterviewWithoutToken()) {
            Object[] args = new Object[5];
            RemoteDataSource source = (RemoteDataSource) (args[0] = this.remoteDataSource);
            args[1] = getToken();
            args[2] = democodename;
            args[3] = consentId;
            args[4] = version;
            return (Observable) RemoteDataSource.dispatch(args, -1406416325, 1406416332, System.identityHashCode(source));
        }
        IncodeWelcomeRepository repository = this;
        Observable observable = resumeOnboarding().flatMap(start -> repository.addUserConsentStep(democodename, consentId, version, start));
        cursor = (marker + 87) % 128;
        return observable;
    }

    /**
     * When resuming, the resume stream is turned into a Single so it can feed the Single-returning
     * addVoiceConsentStep.
     */
    public Single<ResponseSuccess> addVoiceConsentFace(@NonNull final String speaker, @NonNull final float descriptionDesc, @NonNull final float text) {
        cursor = (marker + 19) % 128;
        if (!hasInterviewWithoutToken()) {
            return this.remoteDataSource.addVoiceConsentFace(getToken(), speaker, descriptionDesc, text);
        }
        IncodeWelcomeRepository repository = this;
        // singleOrError fails with NoSuchElementException if the resume completes without a value
        // and with IllegalArgumentException if it emits more than one.
        Single single = resumeOnboarding().singleOrError().flatMap(start -> repository.addVoiceConsentStep(speaker, descriptionDesc, text, start));
        cursor = (marker + 123) % 128;
        return single;
    }

    /**
     * Direct path: after approval the customer id is used to fetch OCR data, the combiner stores
     * the name fields from that data and passes the customer on, and doOnNext then stores the
     * customer token and id through dispatch case 5. If fetchOCRData fails, for example in
     * capture-only mode, the whole approval stream fails.
     */
    public Observable<ResponseApproveCustomer> approve(final String faceFull) {
        marker = (cursor + 55) % 128;
        if (!hasInterviewWithoutToken()) {
            IncodeWelcomeRepository repository = this;
            return this.remoteDataSource.approve(getToken(), faceFull)
                    .flatMap(customer -> repository.ocrStep(customer),
                    (customer, data) -> repository.onApproveWithOcrData(customer, (ResponseOCRData) data))
                    .doOnNext(customer -> repository.approveCustomer((ResponseApproveCustomer) customer));
        }
        // Resume path re-enters approve through onApprove, so the OCR and storage steps above also
        // run after a resume.
        int i = marker + 49;
        cursor = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.onApprove(faceFull, start));
            int i1 = 89 / 0;
            return observable;
        }
        IncodeWelcomeRepository repository = this;
        return resumeOnboarding().flatMap(start -> repository.onApprove(faceFull, start));
    }

    /**
     * Attaches the listed flows with the stored token; both counter branches send the same
     * request.
     */
    public Observable<ResponseAttachFlow> attachFlow(List<String> descriptionFlowId, boolean bodyFlowId) {
        int i = marker + 83;
        cursor = i % 128;
        Observable<ResponseAttachFlow> observable;
        if (i % 2 != 0) {
            observable = this.remoteDataSource.attachFlow(getToken(), descriptionFlowId, bodyFlowId);
            int i1 = 61 / 0;
        } else {
            observable = this.remoteDataSource.attachFlow(getToken(), descriptionFlowId, bodyFlowId);
        }
        marker = (cursor + 31) % 128;
        return observable;
    }

    /**
     * Bank account login with the stored token and the three caller strings; no resume branch.
     */
    public Observable<ResponseSuccess> bankAccountLogin(String urlId, String descriptionIn, String urlIn) {
        cursor = (marker + 91) % 128;
        Observable<ResponseSuccess> observable = this.remoteDataSource.bankAccountLogin(getToken(), urlId, descriptionIn, urlIn);
        int i = cursor + 37;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Allows a retry while the attempt count is at most 5: counts 0 through 5 give true, so once
     * incNfcScanAttemptCount has run six times this returns false.
     */
    public boolean canRetryNfcScan() {
        int counter = cursor;
        marker = (counter + 9) % 128;
        if (nfcScanAttemptCount <= 5) {
            counter += 13;
            marker = counter % 128;
            return true;
        }
        return false;
    }

    /**
     * Sets the edit-OCR view count back to 0; resetSession reaches it through clearSessionFlags.
     */
    public void clearEditOcrViewsCount() {
        int i = cursor = (marker + 83) % 128;
        editOcrViewsCount = 0;
        marker = (i + 99) % 128;
    }

    /**
     * Stores a null ID type for both the FIRST and the SECOND category.
     */
    public void clearIdType() {
        int i = cursor + 55;
        marker = i % 128;
        if (i % 2 == 0) {
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
            int i1 = 14 / 0;
            return;
        }
        persistIdType(null, IdCategory.FIRST);
        persistIdType(null, IdCategory.SECOND);
    }

    /** The per-session counters: NFC scan attempts and edit-OCR views. */
    private void clearSessionFlags() {
        clearNfcScanAttemptCount();
        clearEditOcrViewsCount();
    }

    /** The ID types stored for the session. */
    private void clearSessionData() {
        clearIdType();
    }

    /**
     * Full local reset: resetSession plus the deprecated customer token, which resetSession itself
     * keeps.
     */
    public void clearLocalData() {
        int i = marker + 109;
        cursor = i % 128;
        if (i % 2 != 0) {
            resetSession();
            setCustomerToken(null);
            throw null;
        }
        resetSession();
        setCustomerToken(null);
        cursor = (marker + 5) % 128;
    }

    /**
     * Zeroes the NFC scan attempt count, so canRetryNfcScan returns true again.
     */
    public void clearNfcScanAttemptCount() {
        int i = marker + 113;
        int i1 = i % 128;
        cursor = i1;
        nfcScanAttemptCount = 0;
        i1 += 119;
        marker = i1 % 128;
    }

    /**
     * Clears the stored customer UUID; loginFaceOneToOne falls back to this value when it is
     * called with a null UUID.
     */
    public void clearUUID() {
        marker = (cursor + 119) % 128;
        setCustomerUUID(null);
        marker = (cursor + 27) % 128;
    }

    /**
     * Resume path goes through onOtpChannel, which reaches dispatch case 4 (-947881817 + 947881821
     * = 4) and calls this method again with the same code and channel.
     */
    public Observable<ResponseSuccess> compareOtp(String prompt, OtpCommunicationChannel redeemInfo) {
        cursor = (marker + 21) % 128;
        if (!!hasInterviewWithoutToken()) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.onOtpChannel(prompt, redeemInfo, start));
        }
        Observable<ResponseSuccess> observable = this.remoteDataSource.compareOtp(getToken(), prompt, redeemInfo);
        int i = cursor + 23;
        marker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Single-returning form of the resume pattern: singleOrError turns the resume into a Single
     * and createSessionStep re-enters this method.
     */
    public Single<ResponseCreateSession> createOpenTokSession(String customerId) {
        if (!hasInterviewWithoutToken()) {
            return this.remoteDataSource.createOpenTokSession(getToken(), customerId);
        }
        marker = (cursor + 81) % 128;
        IncodeWelcomeRepository repository = this;
        Single single = resumeOnboarding().singleOrError().flatMap(start -> repository.createSessionStep(customerId, start));
        int i = marker + 63;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return single;
    }

    /**
     * Direct decrypt request with the stored token; no resume branch.
     */
    public Observable<ResponseDecryptedData> decrypt(String descriptionId) {
        int i = marker + 105;
        cursor = i % 128;
        if (i % 2 != 0) {
            this.remoteDataSource.decrypt(getToken(), descriptionId);
            throw null;
        }
        return this.remoteDataSource.decrypt(getToken(), descriptionId);
    }

    /**
     * Deletes a customer with the stored token and the caller's value; no resume branch.
     */
    public Observable<ResponseSuccess> deleteCustomer(String smsValue) {
        marker = (cursor + 61) % 128;
        Observable<ResponseSuccess> observable = this.remoteDataSource.deleteCustomer(getToken(), smsValue);
        marker = (cursor + 77) % 128;
        return observable;
    }

    /**
     * Deletes a user with the stored token and the caller's id; no resume branch.
     */
    public Observable<ResponseSuccess> deleteUser(String businessId) {
        int i = marker + 71;
        cursor = i % 128;
        if (i % 2 != 0) {
            this.remoteDataSource.deleteUser(getToken(), businessId);
            throw null;
        }
        return this.remoteDataSource.deleteUser(getToken(), businessId);
    }

    /**
     * Deprecated flow list lookup by customer handler; no session token is sent.
     */
    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String customerHandler) {
        cursor = (marker + 27) % 128;
        Observable<ResponseFetchAllFlows> observable = this.remoteDataSource.fetchAllFlows(customerHandler);
        int i = marker + 49;
        cursor = i % 128;
        if (i % 2 != 0) {
            int i1 = 26 / 0;
        }
        return observable;
    }

    private boolean useCache;
    private boolean offlineMode;
    private int pageIndex;

    // Branch counters; their values only steer the guarded branches below.
    private static int guardCounter;
    private static int guardState;
    private Modules currentModule;

    /**
     * Requests the flow indexes with only [source, token] in the argument array.
     */
    public Observable<ResponseFlowIndexes> fetchFlowIndexes() {
        int guard = guardState + 79;
        guardCounter = guard % 128;
        if (guard % 2 == 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            Observable indexes = (Observable) RemoteDataSource.dispatch(args, 1059893807, -1059893793,
                    System.identityHashCode(source));
            guardCounter = (guardState + 29) % 128;
            return indexes;
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Observable indexes = (Observable) RemoteDataSource.dispatch(args, 1059893807, -1059893793,
                System.identityHashCode(source));
        throw null;
    }

    /**
     * Deprecated lookup by flow id and client id; no session token is sent.
     */
    @Deprecated
    public Observable<Flow> fetchFlow(String flowId, String clientId) {
        int guard = guardCounter + 89;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            remoteDataSource.fetchFlow(flowId, clientId);
            throw null;
        }
        Observable<Flow> flow = remoteDataSource.fetchFlow(flowId, clientId);
        guardState = (guardCounter + 69) % 128;
        return flow;
    }

    /**
     * Requests the flow configuration through the remote dispatcher with the stored token.
     */
    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int guard = guardCounter + 53;
        guardState = guard % 128;
        if (guard % 2 != 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            return (Observable) RemoteDataSource.dispatch(args, -1207575569, 1207575580,
                    System.identityHashCode(source));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Observable conf = (Observable) RemoteDataSource.dispatch(args, -1207575569, 1207575580,
                System.identityHashCode(source));
        throw null;
    }

    /**
     * guardCall supplies the token, and toFeatureConfigMap reshapes the response into a map of
     * feature flags.
     */
    public Observable<Map<String, Boolean>> fetchFeatureConfig() {
        // Because guardCall resumes first when needed, the feature list is requested with a stored
        // token on both paths; an empty list becomes an empty map.
        guardCounter = (guardState + 1) % 128;
        Observable feature = guardCall(remoteDataSource::fetchFeatureConfig)
                .map(list -> toFeatureConfigMap(list));
        guardState = (guardCounter + 69) % 128;
        return feature;
    }

    /**
     * Uses the interview id and token passed in, not the stored values, and has no resume branch.
     */
    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(
            @NonNull String interviewId, @NonNull String interviewToken) {
        int guard = guardState + 67;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            remoteDataSource.generateSessionRecordingUploadUrl(interviewId, interviewToken);
            throw null;
        }
        Single<ResponseGenerateSessionRecordingUrl> url =
                remoteDataSource.generateSessionRecordingUploadUrl(interviewId, interviewToken);
        guardCounter = (guardState + 111) % 128;
        return url;
    }

    /**
     * Generates an interview code with the stored token; this method does not write the returned
     * code to local storage.
     */
    public Observable<ResponseGenerateInterviewCode> generateInterviewCode() {
        guardCounter = (guardState + 95) % 128;
        Observable<ResponseGenerateInterviewCode> interviewCode =
                remoteDataSource.generateInterviewCode(getToken());
        int guard = guardState + 39;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            int trap = 0 / 0;
        }
        return interviewCode;
    }

    /**
     * Resume path re-enters through finishOnboardingStep; the direct path closes the onboarding
     * with the stored token.
     */
    public Observable<ResponseFinishOnboarding> finishOnboarding() {
        guardState = (guardCounter + 115) % 128;
        if (hasInterviewWithoutToken()) {
            guardState = (guardCounter + 35) % 128;
            return resumeOnboarding().flatMap(res -> finishOnboardingStep(res));
        }
        Observable<ResponseFinishOnboarding> finish =
                remoteDataSource.finishOnboarding(getToken());
        int guard = guardCounter + 21;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return finish;
    }

    /**
     * When the session was resumed, the consent request is built from the result of
     * resumeOnboarding(). singleOrError() turns that stream into the Single this method returns.
     * Otherwise the request goes out at once with the current token.
     */
    public Single<ResponseCombinedConsent> getCombinedConsent(
            String langCode, String consentVersion) {

        if (!hasInterviewWithoutToken()) {
            // Slots are [source, token, language code, consent version] for the remote dispatcher.
            Object[] args = new Object[4];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = langCode;
            args[3] = consentVersion;
            Single combined = (Single) RemoteDataSource.dispatch(args, 730717951, -730717951,
                    System.identityHashCode(source));
            guardState = (guardCounter + 99) % 128;
            return combined;
        }
        int guard = guardState + 55;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            resumeOnboarding().singleOrError()
                    .flatMap(res -> sessionStep(langCode, consentVersion, res));
            throw null;
        }
        return resumeOnboarding().singleOrError()
                .flatMap(res -> sessionStep(langCode, consentVersion, res));
    }

    /**
     * Resume path goes through fetchConsentStep, which passes its three strings back in the same
     * order.
     */
    public Observable<ResponseConsent> fetchConsent(String languageId, String consentType, String version) {
        int guard = guardCounter + 3;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            hasInterviewWithoutToken();
            throw null;
        }
        if (hasInterviewWithoutToken()) {
            return resumeOnboarding().flatMap(res -> fetchConsentStep(languageId, consentType, version, res));
        }
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = languageId;
        args[3] = consentType;
        args[4] = version;
        Observable consent = (Observable) RemoteDataSource.dispatch(args, 946291324, -946291321,
                System.identityHashCode(source));
        int next = guardCounter + 25;
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return consent;
    }

    /**
     * Fetches consent with two decoded strings as consent type and version, so the caller supplies
     * only the language id; it goes through fetchConsent and therefore resumes when needed.
     */
    public Observable<ResponseConsent> fetchBiometricConsent(String languageId) {
        guardState = (guardCounter + 9) % 128;
        // Both consent arguments are decoded from obfuscated string data.
        float zeroLength = PointF.length(0.0F, 0.0F);
        int seed = -1080371632 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte flag = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        short shift = (short) (115 - Color.alpha(0));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int step = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 59;
        int salt = 1007878763 + (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] firstPart = new Object[1];
        decryptString(seed, flag, shift, step, salt, firstPart);
        String consentType = ((String) firstPart[0]).intern();
        int otherSeed = TextUtils.indexOf("", '0', 0, 0) - 1080371623;
        byte otherFlag = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        short otherShift = (short) (56 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int otherStep = ExpandableListView.getPackedPositionChild(0L) - 57;
        int otherSalt = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1007878765;
        Object[] secondPart = new Object[1];
        decryptString(otherSeed, otherFlag, otherShift, otherStep, otherSalt, secondPart);
        Observable<ResponseConsent> consent = fetchConsent(
                languageId,
                consentType,
                ((String) secondPart[0]).intern());
        guardState = (guardCounter + 79) % 128;
        return consent;
    }

    /**
     * Both branches end in the one-argument getImages, which writes returned images to files; the
     * resume branch reaches it through saveImagesStep and dispatch case 9.
     */
    public Observable<ResponseGetImages> getAndSaveImages(ImageType[] types) {
        guardState = (guardCounter + 99) % 128;
        if (hasInterviewWithoutToken()) {
            int guard = guardState + 27;
            guardCounter = guard % 128;
            if (guard % 2 != 0) {
                Observable images = resumeOnboarding().flatMap(res -> saveImagesStep(types, res));
                int trap = 49 / 0;
                return images;
            }
            return resumeOnboarding().flatMap(res -> saveImagesStep(types, res));
        } else {
            return getImages(types);
        }
    }

    /**
     * Returns the location string last stored through setCurrentLocation.
     */
    public String getCurrentLocation() {
        int guard = guardCounter + 39;
        guardState = guard % 128;
        String location;
        if (guard % 2 == 0) {
            location = localDataSource.getCurrentLocation();
            int trap = 84 / 0;
        } else {
            location = localDataSource.getCurrentLocation();
        }
        int next = guardCounter + 125;
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return location;
    }

    public ScreenName getCurrentScreenName() {
        int guard = guardCounter + 97;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return currentScreen;
    }

    /**
     * Returns the module last passed to setCurrentModule, or null before any call; it is held in
     * memory only.
     */
    public Modules getCurrentModule() {
        int guard = guardState + 51;
        int next = guard % 128;
        guardCounter = next;
        Modules module;
        if (guard % 2 != 0) {
            module = this.currentModule;
            int trap = 85 / 0;
        } else {
            module = this.currentModule;
        }
        next += 37;
        guardState = next % 128;
        return module;
    }

    /**
     * Birth date for the main ID, written by applyOcrData and cleared by clearProfile.
     */
    public String getBirthDate() {
        guardState = (guardCounter + 1) % 128;
        String birthDate = localDataSource.getBirthDate();
        int guard = guardState + 117;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            int trap = 67 / 0;
        }
        return birthDate;
    }

    /**
     * Appends two decoded segments to the images directory. StringBuilder.append(File) adds the
     * File's path string and no separator is inserted here, so any separator must come from the
     * segments.
     */
    public String getCroppedSelfiePath() {
        StringBuilder path = new StringBuilder().append(getImagesDirectory());
        // The path suffix is decoded from obfuscated string data.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 59994);
        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 86;
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        Object[] firstPart = new Object[1];
        decodeChars(key, offset, length, firstPart);
        StringBuilder withFirstPart = path.append(((String) firstPart[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        int seed = -1080371586 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        byte flag = (byte) TextUtils.indexOf("", "", 0, 0);
        short shift = (short) (-85 - Color.red(0));
        int step = Drawable.resolveOpacity(0, 0) - 58;
        int salt = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1007878684;
        Object[] secondPart = new Object[1];
        decryptString(seed, flag, shift, step, salt, secondPart);
        String croppedSelfiePath = withFirstPart.append(((String) secondPart[0]).intern()).toString();
        int guard = guardCounter + 87;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return croppedSelfiePath;
    }

    /**
     * Reads all stored templates through the local dispatcher with only the receiver in the
     * argument array.
     */
    public List<TemplateModel> getAllTemplates() {
        int guard = guardCounter + 117;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            Object[] args = new Object[1];
            List templates = (List) LocalDataSource.dispatch(args, 1627377135, -1627377133,
                    System.identityHashCode(args[0] = localDataSource));
            throw null;
        }
        Object[] args = new Object[1];
        List templates = (List) LocalDataSource.dispatch(args, 1627377135, -1627377133,
                System.identityHashCode(args[0] = localDataSource));
        guardCounter = (guardState + 103) % 128;
        return templates;
    }

    /**
     * Direct path pairs the caller's result with the server summary; the resume path re-enters
     * through onFetchIdSummary. The caller's IdProcessResult is passed through unchanged either
     * way.
     */
    public Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary(IdProcessResult idProcessResult) {
        guardCounter = (guardState + 109) % 128;
        if (!hasInterviewWithoutToken()) {
            return remoteDataSource.fetchIdSummary(getToken())
                    .map(summary -> toResultPair(idProcessResult, summary));
        }
        int guard = guardState + 73;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            Observable pair = resumeOnboarding().flatMap(res -> onFetchIdSummary(idProcessResult, res));
            int trap = 19 / 0;
            return pair;
        }
        return resumeOnboarding().flatMap(res -> onFetchIdSummary(idProcessResult, res));
    }

    public Observable<ResponseOCRData> fetchOCRData(String token) {
        int guard = guardState + 67;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            isCaptureOnlyMode();
            throw null;
        }
        // When OCR is unavailable, no request is made. The caller gets Observable.error with an
        // IllegalStateException carrying a decoded message.
        if (isCaptureOnlyMode()) {
            // The error message is decoded from obfuscated string data.
            char key = (char) (22142 - (android.os.Process.myPid() >> 22));
            int offset = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float zeroLength = PointF.length(0.0F, 0.0F);
            int length = 45 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decodeChars(key, offset, length, decoded);
            String message = ((String) decoded[0]).intern();
            return Observable.error(new IllegalStateException(message));
        }
        // Requests OCR data with the token passed in, not the stored one; approve passes the
        // approved customer's id here.
        Observable<ResponseOCRData> ocrData = remoteDataSource.fetchOcrData(token, false);
        guardCounter = (guardState + 27) % 128;
        return ocrData;
    }

    /**
     * Fetches the region list without a session token.
     */
    public Observable<ResponseRegions> fetchRegions() {
        guardCounter = (guardState + 61) % 128;
        Observable<ResponseRegions> regions = remoteDataSource.fetchRegions();
        int guard = guardCounter + 9;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return regions;
    }

    /**
     * Fetches workflows with the caller's API key, page, size and query; no session token is sent.
     */
    public Observable<List<Workflow>> fetchWorkflows(String apiKey, int page, int size, String query) {
        int guard = guardCounter + 51;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            remoteDataSource.fetchWorkflows(apiKey, page, size, query);
            throw null;
        }
        Observable<List<Workflow>> workflows = remoteDataSource.fetchWorkflows(apiKey, page, size, query);
        guardState = (guardCounter + 95) % 128;
        return workflows;
    }

    /**
     * Requests a video selfie upload URL with the stored token; no resume branch.
     */
    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        guardState = (guardCounter + 73) % 128;
        Observable<ResponseGenerateVideoSelfieUrl> url = remoteDataSource.generateVideoSelfieUrl(getToken());
        int guard = guardState + 65;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            int trap = 14 / 0;
        }
        return url;
    }

    /**
     * Address for the main ID, written by applyOcrData and cleared by clearProfile.
     */
    public String getAddress() {
        int guard = guardCounter + 113;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            localDataSource.getAddress();
            throw null;
        }
        String address = localDataSource.getAddress();
        int next = guardState + 93;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 44 / 0;
        }
        return address;
    }

    /**
     * Second-ID birth date, read through the local dispatcher; saveOcrData writes it through
     * setBirthDateSecondId.
     */
    public String getBirthDateSecondId() {
        guardCounter = (guardState + 71) % 128;
        Object[] args = new Object[1];
        String birthDate = (String) LocalDataSource.dispatch(args, 1984644586, -1984644566,
                System.identityHashCode(args[0] = localDataSource));
        int guard = guardCounter + 41;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return birthDate;
    }

    /**
     * Fetches blocklist templates with a key from SecurityUtils instead of the session token.
     */
    public Observable<ResponseBody> getBlocklistTemplates() {
        int guard = guardCounter + 81;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistKey());
            throw null;
        }
        return remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistKey());
    }

    /**
     * Reads the stored city through the local dispatcher.
     */
    public String getCity() {
        guardCounter = (guardState + 31) % 128;
        Object[] args = new Object[1];
        String city = (String) LocalDataSource.dispatch(args, -1312561093, 1312561107,
                System.identityHashCode(args[0] = localDataSource));
        guardState = (guardCounter + 67) % 128;
        return city;
    }

    /**
     * CURP stored by both OCR apply paths and cleared by clearProfile.
     */
    public String getCurp() {
        guardState = (guardCounter + 15) % 128;
        String curp = localDataSource.getCurp();
        int guard = guardCounter + 39;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            int trap = 65 / 0;
        }
        return curp;
    }

    /**
     * Requests the custom configuration map through the remote dispatcher with the stored token.
     */
    public Single<Map<String, Object>> getCustomConfig() {
        int guard = guardCounter + 103;
        guardState = guard % 128;
        if (guard % 2 != 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            return (Single) RemoteDataSource.dispatch(args, 498146612, -498146600,
                    System.identityHashCode(source));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Single customConfig = (Single) RemoteDataSource.dispatch(args, 498146612, -498146600,
                System.identityHashCode(source));
        throw null;
    }
    // Counters advanced on every call; their parity selects the branches below.
    private static int altStepCounter;
    private static int stepCounter;
    private int pendingCount;
    private boolean spoofChecked;
    private boolean enabled;
    private int facingIndex;

    /**
     * Reads the customer's interview queue position with the stored token.
     */
    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String uuid) {
        int i = altStepCounter + 119;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.getCustomerInterviewPosition(getToken(), uuid);
            throw null;
        }
        return remoteDataSource.getCustomerInterviewPosition(getToken(), uuid);
    }

    /**
     * Deprecated; returns the customer token that approveCustomer stores after an approval and
     * clearLocalData removes.
     */
    @Deprecated
    public String getCustomerToken() {
        int i = altStepCounter + 77;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getCustomerToken();
            throw null;
        }
        String customerToken = localDataSource.getCustomerToken();
        altStepCounter = (stepCounter + 15) % 128;
        return customerToken;
    }

    /**
     * Returns the stored customer UUID written by approveCustomer and setCustomerUUID and cleared
     * by clearUUID and resetSession.
     */
    public String getCustomerUUID() {
        int i = altStepCounter + 71;
        stepCounter = i % 128;
        String customerUuid;
        if (i % 2 == 0) {
            customerUuid = localDataSource.getCustomerUUID();
            int i1 = 5 / 0;
        } else {
            customerUuid = localDataSource.getCustomerUUID();
        }
        int i2 = altStepCounter + 89;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 32 / 0;
        }
        return customerUuid;
    }

    /**
     * Looks up the customer UUID linked to a template id and returns the local store's Maybe as it
     * is.
     */
    public Maybe<String> getCustomerUUIDByTemplateId(String str) {
        int i = stepCounter + 95;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            Maybe<String> customerUuid = localDataSource.getCustomerUUIDByTemplateId(str);
            int i1 = 54 / 0;
            return customerUuid;
        }
        return localDataSource.getCustomerUUIDByTemplateId(str);
    }

    /**
     * Returns the device fingerprint from the local store; sendDeviceInfo posts this value.
     */
    public DeviceFingerprint getDeviceFingerprint() {
        altStepCounter = (stepCounter + 87) % 128;
        DeviceFingerprint fingerprint = localDataSource.getDeviceFingerprint();
        int i = altStepCounter + 111;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 66 / 0;
        }
        return fingerprint;
    }

    /**
     * Document number for the main ID, written by applyOcrData and cleared by clearProfile.
     */
    public String getDocumentNumber() {
        stepCounter = (altStepCounter + 57) % 128;
        String documentNumber = localDataSource.getDocumentNumber();
        stepCounter = (altStepCounter + 117) % 128;
        return documentNumber;
    }

    /**
     * Second-ID document number, read through the local dispatcher; saveOcrData writes it.
     */
    public String getDocumentNumberSecondId() {
        stepCounter = (altStepCounter + 59) % 128;
        Object[] objArr = new Object[1];
        String str = (String) LocalDataSource.dispatch(objArr, 1717512660, -1717512660,
                System.identityHashCode(objArr[0] = localDataSource));
        int i = stepCounter + 67;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 18 / 0;
        }
        return str;
    }

    public File getDownloadsDirectory() {
        int i = altStepCounter + 19;
        stepCounter = i % 128;
        File downloadsDirectory;
        if (i % 2 == 0) {
            downloadsDirectory = localDataSource.getDownloadsDirectory();
            int i1 = 68 / 0;
        } else {
            downloadsDirectory = localDataSource.getDownloadsDirectory();
        }
        int i2 = altStepCounter + 81;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 87 / 0;
        }
        return downloadsDirectory;
    }

    /**
     * Returns the in-memory edit-OCR view count; it is not persisted.
     */
    public int getEditOcrViewsCount() {
        int count = editOcrViewsCount;
        stepCounter = (altStepCounter + 41) % 128;
        return count;
    }

    /**
     * Requests an event report for the given string and file, with the stored token in slot 1.
     */
    public Observable<ResponseEventReport> getEventReport(String str, File file) {
        stepCounter = (altStepCounter + 89) % 128;
        Object[] objArr = new Object[4];
        objArr[0] = remoteDataSource;
        objArr[1] = getToken();
        objArr[2] = str;
        objArr[3] = file;
        Observable observable = (Observable) RemoteDataSource.dispatch(objArr, 839251923, -839251905, System.identityHashCode(remoteDataSource));
        stepCounter = (altStepCounter + 65) % 128;
        return observable;
    }

    public Observable<?> getEventsSignature() {
        stepCounter = (altStepCounter + 103) % 128;
        // In offline mode no request is made. A locally built result wrapping a placeholder object
        // is returned instead, so callers still get an Observable to subscribe to.
        if (isOffline) {
            return Observable.just(new Object());
        }
        // Slots are [source, token]; the element type comes from the remote dispatcher, hence the
        // wildcard.
        Object[] objArr = new Object[2];
        objArr[0] = remoteDataSource;
        objArr[1] = getToken();
        Observable observable = (Observable) RemoteDataSource.dispatch(objArr, -192463768, 192463776, System.identityHashCode(remoteDataSource));
        stepCounter = (altStepCounter + 23) % 128;
        return observable;
    }

    /**
     * Expiry for the main ID, written by applyOcrData and cleared by clearProfile.
     */
    public String getExpireAt() {
        altStepCounter = (stepCounter + 109) % 128;
        String expireAt = localDataSource.getExpireAt();
        altStepCounter = (stepCounter + 125) % 128;
        return expireAt;
    }

    /**
     * Second-ID expiry, written by saveOcrData.
     */
    public String getExpireAtSecondId() {
        int i = stepCounter + 9;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            String expireAt = localDataSource.getExpireAtSecondId();
            int i1 = 74 / 0;
            return expireAt;
        }
        return localDataSource.getExpireAtSecondId();
    }

    /**
     * External customer id from local storage; resumeOnboarding sends it with the interview id and
     * external id.
     */
    public String getExternalCustomerId() {
        stepCounter = (altStepCounter + 121) % 128;
        String externalCustomerId = localDataSource.getExternalCustomerId();
        int i = altStepCounter + 105;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return externalCustomerId;
    }

    /**
     * External id from local storage; resumeOnboarding sends it too.
     */
    public String getExternalId() {
        altStepCounter = (stepCounter + 23) % 128;
        String externalId = localDataSource.getExternalId();
        stepCounter = (altStepCounter + 71) % 128;
        return externalId;
    }

    /**
     * In capture-only mode no request is made and the caller gets a response built with an empty
     * string; otherwise the URL is requested with the stored token and the caller's string.
     */
    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String str) {
        int i = altStepCounter + 85;
        stepCounter = i % 128;
        boolean uploadDisabled;
        if (i % 2 == 0) {
            uploadDisabled = isCaptureOnlyMode();
            int i1 = 97 / 0;
        } else {
            uploadDisabled = isCaptureOnlyMode();
        }
        if (uploadDisabled) {
            return Observable.just(new ResponseExternalScreenGenerateUploadUrl(""));
        }
        Observable<ResponseExternalScreenGenerateUploadUrl> uploadUrl = remoteDataSource.getExternalScreenshotUploadUrl(getToken(), str);
        int i2 = altStepCounter + 109;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return uploadUrl;
    }

    /**
     * Passes the four strings straight to the remote source; no session token is added.
     */
    public Observable<ResponseFaceTemplate> getFaceTemplate(String str, String str2, String str3, String str4) {
        int i = stepCounter + 111;
        altStepCounter = i % 128;
        Observable<ResponseFaceTemplate> faceTemplate;
        if (i % 2 != 0) {
            faceTemplate = remoteDataSource.getFaceTemplate(str, str2, str3, str4);
            int i1 = 41 / 0;
        } else {
            faceTemplate = remoteDataSource.getFaceTemplate(str, str2, str3, str4);
        }
        altStepCounter = (stepCounter + 79) % 128;
        return faceTemplate;
    }

    /**
     * Returns every face record in the local store.
     */
    public Maybe<List<FaceInfo>> getFaces() {
        int i = altStepCounter + 7;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getFaces();
            throw null;
        }
        return localDataSource.getFaces();
    }

    /**
     * Returns the local face records for one customer id.
     */
    public Maybe<List<FaceInfo>> getFacesByCustomerId(String str) {
        int i = stepCounter + 19;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getFacesByCustomerId(str);
            throw null;
        }
        return localDataSource.getFacesByCustomerId(str);
    }

    /**
     * First name for the main ID, written by the OCR apply paths and fillNamesFromOcrData.
     */
    public String getFirstName() {
        int i = altStepCounter + 123;
        stepCounter = i % 128;
        String firstName;
        if (i % 2 == 0) {
            firstName = localDataSource.getFirstName();
            int i1 = 44 / 0;
        } else {
            firstName = localDataSource.getFirstName();
        }
        int i2 = stepCounter + 19;
        altStepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return firstName;
    }

    /**
     * Builds the front-ID face crop path like getCroppedSelfiePath: the images directory followed
     * by two decoded segments.
     */
    public String getFrontIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (59994 - MotionEvent.axisFromString(""));
        int i = ExpandableListView.getPackedPositionGroup(0L) + 85;
        int i1 = Color.blue(0) + 1;
        Object[] objArr = new Object[1];
        decodeString(c, i, i1, objArr);
        StringBuilder builder1 = builder.append(((String) objArr[0]).intern());
        char c1 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30111);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i2 = 18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] objArr1 = new Object[1];
        decodeString(c1, deadChar, i2, objArr1);
        String str = builder1.append(((String) objArr1[0]).intern()).toString();
        int i3 = stepCounter + 47;
        altStepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 26 / 0;
        }
        return str;
    }

    /**
     * Second-ID face crop path: the images directory, one short decoded segment and one longer
     * decoded segment.
     */
    public String getFrontSecondIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        long uptimeMillis = SystemClock.uptimeMillis();
        char c = (char) (59996 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i = 85 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        float minVolume = AudioTrack.getMinVolume();
        int i1 = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decodeString(c, i, i1, objArr);
        StringBuilder builder1 = builder.append(((String) objArr[0]).intern());
        float minVolume1 = AudioTrack.getMinVolume();
        int i2 = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) - 1080371586;
        byte b = (byte) KeyEvent.keyCodeFromString("");
        short s = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 80);
        int i3 = View.MeasureSpec.getMode(0) - 58;
        int i4 = 1007878659 - View.combineMeasuredStates(0, 0);
        Object[] objArr1 = new Object[1];
        decodeStringExtended(i2, b, s, i3, i4, objArr1);
        String str = builder1.append(((String) objArr1[0]).intern()).toString();
        int i5 = stepCounter + 53;
        altStepCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Full-frame selfie path built from the images directory and two decoded segments.
     */
    public String getFullFrameSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 59996);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i = 85 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i1 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
        Object[] objArr = new Object[1];
        decodeString(c, i, i1, objArr);
        StringBuilder builder1 = builder.append(((String) objArr[0]).intern());
        char c1 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i2 = View.MeasureSpec.getMode(0) + 86;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i3 = 18 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] objArr1 = new Object[1];
        decodeString(c1, i2, i3, objArr1);
        String str = builder1.append(((String) objArr1[0]).intern()).toString();
        altStepCounter = (stepCounter + 97) % 128;
        return str;
    }

    /**
     * Full name for the main ID, written by both OCR apply paths and fillNamesFromOcrData.
     */
    public String getFullName() {
        int i = altStepCounter + 1;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getFullName();
            throw null;
        }
        String fullName = localDataSource.getFullName();
        int i1 = stepCounter + 59;
        altStepCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return fullName;
    }

    /**
     * Second-ID full name from local storage.
     */
    public String getFullNameSecondId() {
        int i = stepCounter + 121;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getFullNameSecondId();
            throw null;
        }
        return localDataSource.getFullNameSecondId();
    }

    /**
     * Gender read through the local dispatcher; applyOcrData and saveOcrData write it.
     */
    public String getGender() {
        int i = altStepCounter + 91;
        stepCounter = i % 128;
        String str;
        if (i % 2 == 0) {
            Object[] objArr = new Object[1];
            str = (String) LocalDataSource.dispatch(objArr, -1517394708, 1517394738,
                    System.identityHashCode(objArr[0] = localDataSource));
            int i1 = 37 / 0;
        } else {
            Object[] objArr = new Object[1];
            str = (String) LocalDataSource.dispatch(objArr, -1517394708, 1517394738,
                    System.identityHashCode(objArr[0] = localDataSource));
        }
        int i2 = altStepCounter + 59;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 32 / 0;
        }
        return str;
    }

    /**
     * MRZ given name, written by both OCR apply paths and fillNamesFromOcrData.
     */
    public String getGivenNameMrz() {
        int i = stepCounter + 31;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getGivenNameMrz();
            throw null;
        }
        return localDataSource.getGivenNameMrz();
    }

    /**
     * House number from local storage; clearProfile does not clear it.
     */
    public String getHouseNumber() {
        int i = stepCounter + 75;
        altStepCounter = i % 128;
        String houseNumber;
        if (i % 2 != 0) {
            houseNumber = localDataSource.getHouseNumber();
            int i1 = 66 / 0;
        } else {
            houseNumber = localDataSource.getHouseNumber();
        }
        stepCounter = (altStepCounter + 57) % 128;
        return houseNumber;
    }

    /**
     * Stored back-side scan result, or null. resetSession clears it through dispatch case 14 and
     * processIdSummary may fill it from the ID summary.
     */
    @Nullable
    public IdScanResult getIdBackResult() {
        altStepCounter = (stepCounter + 57) % 128;
        IdScanResult idBackResult = localDataSource.getIdBackResult();
        int i = altStepCounter + 37;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return idBackResult;
    }

    public String getIdCic() {
        int i = stepCounter + 107;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getIdCic();
            throw null;
        }
        return localDataSource.getIdCic();
    }

    /**
     * Stored front-side result. A null here makes fetchIdSummaryIfNeeded fetch the summary and
     * processIdSummary rebuild results from it.
     */
    @Nullable
    public IdScanResult getIdFrontResult() {
        int i = stepCounter + 107;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            IdScanResult idFrontResult = localDataSource.getIdFrontResult();
            int i1 = 16 / 0;
            return idFrontResult;
        }
        return localDataSource.getIdFrontResult();
    }

    /**
     * ID type stored for the given category; clearIdType stores null for both categories.
     */
    @Nullable
    public IdScan.IdType getIdType(IdCategory idCategory) {
        stepCounter = (altStepCounter + 33) % 128;
        IdScan.IdType idType = localDataSource.getIdType(idCategory);
        altStepCounter = (stepCounter + 75) % 128;
        return idType;
    }

    /**
     * Unlike the one-argument getImages, this variant does not save the images to files. The flag
     * goes to the remote dispatcher in slot 3, and the resume branch re-enters through
     * onGetImages.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] imageTypeArr, boolean z) {
        stepCounter = (altStepCounter + 117) % 128;
        if (isOffline) {
            return Observable.just(new ResponseGetImages());
        }
        if (!hasInterviewWithoutToken()) {
            Object[] objArr = new Object[4];
            objArr[0] = remoteDataSource;
            objArr[1] = getToken();
            objArr[2] = imageTypeArr;
            objArr[3] = Boolean.valueOf(z);
            return (Observable) RemoteDataSource.dispatch(objArr, 739694664, -739694663, System.identityHashCode(remoteDataSource));
        }
        // A resume is needed first. resumeOnboarding runs, and its result reaches
        // onGetImages as start, so images are requested only after the resume produces a
        // value. If it fails, no images request is made.
        int i = stepCounter + 71;
        altStepCounter = i % 128;
        if (i % 2 != 0) {
            Observable flatMap = (Observable) resumeOnboarding().flatMap(start -> onGetImages(imageTypeArr, z, start));
            int i1 = 98 / 0;
            return flatMap;
        }
        return (Observable) resumeOnboarding().flatMap(start -> onGetImages(imageTypeArr, z, start));
    }

    /**
     * Directory used by every path builder, saveFaceCrop, saveImages and resetSession, which
     * deletes each file it lists.
     */
    public File getImagesDirectory() {
        int i = altStepCounter + 63;
        stepCounter = i % 128;
        File imagesDirectory;
        if (i % 2 == 0) {
            imagesDirectory = localDataSource.getImagesDirectory();
            int i1 = 33 / 0;
        } else {
            imagesDirectory = localDataSource.getImagesDirectory();
        }
        altStepCounter = (stepCounter + 75) % 128;
        return imagesDirectory;
    }

    /**
     * Internal images directory from the local store.
     */
    public File getInternalImagesDirectory() {
        int i = altStepCounter + 5;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getInternalImagesDirectory();
            throw null;
        }
        return localDataSource.getInternalImagesDirectory();
    }

    /**
     * Interview code stored by the start and resume paths and cleared by resetSession.
     */
    public String getInterviewCode() {
        int i = altStepCounter + 71;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getInterviewCode();
            throw null;
        }
        String interviewCode = localDataSource.getInterviewCode();
        altStepCounter = (stepCounter + 31) % 128;
        return interviewCode;
    }
    // Counters driving the obfuscated control flow.
    private static int primaryBranchCounter;
    private static int secondaryBranchCounter;
    private static int spoofIndex;
    private static int delayedIndex;
    private int configVersion;
    private boolean configLoaded;
    private boolean hasError;
    private String companyName;
    private boolean flowStarted;
    /**
     * In-memory NFC scan attempt count, raised by incNfcScanAttemptCount and zeroed by
     * clearNfcScanAttemptCount; canRetryNfcScan compares it with 5.
     */
    private int nfcScanAttemptCount;

    /**
     * Stored interview id, read through the local dispatcher. A non-null value with a null token
     * sends calls down the resume path, and resumeOnboarding sends this id to the server.
     */
    public String getInterviewId() {
        int i = secondaryBranchCounter + 93;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            String s = (String) LocalDataSource.dispatch(os, 297027611, -297027596,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        return (String) LocalDataSource.dispatch(os, 297027611, -297027596,
                System.identityHashCode(os[0] = localDataSource));
    }

    /**
     * Interview session id from local storage, written by setInterviewSessionId.
     */
    public String getInterviewSessionId() {
        int i = primaryBranchCounter + 51;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.getInterviewSessionId();
            throw null;
        }
        return localDataSource.getInterviewSessionId();
    }

    /**
     * Interview token read through the local dispatcher and written by setInterviewToken; it is
     * separate from the session token returned by getToken.
     */
    public String getInterviewToken() {
        int i = secondaryBranchCounter + 115;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            String s = (String) LocalDataSource.dispatch(os, 1461590217, -1461590189,
                    System.identityHashCode(os[0] = localDataSource));
            int i1 = 60 / 0;
            return s;
        }
        Object[] os = new Object[1];
        return (String) LocalDataSource.dispatch(os, 1461590217, -1461590189,
                System.identityHashCode(os[0] = localDataSource));
    }

    /**
     * Requests interviewer info with [source, token].
     */
    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        primaryBranchCounter = (secondaryBranchCounter + 51) % 128;
        Object[] os = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        Observable observable = (Observable) RemoteDataSource.dispatch(os, 395024986, -395024970, System.identityHashCode(source));
        int i = secondaryBranchCounter + 59;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public String getIssuingCountry() {
        secondaryBranchCounter = (primaryBranchCounter + 17) % 128;
        String s = localDataSource.getIssuingCountry();
        secondaryBranchCounter = (primaryBranchCounter + 39) % 128;
        return s;
    }

    /**
     * Last name read through the local dispatcher; the OCR apply paths write it.
     */
    public String getLastName() {
        primaryBranchCounter = (secondaryBranchCounter + 93) % 128;
        Object[] os = new Object[1];
        String s = (String) LocalDataSource.dispatch(os, -1978246975, 1978246981,
                System.identityHashCode(os[0] = localDataSource));
        primaryBranchCounter = (secondaryBranchCounter + 125) % 128;
        return s;
    }

    /**
     * MRZ last name read through the local dispatcher.
     */
    public String getLastNameMrz() {
        int i = primaryBranchCounter + 99;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            String s = (String) LocalDataSource.dispatch(os, 436879094, -436879071,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        String s = (String) LocalDataSource.dispatch(os, 436879094, -436879071,
                System.identityHashCode(os[0] = localDataSource));
        int i1 = primaryBranchCounter + 71;
        secondaryBranchCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return s;
    }

    public String getMiddleName() {
        secondaryBranchCounter = (primaryBranchCounter + 5) % 128;
        String s = localDataSource.getMiddleName();
        int i = secondaryBranchCounter + 29;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    /**
     * Path of models and libraries stored by setModelAndLibsPath.
     */
    public String getModelAndLibsPath() {
        primaryBranchCounter = (secondaryBranchCounter + 9) % 128;
        String s = localDataSource.getModelAndLibsPath();
        secondaryBranchCounter = (primaryBranchCounter + 5) % 128;
        return s;
    }

    /**
     * ID type stored for NFC, written by persistNfcIdType.
     */
    public IdScan.IdType getNfcIdType() {
        primaryBranchCounter = (secondaryBranchCounter + 113) % 128;
        IdScan.IdType type = localDataSource.getNfcIdType();
        secondaryBranchCounter = (primaryBranchCounter + 97) % 128;
        return type;
    }

    /**
     * Returns the in-memory NFC attempt count that canRetryNfcScan checks.
     */
    public int getNfcScanAttemptCount() {
        int i = primaryBranchCounter + 123;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return nfcScanAttemptCount;
    }

    /**
     * NFC selfie path: the images directory plus two decoded segments.
     */
    public String getNfcSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float maxVolume = AudioTrack.getMaxVolume();
        char c = (char) (59996 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int i = 85 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float maxVolume1 = AudioTrack.getMaxVolume();
        int i1 = maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1;
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i2 = ExpandableListView.getPackedPositionType(0L) - 1080371591;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte b = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        short s = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61);
        int i3 = TextUtils.getOffsetBefore("", 0) - 58;
        float maxVolume2 = AudioTrack.getMaxVolume();
        int i4 = 1007878691 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1);
        Object[] os1 = new Object[1];
        decodeKeyedString(i2, b, s, i3, i4, os1);
        String s1 = builder1.append(((String) os1[0]).intern()).toString();
        secondaryBranchCounter = (primaryBranchCounter + 21) % 128;
        return s1;
    }

    public String getOptInCompanyName() {
        int counter = secondaryBranchCounter;
        String companyName = this.companyName;
        int i = counter + 79;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return companyName;
    }

    /**
     * Resume branch re-enters through paymentProofStep; the direct branch requests the info with
     * the stored token.
     */
    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo() {
        primaryBranchCounter = (secondaryBranchCounter + 25) % 128;
        if (hasInterviewWithoutToken()) {
            primaryBranchCounter = (secondaryBranchCounter + 69) % 128;
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.paymentProofStep(start));
            primaryBranchCounter = (secondaryBranchCounter + 1) % 128;
            return observable;
        }
        return remoteDataSource.getPaymentProofInfo(getToken());
    }

    /**
     * Common configuration last written by persistCommonConfig.
     */
    public CommonConfig getPersistedCommonConfig() {
        int i = secondaryBranchCounter + 101;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getPersistedCommonConfig();
            throw null;
        }
        CommonConfig config = localDataSource.getPersistedCommonConfig();
        secondaryBranchCounter = (primaryBranchCounter + 19) % 128;
        return config;
    }

    /**
     * Feature flag map read through the local dispatcher; persistFeatureConfig writes it.
     */
    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = primaryBranchCounter + 85;
        secondaryBranchCounter = i % 128;
        Single single;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            single = (Single) LocalDataSource.dispatch(os, -412467041, 412467063,
                    System.identityHashCode(os[0] = localDataSource));
            int i1 = 98 / 0;
        } else {
            Object[] os = new Object[1];
            single = (Single) LocalDataSource.dispatch(os, -412467041, 412467063,
                    System.identityHashCode(os[0] = localDataSource));
        }
        int i1 = secondaryBranchCounter + 115;
        primaryBranchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return single;
    }

    /**
     * Start response stored by persistServerConfig.
     */
    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = secondaryBranchCounter + 109;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getPersistedServerConfig();
            throw null;
        }
        ResponseOnboardingStart start = localDataSource.getPersistedServerConfig();
        secondaryBranchCounter = (primaryBranchCounter + 9) % 128;
        return start;
    }

    /**
     * Session configuration stored by persistSessionConfig.
     */
    public SessionConfig getPersistedSessionConfig() {
        int i = primaryBranchCounter + 55;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            SessionConfig sessionConfig = localDataSource.getPersistedSessionConfig();
            int i1 = 84 / 0;
            return sessionConfig;
        }
        return localDataSource.getPersistedSessionConfig();
    }

    /**
     * POA city, written by applyPoaOcrData and cleared by clearProfile.
     */
    public String getPoaCity() {
        secondaryBranchCounter = (primaryBranchCounter + 85) % 128;
        String s = localDataSource.getPoaCity();
        int i = secondaryBranchCounter + 71;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    /**
     * POA postal code read through the local dispatcher; applyPoaOcrData writes it.
     */
    public String getPoaPostalCode() {
        secondaryBranchCounter = (primaryBranchCounter + 77) % 128;
        Object[] os = new Object[1];
        String s = (String) LocalDataSource.dispatch(os, -2139200142, 2139200146,
                System.identityHashCode(os[0] = localDataSource));
        primaryBranchCounter = (secondaryBranchCounter + 21) % 128;
        return s;
    }

    /**
     * POA state, written by applyPoaOcrData and cleared by clearProfile.
     */
    public String getPoaState() {
        primaryBranchCounter = (secondaryBranchCounter + 9) % 128;
        String s = localDataSource.getPoaState();
        secondaryBranchCounter = (primaryBranchCounter + 61) % 128;
        return s;
    }

    /**
     * POA street, written by applyPoaOcrData and cleared by clearProfile.
     */
    public String getPoaStreet() {
        int i = primaryBranchCounter + 67;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            String s = localDataSource.getPoaStreet();
            int i1 = 21 / 0;
            return s;
        }
        return localDataSource.getPoaStreet();
    }

    /**
     * Postal code for the main ID, written by the OCR apply paths.
     */
    public String getPostalCode() {
        int i = secondaryBranchCounter + 123;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getPostalCode();
            throw null;
        }
        String s = localDataSource.getPostalCode();
        secondaryBranchCounter = (primaryBranchCounter + 31) % 128;
        return s;
    }

    /**
     * Requests the public key for end-to-end encryption with the stored token.
     */
    public Single<ResponseBody> getPublicKeyE2EE() {
        primaryBranchCounter = (secondaryBranchCounter + 101) % 128;
        Single<ResponseBody> single = remoteDataSource.getPublicKeyE2EE(getToken());
        secondaryBranchCounter = (primaryBranchCounter + 125) % 128;
        return single;
    }

    /**
     * Requests video selfie questions with the stored token; the int and boolean are passed as
     * given.
     */
    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int i, boolean z) {
        secondaryBranchCounter = (primaryBranchCounter + 81) % 128;
        Observable<ResponseVideoSelfieQuestions> observable = remoteDataSource.getQuestionAndAnswer(getToken(), i, z);
        secondaryBranchCounter = (primaryBranchCounter + 65) % 128;
        return observable;
    }

    /**
     * Returns results in one of three ways: after a resume it re-enters through onStartWithFlag
     * (dispatch case 8); with z false it makes one results request; with z true it polls the
     * finished status and requests results once a polled status passes isOnboardingFinished.
     */
    public Observable<ResponseResults> getResults(boolean z) {
        primaryBranchCounter = (secondaryBranchCounter + 19) % 128;
        // onStartWithFlag gets the resume response and the caller's z, so both the polling and the
        // single fetch decisions wait until the resume has produced its response.
        if (hasInterviewWithoutToken()) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.onStartWithFlag(z, start));
        }
        if (!z) {
            return remoteDataSource.getResults(getToken());
        }
        primaryBranchCounter = (secondaryBranchCounter + 27) % 128;
        IncodeWelcomeRepository repository = this;
        // The status request runs on the io scheduler, and repeatWhen re-subscribes three seconds
        // after each completion through wrapObservable and dispatch case 12. takeUntil forwards
        // each status and then ends the loop when isFinishedOrRetriesExhausted returns true, which
        // also counts the poll. resetPending runs when the stream completes or fails. Example: a
        // first status with finished set passes the filter, triggers one results request, and ends
        // the loop.
        return remoteDataSource.getFinishedStatus(getToken()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .repeatWhen(completions -> wrapObservable(completions)).takeUntil(finished -> {
            return repository.isFinishedOrRetriesExhausted(finished);
        }).filter(finished -> repository.isOnboardingFinished(finished)).flatMap(finished -> repository.onFetchResults(z, finished))
                .doOnTerminate(() -> repository.resetPending());
    }

    /**
     * Screen recordings directory from the local store.
     */
    public File getScreenRecordingsDirectory() {
        int i = primaryBranchCounter + 105;
        secondaryBranchCounter = i % 128;
        if (i % 2 == 0) {
            File file = localDataSource.getScreenRecordingsDirectory();
            int i1 = 65 / 0;
            return file;
        }
        return localDataSource.getScreenRecordingsDirectory();
    }

    /**
     * State for the main ID, written by the OCR apply paths and cleared by clearProfile.
     */
    public String getState() {
        primaryBranchCounter = (secondaryBranchCounter + 53) % 128;
        String state = localDataSource.getState();
        secondaryBranchCounter = (primaryBranchCounter + 121) % 128;
        return state;
    }

    /**
     * Street for the main ID, written by the OCR apply paths and cleared by clearProfile.
     */
    public String getStreet() {
        secondaryBranchCounter = (primaryBranchCounter + 3) % 128;
        String street = localDataSource.getStreet();
        int i = secondaryBranchCounter + 89;
        primaryBranchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return street;
    }

    /**
     * Returns the template stored locally.
     */
    public TemplateModel getTemplate() {
        primaryBranchCounter = (secondaryBranchCounter + 81) % 128;
        TemplateModel template = localDataSource.getTemplate();
        primaryBranchCounter = (secondaryBranchCounter + 93) % 128;
        return template;
    }

    /**
     * Session token from local storage. Direct calls read it when the method is called;
     * resetSession stores null, and every start and resume response stores a new one.
     */
    public String getToken() {
        secondaryBranchCounter = (primaryBranchCounter + 23) % 128;
        String token = localDataSource.getToken();
        primaryBranchCounter = (secondaryBranchCounter + 3) % 128;
        return token;
    }

    /**
     * Video selfie path: the images directory plus two decoded segments.
     */
    public String getVideoSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (Color.alpha(0) + 59995);
        int i = 85 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        int i1 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i2 = -1080371615 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte b = (byte) Color.green(0);
        short s = (short) (63 - TextUtils.lastIndexOf("", '0', 0, 0));
        int i3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 58;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1007878699;
        Object[] os1 = new Object[1];
        decodeKeyedString(i2, b, s, i3, i4, os1);
        String s1 = builder1.append(((String) os1[0]).intern()).toString();
        secondaryBranchCounter = (primaryBranchCounter + 121) % 128;
        return s1;
    }

    /**
     * Temporary video selfie path built the same way from two decoded segments.
     */
    public String getVideoSelfieTempPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (-16717221 - Color.rgb(0, 0, 0));
        int i = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 85;
        int i1 = -TextUtils.lastIndexOf("", '0', 0);
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) (45817 - ExpandableListView.getPackedPositionGroup(0L));
        int i2 = 103 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int i3 = 23 - TextUtils.indexOf("", "", 0, 0);
        Object[] os1 = new Object[1];
        decodeCharString(c1, i2, i3, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        secondaryBranchCounter = (primaryBranchCounter + 45) % 128;
        return s;
    }

    /**
     * Video selfie audio path built the same way.
     */
    public String getVsAudioPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (59995 - KeyEvent.getDeadChar(0, 0));
        int i = 85 - (ViewConfiguration.getTouchSlop() >> 8);
        int i1 = -android.os.Process.getGidForName("");
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) (35976 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int i2 = KeyEvent.keyCodeFromString("") + 156;
        int i3 = 8 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] os1 = new Object[1];
        decodeCharString(c1, i2, i3, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i4 = primaryBranchCounter + 35;
        secondaryBranchCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * Video selfie document path built the same way.
     */
    public String getVsDocumentPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 59994);
        int i = 85 - (ViewConfiguration.getScrollBarSize() >> 8);
        int i1 = 1 - Color.blue(0);
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) (TextUtils.indexOf("", "") + 18305);
        int i2 = KeyEvent.keyCodeFromString("") + 145;
        int i3 = View.getDefaultSize(0, 0) + 11;
        Object[] os1 = new Object[1];
        decodeCharString(c1, i2, i3, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i4 = secondaryBranchCounter + 73;
        primaryBranchCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 38 / 0;
        }
        return s;
    }
    // Counters driving the obfuscated control flow.
    private static int primaryFlowCounter;
    private static int secondaryFlowCounter;
    private static int tertiaryFlowCounter;
    private int configCount;
    private boolean dynamicLocalisation = false;
    private boolean dynamicStyling = false;
    private boolean videoStreaming = false;
    private boolean videoStreamingDependency = false;
    private boolean optInEnabled = false;
    private boolean skipGlareBackId = false;

    /**
     * True only when both videoStreamingDependency and videoStreaming are true; otherwise false.
     */
    public boolean isVideoStreamingAvailable() {
        if (this.videoStreamingDependency) {
            int flow = (primaryFlowCounter + 69) % 128;
            secondaryFlowCounter = flow;
            if (this.videoStreaming) {
                flow += 47;
                primaryFlowCounter = flow % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the videoStreaming flag, the same one isVideoStreamingAvailable checks second.
     */
    public boolean isEnoughRAMAvailableForStreaming() {
        int flow = primaryFlowCounter + 15;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            boolean enoughRam = this.videoStreaming;
            int trap = 14 / 0;
            return enoughRam;
        }
        return this.videoStreaming;
    }

    public boolean isVideoStreamingDependencyAvailable() {
        int flow = secondaryFlowCounter = (primaryFlowCounter + 73) % 128;
        boolean available = this.videoStreamingDependency;
        int next = flow + 59;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return available;
    }

    public boolean isDynamicLocalisationAvailable() {
        int flow = secondaryFlowCounter + 41;
        int next = flow % 128;
        primaryFlowCounter = next;
        if (flow % 2 != 0) {
            throw null;
        }
        boolean available = this.dynamicLocalisation;
        next += 31;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return available;
    }

    public boolean isDynamicStylingAvailable() {
        int flow = secondaryFlowCounter = (primaryFlowCounter + 83) % 128;
        boolean available = this.dynamicStyling;
        primaryFlowCounter = (flow + 49) % 128;
        return available;
    }

    /**
     * A null customerUUID is replaced by the stored one before the request; all other arguments
     * are passed through unchanged.
     */
    public Single<ResponseFaceLogin> loginFaceOneToOne(@Nullable String customerUUID, @Nullable String workflowExecutionKey, @Nullable Map<String, Float> collectionOfSelfies, @Nullable String faceFrames, boolean showMultipleFaceErrorMessage, @Nullable String faceAuthMode, long faceTag) {
        int primary = primaryFlowCounter;
        int flow = primary + 121;
        secondaryFlowCounter = flow % 128;
        RemoteDataSource source;
        if (flow % 2 == 0) {
            source = this.remoteDataSource;
            int trap = 24 / 0;
            if (customerUUID == null) {
                customerUUID = getCustomerUUID();
                primaryFlowCounter = (secondaryFlowCounter + 25) % 128;
            } else {
                primary += 37;
                secondaryFlowCounter = primary % 128;
            }
        } else {
            source = this.remoteDataSource;
            if (customerUUID == null) {
                customerUUID = getCustomerUUID();
                primaryFlowCounter = (secondaryFlowCounter + 25) % 128;
            } else {
                primary += 37;
                secondaryFlowCounter = primary % 128;
            }
        }
        return source.loginFaceOneToOne(customerUUID, workflowExecutionKey, collectionOfSelfies, faceFrames, showMultipleFaceErrorMessage, faceAuthMode, faceTag);
    }

    /**
     * Server-liveness login: the first argument is null and the selfie, coordinates, flag, mode
     * and tag come from the caller.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String selfie, Map<String, Float> perCoordinates, boolean showMultipleFaceErrorMessage, String faceAuthMode, long faceTag) {
        int flow = primaryFlowCounter + 37;
        secondaryFlowCounter = flow % 128;
        Single<ResponseFaceLogin> login;
        if (flow % 2 == 0) {
            login = this.remoteDataSource.loginFaceOneToN(null, selfie, perCoordinates, showMultipleFaceErrorMessage, faceAuthMode, faceTag);
            int trap = 61 / 0;
        } else {
            login = this.remoteDataSource.loginFaceOneToN(null, selfie, perCoordinates, showMultipleFaceErrorMessage, faceAuthMode, faceTag);
        }
        int next = primaryFlowCounter + 55;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 64 / 0;
        }
        return login;
    }

    /**
     * Local-liveness login: selfie and coordinates are null and the current time in milliseconds
     * is the last argument. The multiple-face flag is true when the counter sum is even and false
     * when it is odd.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String scaleFaces, String faceAuthMode) {
        int flow = primaryFlowCounter + 79;
        secondaryFlowCounter = flow % 128;
        Single<ResponseFaceLogin> login = flow % 2 == 0
                ? this.remoteDataSource.loginFaceOneToN(scaleFaces, null, null, true, faceAuthMode, System.currentTimeMillis())
                : this.remoteDataSource.loginFaceOneToN(scaleFaces, null, null, false, faceAuthMode, System.currentTimeMillis());
        int next = primaryFlowCounter + 25;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return login;
    }

    /**
     * Video selfie image path built from the images directory and two decoded segments.
     */
    public String getVsSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        Object[] firstPart = new Object[1];
        decodeString((char) (59994 - TextUtils.indexOf("", '0')), ExpandableListView.getPackedPositionChild(0L) + 86, 49 - AndroidCharacter.getMirror('0'), firstPart);
        builder.append(((String) firstPart[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] secondPart = new Object[1];
        decodeString((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), 126 - (ViewConfiguration.getJumpTapTimeout() >> 16), 8 - MotionEvent.axisFromString(""), secondPart);
        String path = builder.append(((String) secondPart[0]).intern()).toString();
        int flow = secondaryFlowCounter + 53;
        primaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            int trap = 40 / 0;
        }
        return path;
    }

    /**
     * Voice consent selfie path built from the images directory and two decoded segments.
     */
    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        Object[] firstPart = new Object[1];
        decodeString((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 59995), (ViewConfiguration.getTapTimeout() >> 16) + 85, Gravity.getAbsoluteGravity(0, 0) + 1, firstPart);
        builder.append(((String) firstPart[0]).intern());
        Object[] secondPart = new Object[1];
        decodeKeyedString(-1080371583 - (ViewConfiguration.getScrollBarSize() >> 8), (byte) (android.os.Process.myPid() >> 22), (short) (KeyEvent.keyCodeFromString("") - 34), (ViewConfiguration.getScrollDefaultDelay() >> 16) - 58, (ViewConfiguration.getScrollBarSize() >> 8) + 1007878726, secondPart);
        String path = builder.append(((String) secondPart[0]).intern()).toString();
        int flow = primaryFlowCounter + 21;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return path;
    }

    /**
     * Video selfie ID front path built the same way.
     */
    public String getVsIdFrontPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        Object[] firstPart = new Object[1];
        decodeString((char) (59995 - Drawable.resolveOpacity(0, 0)), Color.blue(0) + 85, 1 - Color.blue(0), firstPart);
        builder.append(((String) firstPart[0]).intern());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] secondPart = new Object[1];
        decodeKeyedString((ViewConfiguration.getDoubleTapTimeout() >> 16) - 1080371583, (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16), (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 105), (byte) KeyEvent.getModifierMetaStateMask() - 57, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1007878715, secondPart);
        String path = builder.append(((String) secondPart[0]).intern()).toString();
        primaryFlowCounter = (secondaryFlowCounter + 35) % 128;
        return path;
    }

    /**
     * Video selfie ID back path built the same way.
     */
    public String getVsIdBackPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] firstPart = new Object[1];
        decodeString((char) (TextUtils.indexOf("", "", 0, 0) + 59995), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 85, Color.green(0) + 1, firstPart);
        builder.append(((String) firstPart[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] secondPart = new Object[1];
        decodeString((char) KeyEvent.normalizeMetaState(0), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 134, TextUtils.lastIndexOf("", '0', 0) + 11, secondPart);
        String path = builder.append(((String) secondPart[0]).intern()).toString();
        int flow = secondaryFlowCounter + 75;
        primaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            int trap = 16 / 0;
        }
        return path;
    }

    /**
     * Posts one liveness measurement with a value from SecurityUtils in place of the session
     * token; no resume branch.
     */
    public Observable<ResponseSuccess> insertLivenessStat(float key1, float value1, float x, float y, float frameTs, float density, FaceProcessingUtils.DetectionData detectionData, String deviceType, @Nullable String customerImage, SelfieScan.FaceAuthMode reportReference) {
        int flow = secondaryFlowCounter + 47;
        primaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            this.remoteDataSource.insertLivenessStat(SecurityUtils.getSecurityValue(), key1, value1, x, y, frameTs, density, detectionData, deviceType, customerImage, reportReference);
            throw null;
        }
        return this.remoteDataSource.insertLivenessStat(SecurityUtils.getSecurityValue(), key1, value1, x, y, frameTs, density, detectionData, deviceType, customerImage, reportReference);
    }

    /**
     * Stores the common configuration that getPersistedCommonConfig reads back.
     */
    public void persistCommonConfig(CommonConfig commonConfig) {
        int flow = primaryFlowCounter + 107;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            this.localDataSource.persistCommonConfig(commonConfig);
            throw null;
        }
        this.localDataSource.persistCommonConfig(commonConfig);
    }

    /**
     * Stores the rotation flag through the local dispatcher with [receiver, boxed flag].
     */
    public void persistEnableRotationOnRetakeScreen(boolean enableRotation) {
        int flow = primaryFlowCounter + 49;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = this.localDataSource);
            args[1] = enableRotation;
            LocalDataSource.dispatch(args, 1354183671, -1354183646, System.identityHashCode(source));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = this.localDataSource);
        args[1] = enableRotation;
        LocalDataSource.dispatch(args, 1354183671, -1354183646, System.identityHashCode(source));
        throw null;
    }

    /**
     * Reads the rotation flag; the dispatcher's Object result is unboxed to boolean.
     */
    public boolean isEnabledRotationOnRetakeScreen() {
        secondaryFlowCounter = (primaryFlowCounter + 13) % 128;
        Object[] args = new Object[1];
        boolean enabled = (Boolean) LocalDataSource.dispatch(args, -1648067030, 1648067037, System.identityHashCode(args[0] = this.localDataSource));
        secondaryFlowCounter = (primaryFlowCounter + 11) % 128;
        return enabled;
    }

    /**
     * Deprecated; publishes the event and its values on the SDK's event result bus.
     */
    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> value) {
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, value));
        secondaryFlowCounter = (primaryFlowCounter + 13) % 128;
    }

    /**
     * Converts the interview event to its result type and publishes it on the interview event bus.
     */
    public void onInterviewEvent(InterviewEvent interviewEvent) {
        int flow = primaryFlowCounter + 69;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(interviewEvent));
            throw null;
        }
        IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(interviewEvent));
        int next = secondaryFlowCounter + 43;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Resume branch re-enters through onIsManualCorrectionFinished; the direct branch asks with
     * the stored token.
     */
    public Observable<ResponseFinished> isManualCorrectionFinished() {
        if (hasInterviewWithoutToken()) {
            IncodeWelcomeRepository repository = this;
            Observable finished = resumeOnboarding().flatMap(start -> repository.onIsManualCorrectionFinished(start));
            int flow = primaryFlowCounter + 61;
            secondaryFlowCounter = flow % 128;
            if (flow % 2 == 0) {
                throw null;
            }
            return finished;
        }
        Observable<ResponseFinished> finished = this.remoteDataSource.isManualCorrectionFinished(getToken());
        primaryFlowCounter = (secondaryFlowCounter + 23) % 128;
        return finished;
    }

    public void persistExternalTokenUsage(boolean isExternalTokenUsed) {
        int flow = primaryFlowCounter + 67;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            this.localDataSource.persistExternalTokenUsage(isExternalTokenUsed);
            int trap = 7 / 0;
            return;
        }
        this.localDataSource.persistExternalTokenUsage(isExternalTokenUsed);
    }

    /**
     * Reads the external-token flag through the local dispatcher and unboxes it.
     */
    public boolean isExternalTokenUsed() {
        primaryFlowCounter = (secondaryFlowCounter + 85) % 128;
        Object[] args = new Object[1];
        boolean used = (Boolean) LocalDataSource.dispatch(args, 2090268326, -2090268317, System.identityHashCode(args[0] = this.localDataSource));
        int flow = primaryFlowCounter + 75;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return used;
    }

    /**
     * Adds one attempt; canRetryNfcScan turns false once the count passes 5.
     */
    public void incNfcScanAttemptCount() {
        int flow = primaryFlowCounter = (secondaryFlowCounter + 93) % 128;
        this.nfcScanAttemptCount++;
        int next = flow + 79;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public boolean isProcessNfcData() {
        int flow = secondaryFlowCounter + 101;
        primaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            this.localDataSource.isProcessNfcData();
            throw null;
        }
        boolean processNfcData = this.localDataSource.isProcessNfcData();
        int next = secondaryFlowCounter + 45;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return processNfcData;
    }

    /**
     * Reads the NFC symbol confirmation flag through the local dispatcher.
     */
    public boolean isShowNfcSymbolConfirmationScreen() {
        primaryFlowCounter = (secondaryFlowCounter + 77) % 128;
        Object[] args = new Object[1];
        boolean show = (Boolean) LocalDataSource.dispatch(args, 1953692237, -1953692225, System.identityHashCode(args[0] = this.localDataSource));
        int flow = secondaryFlowCounter + 105;
        primaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            int trap = 91 / 0;
        }
        return show;
    }

    /**
     * Reads the camera permission flag through the local dispatcher; setCameraPermissionRequested
     * writes it.
     */
    public boolean isCameraPermissionRequested() {
        int flow = secondaryFlowCounter + 83;
        primaryFlowCounter = flow % 128;
        boolean requested;
        if (flow % 2 != 0) {
            Object[] args = new Object[1];
            requested = (Boolean) LocalDataSource.dispatch(args, 1708732189, -1708732178, System.identityHashCode(args[0] = this.localDataSource));
            int trap = 46 / 0;
        } else {
            Object[] args = new Object[1];
            requested = (Boolean) LocalDataSource.dispatch(args, 1708732189, -1708732178, System.identityHashCode(args[0] = this.localDataSource));
        }
        int next = secondaryFlowCounter + 17;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 58 / 0;
        }
        return requested;
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        int flow = primaryFlowCounter + 61;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            this.localDataSource.isShowRetakeScreenForAutoCapture();
            throw null;
        }
        boolean show = this.localDataSource.isShowRetakeScreenForAutoCapture();
        secondaryFlowCounter = (primaryFlowCounter + 115) % 128;
        return show;
    }

    public boolean isShowRetakeScreenForManualCapture() {
        secondaryFlowCounter = (primaryFlowCounter + 83) % 128;
        boolean show = this.localDataSource.isShowRetakeScreenForManualCapture();
        primaryFlowCounter = (secondaryFlowCounter + 17) % 128;
        return show;
    }

    /**
     * Returns the opt-in flag that the start and resume handlers copy from the start response.
     */
    public boolean isOptInEnabled() {
        int secondary = secondaryFlowCounter;
        boolean enabled = this.optInEnabled;
        primaryFlowCounter = (secondary + 59) % 128;
        return enabled;
    }

    /**
     * Requests workflow info with the stored token.
     */
    public Observable<ResponseWorkflowInfo> getWorkflowInfo() {
        secondaryFlowCounter = (primaryFlowCounter + 49) % 128;
        Observable<ResponseWorkflowInfo> workflowInfo = this.remoteDataSource.getWorkflowInfo(getToken());
        primaryFlowCounter = (secondaryFlowCounter + 117) % 128;
        return workflowInfo;
    }

    /**
     * Requests the workflow root node with the stored token.
     */
    public Observable<ResponseWorkflowNode> getWorkflowRootNode() {
        secondaryFlowCounter = (primaryFlowCounter + 65) % 128;
        Observable<ResponseWorkflowNode> rootNode = this.remoteDataSource.getWorkflowRootNode(getToken());
        secondaryFlowCounter = (primaryFlowCounter + 81) % 128;
        return rootNode;
    }

    /**
     * Adds one edit-OCR view; resetSession brings the count back to 0.
     */
    public void incEditOcrViewsCount() {
        int flow = secondaryFlowCounter = (primaryFlowCounter + 123) % 128;
        this.editOcrViewsCount++;
        int next = flow + 47;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the flag last set by setSkipGlareBackId; false by default.
     */
    public boolean isSkipGlareBackId() {
        int flow = primaryFlowCounter = (secondaryFlowCounter + 21) % 128;
        boolean skip = this.skipGlareBackId;
        int next = flow + 121;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 46 / 0;
        }
        return skip;
    }

    /**
     * Starts face authentication for the given customer UUID; no session token is sent.
     */
    public Observable<ResponseInitFaceAuth> initFaceAuth(String customerUUID) {
        int flow = primaryFlowCounter + 61;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            this.remoteDataSource.initFaceAuth(customerUUID);
            throw null;
        }
        Observable<ResponseInitFaceAuth> faceAuth = this.remoteDataSource.initFaceAuth(customerUUID);
        secondaryFlowCounter = (primaryFlowCounter + 91) % 128;
        return faceAuth;
    }

    private static byte[] cachedBytes;
    /**
     * flowStateA and flowStateB are another static counter pair, updated modulo 128 by the
     * persist, process and send methods below.
     */
    private static int flowStateA;
    private static long cachedTimestamp;
    private boolean medicalDocPending;
    private static int flowStateB;
    private boolean loading;
    private int attemptCount;
    private boolean processing;
    private int requestCount;

    /**
     * Stores the feature flag map that fetchFeatureConfig builds; getPersistedFeatureConfig reads
     * it.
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

    /**
     * Stores the back-side result; null is a valid value here, as resetIdResults stores null on
     * both sides.
     */
    public void persistIdBackResult(IdScanResult idScanResult) {
        flowStateA = (flowStateB + 89) % 128;
        localDataSource.saveIdBackResult(idScanResult);
        flowStateA = (flowStateB + 111) % 128;
        if ((flowStateB + 111) % 128 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the front-side result; processIdSummary stores a placeholder with scanStatus -1 here
     * when the summary is missing.
     */
    public void persistIdFrontResult(IdScanResult idScanResult) {
        flowStateA = (flowStateB + 87) % 128;
        localDataSource.saveIdFrontResult(idScanResult);
        flowStateB = (flowStateA + 25) % 128;
    }

    /**
     * Stores an ID type per category; clearIdType passes null for both categories.
     */
    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        flowStateB = (flowStateA + 57) % 128;
        if ((flowStateA + 57) % 128 % 2 != 0) {
            localDataSource.saveIdType(idType, idCategory);
            throw null;
        }
        localDataSource.saveIdType(idType, idCategory);
    }

    public void persistNfcIdType(IdScan.IdType idType) {
        flowStateA = (flowStateB + 39) % 128;
        // Indexed call into the local data source: receiver first, then the arguments
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = idType;
        LocalDataSource.dispatch(args, 1513807247, -1513807237, System.identityHashCode(localDataSource));
        flowStateA = (flowStateB + 71) % 128;
    }

    /**
     * Stores whether NFC data should be processed; isProcessNfcData reads it.
     */
    public void persistProcessNfcData(boolean processNfc) {
        flowStateA = (flowStateB + 121) % 128;
        localDataSource.saveProcessNfcData(processNfc);
        flowStateB = (flowStateA + 87) % 128;
    }

    /**
     * Stores a start response through the local dispatcher; getPersistedServerConfig reads it.
     */
    public void persistServerConfig(ResponseOnboardingStart responseOnboardingStart) {
        flowStateB = (flowStateA + 69) % 128;
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = responseOnboardingStart;
        LocalDataSource.dispatch(args, -1119840067, 1119840084, System.identityHashCode(localDataSource));
        flowStateA = (flowStateB + 93) % 128;
    }

    /**
     * Stores the session configuration read by getPersistedSessionConfig.
     */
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

    /**
     * Stores the auto-capture retake flag through the local dispatcher.
     */
    public void persistShowRetakeScreenForAutoCapture(boolean autoCapture) {
        flowStateA = (flowStateB + 65) % 128;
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
     * onSuccessResponse before callers see it.
     */
    public Observable<ResponseSuccess> processAddressStatement() {
        flowStateB = (flowStateA + 71) % 128;
        if ((flowStateA + 71) % 128 % 2 != 0) {
            remoteDataSource.processAddressStatement(getToken())
                    .flatMap(responseSuccess -> onSuccessResponse(responseSuccess));
            throw null;
        }
        // The OCR reload happens in onSuccessResponse when the server answer arrives; the
        // ResponseSuccess itself is passed on unchanged.
        Observable flatMap = remoteDataSource.processAddressStatement(getToken())
                .flatMap(responseSuccess -> onSuccessResponse(responseSuccess));
        flowStateB = (flowStateA + 53) % 128;
        return flatMap;
    }

    /**
     * Resume branch re-enters through onProcessAntifraud; the direct branch posts with the stored
     * token.
     */
    public Observable<ResponseAntifraud> processAntifraud() {
        if (hasInterviewWithoutToken()) {
            flowStateA = (flowStateB + 67) % 128;
            if ((flowStateB + 67) % 128 % 2 == 0) {
                Observable flatMap = resumeOnboarding().flatMap(onboardingStart -> onProcessAntifraud(onboardingStart));
                int i = 14 / 0;
                return flatMap;
            }
            return resumeOnboarding().flatMap(onboardingStart -> onProcessAntifraud(onboardingStart));
        }
        Observable<ResponseAntifraud> antifraud =
                remoteDataSource.processAntifraud(getToken());
        flowStateB = (flowStateA + 41) % 128;
        if ((flowStateA + 41) % 128 % 2 != 0) {
            int i = 47 / 0;
        }
        return antifraud;
    }

    /**
     * Runs the custom watchlist check with the stored token; no resume branch.
     */
    public Observable<ResponseSuccess> processCustomWatchlist() {
        flowStateA = (flowStateB + 41) % 128;
        if ((flowStateB + 41) % 128 % 2 == 0) {
            remoteDataSource.processCustomWatchlist(getToken());
            throw null;
        }
        return remoteDataSource.processCustomWatchlist(getToken());
    }

    /**
     * The token comes through guardCall rather than getToken(), so the checks run with whatever
     * token that helper provides.
     */
    @NonNull
    public Observable<ResponseEKYB> processEKYBChecks(EKYBForm ekybForm) {
        flowStateA = (flowStateB + 43) % 128;
        Observable flatMap =
                guardCall(token -> fetchEkyb(ekybForm, token));
        flowStateB = (flowStateA + 5) % 128;
        if ((flowStateA + 5) % 128 % 2 != 0) {
            throw null;
        }
        return flatMap;
    }

    /**
     * Same as the EKYB path: the token comes through guardCall and the form is handed to
     * runEkycChecks.
     */
    @NonNull
    public Observable<ResponseEKYC> processEKYCChecks(EKYCForm ekycForm) {
        flowStateB = (flowStateA + 9) % 128;
        Observable flatMap =
                guardCall(token -> fetchEkyc(ekycForm, token));
        flowStateA = (flowStateB + 83) % 128;
        if ((flowStateB + 83) % 128 % 2 == 0) {
            int i = 27 / 0;
        }
        return flatMap;
    }

    /**
     * Face match of type ID_SELFIE; the Single from processFace is turned into an Observable for
     * callers of this overload.
     */
    public Observable<ResponseProcessFace> processFace(boolean waitUntilFinish) {
        flowStateB = (flowStateA + 49) % 128;
        if ((flowStateA + 49) % 128 % 2 != 0) {
            Observable<ResponseProcessFace> processed = processFace(FaceMatch.MatchType.ID_SELFIE, waitUntilFinish).toObservable();
            int i = 32 / 0;
            return processed;
        }
        return processFace(FaceMatch.MatchType.ID_SELFIE, waitUntilFinish).toObservable();
    }

    /**
     * Resume branch re-enters through faceVideoStep; the direct branch sends the wait flag with
     * the stored token.
     */
    public Observable<ResponseProcessFace> processFaceVideoSelfie(boolean waitUntilFinish) {
        flowStateA = (flowStateB + 33) % 128;
        if ((flowStateB + 33) % 128 % 2 == 0) {
            boolean resumeRequired = hasInterviewWithoutToken();
            int i = 80 / 0;
            if (!resumeRequired) {
                return remoteDataSource.processFaceVideoSelfie(getToken(), waitUntilFinish);
            }
        } else if (!hasInterviewWithoutToken()) {
            return remoteDataSource.processFaceVideoSelfie(getToken(), waitUntilFinish);
        }
        Observable flatMap =
                resumeOnboarding().flatMap(onboardingStart -> faceVideoStep(waitUntilFinish, onboardingStart));
        flowStateB = (flowStateA + 35) % 128;
        if ((flowStateA + 35) % 128 % 2 != 0) {
            throw null;
        }
        return flatMap;
    }

    /**
     * Resume branch re-enters through governmentStep; the direct branch runs the validation with
     * the stored token.
     */
    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        if (hasInterviewWithoutToken()) {
            flowStateA = (flowStateB + 59) % 128;
            if ((flowStateB + 59) % 128 % 2 == 0) {
                resumeOnboarding().flatMap(onboardingStart -> governmentStep(onboardingStart));
                throw null;
            }
            Observable flatMap =
                    resumeOnboarding().flatMap(onboardingStart -> governmentStep(onboardingStart));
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
     * The same waitUntilFinish goes to the process call and to checkSuccess. The queue name
     * comes from the internal config at call time. processIdSummary shapes the outcome into the
     * local result paired with the server summary.
     */
    public Observable<Pair<IdProcessResult, ResponseIdSummary>> processId(boolean waitUntilFinish) {
        flowStateB = (flowStateA + 65) % 128;
        // If the process call fails, neither the OCR loading nor the summary handling runs, and
        // the error reaches the caller.
        Observable flatMap =
                remoteDataSource.processId(getToken(), IncodeWelcome.getInstance().getInternalConfig().queueName, waitUntilFinish)
                        .flatMap(response -> checkSuccess(waitUntilFinish, response))
                        .map(pair -> processIdSummary((Pair) pair));
        flowStateB = (flowStateA + 79) % 128;
        return flatMap;
    }

    /**
     * Resume branch goes through dispatchTextStep, dispatch case 16 and laborHistoryStep, which
     * call this method again with the same labor type.
     */
    public Observable<ResponseSuccess> processLaborHistory(String laborType) {
        if (hasInterviewWithoutToken()) {
            flowStateA = (flowStateB + 89) % 128;
            Observable flatMap =
                    resumeOnboarding().flatMap(onboardingStart -> dispatchTextStep(laborType, onboardingStart));
            flowStateB = (flowStateA + 113) % 128;
            return flatMap;
        }
        return remoteDataSource.processLaborHistory(getToken(), laborType);
    }

    /**
     * In capture-only mode no request is made and an empty ResponseMedicalDoc is emitted.
     */
    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        flowStateA = (flowStateB + 125) % 128;
        if (!isCaptureOnlyMode()) {
            return remoteDataSource.processMedicalDoc(getToken());
        }
        Observable just = Observable.just(new ResponseMedicalDoc());
        flowStateA = (flowStateB + 85) % 128;
        if ((flowStateB + 85) % 128 % 2 == 0) {
            throw null;
        }
        return just;
    }

    /**
     * Resume branch re-enters through processPaymentProofAfterStart.
     */
    public Observable<ResponseSuccess> processPaymentProof() {
        if (hasInterviewWithoutToken()) {
            flowStateA = (flowStateB + 67) % 128;
            if ((flowStateB + 67) % 128 % 2 == 0) {
                resumeOnboarding().flatMap(onboardingStart -> processPaymentProofAfterStart(onboardingStart));
                throw null;
            }
            return resumeOnboarding().flatMap(onboardingStart -> processPaymentProofAfterStart(onboardingStart));
        }
        Observable<ResponseSuccess> paymentProof = remoteDataSource.processPaymentProof(getToken());
        flowStateA = (flowStateB + 85) % 128;
        return paymentProof;
    }

    /**
     * Processes the current workflow node with the stored token.
     */
    public Observable<ResponseWorkflowNode> processWorkflowNode() {
        flowStateB = (flowStateA + 69) % 128;
        Observable<ResponseWorkflowNode> workflowNode =
                remoteDataSource.processWorkflowNode(getToken());
        flowStateA = (flowStateB + 25) % 128;
        return workflowNode;
    }

    /**
     * Removes one stored face record by id.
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
     * saveOnboardingStart is attached inside this method, so every caller chaining on it gets that
     * step without adding it again.
     */
    public Observable<ResponseOnboardingStart> resumeOnboarding() {
        flowStateA = (flowStateB + 113) % 128;
        if ((flowStateB + 113) % 128 % 2 == 0) {
            remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).doOnNext(onboardingStart -> saveOnboardingStart(onboardingStart));
            throw null;
        }
        Observable<ResponseOnboardingStart> doOnNext =
                remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId())
                        .doOnNext(onboardingStart -> saveOnboardingStart(onboardingStart));
        flowStateB = (flowStateA + 69) % 128;
        if ((flowStateA + 69) % 128 % 2 != 0) {
            int i = 72 / 0;
        }
        return doOnNext;
    }

    /**
     * Same resume request, returned as Single and handled by storeOnboardingStart instead of
     * saveOnboardingStart.
     */
    public Single<ResponseOnboardingStart> resumeOnboardingSingle() {
        flowStateB = (flowStateA + 25) % 128;
        Single<ResponseOnboardingStart> single =
                remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId())
                        .singleOrError().doOnSuccess(onboardingStart -> storeOnboardingStart(onboardingStart));
        flowStateB = (flowStateA + 31) % 128;
        return single;
    }

    /**
     * Null or empty input returns null without touching the disk. Otherwise the Base64 text
     * (default flags) is decoded to bytes and then to a bitmap with the 600, 600 arguments,
     * written into the images directory under a decoded name chosen by isIdImage, and the absolute
     * path of the written file is returned.
     */
    public String saveFaceCrop(String faceImage, boolean isIdImage) {
        flowStateB = (flowStateA + 15) % 128;
        if (faceImage == null || faceImage.isEmpty()) {
            return null;
        }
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
     * Resume branch goes through uploadIdScanStep, dispatch case 1 and sendBackIdScanDispatched,
     * which call this method again.
     */
    public Observable<ResponseIdScan> sendBackIdScan(UploadIdScanRequest uploadIdScanRequest) {
        flowStateB = (flowStateA + 79) % 128;
        if (hasInterviewWithoutToken()) {
            flowStateB = (flowStateA + 111) % 128;
            if ((flowStateA + 111) % 128 % 2 != 0) {
                Observable flatMap =
                        resumeOnboarding().flatMap(onboardingStart -> uploadIdScanStep(uploadIdScanRequest, onboardingStart));
                int i = 39 / 0;
                return flatMap;
            }
            return resumeOnboarding().flatMap(onboardingStart -> uploadIdScanStep(uploadIdScanRequest, onboardingStart));
        }
        return remoteDataSource.sendBackIdScan(getToken(), uploadIdScanRequest);
    }

    /**
     * Posts the local device fingerprint with the stored token; no resume branch.
     */
    public Observable<ResponseDeviceFingerprint> sendDeviceInfo() {
        flowStateB = (flowStateA + 17) % 128;
        Observable<ResponseDeviceFingerprint> deviceInfo =
                remoteDataSource.sendDeviceInfo(getToken(), getDeviceFingerprint());
        flowStateA = (flowStateB + 25) % 128;
        if ((flowStateB + 25) % 128 % 2 == 0) {
            int i = 16 / 0;
        }
        return deviceInfo;
    }

    /**
     * Resume branch re-enters through sendDeviceStatsStep; the direct slots are [source, token,
     * status, boxed refreshSession].
     */
    public Observable<ResponseSuccess> sendDeviceStats(Status deviceStatus,
                                                boolean refreshSession) {
        flowStateB = (flowStateA + 89) % 128;
        if (hasInterviewWithoutToken()) {
            flowStateB = (flowStateA + 53) % 128;
            if ((flowStateA + 53) % 128 % 2 != 0) {
                resumeOnboarding().flatMap(onboardingStart -> sendDeviceStatsStep(deviceStatus, refreshSession, onboardingStart));
                throw null;
            }
            return resumeOnboarding().flatMap(onboardingStart -> sendDeviceStatsStep(deviceStatus, refreshSession, onboardingStart));
        }
        // Indexed call into the remote data source: receiver first, then the arguments
        Object[] args = new Object[4];
        args[0] = remoteDataSource;
        args[1] = getToken();
        args[2] = deviceStatus;
        args[3] = refreshSession;
        return (Observable) RemoteDataSource.dispatch(args, -133639734, 133639755, System.identityHashCode(remoteDataSource));
    }

    /**
     * Resume branch goes through uploadIdScan and dispatch case 7 (1081389058 - 1081389051 = 7),
     * which unboxes dpi and calls this method again.
     */
    public Observable<ResponseSuccess> sendDocumentScan(DocumentType type, File documentFile,
                                                 String tag, UploadProgressRequestBody.UploadProgressListener progressListener,
                                                 int dpi) {
        flowStateB = (flowStateA + 87) % 128;
        if ((flowStateA + 87) % 128 % 2 != 0) {
            hasInterviewWithoutToken();
            throw null;
        }
        if (hasInterviewWithoutToken()) {
            Observable flatMap =
                    resumeOnboarding().flatMap(onboardingStart -> uploadIdScan(type, documentFile, tag, progressListener, dpi, onboardingStart));
            flowStateB = (flowStateA + 91) % 128;
            if ((flowStateA + 91) % 128 % 2 != 0) {
                throw null;
            }
            return flatMap;
        }
        return remoteDataSource.sendDocumentScan(getToken(), type, documentFile, tag, progressListener, dpi);
    }
    // Counters advanced on every call; their parity guards the branches that throw.
    private static int flowCounter;
    private static int flowSeed;
    private int stateFlags;
    private boolean dynamicLocalisationAvailable;
    private ScreenName currentScreenName;
    private boolean dynamicStylingAvailable;
    private boolean enoughRamAvailableForStreaming;
    private int stateValue;

    /**
     * Sends one interview event with the stored token.
     */
    public Observable<ResponseInterviewEventsSingle> sendEvent(InterviewEvent event) {
        flowCounter = (flowSeed + 39) % 128;
        if (isOffline) {
            return Observable.just(new ResponseInterviewEventsSingle(""));
        }
        Observable<ResponseInterviewEventsSingle> result = remoteDataSource.sendEvent(getToken(), event);
        flowCounter = (flowSeed + 61) % 128;
        return result;
    }

    /**
     * Sends a list of interview events with the stored token.
     */
    public Observable<ResponseSuccess> sendEvents(List<InterviewEvent> events) {
        flowCounter = (flowSeed + 71) % 128;
        if (isOffline) {
            Observable result = Observable.just(new ResponseSuccess(false));
            int i = flowSeed + 19;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return result;
        }
        return remoteDataSource.sendEvents(getToken(), events);
    }

    /**
     * The token is not read here. guardCall supplies it to the lambda, so the request and token
     * are paired inside sendFrontIdScanWithToken.
     */
    public Observable<ResponseIdScan> sendFrontIdScan(UploadIdScanRequest request) {
        int i = flowSeed + 79;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            guardCall(token -> getIdScan(request, token));
            throw null;
        }
        // getIdScan posts the request with that token and hands upload errors to mapScanError,
        // which turns error code 4019 in a 400 body into ScanFacesNotFoundServerError.
        Observable result = guardCall(token -> getIdScan(request, token));
        int i1 = flowCounter + 49;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Eleven location values go out in the order received; the resume branch re-enters through
     * geolocationStep, which passes them back by position.
     */
    public Observable<ResponseGeolocation> sendGeolocation(double latitude, double longitude, String province, String state,
            String suburb, String city, String street, String zip, String neighborhood, String buildingNumber,
            String roofType) {
        if (!hasInterviewWithoutToken()) {
            Observable<ResponseGeolocation> result = remoteDataSource.sendGeolocation(getToken(), latitude, longitude,
                    province, state, suburb, city, street, zip, neighborhood, buildingNumber, roofType);
            int i = flowCounter + 109;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return result;
        }
        int i = flowSeed + 123;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            resumeOnboarding()
                    .flatMap(start -> geolocationStep(latitude, longitude, province, state, suburb, city,
                            street, zip, neighborhood, buildingNumber, roofType, start));
            throw null;
        }
        return resumeOnboarding()
                .flatMap(start -> geolocationStep(latitude, longitude, province, state, suburb, city,
                        street, zip, neighborhood, buildingNumber, roofType, start));
    }

    /**
     * Resume branch re-enters through sendMotionStep; the direct branch sends the status with the
     * stored token.
     */
    public Observable<ResponseSuccess> sendMotionStatus(Status status) {
        int i = flowCounter + 113;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            boolean started = hasInterviewWithoutToken();
            int i1 = 87 / 0;
            if (!started) {
                return remoteDataSource.sendMotionStatus(getToken(), status);
            }
        } else if (!hasInterviewWithoutToken()) {
            return remoteDataSource.sendMotionStatus(getToken(), status);
        }
        Observable result = resumeOnboarding().flatMap(start -> sendMotionStep(status, start));
        int i1 = flowCounter + 91;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Resume branch re-enters through sendOtpFlow; the direct branch sends the channel with the
     * stored token.
     */
    public Observable<ResponseSuccess> sendOtp(OtpCommunicationChannel communicationChannel) {
        int i = flowCounter + 37;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            hasInterviewWithoutToken();
            throw null;
        }
        if (hasInterviewWithoutToken()) {
            flowSeed = (flowCounter + 113) % 128;
            return resumeOnboarding().flatMap(start -> sendOtpFlow(communicationChannel, start));
        }
        return remoteDataSource.sendOtp(getToken(), communicationChannel);
    }

    /**
     * Resume branch goes through uploadFileStep and dispatch case 3; the progress listener is
     * carried through.
     */
    public Observable<ResponseSuccess> sendSignature(File signature, UploadProgressRequestBody.UploadProgressListener progressListener) {
        int i = flowCounter + 55;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            hasInterviewWithoutToken();
            throw null;
        }
        if (hasInterviewWithoutToken()) {
            flowSeed = (flowCounter + 15) % 128;
            Observable result = resumeOnboarding().flatMap(start -> uploadFileStep(signature, progressListener, start));
            flowCounter = (flowSeed + 81) % 128;
            return result;
        }
        return remoteDataSource.sendSignature(getToken(), signature, progressListener);
    }

    public Observable<ResponseSuccess> sendUnsafeEnvironment() {
        int i = flowCounter + 83;
        flowSeed = i % 128;
        // The labelled block lets both parity branches share the direct request after it: break
        // direct skips the resume code.
        direct: {
            if (i % 2 == 0) {
                boolean started = hasInterviewWithoutToken();
                int i1 = 72 / 0;
                if (!started) {
                    break direct;
                }
            } else if (!hasInterviewWithoutToken()) {
                break direct;
            }
            Observable result = resumeOnboarding().flatMap(start -> sendUnsafeEnvironmentStep(start));
            flowCounter = (flowSeed + 111) % 128;
            return result;
        }
        // Indirect call into the remote data source through its static dispatcher
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Observable result = (Observable) RemoteDataSource.dispatch(args, 1246929428, -1246929406, System.identityHashCode(source));
        int i1 = flowCounter + 69;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Resume branch re-enters through onSendZoomedFrame with the file name and optional token
     * unchanged.
     */
    public Observable<ResponseSuccess> sendZoomedFrame(String frameFileName, String optionalToken) {
        int i = flowCounter + 111;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            hasInterviewWithoutToken();
            throw null;
        }
        if (hasInterviewWithoutToken()) {
            Observable result = resumeOnboarding().flatMap(start -> onSendZoomedFrame(frameFileName, optionalToken, start));
            flowCounter = (flowSeed + 101) % 128;
            return result;
        }
        return remoteDataSource.sendZoomedFrame(getToken(), frameFileName, optionalToken);
    }

    public void setAddress(String address) {
        flowCounter = (flowSeed + 53) % 128;
        localDataSource.setAddress(address);
        flowCounter = (flowSeed + 111) % 128;
    }

    public void setBirthDate(String birthDate) {
        int i = flowCounter + 39;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setBirthDate(birthDate);
            throw null;
        }
        localDataSource.setBirthDate(birthDate);
    }

    public void setBirthDateSecondId(String birthDate) {
        flowSeed = (flowCounter + 15) % 128;
        localDataSource.setBirthDateSecondId(birthDate);
        int i = flowSeed + 27;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 84 / 0;
        }
    }

    /**
     * Stores the flag through the local dispatcher; isCameraPermissionRequested reads it back.
     */
    public void setCameraPermissionRequested(boolean isRequested) {
        flowSeed = (flowCounter + 7) % 128;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = isRequested;
        LocalDataSource.dispatch(args, -64683601, 64683606, System.identityHashCode(source));
        flowCounter = (flowSeed + 67) % 128;
    }

    public void setCity(String city) {
        int i = flowSeed + 47;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.setCity(city);
            throw null;
        }
        localDataSource.setCity(city);
        flowSeed = (flowCounter + 93) % 128;
    }

    public void setCurp(String curp) {
        flowSeed = (flowCounter + 49) % 128;
        localDataSource.setCurp(curp);
        int i = flowCounter + 47;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setCurrentLocation(String currentLocation) {
        flowCounter = (flowSeed + 33) % 128;
        localDataSource.setCurrentLocation(currentLocation);
        flowSeed = (flowCounter + 95) % 128;
    }

    /**
     * Held in memory only; getCurrentModule returns it.
     */
    public void setCurrentModule(Modules currentModule) {
        int i = flowSeed + 105;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            this.currentModule = currentModule;
            int i1 = 14 / 0;
            return;
        }
        this.currentModule = currentModule;
    }

    public void setCurrentScreenName(ScreenName screenName) {
        int counter = flowCounter;
        this.currentScreenName = screenName;
        flowSeed = (counter + 33) % 128;
    }

    /**
     * Deprecated; stores the customer token, which approveCustomer sets from an approval and
     * clearLocalData sets to null.
     */
    @Deprecated
    public void setCustomerToken(String token) {
        flowSeed = (flowCounter + 51) % 128;
        localDataSource.setCustomerToken(token);
        int i = flowCounter + 103;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the customer UUID; approveCustomer and clearUUID call this.
     */
    public void setCustomerUUID(String customerUUID) {
        flowSeed = (flowCounter + 39) % 128;
        localDataSource.setCustomerUUID(customerUUID);
        flowCounter = (flowSeed + 41) % 128;
    }

    public void setDocumentNumber(String number) {
        flowSeed = (flowCounter + 71) % 128;
        localDataSource.setDocumentNumber(number);
        int i = flowSeed + 123;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 47 / 0;
        }
    }

    public void setDocumentNumberSecondId(String number) {
        flowCounter = (flowSeed + 13) % 128;
        localDataSource.setDocumentNumberSecondId(number);
        flowSeed = (flowCounter + 63) % 128;
    }

    public void setDynamicLocalisationAvailable(boolean dynamicLocalisationAvailable) {
        int counter = flowCounter;
        this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
        flowSeed = (counter + 37) % 128;
    }

    public void setDynamicStylingAvailable(boolean dynamicStylingAvailable) {
        int i = flowCounter + 1;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            this.dynamicStylingAvailable = dynamicStylingAvailable;
            int i1 = 54 / 0;
            return;
        }
        this.dynamicStylingAvailable = dynamicStylingAvailable;
    }

    public void setEnoughRAMAvailableForStreaming(boolean enoughRamAvailable) {
        int i = flowCounter = (flowSeed + 111) % 128;
        this.enoughRamAvailableForStreaming = enoughRamAvailable;
        int i1 = i + 15;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public void setExpireAt(String expiryDate) {
        flowCounter = (flowSeed + 77) % 128;
        localDataSource.setExpireAt(expiryDate);
        int i = flowSeed + 45;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 79 / 0;
        }
    }

    public void setExpireAtSecondId(String expiryDate) {
        flowCounter = (flowSeed + 19) % 128;
        localDataSource.setExpireAtSecondId(expiryDate);
        int i = flowCounter + 43;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setExternalCustomerId(String externalCustomerId) {
        flowCounter = (flowSeed + 89) % 128;
        localDataSource.setExternalCustomerId(externalCustomerId);
        flowSeed = (flowCounter + 101) % 128;
    }

    public void setExternalId(String externalId) {
        int i = flowCounter + 99;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setExternalId(externalId);
            int i1 = 87 / 0;
            return;
        }
        localDataSource.setExternalId(externalId);
    }

    public void setFaces(List<FaceInfo> faces) {
        int i = flowCounter + 85;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setFaces(faces);
            throw null;
        }
        localDataSource.setFaces(faces);
    }

    /**
     * First name goes through the local dispatcher; clearProfile and fillNamesFromOcrData call
     * this.
     */
    public void setFirstName(String firstName) {
        flowSeed = (flowCounter + 29) % 128;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = firstName;
        LocalDataSource.dispatch(args, 1216490019, -1216490000, System.identityHashCode(source));
        int i = flowSeed + 21;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public void setFullName(String fullName) {
        flowSeed = (flowCounter + 21) % 128;
        localDataSource.setFullName(fullName);
        flowSeed = (flowCounter + 77) % 128;
    }

    public void setFullNameSecondId(String fullName) {
        int i = flowCounter + 89;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setFullNameSecondId(fullName);
            int i1 = 66 / 0;
        } else {
            localDataSource.setFullNameSecondId(fullName);
        }
        flowSeed = (flowCounter + 87) % 128;
    }

    public void setGender(String gender) {
        int i = flowCounter + 41;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setGender(gender);
            throw null;
        }
        localDataSource.setGender(gender);
    }

    public void setGivenNameMrz(String givenNameMrz) {
        int i = flowCounter + 95;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setGivenNameMrz(givenNameMrz);
            int i1 = 86 / 0;
            return;
        }
        localDataSource.setGivenNameMrz(givenNameMrz);
    }

    /**
     * House number goes through the local dispatcher.
     */
    public void setHouseNumber(String houseNumber) {
        flowCounter = (flowSeed + 51) % 128;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = houseNumber;
        LocalDataSource.dispatch(args, 1943709442, -1943709424, System.identityHashCode(source));
        flowCounter = (flowSeed + 105) % 128;
    }

    public void setIdCic(String idCic) {
        flowSeed = (flowCounter + 53) % 128;
        localDataSource.setIdCic(idCic);
        flowCounter = (flowSeed + 63) % 128;
    }

    /**
     * Interview code; resetSession stores null and start and resume responses store the new code.
     */
    public void setInterviewCode(String interviewCode) {
        int i = flowCounter + 87;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            localDataSource.setInterviewCode(interviewCode);
            int i1 = 54 / 0;
        } else {
            localDataSource.setInterviewCode(interviewCode);
        }
        flowSeed = (flowCounter + 87) % 128;
    }

    /**
     * Interview id; together with a null token it makes hasInterviewWithoutToken return true.
     */
    public void setInterviewId(String interviewId) {
        flowCounter = (flowSeed + 43) % 128;
        localDataSource.setInterviewId(interviewId);
        flowSeed = (flowCounter + 5) % 128;
    }

    /**
     * Interview session id goes through the local dispatcher; getInterviewSessionId reads it.
     */
    public void setInterviewSessionId(String interviewSessionId) {
        int i = flowCounter + 93;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = interviewSessionId;
            LocalDataSource.dispatch(args, -1369275815, 1369275816, System.identityHashCode(source));
            int i1 = 67 / 0;
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = interviewSessionId;
        LocalDataSource.dispatch(args, -1369275815, 1369275816, System.identityHashCode(source));
    }

    /**
     * Interview token, kept apart from the session token handled by setToken.
     */
    public void setInterviewToken(String token) {
        flowCounter = (flowSeed + 99) % 128;
        localDataSource.setInterviewToken(token);
        int i = flowCounter + 123;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setIssuingCountry(String issuingCountry) {
        int i = flowSeed + 69;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.setIssuingCountry(issuingCountry);
            throw null;
        }
        localDataSource.setIssuingCountry(issuingCountry);
        int i1 = flowSeed + 33;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Last name goes through the local dispatcher; clearProfile and the OCR apply paths call this.
     */
    public void setLastName(String lastName) {
        int i = flowCounter + 65;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = lastName;
            LocalDataSource.dispatch(args, 356131816, -356131800, System.identityHashCode(source));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = lastName;
        LocalDataSource.dispatch(args, 356131816, -356131800, System.identityHashCode(source));
        throw null;
    }

    public void setLastNameMrz(String lastNameMrz) {
        int i = flowSeed + 97;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.setLastNameMrz(lastNameMrz);
            throw null;
        }
        localDataSource.setLastNameMrz(lastNameMrz);
    }
    private boolean apiReady;

    private boolean consentEnabled;
    private int recognitionThreshold;
    private int cameraFacingMode;

    private int retryLimit;
    private boolean videoStreamingDependencyAvailable;

    // Counters that drive the opaque branch checks throughout this class.
    private static int routeCounter;
    private static int routeState;

    private static int auxRouteCounter;
    private static int auxRouteState;

    private static short[] shortTable;

    /**
     * Sends whether a manual ID check is needed with the stored token.
     */
    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean visible) {
        routeState = (routeCounter + 61) % 128;
        Observable<ResponseSuccess> response = remoteDataSource.setManualIdCheckNeeded(getToken(), visible);
        int i = routeCounter + 119;
        routeState = i % 128;
        if ((i % 2 == 0)) {
            throw null;
        }
        return response;
    }

    /**
     * Sends whether a manual selfie check is needed with the stored token.
     */
    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean visible) {
        int i = routeCounter + 17;
        routeState = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.setManualSelfieCheckNeeded(getToken(), visible);
            throw null;
        }
        Observable<ResponseSuccess> response = remoteDataSource.setManualSelfieCheckNeeded(getToken(), visible);
        routeCounter = (routeState + 117) % 128;
        return response;
    }

    public void setMiddleName(String middleName) {
        int i = routeState + 59;
        routeCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.setMiddleName(middleName);
        } else {
            localDataSource.setMiddleName(middleName);
            throw null;
        }
    }

    public void setModelAndLibsPath(String modelAndLibsPath) {
        routeState = (routeCounter + 15) % 128;
        localDataSource.setModelAndLibsPath(modelAndLibsPath);
        int i = routeCounter + 45;
        routeState = i % 128;
        if (i % 2 == 0) {
            int i2 = 99 / 0;
        }
    }

    /**
     * Stores the opt-in company name in memory; the start and resume handlers pass the value from
     * the response.
     */
    public void setOptInCompanyName(String optInCompanyName) {
        int i = routeCounter;
        this.optInCompanyName = optInCompanyName;
        int i2 = i + 73;
        routeState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 66 / 0;
        }
    }

    /**
     * Stores the opt-in flag in memory; isOptInEnabled reads it.
     */
    public void setOptInEnabled(boolean optInEnabled) {
        int i = routeCounter;
        this.optInEnabled = optInEnabled;
        int i2 = i + 95;
        routeState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 23 / 0;
        }
    }

    public void setPoaCity(String city) {
        int i = routeCounter + 117;
        routeState = i % 128;
        if (i % 2 == 0) {
            localDataSource.setPoaCity(city);
            throw null;
        }
        localDataSource.setPoaCity(city);
        int i2 = routeCounter + 47;
        routeState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public void setPoaPostalCode(String postalCode) {
        routeState = (routeCounter + 39) % 128;
        localDataSource.setPoaPostalCode(postalCode);
        routeCounter = (routeState + 117) % 128;
    }

    public void setPoaState(String state) {
        routeCounter = (routeState + 69) % 128;
        localDataSource.setPoaState(state);
        int i = routeState + 21;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * POA street goes through the local dispatcher.
     */
    public void setPoaStreet(String street) {
        routeState = (routeCounter + 97) % 128;
        // Indirect call into LocalDataSource.
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = street;
        LocalDataSource.dispatch(args, 301296684, -301296657, System.identityHashCode(source));
        routeCounter = (routeState + 9) % 128;
    }

    public void setPostalCode(String postalCode) {
        routeState = (routeCounter + 5) % 128;
        localDataSource.setPostalCode(postalCode);
        routeState = (routeCounter + 37) % 128;
    }

    /**
     * Held in memory; isSkipGlareBackId returns it.
     */
    public void setSkipGlareBackId(boolean skipGlareBackId) {
        int i = routeState;
        this.skipGlareBackId = skipGlareBackId;
        int i2 = i + 23;
        routeCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * State goes through the local dispatcher; clearProfile and applyOcrData call this.
     */
    public void setState(String state) {
        int i = routeState + 29;
        routeCounter = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = state;
            LocalDataSource.dispatch(args, -1026405903, 1026405906, System.identityHashCode(source));
            routeCounter = (routeState + 13) % 128;
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = state;
        LocalDataSource.dispatch(args, -1026405903, 1026405906, System.identityHashCode(source));
        throw null;
    }

    public void setStreet(String street) {
        int i = routeState + 63;
        routeCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.setStreet(street);
        } else {
            localDataSource.setStreet(street);
            int i2 = 81 / 0;
        }
    }

    /**
     * Session token. A null token while an interview id is stored sends the next remote call
     * through resumeOnboarding.
     */
    public void setToken(String token) {
        int i = routeState + 67;
        routeCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.setToken(token);
        } else {
            localDataSource.setToken(token);
            int i2 = 64 / 0;
        }
        routeState = (routeCounter + 105) % 128;
    }

    public void setVideoStreamingDependencyAvailable(boolean videoStreamingDependencyAvailable) {
        int i = routeState + 117;
        routeCounter = i % 128;
        if ((i % 2 != 0)) {
            this.videoStreamingDependencyAvailable = videoStreamingDependencyAvailable;
            throw null;
        }
        this.videoStreamingDependencyAvailable = videoStreamingDependencyAvailable;
        int i2 = routeCounter + 49;
        routeState = i2 % 128;
        if ((i2 % 2 == 0)) {
            throw null;
        }
    }

    /**
     * Resume branch turns the resume into a Single and re-enters through onSendCombinedConsent and
     * dispatch case 13.
     */
    public Single<ResponseSuccess> signCombinedConsent(SendCombinedConsentRequest body) {
        if (hasInterviewWithoutToken()) {
            routeState = (routeCounter + 79) % 128;
            Single consent = resumeOnboarding().singleOrError().flatMap(responseOnboardingStart -> onSendCombinedConsent(body, responseOnboardingStart));
            int i2 = routeState + 29;
            routeCounter = i2 % 128;
            if ((i2 % 2 != 0)) {
                throw null;
            }
            return consent;
        }
        return remoteDataSource.signCombinedConsent(getToken(), body);
    }

    /**
     * Nothing is sent until the returned stream is subscribed. resetAndSaveOnboardingStart sees each start
     * response before any downstream observer does.
     */
    public Observable<ResponseOnboardingStart> startOnboarding(String apiClientId, String apiKey, Map<String, String> selectedDocTypes, String clientUserId, String ocrVersion) {
        Observable<ResponseOnboardingStart> doOnNext;
        int i = routeState + 123;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            doOnNext = remoteDataSource.startOnboarding(apiClientId, apiKey, selectedDocTypes, clientUserId, ocrVersion).doOnNext(responseOnboardingStart -> resetAndSaveOnboardingStart(responseOnboardingStart));
            throw null;
        }
        doOnNext = remoteDataSource.startOnboarding(apiClientId, apiKey, selectedDocTypes, clientUserId, ocrVersion).doOnNext(responseOnboardingStart2 -> resetAndSaveOnboardingStart(responseOnboardingStart2));
        int i2 = routeState + 83;
        routeCounter = i2 % 128;
        if ((i2 % 2 != 0)) {
            int i3 = 21 / 0;
        }
        return doOnNext;
    }

    /**
     * Resume branch re-enters through its start-recording step; the direct slots are [source,
     * token, step, session id, stream token].
     */
    public Single<ResponseSuccess> startOpenTokStreamRecording(String step, String sessionId, String tokboxToken) {
        int i = routeState + 119;
        routeCounter = i % 128;
        if ((i % 2 != 0)) {
            hasInterviewWithoutToken();
            throw null;
        }
        if (hasInterviewWithoutToken()) {
            routeState = (routeCounter + 75) % 128;
            return resumeOnboarding().singleOrError().flatMap(responseOnboardingStart -> onStartOpenTokStreamRecording(step, sessionId, tokboxToken, responseOnboardingStart));
        }
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = step;
        args[3] = sessionId;
        args[4] = tokboxToken;
        return (Single) RemoteDataSource.dispatch(args, -2061094199, 2061094214, System.identityHashCode(source));
    }

    /**
     * Both branches run onStreamStopped when the stop request is subscribed, before any response:
     * directly through runAction, and after a resume through onCallWithSubscribeAction, so there
     * it runs only once the resume has emitted.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecording(String scanType, Function0<Unit> onStreamStopped) {
        routeCounter = (routeState + 7) % 128;
        if (hasInterviewWithoutToken()) {
            routeState = (routeCounter + 7) % 128;
            return resumeOnboarding().singleOrError().flatMap(responseOnboardingStart -> onCallWithSubscribeAction(scanType, onStreamStopped, responseOnboardingStart));
        }
        // Receiver first, then token and scan type. The cast to Single depends on the constants
        // selecting this call.
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = scanType;
        return ((Single) RemoteDataSource.dispatch(args, -1254992985, 1254992994, System.identityHashCode(source)))
                .doOnSubscribe((Consumer<Disposable>) disposable -> runAction(onStreamStopped, disposable));
    }

    /**
     * Sends the form JSON and document id with both the stored token and the stored interview id;
     * no resume branch.
     */
    public Single<ResponseSuccess> submitDynamicForm(String formDataJson, String docId) {
        int i = routeState + 125;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.submitDynamicForm(getToken(), formDataJson, docId, getInterviewId());
            throw null;
        }
        Single<ResponseSuccess> response = remoteDataSource.submitDynamicForm(getToken(), formDataJson, docId, getInterviewId());
        int i2 = routeState + 25;
        routeCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * Updates a liveness record with a token from SecurityUtils rather than the session token; the
     * other values are passed in order.
     */
    public Single<ResponseSuccess> updateLivenessStat(String before, float previewWidth, float previewHeight, float displayWidth, float displayHeight, FaceProcessingUtils.DetectionData facemesh, String index, boolean b, float widthRatioVersion, SelfieScan.FaceAuthMode after) {
        int i = routeCounter + 71;
        routeState = i % 128;
        Single<ResponseSuccess> response;
        if (i % 2 == 0) {
            response = remoteDataSource.updateLivenessStat(SecurityUtils.getToken(), before, previewWidth, previewHeight, displayWidth, displayHeight, facemesh, index, b, widthRatioVersion, after);
            int i3 = 19 / 0;
        } else {
            response = remoteDataSource.updateLivenessStat(SecurityUtils.getToken(), before, previewWidth, previewHeight, displayWidth, displayHeight, facemesh, index, b, widthRatioVersion, after);
        }
        int i2 = routeCounter + 57;
        routeState = i2 % 128;
        if ((i2 % 2 == 0)) {
            int i3 = 30 / 0;
        }
        return response;
    }

    /**
     * Capture-only mode emits an empty response body (zero bytes, no media type) instead of
     * uploading.
     */
    public Observable<ResponseBody> uploadExternalScreenshot(String key, File file) {
        routeState = (routeCounter + 81) % 128;
        if (!isCaptureOnlyMode()) {
            return remoteDataSource.uploadExternalScreenshot(key, file);
        }
        Observable emptyResponse = Observable.just(ResponseBody.create(new byte[0], null));
        routeCounter = (routeState + 37) % 128;
        return emptyResponse;
    }

    /**
     * Uploads the video with the caller's key and file; no session token is added.
     */
    public Single<ResponseBody> uploadVideo(String key, File file) {
        int i = routeCounter + 123;
        routeState = i % 128;
        if ((i % 2 != 0)) {
            Object[] args = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = key;
            args[2] = file;
            Single upload = (Single) RemoteDataSource.dispatch(args, 1755389554, -1755389548, System.identityHashCode(source));
            int i2 = routeState + 59;
            routeCounter = i2 % 128;
            if ((i2 % 2 != 0)) {
                int i3 = 83 / 0;
            }
            return upload;
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = key;
        args[2] = file;
        Single upload = (Single) RemoteDataSource.dispatch(args, 1755389554, -1755389548, System.identityHashCode(source));
        throw null;
    }

    /**
     * Validates the RFC with the stored token; no resume branch.
     */
    public Single<ResponseValidateRfc> validateRfc(String rfc) {
        int i = routeState + 117;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.validateRfc(getToken(), rfc);
            throw null;
        }
        return remoteDataSource.validateRfc(getToken(), rfc);
    }

    /**
     * Direct branch sends [source, token, version, interview id]. An Exception thrown while
     * building the request is caught, logged with a decoded message and returned as an error
     * Observable.
     */
    public Observable<ResponseVerifyFace> verifyFace(String version) {
        if (hasInterviewWithoutToken()) {
            routeCounter = (routeState + 29) % 128;
            Observable flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> verifyFaceStep(version, responseOnboardingStart));
            int i3 = routeState + 7;
            routeCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 85 / 0;
            }
            return flatMap;
        }
        try {
            Object[] args = new Object[4];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = version;
            args[3] = getInterviewId();
            return (Observable) RemoteDataSource.dispatch(args, 382073375, -382073358, System.identityHashCode(source));
        } catch (Exception warning) {
            char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            int i = 63 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int i1 = Color.blue(0) + 22;
            Object[] decoded = new Object[1];
            decodeChars(c, i, i1, decoded);
            Timber.e(warning, ((String) decoded[0]).intern());
            return Observable.error(warning);
        }
    }

    /**
     * Verifies an interview code with the stored token; no resume branch.
     */
    public Observable<ResponseSuccess> verifyInterviewCode(String interviewCode) {
        int i = routeState + 67;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.verifyInterviewCode(getToken(), interviewCode);
            throw null;
        }
        Observable<ResponseSuccess> response = remoteDataSource.verifyInterviewCode(getToken(), interviewCode);
        routeState = (routeCounter + 27) % 128;
        return response;
    }

    /**
     * Resume branch re-enters through videoSelfieCompareStep; the direct branch compares with the
     * stored token.
     */
    public Observable<ResponseCompareId> videoSelfieCompareBackId(String imageFile) {
        routeState = (routeCounter + 27) % 128;
        if (!hasInterviewWithoutToken()) {
            return remoteDataSource.videoSelfieCompareBackId(getToken(), imageFile);
        }
        Observable flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> videoSelfieCompareStep(imageFile, responseOnboardingStart));
        int i = routeState + 9;
        routeCounter = i % 128;
        if ((i % 2 != 0)) {
            throw null;
        }
        return flatMap;
    }

    /**
     * Resume branch re-enters through onVideoSelfieCompareBackIdOcr.
     */
    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String imageFile) {
        routeState = (routeCounter + 123) % 128;
        if (hasInterviewWithoutToken()) {
            routeState = (routeCounter + 123) % 128;
            Observable flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> onVideoSelfieCompareBackIdOcr(imageFile, responseOnboardingStart));
            int i = routeCounter + 67;
            routeState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return flatMap;
        }
        return remoteDataSource.videoSelfieCompareBackIdOcr(getToken(), imageFile);
    }

    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String imageFile) {
        routeState = (routeCounter + 83) % 128;
        // The double negation leaves the test equal to hasInterviewWithoutToken(), so resumed sessions
        // take the first branch.
        if (!!hasInterviewWithoutToken()) {
            int i = routeCounter + 91;
            routeState = i % 128;
            if (i % 2 == 0) {
                Observable flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> compareFrontId(imageFile, responseOnboardingStart));
                int i2 = 9 / 0;
                return flatMap;
            }
            return resumeOnboarding().flatMap(responseOnboardingStart2 -> compareFrontId(imageFile, responseOnboardingStart2));
        }
        return remoteDataSource.videoSelfieCompareFrontId(getToken(), imageFile);
    }

    /**
     * Resume branch re-enters through frontIdOcrStep; the direct branch compares with the stored
     * token.
     */
    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String imageFile) {
        if (hasInterviewWithoutToken()) {
            int i = routeState + 15;
            routeCounter = i % 128;
            if (i % 2 != 0) {
                Observable flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> frontIdOcrStep(imageFile, responseOnboardingStart));
                int i2 = 99 / 0;
                return flatMap;
            }
            return resumeOnboarding().flatMap(responseOnboardingStart2 -> frontIdOcrStep(imageFile, responseOnboardingStart2));
        }
        Observable<ResponseSuccess> response = remoteDataSource.videoSelfieCompareFrontIdOcr(getToken(), imageFile);
        int i3 = routeState + 85;
        routeCounter = i3 % 128;
        if ((i3 % 2 != 0)) {
            int i4 = 8 / 0;
        }
        return response;
    }

    /**
     * Resume step: ignores the start value and calls sendOtp again, which now finds the stored
     * token.
     */
    private ObservableSource sendOtpFlow(OtpCommunicationChannel channel, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = routeState + 95;
        routeCounter = i % 128;
        int parity = i % 2;
        Observable<ResponseSuccess> sendOtp = sendOtp(channel);
        if (parity != 0) {
            int i2 = 87 / 0;
        }
        routeCounter = (routeState + 11) % 128;
        return sendOtp;
    }

    /**
     * Resume step for addNOM151Archive; it calls the public method again.
     */
    private ObservableSource addNomArchiveFlow(ResponseOnboardingStart responseOnboardingStart) throws Exception {
        routeCounter = (routeState + 81) % 128;
        Observable<ResponseAddNOM151Archive> addNOM151Archive = addNOM151Archive();
        int i = routeState + 99;
        routeCounter = i % 128;
        if ((i % 2 != 0)) {
            int i2 = 14 / 0;
        }
        return addNOM151Archive;
    }

    // Counters driving the guard branches in the methods below
    private static int opaqueCounter;
    private static int opaqueIndex;
    private boolean commonConfigEnabled;
    private String exitConfirmationText;
    private int recognitionLevel;
    private boolean dataReady;
    private int cameraFacing;

    /**
     * Asks the local store to show the delayed onboarding intro screen.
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
     * doOnTerminate action of the getResults poll: zeroes pendingCount when the poll completes or
     * fails, but not when the subscriber disposes it.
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

    /**
     * Saves a face record locally; removeFace deletes one by id and getFaces lists them.
     */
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
     * Resume branch uses resumeOnboardingSingle and onFaceMatch, which sends the request itself
     * with the freshly stored token instead of calling this method again. Both branches use the
     * same slots [source, token, match type, boxed flag].
     */
    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType matchType, boolean registryCandidate) {
        opaqueIndex = (opaqueCounter + 21) % 128;
        if(hasInterviewWithoutToken()){
            return resumeOnboardingSingle()
                    .flatMap(responseOnboardingStart -> onFaceMatch(matchType, registryCandidate, responseOnboardingStart));
        }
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
     * Resume step for addEmail with the same email and flag.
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

    /**
     * Hands this repository to FileUtils.initRepository.
     */
    private void initConfig() {
        int i = opaqueCounter + 115;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            FileUtils.initRepository(this);
            int i1 = 25 / 0;
        } else {
            FileUtils.initRepository(this);
        }
        opaqueIndex = (opaqueCounter + 57) % 128;
    }

    /**
     * The second parameter receives the session token from guardCall; upload errors are rewritten
     * by mapScanError.
     */
    private Observable getIdScan(UploadIdScanRequest uploadIdScanRequest, String orientation) throws Exception {
        opaqueIndex = (opaqueCounter + 121) % 128;
        Observable<ResponseIdScan> result = remoteDataSource.uploadIdScan(orientation, uploadIdScanRequest)
                .onErrorResumeNext((Throwable throwable) -> {
                    return mapScanError(throwable);
                });
        opaqueCounter = (opaqueIndex + 17) % 128;
        return result;
    }

    /**
     * Error consumer of loadOcrData: publishes empty OCR data so listeners on the OCR bus still
     * get a value, then logs the error.
     */
    private static void reportError(Throwable throwable) throws Exception {
        opaqueCounter = (opaqueIndex + 17) % 128;
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        Logger2.logError(throwable);
        opaqueCounter = (opaqueIndex + 85) % 128;
    }

    /**
     * Sends events for an explicit interview id without the session token. In capture-only mode
     * nothing is sent and a ResponseSuccess built with false is emitted.
     */
    public Observable<ResponseSuccess> sendEvents(@NonNull String interviewId, @NonNull List<InterviewEvent> events) {
        int i = opaqueCounter + 79;
        opaqueIndex = i % 128;
        remoteCheck: {
            if (i % 2 == 0) {
                boolean remoteDisabled = isCaptureOnlyMode();
                int i1 = 55 / 0;
                if (!remoteDisabled) {
                    break remoteCheck;
                }
            } else if (!isCaptureOnlyMode()) {
                break remoteCheck;
            }
            // Reached only when isCaptureOnlyMode() returned true.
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

    /**
     * Reads submit-only mode from the SDK instance on every call, so a mode change takes effect on
     * the next request.
     */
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
     * In submit-only mode the OCR and summary steps are skipped and the caller gets SUCCESS with
     * empty OCR data paired with a null summary. Otherwise dispatch case 15 loads OCR data and the
     * summary.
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

    /**
     * Resume step for processLaborHistory through dispatch case 16 (-461250899 + 461250915).
     */
    private ObservableSource dispatchTextStep(String text, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, text, responseOnboardingStart}, -461250899, 461250915,
                System.identityHashCode(this));
    }

    /**
     * In submit-only mode an empty response is returned and nothing is saved. Otherwise the images
     * are requested with flag false, and saveImages writes each returned image to its file before
     * the response reaches the caller.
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
        // The requested types are passed on to saveImages together with the response.
        Observable observable = ((Observable) RemoteDataSource.dispatch(args, 739694664, -739694663,
                System.identityHashCode(remoteDataSource)))
                .map((Function<ResponseGetImages, ResponseGetImages>) responseGetImages ->
                        saveImages(imageTypes, responseGetImages));
        int i1 = opaqueIndex + 21;
        opaqueCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 49 / 0;
        }
        return observable;
    }

    /**
     * The subscription is started here and its Disposable is not kept, so the OCR bus gets the
     * data, or empty data from reportError on failure, apart from the stream that called this. In
     * submit-only mode empty data is published at once.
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
        remoteDataSource.getOcrData(getToken(), false)
                .subscribe(this::onOcrDataLoaded,
                        IncodeWelcomeRepository::reportError);
    }

    /**
     * The loaded OCR data goes out on the OCR data bus, where reportError publishes empty data on
     * failure.
     */
    private void onOcrDataLoaded(ResponseOCRData data) {
        IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(data));
    }

    /**
     * Slot 1 is the labor type; the local named flowState is that string and hides the static
     * counter of the same name inside this method.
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

    /**
     * Resume step for videoSelfieCompareFrontId.
     */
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
     * Resume step for createOpenTokSession; it returns a SingleSource so it fits the Single
     * flatMap.
     */
    private SingleSource createSessionStep(String orientation, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        opaqueIndex = (opaqueCounter + 79) % 128;
        Single<ResponseCreateSession> session = createOpenTokSession(orientation);
        opaqueIndex = (opaqueCounter + 17) % 128;
        return session;
    }

    /**
     * Reaches dispatch case 14 (-2077807724 + 2077807738) and so clears both stored ID scan
     * results.
     */
    private void dispatchSelf() {
        dispatch(new Object[]{this}, -2077807724, 2077807738, System.identityHashCode(this));
    }

    /**
     * Resume step for getPaymentProofInfo.
     */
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
     * Passes its eleven values back to sendGeolocation by position; the parameter names here
     * differ from the values they carry, so keep the order, not the names, in step with
     * sendGeolocation.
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

    /**
     * Resume step for processGovernmentValidation.
     */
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

    /**
     * Resume step for addQrCodeText.
     */
    private ObservableSource qrCodeTextStep(String text, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = opaqueCounter + 25;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            addQrCodeText(text);
            throw null;
        }
        return addQrCodeText(text);
    }

    /**
     * Resume step for videoSelfieCompareFrontIdOcr.
     */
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

    /**
     * Resume step for processFaceVideoSelfie with the same wait flag.
     */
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
     * Argument layout is [repository, flag]. After the process call the OCR data is loaded and
     * applied, then paired with the ID summary where one is still needed.
     */
    private static Object handlePackedJob(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        // ocrStep(false, data) applies the OCR data through applyOcrData via dispatch case 11, and
        // fetchIdSummaryIfNeeded adds the summary only when no front result is stored and delayed
        // mode is off.
        return repository.remoteDataSource.getOcrData(repository.getToken(), false)
                .flatMap(data -> repository.ocrStep(false, data))
                .flatMap(result -> repository.fetchIdSummaryIfNeeded((IdProcessResult) result));
    }

    /**
     * Slot 3 holds the token from guardCall and is sent first, ahead of the model and flag.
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
     * Pairs the process result with the server summary for fetchIdSummary's direct path.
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
     * Delays each completion signal by three seconds; in getResults this spaces the
     * re-subscriptions of the finished-status request.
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
     * Argument layout is [repository, encrypted value, invoker]. guardCall supplies the input
     * string, which reaches the invoker as dataKey.
     */
    private static Object decryptedRequest(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String value = (String) args[1];
        Function2 invoker = (Function2) args[2];
        int i = opaqueCounter + 45;
        opaqueIndex = i % 128;
        if (i % 2 == 0) {
            repository.guardCall(input -> invokeDecrypted(value, invoker, input));
            throw null;
        }
        return repository.guardCall(input -> invokeDecrypted(value, invoker, input));
    }

    /**
     * Uses the approved customer's id as the token argument of fetchOCRData.
     */
    private ObservableSource ocrStep(ResponseApproveCustomer responseApproveCustomer) throws Exception {
        int i = opaqueCounter + 103;
        opaqueIndex = i % 128;
        int i1 = i % 2;
        Observable<ResponseOCRData> result = fetchOCRData(responseApproveCustomer.getCustomerId());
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
     * Stores null for both sides and returns null, which the callers ignore.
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
     * Decrypts str with a key derived from str and the SecurityUtils key, then calls the invoker
     * with the data key first and the decrypted text second. Any Exception during decryption or
     * the invoke is logged with a decoded message and turned into an error Observable instead of
     * being thrown.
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

    /**
     * controlFlowCounter and controlFlowState are the last static counter pair, updated modulo 128
     * by the OCR, step and helper methods below.
     */
    private static int controlFlowCounter;

    private static int controlFlowState;

    private int sessionCount;

    /**
     * Writes OCR fields straight to the local store. Birth date, document number and expiry go to
     * the second-ID setters here, while applyOcrData writes the main ones; the other fields land
     * in the same places on both paths.
     */
    private void saveOcrData(ResponseOCRData data) {
        controlFlowCounter = (controlFlowState + 89) % 128;
        localDataSource.setFullName(data.getFullName());
        Object[] os = new Object[2];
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
        IncodeWelcome.AddressFields addressFields = data.getAddressFields();
        os2[0] = addressFields;
        localDataSource.setStreet(addressFields.getStreet());
        localDataSource.setCity(addressFields.getCity());
        localDataSource.setState(addressFields.getState());
        // The postal code is read through AddressFields.dispatch with the address fields object as
        // its only slot.
        localDataSource.setPostalCode((String) IncodeWelcome.AddressFields.dispatch(os2,
                -1575660238, 1575660238, System.identityHashCode(addressFields)));
        setBirthDateSecondId(data.getBirthDate());
        localDataSource.setIssuingCountry(data.getIssuingCountry());
        localDataSource.setCurp(data.getCurp());
        localDataSource.setIdCic(data.getCic());
        Map<String, Object> extendedOcrJsonData = data.getExtendedOcrJsonData();
        float minVolume = AudioTrack.getMinVolume();
        int i = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1080371601;
        byte b = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        short s = (short) (View.combineMeasuredStates(0, 0) + 26);
        int i1 = -59 - TextUtils.indexOf("", '0', 0);
        int i2 = (ViewConfiguration.getScrollBarSize() >> 8) + 1007878749;
        Object[] os3 = new Object[1];
        decodeText(i, b, s, i1, i2, os3);
        // Document number: a value under the decoded key in the extended OCR map wins; without one
        // the CIC is used, and a null or empty CIC becomes the empty string. Example: no key and
        // CIC "ABC" stores "ABC"; no key and no CIC stores "".
        Object documentNumber = extendedOcrJsonData.get(((String) os3[0]).intern());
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
            setDocumentNumberSecondId(documentNumber.toString());
            controlFlowState = (controlFlowCounter + 1) % 128;
        }
        char c = (char) (19425 - TextUtils.lastIndexOf("", '0', 0, 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        int i3 = 165 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int i4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
        Object[] os4 = new Object[1];
        decodeChars(c, i3, i4, os4);
        // Expiry: the value under a second decoded key as a string, or the empty string when the
        // key is missing.
        Object expireAt = extendedOcrJsonData.get(((String) os4[0]).intern());
        if (expireAt == null) {
            setExpireAtSecondId("");
            return;
        }
        setExpireAtSecondId(expireAt.toString());
    }

    /**
     * Resume step that calls the start-recording method again with its three strings.
     */
    private SingleSource onStartOpenTokStreamRecording(String s, String s1, String s2, ResponseOnboardingStart start)
            throws Exception {
        int i = controlFlowState + 81;
        controlFlowCounter = i % 128;
        if (i % 2 != 0) {
            startOpenTokStreamRecording(s, s1, s2);
            throw null;
        }
        return startOpenTokStreamRecording(s, s1, s2);
    }

    /**
     * Issues the face match request itself with the token stored by resumeOnboardingSingle; the
     * start value is not read.
     */
    private SingleSource onFaceMatch(FaceMatch.MatchType type, boolean z, ResponseOnboardingStart start) throws Exception {
        controlFlowState = (controlFlowCounter + 15) % 128;
        Object[] os = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = type;
        os[3] = z;
        Single single = (Single) RemoteDataSource.dispatch(os, 1067072663, -1067072644, System.identityHashCode(source));
        controlFlowCounter = (controlFlowState + 57) % 128;
        return single;
    }

    /**
     * Resume step for videoSelfieCompareBackIdOcr.
     */
    private ObservableSource onVideoSelfieCompareBackIdOcr(String s, ResponseOnboardingStart start) throws Exception {
        int i = controlFlowState + 29;
        controlFlowCounter = i % 128;
        if (i % 2 != 0) {
            videoSelfieCompareBackIdOcr(s);
            throw null;
        }
        return videoSelfieCompareBackIdOcr(s);
    }

    /**
     * Resume step for the two-argument getImages, so the images are not saved on this path either.
     */
    private ObservableSource onGetImages(ImageType[] types, boolean z, ResponseOnboardingStart start) throws Exception {
        controlFlowCounter = (controlFlowState + 19) % 128;
        Observable<ResponseGetImages> images = getImages(types, z);
        controlFlowState = (controlFlowCounter + 93) % 128;
        return images;
    }

    // Runs the remote call and invokes the given action once it is subscribed.
    private SingleSource onCallWithSubscribeAction(String s, Function0 function, ResponseOnboardingStart start)
            throws Exception {
        // Resume step for stopping a recording: issues the stop request with the stored token and
        // runs the callback through invokeOnSubscribe when that Single is subscribed.
        int i = controlFlowCounter + 93;
        controlFlowState = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            os[2] = s;
            Single single = ((Single) RemoteDataSource.dispatch(os, -1254992985, 1254992994,
                    System.identityHashCode(source))).doOnSubscribe((Consumer<Disposable>) disposable -> invokeOnSubscribe(function, disposable));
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
        ((Single) RemoteDataSource.dispatch(os, -1254992985, 1254992994, System.identityHashCode(source)))
                .doOnSubscribe((Consumer<Disposable>) disposable -> invokeOnSubscribe(function, disposable));
        throw null;
    }

    // True once the response reports finished or after the seventh attempt.
    private boolean isFinishedOrRetriesExhausted(ResponseFinished finished) throws Exception {
        controlFlowCounter = (controlFlowState + 23) % 128;
        // The count is raised before the finished test, so the first status counts as poll 1; an
        // unfinished status ends the loop only when the count is exactly 7.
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

    /**
     * Resume step for sendZoomedFrame.
     */
    private ObservableSource onSendZoomedFrame(String s, String s1, ResponseOnboardingStart start) throws Exception {
        controlFlowState = (controlFlowCounter + 73) % 128;
        Observable<ResponseSuccess> observable = sendZoomedFrame(s, s1);
        controlFlowState = (controlFlowCounter + 69) % 128;
        return observable;
    }

    /**
     * Resume step for fetchIdSummary with the same process result.
     */
    private ObservableSource onFetchIdSummary(IdProcessResult result, ResponseOnboardingStart start) throws Exception {
        controlFlowCounter = (controlFlowState + 125) % 128;
        Observable<Pair<IdProcessResult, ResponseIdSummary>> observable = fetchIdSummary(result);
        controlFlowCounter = (controlFlowState + 51) % 128;
        return observable;
    }

    // Maps a bad request with the server's "no faces found" code to ScanFacesNotFoundServerError.
    private static ObservableSource mapScanError(Throwable e) throws Exception {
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
            // Only a 400 response is inspected. Its error body is read as JSON and the decoded
            // field compared with 4019; a match emits ScanFacesNotFoundServerError, created lazily
            // through the constructor reference, and any other value falls through to the cause
            // check.
            if (e1.code() == 400) {
                Exception e2;
                l2: {
                    try {
                        JSONObject json = new JSONObject(e1.response().errorBody().string());
                        int i1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1080371586;
                        byte b = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        short s = (short) (120 - TextUtils.getOffsetBefore("", 0));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int i2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 58;
                        int i3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1007878796;
                        Object[] os = new Object[1];
                        decodeText(i1, b, s, i2, i3, os);
                        if (json.optInt(((String) os[0]).intern()) != 4019) {
                            break l1;
                        }
                    } catch (Exception e3) {
                        e2 = e3;
                        break l2;
                    }
                    controlFlowCounter = (controlFlowState + 27) % 128;
                    try {
                        return Observable.error(ScanFacesNotFoundServerError::new);
                    } catch (Exception e3) {
                        e2 = e3;
                    }
                }
                // Reading or parsing the body failed, for example because it is not JSON: the
                // failure is logged and the original error goes on to the cause check below.
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i1 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1080371635;
                byte b = (byte) TextUtils.indexOf("", "", 0, 0);
                short s = (short) (Color.red(0) + 101);
                int i2 = -58 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i3 = 1007878803 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] os = new Object[1];
                decodeText(i1, b, s, i2, i3, os);
                Timber.e(e2, ((String) os[0]).intern());
            }
        }
        // An error reaching this point is unwrapped one level: its cause is emitted when present,
        // otherwise the error itself. Example: an exception wrapping a socket error is replaced by
        // that socket error.
        if (e.getCause() != null) {
            Observable observable = Observable.error(e.getCause());
            controlFlowCounter = (controlFlowState + 49) % 128;
            return observable;
        }
        return Observable.error(e);
    }

    /**
     * Resume step for approve, so the OCR and storage steps run after the resume too.
     */
    private ObservableSource onApprove(String s, ResponseOnboardingStart start) throws Exception {
        controlFlowCounter = (controlFlowState + 41) % 128;
        Observable<ResponseApproveCustomer> observable = approve(s);
        int i = controlFlowState + 59;
        controlFlowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Ignores the flag and the status and makes one results request with the stored token.
     */
    private ObservableSource onFetchResults(boolean z, ResponseFinished finished) throws Exception {
        controlFlowState = (controlFlowCounter + 3) % 128;
        Observable<ResponseResults> observable = remoteDataSource.getResults(getToken());
        controlFlowCounter = (controlFlowState + 111) % 128;
        return observable;
    }

    /**
     * Combiner for approve: stores the name fields from the OCR data and returns the customer
     * unchanged.
     */
    private ResponseApproveCustomer onApproveWithOcrData(ResponseApproveCustomer customer, ResponseOCRData data)
            throws Exception {
        controlFlowState = (controlFlowCounter + 25) % 128;
        fillNamesFromOcrData(data);
        controlFlowState = (controlFlowCounter + 43) % 128;
        return customer;
    }

    /**
     * Resume step for isManualCorrectionFinished.
     */
    private ObservableSource onIsManualCorrectionFinished(ResponseOnboardingStart start) throws Exception {
        int i = controlFlowCounter + 43;
        controlFlowState = i % 128;
        if (i % 2 == 0) {
            isManualCorrectionFinished();
            throw null;
        }
        return isManualCorrectionFinished();
    }

    /**
     * Same as runAction: runs the callback and ignores the Disposable.
     */
    private static void invokeOnSubscribe(Function0 function, Disposable disposable) throws Exception {
        controlFlowState = (controlFlowCounter + 63) % 128;
        function.invoke();
        int i = controlFlowCounter + 119;
        controlFlowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores only the full, first and last names and the two MRZ names; the middle name and all
     * other fields are left as they are.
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

    /**
     * Resume step for addPhone with the same text and flags.
     */
    private ObservableSource onAddPhone(String s, boolean z, boolean z1, ResponseOnboardingStart start) throws Exception {
        controlFlowCounter = (controlFlowState + 67) % 128;
        Observable<ResponseSuccess> observable = addPhone(s, z, z1);
        controlFlowState = (controlFlowCounter + 73) % 128;
        return observable;
    }

    /**
     * Resume step for processAntifraud.
     */
    private ObservableSource onProcessAntifraud(ResponseOnboardingStart start) throws Exception {
        int i = controlFlowState + 101;
        controlFlowCounter = i % 128;
        if (i % 2 != 0) {
            Observable<ResponseAntifraud> observable = processAntifraud();
            int i1 = 91 / 0;
            return observable;
        }
        return processAntifraud();
    }

    /**
     * Slots are [repository, request, start]; only the request is passed on to sendBackIdScan.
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
        Observable<ResponseIdScan> observable = repository.sendBackIdScan(request);
        int i1 = controlFlowState + 69;
        controlFlowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 44 / 0;
        }
        return observable;
    }

    /**
     * Reaches dispatch case 4 with [repository, code, channel, start].
     */
    private ObservableSource onOtpChannel(String s, OtpCommunicationChannel channel, ResponseOnboardingStart start)
            throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, s, channel, start}, -947881817, 947881821,
                System.identityHashCode(this));
    }

    // Skips the summary request when a front result exists or the SDK runs in delayed mode.
    private ObservableSource fetchIdSummaryIfNeeded(IdProcessResult result) throws Exception {
        controlFlowCounter = (controlFlowState + 57) % 128;
        // Example: with a stored front result the pair has a null summary; with none and delayed
        // mode off the summary is fetched through fetchIdSummary.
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
        return Observable.just(new Pair(result, null));
    }

    /**
     * Reaches dispatch case 8 (152444594 - 152444586) and re-enters getResults with the flag.
     */
    private ObservableSource onStartWithFlag(boolean z, ResponseOnboardingStart start) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, Boolean.valueOf(z), start}, 152444594, -152444586,
                System.identityHashCode(this));
    }

    /**
     * Reaches dispatch case 12 (96918502 - 96918490); the millisecond clock fills only the salt
     * slot, which does not affect the case.
     */
    private static ObservableSource wrapObservable(Observable observable) throws Exception {
        return (ObservableSource) dispatch(new Object[]{observable}, 96918502, -96918490, (int) System.currentTimeMillis());
    }

    /**
     * Reaches dispatch case 13 (1592152694 - 1592152681) and re-enters signCombinedConsent.
     */
    private SingleSource onSendCombinedConsent(SendCombinedConsentRequest request, ResponseOnboardingStart start)
            throws Exception {
        return (SingleSource) dispatch(new Object[]{this, request, start}, 1592152694, -1592152681,
                System.identityHashCode(this));
    }

    /**
     * Slots are [repository, language code, consent version, start]; the start value is not read.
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
        Single<ResponseCombinedConsent> combinedConsent = repository.getCombinedConsent(s, s1);
        controlFlowState = (controlFlowCounter + 3) % 128;
        return combinedConsent;
    }

    // Applies the call with the current token, resuming the onboarding first when needed.
    @NonNull
    private <T> Observable<T> guardCall(io.reactivex.functions.Function<String, Observable<T>> funcSource1) {
        if (hasInterviewWithoutToken()) {
            int i = controlFlowState + 5;
            controlFlowCounter = i % 128;
            if (i % 2 != 0) {
                IncodeWelcomeRepository repository = this;
                Observable observable = resumeOnboarding().flatMap(start -> repository.tokenStep(funcSource1, start));
                int i1 = 16 / 0;
                return observable;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.tokenStep(funcSource1, start));
        }
        Observable<T> observable;
        // In the direct branch the function runs at once with the stored token; an Exception it
        // throws while building the stream is logged and returned as an error Observable. In the
        // resume branch tokenStep applies it after the resume has stored the token.
        try {
            observable = funcSource1.apply(getToken());
        } catch (Exception e) {
            char c = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 34657);
            int i = 171 - TextUtils.indexOf("", '0', 0);
            int i1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 37;
            Object[] os = new Object[1];
            decodeChars(c, i, i1, os);
            Timber.e(e, ((String) os[0]).intern());
            return Observable.error(e);
        }
        int i = controlFlowCounter + 81;
        controlFlowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * loadOcrData runs when this mapping step runs, before the success reaches downstream
     * subscribers.
     */
    private ObservableSource onSuccessResponse(ResponseSuccess success) throws Exception {
        controlFlowState = (controlFlowCounter + 119) % 128;
        loadOcrData();
        Observable observable = Observable.just(success);
        controlFlowCounter = (controlFlowState + 73) % 128;
        return observable;
    }
    private boolean debugEnabled;
    private int statusCode;

    /**
     * Fills stored ID scan results from the summary only when no front result is stored. With a
     * summary, the front result comes from its front part and the back result from its back part
     * unless the summary is front-only, and each result built is stored. Without a summary a
     * placeholder with scanStatus -1 is stored as the front result. The returned pair keeps the
     * original first value and the possibly null summary.
     */
    private Pair processIdSummary(Pair pair) throws Exception {
        IdScanResult idFrontResult = getIdFrontResult();
        ResponseIdSummary responseIdSummary = (ResponseIdSummary) pair.second;
        if (idFrontResult == null) {
            int step = (controlFlowCounter + 101) % 128;
            controlFlowState = step;
            if (responseIdSummary != null) {
                step += 125;
                controlFlowCounter = step % 128;
                AddResult frontResult = responseIdSummary.getFrontResult();
                // The back result is read through ResponseIdSummary.dispatch with the summary as
                // its only slot.
                AddResult backResult = (AddResult) ResponseIdSummary.dispatch(new Object[]{responseIdSummary},
                        -1246672678, 1246672678, System.identityHashCode(responseIdSummary));
                IdScanResult backIdScanResult = null;
                if (frontResult != null) {
                    int nextStep = controlFlowCounter + 85;
                    controlFlowState = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        IdScanResultHelperKt.createIdScanResultFromIdSummary(frontResult, responseIdSummary.isOnlyFront());
                        throw null;
                    }
                    idFrontResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(frontResult, responseIdSummary.isOnlyFront());
                }
                if (!responseIdSummary.isOnlyFront() && backResult != null) {
                    backIdScanResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(backResult, responseIdSummary.isOnlyFront());
                }
                if (idFrontResult != null) {
                    int nextStep = controlFlowState + 119;
                    controlFlowCounter = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        persistIdFrontResult(idFrontResult);
                        int trap = 69 / 0;
                    } else {
                        persistIdFrontResult(idFrontResult);
                    }
                }
                if (backIdScanResult != null) {
                    persistIdBackResult(backIdScanResult);
                }
            } else {
                IdScanResult tempIdScanResult = new IdScanResult();
                tempIdScanResult.scanStatus = -1;
                persistIdFrontResult(tempIdScanResult);
            }
        }
        return new Pair<>((IdProcessResult) pair.first, responseIdSummary);
    }

    /**
     * Resume step for sendUnsafeEnvironment.
     */
    private ObservableSource sendUnsafeEnvironmentStep(ResponseOnboardingStart responseAuthStatus) throws Exception {
        controlFlowState = (controlFlowCounter + 109) % 128;
        Observable<ResponseSuccess> response = sendUnsafeEnvironment();
        int step = controlFlowState + 3;
        controlFlowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 91 / 0;
        }
        return response;
    }

    /**
     * Resume step for sendDeviceStats with the same status and flag.
     */
    private ObservableSource sendDeviceStatsStep(Status stats, boolean first, ResponseOnboardingStart responseAuthStatus)
            throws Exception {
        controlFlowCounter = (controlFlowState + 125) % 128;
        Observable<ResponseSuccess> response = sendDeviceStats(stats, first);
        controlFlowState = (controlFlowCounter + 37) % 128;
        return response;
    }

    /**
     * Resume step for verifyFace with the same version.
     */
    private ObservableSource verifyFaceStep(String faceId, ResponseOnboardingStart authStatus) throws Exception {
        int step = controlFlowState + 3;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        Observable<ResponseVerifyFace> response = verifyFace(faceId);
        if (parity == 0) {
            int trap = 55 / 0;
        }
        return response;
    }

    /**
     * Reaches the default case of dispatch (327272993 + -327272993 = 0), which logs the error and
     * re-emits it.
     */
    private static ObservableSource handleAddFaceError(Throwable error) throws Exception {
        return (ObservableSource) dispatch(new Object[]{error}, 327272993, -327272993, (int) System.currentTimeMillis());
    }

    /**
     * Filter for the poll: passes a status that is finished, or any status once retryCount is
     * exactly 7; it does not change the count.
     */
    private boolean isOnboardingFinished(ResponseFinished finished) throws Exception {
        controlFlowState = (controlFlowCounter + 25) % 128;
        if (!finished.isFinished() && retryCount != 7) {
            int step = controlFlowState + 93;
            controlFlowCounter = step % 128;
            if (step % 2 == 0) {
                int trap = 24 / 0;
            }
            return false;
        }
        return true;
    }

    /**
     * Same dispatch case 6 route as addFace, with the caller's Function2 receiving the token and
     * the decrypted value.
     */
    private Observable<ResponseAddFace> addFaceWithFallback(String sessionId,
                                                     Function2<String, String, Observable<ResponseAddFace>> addFaceFunction) {
        return (Observable) dispatch(new Object[]{this, sessionId, addFaceFunction}, -2041287599, 2041287605,
                System.identityHashCode(this));
    }

    /**
     * Writes OCR fields through this repository's setters into the main ID fields; saveOcrData is
     * the second-ID counterpart and writes birth date, document number and expiry elsewhere.
     */
    private void applyOcrData(ResponseOCRData responseSuccess) {
        setFullName(responseSuccess.getFullName());
        setFirstName(responseSuccess.getFirstName());
        setMiddleName(responseSuccess.getMiddleName());
        setLastName(responseSuccess.getLastName());
        setGender(responseSuccess.getGender());
        setAddress(responseSuccess.getAddress());
        setGivenNameMrz(responseSuccess.getGivenNameMrz());
        setLastNameMrz(responseSuccess.getLastNameMrz());
        Object[] addressArgs = new Object[1];
        IncodeWelcome.AddressFields addressFields = responseSuccess.getAddressFields();
        addressArgs[0] = addressFields;
        setState(addressFields.getState());
        setCity(addressFields.getCity());
        setStreet(addressFields.getStreet());
        setPostalCode((String) IncodeWelcome.AddressFields.dispatch(addressArgs, -1575660238, 1575660238,
                System.identityHashCode(addressFields)));
        setBirthDate(responseSuccess.getBirthDate());
        setIssuingCountry(responseSuccess.getIssuingCountry());
        setCurp(responseSuccess.getCurp());
        setIdCic(responseSuccess.getCic());
        Map<String, Object> extendedOcrJsonData = responseSuccess.getExtendedOcrJsonData();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int decodeSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1080371602;
        byte decodeKey = (byte) Color.argb(0, 0, 0, 0);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short decodeLength = (short) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 26);
        int decodeShift = -58 - KeyEvent.getDeadChar(0, 0);
        float length = PointF.length(0.0F, 0.0F);
        int decodeBase = 1007878749 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] documentNumberKey = new Object[1];
        decodeText(decodeSeed, decodeKey, decodeLength, decodeShift, decodeBase, documentNumberKey);
        // Same document number rule as saveOcrData: the extended OCR value, else the CIC, else the
        // empty string, stored here with setDocumentNumber.
        Object documentNumberValue = extendedOcrJsonData.get(((String) documentNumberKey[0]).intern());
        if (documentNumberValue == null) {
            int step = controlFlowCounter + 55;
            controlFlowState = step % 128;
            String cic;
            if (step % 2 != 0) {
                cic = responseSuccess.getCic();
                boolean empty = TextUtils.isEmpty(cic);
                int trap = 96 / 0;
                if (empty) {
                    controlFlowState = (controlFlowCounter + 51) % 128;
                    cic = "";
                }
            } else {
                cic = responseSuccess.getCic();
                if (TextUtils.isEmpty(cic)) {
                    controlFlowState = (controlFlowCounter + 51) % 128;
                    cic = "";
                }
            }
            setDocumentNumber(cic);
        } else {
            setDocumentNumber(documentNumberValue.toString());
        }
        char firstChar = (char) (TextUtils.indexOf("", '0') + 19427);
        int charOffset = 163 - TextUtils.lastIndexOf("", '0', 0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int charCount = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9;
        Object[] expireAtKey = new Object[1];
        decodeChars(firstChar, charOffset, charCount, expireAtKey);
        // Expiry from the extended OCR map, or the empty string when its key is missing.
        Object expireAtInfo = extendedOcrJsonData.get(((String) expireAtKey[0]).intern());
        if (expireAtInfo == null) {
            setExpireAt("");
            return;
        }
        setExpireAt(expireAtInfo.toString());
        int step = controlFlowCounter + 85;
        controlFlowState = step % 128;
        if (step % 2 != 0) {
            int trap = 76 / 0;
        }
    }

    /**
     * Resume step for addUserConsent with the same three values.
     */
    private ObservableSource addUserConsentStep(String idScanId,
                                   String sessionToken,
                                   boolean accept,
                                   ResponseOnboardingStart responseAuthStatus) throws Exception {
        int step = controlFlowCounter + 37;
        controlFlowState = step % 128;
        if (step % 2 != 0) {
            addUserConsent(idScanId, sessionToken, accept);
            throw null;
        }
        return addUserConsent(idScanId, sessionToken, accept);
    }

    /**
     * Parameter names differ from addConsent's; the values go back by position as consent flag and
     * description.
     */
    private ObservableSource addConsentStep(boolean accept,
                               String sessionToken,
                               ResponseOnboardingStart responseAuthStatus) throws Exception {
        controlFlowCounter = (controlFlowState + 11) % 128;
        Observable<ResponseSuccess> response = addConsent(accept, sessionToken);
        controlFlowState = (controlFlowCounter + 61) % 128;
        return response;
    }

    /**
     * Resume step for addVoiceConsentFace; it returns a SingleSource for the Single flatMap.
     */
    private SingleSource addVoiceConsentStep(String faceId,
                                     float text,
                                     float audio,
                                     ResponseOnboardingStart responseAuthStatus) throws Exception {
        int step = controlFlowState + 69;
        controlFlowCounter = step % 128;
        if (step % 2 == 0) {
            addVoiceConsentFace(faceId, text, audio);
            throw null;
        }
        Single<ResponseSuccess> response = addVoiceConsentFace(faceId, text, audio);
        int nextStep = controlFlowCounter + 47;
        controlFlowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 58 / 0;
        }
        return response;
    }

    /**
     * Reaches dispatch case 15 (-426908876 + 426908891), the same OCR and summary job checkSuccess
     * uses.
     */
    private Observable<Pair<IdProcessResult, ResponseIdSummary>> observeIdSummaries(boolean isBackSide) {
        return (Observable) dispatch(new Object[]{this, Boolean.valueOf(isBackSide)}, -426908876, 426908891,
                System.identityHashCode(this));
    }

    /**
     * Stores the four POA address fields when the statement address is present, then publishes the
     * OCR data on the bus in either case.
     */
    private void applyPoaOcrData(ResponseOCRData data) throws Exception {
        controlFlowCounter = (controlFlowState + 121) % 128;
        if (data.getAddressFieldsFromStatement() != null) {
            int step = controlFlowCounter + 61;
            controlFlowState = step % 128;
            if (step % 2 != 0) {
                setPoaState(data.getAddressFieldsFromStatement().getState());
                setPoaCity(data.getAddressFieldsFromStatement().getCity());
                Object[] addressArgs = new Object[1];
                setPoaPostalCode((String) IncodeWelcome.AddressFields.dispatch(addressArgs, -1575660238,
                        1575660238, System.identityHashCode(addressArgs[0] = data.getAddressFieldsFromStatement())));
                setPoaStreet(data.getAddressFieldsFromStatement().getStreet());
                throw null;
            }
            setPoaState(data.getAddressFieldsFromStatement().getState());
            setPoaCity(data.getAddressFieldsFromStatement().getCity());
            Object[] addressArgs = new Object[1];
            setPoaPostalCode((String) IncodeWelcome.AddressFields.dispatch(addressArgs, -1575660238, 1575660238,
                    System.identityHashCode(addressArgs[0] = data.getAddressFieldsFromStatement())));
            setPoaStreet(data.getAddressFieldsFromStatement().getStreet());
        }
        IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(data));
    }

    /**
     * Requests the EKYB checks with the token that guardCall supplies.
     */
    private Observable fetchEkyb(EKYBForm form, String tokenIdentity) throws Exception {
        controlFlowCounter = (controlFlowState + 105) % 128;
        Observable<ResponseEKYB> response = remoteDataSource.getEkyb(tokenIdentity, form);
        controlFlowCounter = (controlFlowState + 113) % 128;
        return response;
    }

    /**
     * Requests the EKYC checks with the token that guardCall supplies.
     */
    private Observable fetchEkyc(EKYCForm form, String tokenIdentity) throws Exception {
        int step = controlFlowCounter + 73;
        controlFlowState = step % 128;
        if (step % 2 != 0) {
            Observable<ResponseEKYC> response = remoteDataSource.getEkyc(tokenIdentity, form);
            int trap = 12 / 0;
            return response;
        }
        return remoteDataSource.getEkyc(tokenIdentity, form);
    }

    /**
     * Posts the face with the token and the decrypted id; any upload error goes to
     * handleAddFaceError, which logs and re-emits it.
     */
    private Observable addFaceByCaptureType(Map faceMap, CaptureType captureType, String sessionToken, String idProcessId) {
        controlFlowCounter = (controlFlowState + 39) % 128;
        Observable<ResponseAddFace> response = remoteDataSource.addFaceWithCaptureType(sessionToken, idProcessId, (Map<String, Float>) faceMap,
                captureType).onErrorResumeNext(error -> {
            return handleAddFaceError(error);
        });
        int step = controlFlowState + 105;
        controlFlowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 92 / 0;
        }
        return response;
    }

    /**
     * Turns the feature list into a map of feature name to enabled flag. Later entries overwrite
     * earlier ones with the same name and an empty list gives an empty map; for example (a, true)
     * then (a, false) yields {a=false}.
     */
    private static Map toFeatureConfigMap(List configs) throws Exception {
        Map map = new HashMap<>();
        Iterator iterator = configs.iterator();
        while (iterator.hasNext()) {
            int step = controlFlowCounter + 113;
            controlFlowState = step % 128;
            if (step % 2 != 0) {
                ResponseFeatureConfig config = (ResponseFeatureConfig) iterator.next();
                map.put(config.getFeature(), config.getEnabled());
                throw null;
            }
            ResponseFeatureConfig config = (ResponseFeatureConfig) iterator.next();
            map.put(config.getFeature(), config.getEnabled());
        }
        controlFlowState = (controlFlowCounter + 95) % 128;
        return map;
    }

    /**
     * Dispatch case 2: slots are [repository, map, boxed flag, token, decrypted id].
     */
    private static Object createFace(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        Map faceMap = (Map) args[1];
        boolean frontCamera = (Boolean) args[2];
        String sessionToken = (String) args[3];
        String idProcessId = (String) args[4];
        controlFlowCounter = (controlFlowState + 37) % 128;
        Observable<ResponseAddFace> response = repository.remoteDataSource.addFace(sessionToken, idProcessId, faceMap,
                frontCamera);
        int step = controlFlowState + 57;
        controlFlowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return response;
    }

    /**
     * Resume step for videoSelfieCompareBackId.
     */
    private ObservableSource videoSelfieCompareStep(String faceId, ResponseOnboardingStart authStatus) throws Exception {
        controlFlowCounter = (controlFlowState + 61) % 128;
        Observable<ResponseCompareId> response = videoSelfieCompareBackId(faceId);
        controlFlowCounter = (controlFlowState + 85) % 128;
        return response;
    }

    /**
     * Resume step for sendMotionStatus.
     */
    private ObservableSource sendMotionStep(Status stats, ResponseOnboardingStart responseAuthStatus) throws Exception {
        controlFlowCounter = (controlFlowState + 21) % 128;
        Observable<ResponseSuccess> response = sendMotionStatus(stats);
        controlFlowCounter = (controlFlowState + 113) % 128;
        return response;
    }

    /**
     * For each requested type, writes the returned Base64 image to the file path that ImageType
     * gives for it; types with no image or no path are skipped. The response is returned
     * unchanged, so callers get the images whether or not files were written.
     */
    private ResponseGetImages saveImages(ImageType[] types, ResponseGetImages images) throws Exception {
        controlFlowCounter = (controlFlowState + 11) % 128;
        for (int i = 0; i < types.length; i++) {
            controlFlowCounter = (controlFlowState + 91) % 128;
            String image = images.getImage(types[i]);
            String imagePath = ImageType.getImagePath(types[i]);
            if (image != null) {
                controlFlowState = (controlFlowCounter + 89) % 128;
                if (imagePath != null) {
                    BitmapUtils.saveBitmapToFile(BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600),
                            getImagesDirectory(), imagePath);
                }
            }
        }
        return images;
    }

    /**
     * Reaches dispatch case 1 (-1174397244 + 1174397245) with [repository, request, start].
     */
    private ObservableSource uploadIdScanStep(UploadIdScanRequest request,
                                 ResponseOnboardingStart responseAuthStatus) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, request, responseAuthStatus}, -1174397244, 1174397245,
                System.identityHashCode(this));
    }

    /**
     * Reaches dispatch case 11 (-2120329754 + 2120329765); the flag picks saveOcrData or
     * applyOcrData.
     */
    private ObservableSource ocrStep(boolean isPOA, ResponseOCRData data) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, Boolean.valueOf(isPOA), data}, -2120329754, 2120329765,
                System.identityHashCode(this));
    }

    /**
     * Reaches dispatch case 2 (8201628 - 8201626) with the boxed flag in slot 2.
     */
    private Observable addFaceStep(Map faceMap,
                            boolean frontCamera,
                            String sessionToken,
                            String idProcessId) {
        return (Observable) dispatch(new Object[]{this, faceMap, Boolean.valueOf(frontCamera), sessionToken, idProcessId},
                8201628, -8201626, System.identityHashCode(this));
    }

    /**
     * Reaches dispatch case 9 (1454080551 - 1454080542), which calls the saving getImages.
     */
    private ObservableSource saveImagesStep(ImageType[] type, ResponseOnboardingStart responseAuthStatus) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, type, responseAuthStatus}, 1454080551, -1454080542,
                System.identityHashCode(this));
    }

    /**
     * Reaches dispatch case 3 (1561980023 - 1561980020), which calls sendSignature again.
     */
    private ObservableSource uploadFileStep(File image,
                               UploadProgressRequestBody.UploadProgressListener callback,
                               ResponseOnboardingStart responseAuthStatus) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, image, callback, responseAuthStatus}, 1561980023, -1561980020,
                System.identityHashCode(this));
    }

    /**
     * Reads capture-only mode from the SDK instance on every call; fetchOCRData,
     * getExternalScreenshotUploadUrl, processMedicalDoc, uploadExternalScreenshot and the
     * interview-id sendEvents check it.
     */
    private static boolean isCaptureOnlyMode() {
        int step = controlFlowCounter + 59;
        controlFlowState = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().isCaptureOnlyMode();
            throw null;
        }
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int nextStep = (controlFlowCounter = (controlFlowState + 43) % 128) + 83;
            controlFlowState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Resume step for finishOnboarding.
     */
    private ObservableSource finishOnboardingStep(ResponseOnboardingStart startResponse) throws Exception {
        int step = controlFlowState + 27;
        controlFlowCounter = step % 128;
        if (step % 2 == 0) {
            Observable<ResponseFinishOnboarding> response = finishOnboarding();
            int trap = 97 / 0;
            return response;
        }
        return finishOnboarding();
    }

    /**
     * Resume step for fetchConsent; the three strings go back by position as language, consent
     * type and version, whatever their parameter names say.
     */
    private ObservableSource fetchConsentStep(String phonePrefix,
                                 String phoneCode,
                                 String voiceConsentText,
                                 ResponseOnboardingStart responseAuthStatus) throws Exception {
        int step = controlFlowState + 125;
        controlFlowCounter = step % 128;
        int parity = step % 2;
        Observable<ResponseConsent> response = fetchConsent(phonePrefix, phoneCode, voiceConsentText);
        if (parity == 0) {
            int trap = 6 / 0;
        }
        return response;
    }

    /**
     * Applies the caller's function to the token stored during the resume; the start value is not
     * read.
     */
    private ObservableSource tokenStep(io.reactivex.functions.Function onboardingFunction, ResponseOnboardingStart previousSuccess) throws Exception {
        controlFlowState = (controlFlowCounter + 15) % 128;
        ObservableSource source = (ObservableSource) onboardingFunction.apply(getToken());
        controlFlowCounter = (controlFlowState + 9) % 128;
        return source;
    }

    /**
     * Reaches dispatch case 17 (1792340181 - 1792340164) with [repository, model, boxed flag,
     * token].
     */
    private Observable submitIdInfo(IdInfoModel model, boolean isFront, String tokenIdentity) throws Exception {
        return (Observable) dispatch(new Object[]{this, model, Boolean.valueOf(isFront), tokenIdentity}, 1792340181,
                -1792340164, System.identityHashCode(this));
    }

    /**
     * Reaches dispatch case 7 (1081389058 - 1081389051); dpi also fills the salt slot, which does
     * not affect the case.
     */
    private ObservableSource uploadIdScan(DocumentType docType,
                             File imageFile,
                             String idProcessId,
                             UploadProgressRequestBody.UploadProgressListener uploadListener,
                             int donutScan,
                             ResponseOnboardingStart authStatus) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, docType, imageFile, idProcessId, uploadListener,
                Integer.valueOf(donutScan), authStatus}, 1081389058, -1081389051, donutScan);
    }

    /**
     * Reaches dispatch case 5 (687275714 - 687275709), which stores the customer token and id.
     */
    private void approveCustomer(ResponseApproveCustomer approveCustomerResult) throws Exception {
        dispatch(new Object[]{this, approveCustomerResult}, 687275714, -687275709, System.identityHashCode(this));
    }

    /**
     * Reaches dispatch case 10 (-192396230 + 192396240), which re-enters getCombinedConsent.
     */
    private SingleSource sessionStep(String token,
                             String fingerPrint,
                             ResponseOnboardingStart responseAuthStatus) throws Exception {
        return (SingleSource) dispatch(new Object[]{this, token, fingerPrint, responseAuthStatus}, -192396230, 192396240,
                System.identityHashCode(this));
    }

    /**
     * Throws the given Throwable as it is. The type parameter is erased, so the cast checks
     * nothing and checked exceptions pass without a throws clause; the RuntimeException return
     * type only lets callers write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws T {
        throw (T) thr;
    }
}
