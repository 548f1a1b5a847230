package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.RectUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IdScanFrameLogs;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.TypeOfID;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanTotalFailure;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;

import qn0.Schedulers;
import wl0.Observable;
import wl0.ObservableSource;
import xv0.a_2;
import zl0.AndroidSchedulers;

/**
 * Presenter for ID and document validation. It keeps per-session state: the failure count against
 * maxFailures, the rolling frame log, and the ID and document results filled in from server
 * responses.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Counters driving the opaque branch checks spread through the class.
    private static int flowCounter;
    private static int flowCounterMirror;

    private final String TAG = BaseValidationPresenter.class.getName();
    private final IncodeWelcomeRepository repository;
    private ValidationState validationState;
    private IdScanResult idScanResult;
    private DocumentValidationResult documentResult;
    private int maxFailures;
    private int failureCount;
    private int documentUploadCount;

    private Uri documentUri = null;
    private int blurThreshold = 0;
    private int showExitConfirmation = 0;
    /**
     * Volatile, so a result written on one thread is visible to readers on another thread without
     * locking.
     */
    public volatile IdValidationResult lastResult;
    private LinkedList<IdScanFrameLogs.FramesData> frameLogs = new LinkedList();
    private Boolean logTruncated = false;


    private void logFrame(IdValidationResult result) {
        int step = flowCounter + 5;
        int mixed = step % 128;
        flowCounterMirror = mixed;
        if (step % 2 == 0) {
            throw null;
        }
        String state = null;
        if (result.state != null) {
            mixed += 107;
            flowCounter = mixed % 128;
            if (mixed % 2 != 0) {
                throw null;
            }
            state = result.state.name();
        }
        Float cls = null;
        if (result.captureResult != null) {
            cls = result.captureResult.cls;
        }
        Point[] quad = null;
        if (result.captureResult != null) {
            quad = result.captureResult.quad;
        }
        Float blur = null;
        if (result.captureResult != null) {
            blur = result.captureResult.blur;
        }
        Float glare = null;
        if (result.captureResult != null) {
            glare = result.captureResult.glare;
        }
        String side = null;
        if (result.captureResult != null) {
            side = result.captureResult.side;
        }
        Float frontScore = null;
        Float backScore = null;
        Float idScore = null;
        Float passportScore = null;
        // Without a capture result, the readability fields are logged as 0 and false, not null.
        int textReadabilityClass = 0;
        Boolean textPass = false;
        int barcodeReadabilityClass = 0;
        Boolean barcodePass = false;
        String idType = null;
        if (result.captureResult != null) {
            frontScore = result.captureResult.frontScore;
            backScore = result.captureResult.backScore;
            idScore = result.captureResult.idScore;
            passportScore = result.captureResult.passportScore;
            idType = result.captureResult.idType;
            textReadabilityClass = result.captureResult.textReadabilityClass;
            textPass = result.captureResult.textPass;
            barcodeReadabilityClass = result.captureResult.barcodeReadabilityClass;
            barcodePass = result.captureResult.barcodePass;
        }

        Rect boundingRect = RectUtils.boundingRect(result.captureResult);
        // A null state counts as the card being present.
        Boolean idCardPresent = result.state == null;
        // Landscape needs a strictly greater width, so a square rectangle is logged as not
        // landscape.
        Boolean idIsLandscape = boundingRect.width() > boundingRect.height();

        IdScanFrameLogs.FramesData dataToLog = new IdScanFrameLogs.FramesData(
                new Date().getTime(),
                getValidationPhase().name(),
                cameraScore,
                cls,
                IdScanFrameLogs.FramesData.formatQuad(quad),
                blur,
                glare,
                side,
                result.progress,
                boundingRect.width(),
                blurThreshold,
                showExitConfirmation,
                state,
                idCardPresent,
                idIsLandscape,
                frontScore,
                backScore,
                idScore,
                passportScore,
                idType,
                textReadabilityClass,
                textPass,
                barcodeReadabilityClass,
                barcodePass);

        // Keep the frame log under 50 KB by dropping the oldest entry.
        int byteLength = frameLogs.toString().getBytes().length;
        // The size is measured before the new entry is added, and at most one entry is dropped per
        // call. The list can therefore exceed 51,200 bytes by about one entry. Once logTruncated
        // is set it stays true.
        if (byteLength >= 50 * 1024) {
            frameLogs.removeFirst();
            logTruncated = true;
        }
        frameLogs.add(dataToLog);
        int textLength = 27 - TextUtils.lastIndexOf("", '0');
        char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 39657);
        int offset = Color.red(0) + 1082;
        Object[] decrypted = new Object[1];
        decryptString(textLength, key, offset, decrypted);
        // The size is reported in whole kilobytes by integer division, so 51,199 bytes is reported
        // as 49.
        a_2.d(((String) decrypted[0]).intern(), byteLength / 1024);
        flowCounter = (flowCounterMirror + 51) % 128;
    }


    /**
     * Every error counts toward maxFailures, and nothing here resets the count. When maxFailures
     * is zero or less, the first error is already a total failure. Below the limit, the error is
     * passed on, unwrapped to its cause when it has one.
     */
    private ObservableSource handleFailure(Throwable throwable) throws Exception {
        failureCount++;
        if (failureCount >= maxFailures) {
            ScanTotalFailure error = new ScanTotalFailure();
            if (throwable.getCause() != null) {
                flowCounter = (flowCounterMirror + 73) % 128;
                // The failure code follows the cause type: classification is 1, glare is 3 and
                // sharpness is 4. Any other cause, or no cause, leaves the code unset.
                if (throwable.getCause() instanceof ScanClassificationError) {
                    flowCounterMirror = (flowCounter + 123) % 128;
                    error.setFailureCode(1);
                } else if (throwable.getCause() instanceof ScanSharpnessError) {
                    error.setFailureCode(4);
                } else if (throwable.getCause() instanceof ScanGlareError) {
                    error.setFailureCode(3);
                }
            }
            // The ScanTotalFailure is emitted only after the manual-check request emits a
            // response. If that request itself fails, its error propagates instead.
            return repository
                    .setManualIdCheckNeeded(true)
                    .flatMap(responseSuccess -> toFailureResult(error, responseSuccess));
        } else {
            if (throwable.getCause() != null) {
                return Observable.error(throwable.getCause());
            } else {
                return Observable.error(throwable);
            }
        }
    }


    /**
     * The upload-success event is sent before the scan fields are copied, and the method returns
     * TRUE whenever it finishes.
     */
    private Boolean handleIdScan(final ResponseIdScan responseIdScan) throws Exception {
        int step = flowCounterMirror + 15;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            EventUtils.sendEvent(getRepository(), Event.BACK_ID_UPLOAD_SUCCEEDED, Modules.ID,
                    (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)));
            fillIdScanResult(responseIdScan);
            int trap = 32 / 0;
            return true;
        }
        EventUtils.sendEvent(getRepository(), Event.BACK_ID_UPLOAD_SUCCEEDED, Modules.ID,
                (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)));
        fillIdScanResult(responseIdScan);
        return true;
    }


    /**
     * The document path is recorded before the upload starts, so it is set even when the upload
     * fails. Upload and response handling run on Schedulers.c(), and results are delivered on the
     * Android main thread.
     */
    private Observable<Boolean> uploadDocument(final DocumentType documentType, final File documentFile, final UploadProgressRequestBody.UploadProgressListener listener, final int sequenceNumber) {
        flowCounterMirror = (flowCounter + 49) % 128;
        documentResult.documentPath = documentFile.getPath();
        Observable upload = this.repository.sendDocumentScan(documentType, documentFile, getDocumentUri(), listener, sequenceNumber).observeOn(Schedulers.c())
                .flatMap(success -> handleDocumentUploaded(documentType, success))
                .onErrorResumeNext(error -> handleDocumentUploadError(error))
                .subscribeOn(Schedulers.c()).observeOn(AndroidSchedulers.mainThread());
        flowCounter = (flowCounterMirror + 111) % 128;
        return upload;
    }


    private void setMedicalDoc(ResponseMedicalDoc medicalDoc) throws Exception {
        flowCounter = (flowCounterMirror + 25) % 128;
        documentResult.setResult(DocumentType.MEDICAL_DOC, medicalDoc);
        flowCounter = (flowCounterMirror + 71) % 128;
    }


    /**
     * The method returns TRUE for any medical document. The cast still fails if os[0] is not a
     * ResponseMedicalDoc.
     */
    private static Object acceptMedicalDoc(Object[] os) {
        Boolean accepted = Boolean.TRUE;
        ResponseMedicalDoc medicalDoc = (ResponseMedicalDoc) os[0];
        int step = flowCounter + 31;
        int mixed = step % 128;
        flowCounterMirror = mixed;
        if (step % 2 == 0) {
            int trap = 46 / 0;
        }
        mixed += 93;
        flowCounter = mixed % 128;
        return accepted;
    }


    private void handleTimestamp(Long deltaSeconds) throws Exception {
        dispatch(new Object[]{this, deltaSeconds}, 954128343, -954128331, System.identityHashCode(this));
    }


    /**
     * Any error, whatever its type, resets the validation state.
     */
    private void resetOnError(Throwable throwable) throws Exception {
        flowCounter = (flowCounterMirror + 81) % 128;
        resetValidationState();
        flowCounter = (flowCounterMirror + 107) % 128;
    }


    private boolean takeLast(Runnable task, IdValidationResult result) throws Exception {
        return (Boolean) dispatch(new Object[]{this, task, result}, 1445339474, -1445339466,
                System.identityHashCode(this));
    }


    private void handleDelay(Long ignore) throws Exception {
        dispatch(new Object[]{this, ignore}, -1440539653, 1440539655, System.identityHashCode(this));
    }

    private ObservableSource processCapturedFile(File file, Object value) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, file, value}, 545337668, -545337653,
                System.identityHashCode(this));
    }

    private void setScore(float score) {
        dispatch(new Object[]{this, Float.valueOf(score)}, -1443657414, 1443657427, System.identityHashCode(this));
    }

    private Observable<Boolean> uploadForPhase(ValidationPhase phase, DocumentType documentType, File file) {
        return (Observable) dispatch(new Object[]{this, phase, documentType, file}, 1275204922, -1275204921,
                System.identityHashCode(this));
    }

    private void onFileCaptured(File file) {
        dispatch(new Object[]{this, file}, 560412060, -560412049, System.identityHashCode(this));
    }

    private static void ignoreResult(Boolean value) throws Exception {
        flowCounter = (flowCounterMirror + 1) % 128;
    }

    private int getScanValue() {
        return ((Integer) dispatch(new Object[]{this}, -663476251, 663476265, System.identityHashCode(this)))
                .intValue();
    }

    /**
     * On the (1 - score) * 100 path, a score of 0.83 gives 17, because the cast to int truncates
     * toward zero.
     */
    private static int scoreToPercent(float score) {
        int current = flowCounterMirror;
        int step = current + 61;
        flowCounter = step % 128;
        int percent = (int) (step % 2 != 0 ? 0.0F % score - 100.0F : (1.0F - score) * 100.0F);
        current += 93;
        flowCounter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return percent;
    }

    /**
     * The ResponseSuccess argument is not used; the ScanTotalFailure is always emitted as the
     * stream error.
     */
    private static Object emitScanFailure(Object[] os) {
        ScanTotalFailure error = (ScanTotalFailure) os[0];
        ResponseSuccess result = (ResponseSuccess) os[1];
        int step = flowCounter + 51;
        flowCounterMirror = step % 128;
        if (step % 2 == 0) {
            Observable failure = Observable.error(error);
            int trap = 83 / 0;
            return failure;
        }
        return Observable.error(error);
    }


    /**
     * This overwrites any values left in idScanResult by an earlier scan response.
     */
    private void fillIdScanResult(final ResponseIdScan responseIdScan) {
        flowCounter = (flowCounterMirror + 109) % 128;
        idScanResult.classifiedIdType = responseIdScan.classifiedIdType;
        idScanResult.issueName = (String) ResponseIdScan.dispatch(new Object[]{responseIdScan}, -50107454,
                50107456, System.identityHashCode(responseIdScan));
        idScanResult.issueYear = ((Integer) ResponseIdScan.dispatch(new Object[]{responseIdScan},
                -72634502, 72634503, System.identityHashCode(responseIdScan))).intValue();
        idScanResult.countryCode = responseIdScan.getCountryCode();
        idScanResult.failReason = responseIdScan.getFailReason();
        idScanResult.skipBackIdCapture = responseIdScan.isSkipBackIdCapture();
        int step = flowCounter + 115;
        flowCounterMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * An unsuccessful response is turned into a ScanClassificationError for DOCUMENT, so it
     * reaches the same error handling as a failed request.
     */
    private ObservableSource handleDocumentUploaded(DocumentType documentType, ResponseSuccess responseSuccess) throws Exception {
        int step = flowCounterMirror + 79;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            responseSuccess.isSuccess();
            throw null;
        }
        if (!responseSuccess.isSuccess()) {
            return Observable.error(new ScanClassificationError(TypeOfID.DOCUMENT));
        }
        EventUtils.sendEvent(getRepository(), Event.DOCUMENT_UPLOAD_SUCCEEDED, Modules.DOCUMENT_CAPTURE,
                (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)));
        // This count only goes up after a successful upload response.
        documentUploadCount++;
        switch (documentType) {
            case ADDRESS_STATEMENT: {
                // Only a successful processing response reaches handleAddressStatement. Otherwise
                // the stream completes empty and emits FALSE.
                Observable addressResult = repository.processAddressStatement().filter(ResponseSuccess::isSuccess)
                        .flatMap(success -> handleAddressStatement(success)).defaultIfEmpty(Boolean.FALSE);
                int next = flowCounter + 45;
                flowCounterMirror = next % 128;
                if (next % 2 == 0) {
                    int trap = 48 / 0;
                }
                return addressResult;
            }
            case MEDICAL_DOC:
                // The medical document is stored in documentResult before it is mapped to the
                // emitted Boolean.
                return repository.processMedicalDoc().doOnNext(medicalDoc -> setMedicalDoc(medicalDoc))
                        .map(medicalDoc -> medicalDocResult(medicalDoc));
            // These document types need no further server processing, so a successful upload alone
            // yields TRUE.
            case PAYMENT_PROOF:
            case OTHER_DOCUMENT_1:
            case OTHER_DOCUMENT_2:
            case OTHER_DOCUMENT_3: {
                Observable accepted = Observable.just(Boolean.TRUE);
                int next = flowCounter + 63;
                flowCounterMirror = next % 128;
                if (next % 2 == 0) {
                    int trap = 60 / 0;
                }
                return accepted;
            }
            default:
                // Any other document type yields FALSE even though the upload succeeded.
                return Observable.just(Boolean.FALSE);
        }
    }

    private static Boolean medicalDocResult(ResponseMedicalDoc it) throws Exception {
        return (Boolean) dispatch(new Object[]{it}, 2014801586, -2014801581, (int) System.currentTimeMillis());
    }

    private void onFileStored(File file) {
        dispatch(new Object[]{this, file}, -1125612214, 1125612230, System.identityHashCode(this));
    }

    private void applyValidationState(ValidationState state) {
        dispatch(new Object[]{this, state}, 12413447, -12413430, System.identityHashCode(this));
    }

    /**
     * Generic erasure makes this cast unchecked, so any Throwable, including a checked exception,
     * is thrown without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
