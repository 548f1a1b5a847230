package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import am0.b_2;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import java.util.concurrent.TimeUnit;

import wl0.a0_2;

import xv0.a_2;

/**
 * Turns scan statuses into validation states for the current phase (front, back, document or
 * passport) and handles errors raised while validating.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    
    // Counters stepped along the control-flow paths
    private static int flowCounter;
    private static int flowCounterSeed;
    
    private final String tag = BaseValidationPresenter.class.getName();
    private final BaseValidationContract.View view;
    private final boolean spoofEnabled;
    /**
     * Decides which phase-specific state each scan status becomes; it must be set before any
     * status arrives.
     */
    private ValidationPhase validationPhase;
    
    private IdScanResult idScanResult;
    private DocumentValidationResult documentValidationResult;
    /**
     * Volatile, so a write from one thread is seen by readers on other threads without locking.
     */
    public volatile IdValidationResult idValidationResult;
    /**
     * Holds the delayed re-checks scheduled in handleError.
     */
    private final b_2 disposables = new b_2();
    
    // Shows the offline message, or checks the result again after a short delay when online
    private void handleError(final Throwable th) throws Exception {
        flowCounter = (flowCounterSeed + 41) % 128;
        int code = 18 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int salt = 1197 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decryptString(code, key, salt, result);
        a_2.h(th, ((String) result[0]).intern());
        // No retry is scheduled here, so the user leaves this state only through the message.
        if (!ConnectivityInterceptor.isConnected(view.getContext())) {
            flowCounter = (flowCounterSeed + 13) % 128;
            view.showNoNetworkMessage();
        } else {
            // Waits 500 ms before checking again; the delayed call goes into disposables so it can
            // be cleared along with the presenter's other work.
            disposables.b(a0_2.R(500L, TimeUnit.MILLISECONDS, zl0.a_2.a())
                .N(l -> checkAfterDelay(th, l), a_2::g));
        }
    }
    
    /**
     * Records the status, then dispatches at most one state for it. Statuses and phases with no
     * case dispatch nothing.
     */
    private void onScanStatus(int status) {
        // Stored before any dispatch, so idScanResult must be non-null even for statuses that
        // dispatch nothing.
        idScanResult.scanStatus = status;
        // Status -1 is the generic validation failure, handled per phase in the last else branch.
        if (status != -1) {
            // Status 11 gives the same state in every phase.
            if (status == 11) {
                dispatch(new Object[]{this, ValidationState.ID_TYPE_UNACCEPTABLE}, 12413447, -12413430, System.identityHashCode(this));
            } else if (status != 13) {
                switch (status) {
                    case 1:
                        switch (validationPhase) {
                            case FRONT:
                                dispatch(new Object[]{this, ValidationState.ID_FRONT_CLASSIFICATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case BACK:
                                dispatch(new Object[]{this, ValidationState.ID_BACK_CLASSIFICATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case PASSPORT:
                                dispatch(new Object[]{this, ValidationState.PASSPORT_CLASSIFICATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            default:
                                break;
                        }
                        break;
                    // Status 2 gives the front no-faces state whatever the phase.
                    case 2: {
                        dispatch(new Object[]{this, ValidationState.ID_FRONT_NO_FACES_FOUND}, 12413447, -12413430, System.identityHashCode(this));
                    }
                    break;
                    case 3:
                        switch (validationPhase) {
                            case FRONT:
                                dispatch(new Object[]{this, ValidationState.ID_FRONT_GLARE_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case BACK:
                                dispatch(new Object[]{this, ValidationState.ID_BACK_GLARE_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                flowCounter = (flowCounterSeed + 89) % 128;
                                break;
                            case DOCUMENT: {
                                // In the document phase the result code and error are set before
                                // the dispatch, so the result already carries them when the state
                                // goes out. documentValidationResult must be non-null here.
                                documentValidationResult.resultCode = ResultCode.ERROR;
                                int code = 80 - AndroidCharacter.getMirror('0');
                                char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 43511);
                                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int salt = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 678;
                                Object[] result = new Object[1];
                                decryptString(code, key, salt, result);
                                documentValidationResult.error = new IncodeGenericError(((String) result[0]).intern());
                                dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            }
                            case PASSPORT:
                                dispatch(new Object[]{this, ValidationState.PASSPORT_GLARE_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        switch (validationPhase) {
                            case FRONT:
                                dispatch(new Object[]{this, ValidationState.ID_FRONT_SHARPNESS_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case BACK:
                                dispatch(new Object[]{this, ValidationState.ID_BACK_SHARPNESS_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case DOCUMENT: {
                                documentValidationResult.resultCode = ResultCode.ERROR;
                                int code = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 36;
                                char key = (char) View.getDefaultSize(0, 0);
                                int salt = (ViewConfiguration.getTouchSlop() >> 8) + 642;
                                Object[] result = new Object[1];
                                decryptString(code, key, salt, result);
                                documentValidationResult.error = new IncodeGenericError(((String) result[0]).intern());
                                dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            }
                            case PASSPORT:
                                dispatch(new Object[]{this, ValidationState.PASSPORT_SHARPNESS_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            default:
                                break;
                        }
                        break;
                    case 5:
                        switch (validationPhase) {
                            case FRONT:
                                dispatch(new Object[]{this, ValidationState.ID_FRONT_SHADOW_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case BACK:
                                dispatch(new Object[]{this, ValidationState.ID_BACK_SHADOW_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case DOCUMENT: {
                                documentValidationResult.resultCode = ResultCode.ERROR;
                                int code = 33 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char key = (char) (MotionEvent.axisFromString("") + 1);
                                int salt = 758 - AndroidCharacter.getMirror('0');
                                Object[] result = new Object[1];
                                decryptString(code, key, salt, result);
                                documentValidationResult.error = new IncodeGenericError(((String) result[0]).intern());
                                dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            }
                            case PASSPORT:
                                dispatch(new Object[]{this, ValidationState.PASSPORT_SHADOW_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            default:
                                break;
                        }
                        break;
                    // Status 6 gives the passport classification state in every phase.
                    case 6:
                        dispatch(new Object[]{this, ValidationState.PASSPORT_CLASSIFICATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                        break;
                    // Status 7 marks the document result as an error in every phase, not only
                    // DOCUMENT, so documentValidationResult must exist whenever this status can
                    // arrive.
                    case 7: {
                        documentValidationResult.resultCode = ResultCode.ERROR;
                        int code = View.getDefaultSize(0, 0) + 48;
                        char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 7484);
                        int salt = 743 - ExpandableListView.getPackedPositionType(0L);
                        Object[] result = new Object[1];
                        decryptString(code, key, salt, result);
                        documentValidationResult.error = new IncodeGenericError(((String) result[0]).intern());
                        dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                        break;
                    }
                    // Status 8 has no document case, so in the document phase nothing is
                    // dispatched and the document result is left unchanged.
                    case 8:
                        switch (validationPhase) {
                            case FRONT:
                                dispatch(new Object[]{this, ValidationState.ID_FRONT_READABILITY_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case BACK:
                                dispatch(new Object[]{this, ValidationState.ID_BACK_READABILITY_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            case PASSPORT:
                                dispatch(new Object[]{this, ValidationState.PASSPORT_READABILITY_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // A passport has no wrong side, so in that phase this status is treated as a
                // classification error. The document phase dispatches nothing.
                switch (validationPhase) {
                    case FRONT:
                        dispatch(new Object[]{this, ValidationState.ID_FRONT_WRONG_SIDE}, 12413447, -12413430, System.identityHashCode(this));
                        break;
                    case BACK:
                        dispatch(new Object[]{this, ValidationState.ID_BACK_WRONG_SIDE}, 12413447, -12413430, System.identityHashCode(this));
                        break;
                    case PASSPORT:
                        dispatch(new Object[]{this, ValidationState.PASSPORT_CLASSIFICATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                        break;
                    default:
                        break;
                }
            }
        } else {
            switch (validationPhase) {
                case FRONT:
                    // Zero attempts remaining ends front capture with total failure. Any other
                    // count gives the retryable error.
                    if (getFrontIdScanAttemptsRemaining() == 0) {
                        dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE}, 12413447, -12413430, System.identityHashCode(this));
                    } else {
                        dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                    }
                    break;
                case BACK:
                    // Same rule as the front side, but counted with the back-side attempts.
                    if (getBackIdScanAttemptsRemaining() == 0) {
                        int counter = flowCounterSeed + 17;
                        flowCounter = counter % 128;
                        if (counter % 2 != 0) {
                            dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE}, 12413447, -12413430, System.identityHashCode(this));
                            throw null;
                        }
                        dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE}, 12413447, -12413430, System.identityHashCode(this));
                    } else {
                        dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                    }
                    break;
                case DOCUMENT: {
                    documentValidationResult.resultCode = ResultCode.ERROR;
                    int code = (ViewConfiguration.getLongPressTimeout() >> 16) + 34;
                    char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    int salt = View.MeasureSpec.getSize(0) + 791;
                    Object[] result = new Object[1];
                    decryptString(code, key, salt, result);
                    documentValidationResult.error = new IncodeGenericError(((String) result[0]).intern());
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                    flowCounter = (flowCounterSeed + 61) % 128;
                    break;
                }
                case PASSPORT:
                    // The passport phase checks the front-side attempt count, so front and
                    // passport share one count.
                    if (getFrontIdScanAttemptsRemaining() == 0) {
                        dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE}, 12413447, -12413430, System.identityHashCode(this));
                    } else {
                        dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_ERROR}, 12413447, -12413430, System.identityHashCode(this));
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    // Maps the presenter's current validation phase to the screen being shown
    private static Object resolveScreenName(Object[] args) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
        int counter = flowCounter + 121;
        flowCounterSeed = counter % 128;
        if (counter % 2 == 0) {
            presenter.getValidationPhase().ordinal();
            throw null;
        }
        // Every phase without its own case, including a null-free unknown value, falls back to the
        // general validation screen.
        switch (presenter.getValidationPhase()) {
            case FRONT:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
            case BACK: {
                ScreenName name = ScreenName.BACK_ID_CAMERA_CAPTURE;
                flowCounter = (flowCounterSeed + 111) % 128;
                return name;
            }
            case DOCUMENT:
                return ScreenName.DOCUMENT_CAMERA_CAPTURE;
            case PASSPORT:
                return ScreenName.PASSPORT_CAMERA_CAPTURE;
            default:
                return ScreenName.VALIDATION;
        }
    }
}
