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

import am0.c_2;
import wl0.a0_2;
import wl0.r_2;
import wl0.w_2;

import xv0.a_2;

@ApplicationScope
public class IncodeWelcomeRepository {

    private static byte[] stringTable = null;
    private static int stringTableSeed;

    public static final int RESULTS_POLL_MAX_COUNT = 7;

    private static short[] cipherShorts;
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

    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;
    private Modules modules;
    private boolean isProcessing;
    private boolean isUploading;
    private boolean isCapturing;
    private final boolean isOffline = false;
    private int retryCount;
    private int cameraFacingIndex = 1;
    private String optInCompanyName;
    private int recognitionAttempts;
    private ScreenName currentScreen;
    private boolean spoofCheckEnabled;
    private boolean maskEnabled;
    private boolean showCloseButton = false;

    static {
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

    private static String decodeTableString(byte start, byte lengthUnits, byte position) {
        byte[] table = stringTable;
        int last = lengthUnits * 4;
        int value = start + 67;
        int cursor = 4 - position * 2;
        byte[] out = new byte[last + 1];
        int written = -1;
        if (table == null) {
            value += -last;
            cursor++;
        }
        while (true) {
            written++;
            out[written] = (byte) value;
            if (written == last) {
                return new String(out, 0);
            }
            value += -table[cursor];
            cursor++;
        }
    }

    @Inject
    public IncodeWelcomeRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    // Routes a packed argument array to the handler selected by the three keys.
    public static Object dispatch(Object[] args, int selector, int key, int salt) {
        int masked = ~(~selector | key);
        int invertedKey = ~key;
        switch (selector * 450 + key * -448 + (~(invertedKey | selector | salt) | masked) * 449 + masked * -1347 + (~(selector | (invertedKey | ~salt)) | masked) * 449) {
            case 1:
                return handlePackedCall(args);
            case 2:
                return handlePackedRequest(args);
            case 3:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    File file = (File) args[1];
                    UploadProgressRequestBody.UploadProgressListener listener = (UploadProgressRequestBody.UploadProgressListener) args[2];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
                    flowState = (flowStep + 75) % 128;
                    r_2<ResponseSuccess> result = repository.sendSignature(file, listener);
                    flowStep = (flowState + 35) % 128;
                    return result;
                }
            case 4:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String code = (String) args[1];
                    OtpCommunicationChannel channel = (OtpCommunicationChannel) args[2];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
                    flowState = (flowStep + 85) % 128;
                    r_2<ResponseSuccess> result = repository.compareOtp(code, channel);
                    flowStep = (flowState + 39) % 128;
                    return result;
                }
            case 5:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    ResponseApproveCustomer customer = (ResponseApproveCustomer) args[1];
                    flowStep = (flowState + 119) % 128;
                    repository.setCustomerToken(customer.getToken());
                    repository.setCustomerUUID(customer.getUuid());
                    flowState = (flowStep + 39) % 128;
                    return null;
                }
            case 6:
                return handlePackedTask(args);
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
                    r_2<ResponseSuccess> result = repository.sendDocumentScan(type, file, text, listener, intValue);
                    flowState = (flowStep + 5) % 128;
                    return result;
                }
            case 8:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    boolean booleanValue = (Boolean) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    flowState = (flowStep + 31) % 128;
                    r_2<ResponseResults> results = repository.getResults(booleanValue);
                    flowStep = (flowState + 113) % 128;
                    return results;
                }
            case 9:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    ImageType[] types = (ImageType[]) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    flowStep = (flowState + 109) % 128;
                    r_2<ResponseGetImages> images = repository.getImages(types);
                    flowState = (flowStep + 31) % 128;
                    return images;
                }
            case 10:
                return handlePackedAction(args);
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
                    return r_2.just(new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(data)));
                }
            case 12:
                return handlePackedOperation(args);
            case 13:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    SendCombinedConsentRequest request = (SendCombinedConsentRequest) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    flowStep = (flowState + 65) % 128;
                    a0_2<ResponseSuccess> result = repository.signCombinedConsent(request);
                    flowState = (flowStep + 19) % 128;
                    return result;
                }
            case 14:
                return handlePackedStep(args);
            case 15:
                return handlePackedJob(args);
            case 16:
                return handlePackedCommand(args);
            case 17:
                return handlePackedInvocation(args);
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
                    a_2.h(e, ((String) decoded[0]).intern());
                    r_2 result = r_2.error(e);
                    flowState = (flowStep + 95) % 128;
                    return result;
                }
        }
    }

    private void resetSession() {
        int size;
        int index;
        File[] files;
        int step = flowStep + 73;
        flowState = step % 128;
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
        while (index < size) {
            flowStep = (flowState + 45) % 128;
            files[index].delete();
            index++;
        }
        clearSessionFlags();
        clearSessionData();
        clearUUID();
    }

    private static void runAction(Function0 function0, c_2 target) throws Exception {
        int step = flowState + 105;
        flowStep = step % 128;
        int parity = step % 2;
        function0.invoke();
        if (parity == 0) {
            throw null;
        }
    }

    private w_2 addNameAfterStart(String name, ResponseOnboardingStart start) throws Exception {
        int step = flowState + 71;
        flowStep = step % 128;
        int parity = step % 2;
        r_2<ResponseSuccess> result = addName(name);
        if (parity == 0) {
            int unused = 6 / 0;
        }
        flowStep = (flowState + 121) % 128;
        return result;
    }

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

    private w_2 addDocumentIdAfterStart(String documentId, ResponseOnboardingStart start) throws Exception {
        int step = flowState + 97;
        flowStep = step % 128;
        if (step % 2 == 0) {
            addDocumentId(documentId);
            throw null;
        }
        return addDocumentId(documentId);
    }

    private void saveOnboardingStart(ResponseOnboardingStart start) throws Exception {
        flowStep = (flowState + 101) % 128;
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.isOptInEnabled());
        setOptInCompanyName(start.getOptInCompanyName());
        int step = flowState + 111;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private w_2 processPaymentProofAfterStart(ResponseOnboardingStart start) throws Exception {
        int step = flowStep + 69;
        flowState = step % 128;
        if (step % 2 != 0) {
            r_2<ResponseSuccess> result = processPaymentProof();
            int unused = 80 / 0;
            return result;
        }
        return processPaymentProof();
    }

    public static r_2 runWithCallbackUnchecked(String value, Function2 function2, String extra) {
        try {
            return runWithCallback(value, function2, extra);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public static void initStringTable() {
        stringTable = new byte[]{};
        stringTableSeed = 119;
    }

    private void resetAndSaveOnboardingStart(ResponseOnboardingStart start) throws Exception {
        flowState = (flowStep + 99) % 128;
        resetSession();
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.isOptInEnabled());
        setOptInCompanyName(start.getOptInCompanyName());
        int step = flowStep + 13;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void storeOnboardingStart(ResponseOnboardingStart start) throws Exception {
        int step = flowStep + 39;
        flowState = step % 128;
        if (step % 2 == 0) {
            setToken(start.getToken());
            setInterviewId(start.getInterviewId());
            setInterviewCode(start.getInterviewCode());
            setOptInEnabled(start.isOptInEnabled());
            setOptInCompanyName(start.getOptInCompanyName());
            flowState = (flowStep + 41) % 128;
            return;
        }
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.isOptInEnabled());
        setOptInCompanyName(start.getOptInCompanyName());
        throw null;
    }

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

}
