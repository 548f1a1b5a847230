package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.TypeOfID;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.IdTypeUnacceptableError;
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanShadowError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanTotalFailure;
import com.telrofen.welcome_sdk.data.remote.errors.WrongIdSideError;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import org.json.JSONObject;

import retrofit2.HttpException;
import wl0.r_2;
import wl0.w_2;

import xv0.a_2;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Counters driving the opaque branch predicates.
    private static int flowCounter;
    private static int flowCounterShadow;
    /**
     * Volatile so that a result written on one thread is visible to readers on another.
     */
    public volatile IdValidationResult validationResult;
    private IdScanResult idScanResult;
    private ValidationPhase validationPhase;
    private boolean blurCheckPending;
    private DocumentValidationResult documentValidationResult;
    private int maxRetries;
    private int successCount;
    private int retryCount;
    private final String className = BaseValidationPresenter.class.getName();
    private final IncodeWelcomeRepository repository;
    private final IncodeWelcome incodeWelcome;
    private final BaseValidationContract.View view;

    @SuppressWarnings("unused")
    private Boolean saveCroppedFace(UploadIdScanRequest uploadIdScanRequest,
                                    ResponseGetImages responseGetImages) throws Exception {
        Boolean b = Boolean.TRUE;
        int i = flowCounter + 107;
        flowCounterShadow = i % 128;
        if (i % 2 == 0) {
            // The cropped face from the fetched images is stored under the request's face-crop
            // key, and its path is kept on the result.
            this.idScanResult.croppedFacePath = this.repository.saveFaceCrop(responseGetImages.getImage(ImageType.croppedIDFace),
                    uploadIdScanRequest.faceCropKey);
            int trap = 82 / 0;
            return b;
        }
        this.idScanResult.croppedFacePath = this.repository.saveFaceCrop(responseGetImages.getImage(ImageType.croppedIDFace),
                uploadIdScanRequest.faceCropKey);
        return b;
    }

    private r_2<Boolean> sendBackIdScan(@NonNull UploadIdScanRequest uploadIdScanRequest) {
        flowCounter = (flowCounterShadow + 39) % 128;
        // The result fields are filled before the request is built, so the image path and category
        // are set even if the upload later fails.
        this.idScanResult.idImagePath = uploadIdScanRequest.getImageFile().getPath();
        // The whole image file is decoded into a bitmap to produce the Base64 copy.
        this.idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(uploadIdScanRequest.getImageFile()));
        this.idScanResult.idCategory = (IdCategory) UploadIdScanRequest.dispatchCall(new Object[]{uploadIdScanRequest},
                -1020369531, 1020369531, System.identityHashCode(uploadIdScanRequest));
        // Validation runs in doOnNext, so a rejected response becomes an error for
        // onErrorResumeNext. Only responses that survive reach the map to a Boolean.
        r_2 observable = this.repository.sendBackIdScan(uploadIdScanRequest)
                .doOnNext(responseIdScan -> validateIdScan(responseIdScan))
                .onErrorResumeNext(th -> backScanError(th))
                .map(responseIdScan -> isBackScanAccepted(responseIdScan))
                .subscribeOn(qn0.a_2.c()).observeOn(zl0.a_2.a());
        flowCounterShadow = (flowCounter + 45) % 128;
        return observable;
    }

    @SuppressWarnings("unused")
    private void validateIdScan(ResponseIdScan responseIdScan) throws Exception {
        flowCounter = (flowCounterShadow + 47) % 128;
        // The response is applied before any check throws, so its data is kept even for a rejected
        // scan.
        applyIdScanResponse(responseIdScan);
        // Classification is checked first, so a misclassified scan reports only the classification
        // reason even if glare, sharpness or shadow would also fail.
        if (!responseIdScan.isClassificationPassed()) {
            int i = flowCounter + 7;
            flowCounterShadow = i % 128;
            if (i % 2 == 0) {
                responseIdScan.getFailReason();
                throw null;
            }
            String failReason = responseIdScan.getFailReason();
            // A missing fail reason gets the same generic ID card classification error as an
            // unrecognised one.
            if (failReason == null) {
                throw bm0.a_2.a(new ScanClassificationError(TypeOfID.ID_CARD));
            }
            int firstLength = -16777196 - Color.rgb(0, 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char firstKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15315);
            int firstOffset = 1156 - ExpandableListView.getPackedPositionChild(0L);
            Object[] firstOut = new Object[1];
            decryptString(firstLength, firstKey, firstOffset, firstOut);
            // Fail reasons are matched case-insensitively, and the first match decides the error.
            if (failReason.equalsIgnoreCase(((String) firstOut[0]).intern())) {
                throw bm0.a_2.a(new IdTypeUnacceptableError());
            }
            int secondLength = android.os.Process.getGidForName("") + 20;
            char secondKey = (char) KeyEvent.keyCodeFromString("");
            int secondOffset = 1176 - ImageFormat.getBitsPerPixel(0);
            Object[] secondOut = new Object[1];
            decryptString(secondLength, secondKey, secondOffset, secondOut);
            if (failReason.equalsIgnoreCase(((String) secondOut[0]).intern())) {
                throw bm0.a_2.a(new WrongIdSideError());
            }
            throw bm0.a_2.a(new ScanClassificationError(TypeOfID.ID_CARD));
        }
        // Glare fails only when the server did not accept it and the score is also below 20.
        // Either an accepted flag or a score of 20 or more lets the scan through.
        if (!responseIdScan.isGlareAccepted() && responseIdScan.getGlare() < 20) {
            throw bm0.a_2.a(new ScanGlareError());
        }
        // Sharpness below 20 is rejected; 20 itself passes.
        if (responseIdScan.getSharpness() < 20) {
            throw bm0.a_2.a(new ScanSharpnessError());
        }
        // A shadow score above 1.0 is rejected; exactly 1.0 still passes.
        if (responseIdScan.shadow > 1.0d) {
            throw bm0.a_2.a(new ScanShadowError());
        }
        if (!responseIdScan.isReadable()) {
            throw bm0.a_2.a(new ReadabilityError());
        }
        // Reached only when every check above passed; any failure leaves the count unchanged.
        this.successCount++;
    }

    private void handleError(Throwable th) {
        int length = 22 - KeyEvent.normalizeMetaState(0);
        char key = (char) (30084 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset = 825 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
        Object[] out = new Object[1];
        decryptString(length, key, offset, out);
        a_2.h(th, ((String) out[0]).intern());
        if (th instanceof ScanGlareError) {
            handleScanStatus(3);
            return;
        }
        if (th instanceof ScanSharpnessError) {
            handleScanStatus(4);
            return;
        }
        if (th instanceof ScanShadowError) {
            handleScanStatus(5);
            flowCounterShadow = (flowCounter + 45) % 128;
            return;
        }
        if (th instanceof ReadabilityError) {
            handleScanStatus(8);
            return;
        }
        if (th instanceof IdTypeUnacceptableError) {
            flowCounter = (flowCounterShadow + 83) % 128;
            handleScanStatus(11);
            return;
        }
        if (th instanceof WrongIdSideError) {
            int i = flowCounter + 107;
            flowCounterShadow = i % 128;
            if (i % 2 == 0) {
                handleScanStatus(58);
                return;
            }
            handleScanStatus(13);
            return;
        }
        if (th instanceof ScanClassificationError) {
            ScanClassificationError scanClassificationError = (ScanClassificationError) th;
            // A classification error for any other type of ID matches none of these branches and
            // leaves without a status update.
            if (scanClassificationError.getTypeOfId().equals(TypeOfID.ID_CARD)) {
                flowCounter = (flowCounterShadow + 77) % 128;
                handleScanStatus(1);
                return;
            }
            if (scanClassificationError.getTypeOfId().equals(TypeOfID.PASSPORT)) {
                handleScanStatus(6);
                return;
            }
            if (scanClassificationError.getTypeOfId().equals(TypeOfID.DOCUMENT)) {
                handleScanStatus(7);
                return;
            }
        } else if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            if (httpException.code() == 400) {
                try {
                    JSONObject json = new JSONObject(httpException.response().errorBody().string());
                    float maxVolume = AudioTrack.getMaxVolume();
                    int codeLength = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    char codeKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int codeOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 847;
                    Object[] codeOut = new Object[1];
                    decryptString(codeLength, codeKey, codeOffset, codeOut);
                    // optInt returns 0 for a missing key, so a 400 body without this field takes
                    // the generic -1 status. Only the value 4019 gets a dedicated status.
                    if (json.optInt(((String) codeOut[0]).intern()) != 4019) {
                        handleScanStatus(-1);
                        return;
                    }
                    int i = flowCounterShadow + 83;
                    flowCounter = i % 128;
                    if (i % 2 != 0) {
                        handleScanStatus(5);
                        return;
                    }
                    handleScanStatus(2);
                    return;
                } catch (Exception e) {
                    int logLength = 20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char logKey = (char) (AndroidCharacter.getMirror('0') + 4757);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int logOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 852;
                    Object[] logOut = new Object[1];
                    decryptString(logLength, logKey, logOffset, logOut);
                    a_2.h(e, ((String) logOut[0]).intern());
                }
            }
            // Non-400 HTTP codes also end here.
            handleScanStatus(-1);
        } else if (th instanceof ScanTotalFailure) {
            int i = flowCounter + 29;
            flowCounterShadow = i % 128;
            if (i % 2 == 0) {
                this.idScanResult.scanStatus = ((ScanTotalFailure) th).getScanStatus();
                this.validationPhase.ordinal();
                throw null;
            }
            // The scan status is recorded before the phase-specific total-failure state is
            // dispatched. A phase outside these four dispatches nothing.
            this.idScanResult.scanStatus = ((ScanTotalFailure) th).getScanStatus();
            switch (this.validationPhase) {
                case ID_FRONT:
                    dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE}, 12413447,
                            -12413430, System.identityHashCode(this));
                    return;
                case ID_BACK:
                    dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE}, 12413447,
                            -12413430, System.identityHashCode(this));
                    return;
                case DOCUMENT:
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE}, 12413447,
                            -12413430, System.identityHashCode(this));
                    return;
                case PASSPORT:
                    dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE}, 12413447,
                            -12413430, System.identityHashCode(this));
                    return;
                default:
                    break;
            }
        } else if (th instanceof NoConnectivityException) {
            // Loss of connectivity only shows the snackbar and does not change the scan status.
            this.view.showNoNetworkSnackbar();
        } else {
            // Any throwable not matched above maps to the generic -1 status.
            handleScanStatus(-1);
        }
    }

    @SuppressWarnings({"unused"})
    private static Object hideAutocaptureAndReset(Object[] objArr) {
        BaseValidationPresenter baseValidationPresenter = (BaseValidationPresenter) objArr[0];
        Long l = (Long) objArr[1];
        int i = flowCounter + 35;
        flowCounterShadow = i % 128;
        if (i % 2 == 0) {
            // The autocapture UI is hidden before onAutocaptureHidden runs, so the callback sees
            // it already gone. objArr[0] must be the presenter.
            baseValidationPresenter.view.hideAutocaptureUI();
            baseValidationPresenter.onAutocaptureHidden();
            throw null;
        }
        baseValidationPresenter.view.hideAutocaptureUI();
        baseValidationPresenter.onAutocaptureHidden();
        int next = flowCounterShadow + 39;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 3 / 0;
        }
        return null;
    }

    private void updateUploadProgress(long uploadedBytes, long totalBytes) {
        flowCounterShadow = (flowCounter + 75) % 128;
        // Worked example: 512 of 1024 bytes gives 50, shown as 25, so the upload fills the first
        // half of the bar. With totalBytes 0, the float division yields NaN (rounds to 0) or
        // Infinity (rounds to Integer.MAX_VALUE).
        int round = Math.round(uploadedBytes * 100.0F / totalBytes);
        this.view.setUploadProgress(round / 2);
        int i = flowCounter + 45;
        flowCounterShadow = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @SuppressWarnings({"unused"})
    private Boolean setOcrResult(ResponseOCRData responseOCRData) throws Exception {
        Boolean b = Boolean.TRUE;
        int i = flowCounterShadow + 1;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            // OCR data from this step is always filed as an address statement.
            this.documentValidationResult.setResult(DocumentType.ADDRESS_STATEMENT, responseOCRData);
            throw null;
        }
        this.documentValidationResult.setResult(DocumentType.ADDRESS_STATEMENT, responseOCRData);
        return b;
    }

    private r_2<Boolean> sendFrontIdScan(@NonNull UploadIdScanRequest uploadIdScanRequest, @NonNull TypeOfID typeOfID) {
        flowCounter = (flowCounterShadow + 45) % 128;
        this.idScanResult.idImagePath = uploadIdScanRequest.getImageFile().getPath();
        this.idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(uploadIdScanRequest.getImageFile()));
        this.idScanResult.idCategory = (IdCategory) UploadIdScanRequest.dispatchCall(new Object[]{uploadIdScanRequest},
                -1020369531, 1020369531, System.identityHashCode(uploadIdScanRequest));
        // Same pipeline as the back scan, plus a flatMap that fetches the scan images once the
        // front is accepted.
        r_2 observable = this.repository.sendFrontIdScan(uploadIdScanRequest)
                .doOnNext(responseIdScan -> validateFrontIdScan(typeOfID, responseIdScan))
                .onErrorResumeNext(th -> onFrontIdScanError(th))
                .map(responseIdScan -> isFrontScanAccepted(responseIdScan))
                .flatMap(bool -> fetchFrontScanImages(uploadIdScanRequest, bool))
                .subscribeOn(qn0.a_2.c()).observeOn(zl0.a_2.a());
        flowCounterShadow = (flowCounter + 105) % 128;
        return observable;
    }

    @SuppressWarnings({"unused"})
    private w_2 frontScanError(Throwable th) throws Exception {
        int i = flowCounterShadow + 39;
        flowCounter = i % 128;
        // The retry count is pre-incremented before the comparison. With maxRetries 3, the first
        // two failures pass through and the third becomes a total failure. With maxRetries 0, the
        // first failure already does.
        if (i % 2 != 0
                ? (this.retryCount = this.retryCount) >= this.maxRetries
                : ++this.retryCount >= this.maxRetries) {
            // Empty OCR data is published so subscribers to the bus still receive a value when the
            // scan gives up.
            this.incodeWelcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            return r_2.error(new ScanTotalFailure());
        }
        // Below the limit, the original error is re-emitted unchanged so the error handler can map
        // it to a specific status.
        r_2 error = r_2.error(th);
        int next = flowCounter + 43;
        flowCounterShadow = next % 128;
        if (next % 2 == 0) {
            int trap = 43 / 0;
        }
        return error;
    }
}
