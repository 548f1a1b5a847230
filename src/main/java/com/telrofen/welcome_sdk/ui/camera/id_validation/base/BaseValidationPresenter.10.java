package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import am0.b_2;
import am0.c_2;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.TypeOfID;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import wl0.r_2;

import xv0.a_2;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    /**
     * Number of consecutive recognition results that must agree on a new phase before handleResult
     * switches to it.
     */
    private static final int REQUIRED_VALIDATION_SUCCESS_ATTEMPTS = 3;

    // counters that drive the branch predicates spread through the class
    private static int branchCounter;
    private static int branchCounterMirror;

    /**
     * Volatile so a write from a worker thread is visible to readers on other threads.
     */
    public volatile IdValidationResult lastResult;
    private ValidationPhase currentPhase;
    private boolean blurCheckPending;
    private IdCaptureKitAndroid idCaptureKit;
    private c_2 timerSubscription;
    private ArrayList<String> validationStateEvents;
    private float glareValue;

    // validation smoothing
    private ValidationPhase candidatePhase;
    /**
     * Last state that was turned into an event, so a state repeated frame after frame is recorded
     * only once.
     */
    private ValidationState lastValidationState;

    private final String tag = BaseValidationPresenter.class.getName();
    private final b_2 subscriptions = new b_2();
    private final b_2 bitmapSubscriptions = new b_2();
    private final rn0.b_2<Bitmap> bitmapBus = rn0.b_2.f();
    private int validationStreak = 0;
    private final IncodeWelcomeRepository repository;
    private final rn0.b_2<ProgressState> progressBus;
    private final BaseValidationContract.View view;
    private final boolean spoofCheckEnabled;
    private final boolean maskCheckEnabled;

    private Object completeWithResult(Runnable runnable, IdValidationResult result) throws Exception {
        int step = branchCounter + 41;
        branchCounterMirror = step % 128;
        if (step % 2 == 0) {
            // The dispatch runs before the runnable, and the same result is handed back to the
            // caller.
            dispatch(new Object[]{this}, 452944309, -452944302, System.identityHashCode(this));
            runnable.run();
            throw null;
        }
        dispatch(new Object[]{this}, 452944309, -452944302, System.identityHashCode(this));
        runnable.run();
        branchCounterMirror = (branchCounter + 113) % 128;
        return result;
    }

    private void onTimerElapsed(Long aLong) throws Exception {
        branchCounterMirror = (branchCounter + 43) % 128;
        // Called when the auto-shutter timer fires. The Long tick value is not used.
        autoShutterTimerElapsed();
        int step = branchCounterMirror + 43;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int failure = 83 / 0;
        }
    }

    private static Object startUpload(Object[] args) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
        ValidationPhase phase = (ValidationPhase) args[1];
        DocumentType type = (DocumentType) args[2];
        File file = (File) args[3];
        branchCounterMirror = (branchCounter + 67) % 128;
        // Progress is reset to 0 before the view is told the upload began, so it never shows a
        // value left from an earlier upload.
        presenter.view.setUploadProgress(0);
        presenter.view.onUploadStarted(phase);
        UploadProgressRequestBody.UploadProgressListener listener =
                (uploaded, contentLength) -> presenter.onUploadProgress(uploaded, contentLength);
        // Random id from 1 to 1000 given to both the progress subscription and the request
        // factory, so progress states can be tied to this upload.
        int requestId = (int) (Math.random() * 1000.0) + 1;
        presenter.subscriptions.b(presenter.progressBus.subscribe(state -> presenter.onUploadProgressState(requestId,
                state), a_2::g));
        Function0<UploadIdScanRequest> requestFactory = presenter.createUploadRequest(file, requestId, listener);
        switch (phase) {
            case SCAN_ID_FRONT:
                return presenter.uploadIdScan(requestFactory.invoke(), TypeOfID.FRONT);
            case SCAN_PASSPORT:
                return presenter.uploadPassportScan(requestFactory.invoke());
            // Documents are uploaded from the file and listener directly, without the request
            // factory.
            case SCAN_DOCUMENT:
                {
                    r_2<Boolean> upload = presenter.uploadDocument(type, file, listener, requestId);
                    int step = branchCounter + 43;
                    branchCounterMirror = step % 128;
                    if (step % 2 == 0) {
                        int failure = 9 / 0;
                    }
                    return upload;
                }
            case SCAN_ID_BACK:
                return presenter.uploadIdScan(requestFactory.invoke(), TypeOfID.BACK);
            // Phases with no upload path return an error stream instead of throwing, so the caller
            // sees the failure through its subscriber.
            default:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    int count = 25 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    float secondLength = PointF.length(0.0F, 0.0F);
                    char key = (char) (secondLength > 0.0F ? 1 : secondLength == 0.0F ? 0 : -1);
                    int offset = Color.green(0) + 922;
                    Object[] out = new Object[1];
                    decodeString(count, key, offset, out);
                    String message = ((String) out[0]).intern();
                    return r_2.error(new Exception(message));
                }
        }
    }

    private void cancelAutoShutterTimer() {
        int step = branchCounterMirror;
        branchCounter = (step + 121) % 128;
        // Read into a local once, and disposed only when set, because the timer may never have
        // been started.
        c_2 timerSubscription = this.timerSubscription;
        if (timerSubscription != null) {
            step += 63;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                timerSubscription.dispose();
                throw null;
            }
            timerSubscription.dispose();
        }
    }

    /**
     * Determines the scan phase implied by a recognition result.
     */
    private static ValidationPhase phaseFromResult(IdCaptureKitAndroid.Result result) {
        int step = branchCounter;
        branchCounterMirror = (step + 43) % 128;
        if (result == null) {
            return null;
        }
        // A classification score below 0.5 is treated as no detection.
        if (result.cls < 0.5F) {
            step += 3;
            branchCounterMirror = step % 128;
            if (step % 2 == 0) {
                int failure = 30 / 0;
            }
            return null;
        }
        String idType = result.idType;
        // The hash is compared before equals, so only an idType with a matching hash is checked
        // against the decoded text.
        int hashCode = idType.hashCode();
        int match;
        if (hashCode != 3355) {
            if (hashCode != 1216777234) {
                match = -1;
            } else {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int count = 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int offset = View.resolveSizeAndState(0, 0, 0) + 611;
                Object[] out = new Object[1];
                decodeString(count, key, offset, out);
                if (!idType.equals(((String) out[0]).intern())) {
                    match = -1;
                } else {
                    int next = branchCounterMirror + 57;
                    branchCounter = next % 128;
                    if (next % 2 == 0) {
                        match = 1;
                    } else {
                        match = 0;
                    }
                }
            }
        } else {
            int count = 2 - TextUtils.indexOf("", "", 0, 0);
            char key = (char) TextUtils.getOffsetBefore("", 0);
            int offset = 609 - Color.blue(0);
            Object[] out = new Object[1];
            decodeString(count, key, offset, out);
            if (!idType.equals(((String) out[0]).intern())) {
                match = -1;
            } else {
                match = 0;
            }
        }
        if (match != 0) {
            if (match != 1) {
                int next = branchCounterMirror + 17;
                branchCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return null;
            }
            return ValidationPhase.SCAN_PASSPORT;
        }
        // Side is compared with Objects.equals, so a null side matches neither front nor back and
        // yields null.
        String side = result.side;
        int count = ExpandableListView.getPackedPositionType(0L) + 5;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        float length = PointF.length(0.0F, 0.0F);
        int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 491;
        Object[] out = new Object[1];
        decodeString(count, key, offset, out);
        if (Objects.equals(side, ((String) out[0]).intern())) {
            return ValidationPhase.SCAN_ID_FRONT;
        }
        String backSide = result.side;
        int backCount = ExpandableListView.getPackedPositionGroup(0L) + 4;
        char backKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
        float maxVolume = AudioTrack.getMaxVolume();
        int backOffset = 451 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] backOut = new Object[1];
        decodeString(backCount, backKey, backOffset, backOut);
        if (Objects.equals(backSide, ((String) backOut[0]).intern())) {
            return ValidationPhase.SCAN_ID_BACK;
        }
        return null;
    }

    private static Object subscribeToBitmaps(Object[] args) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
        int step = branchCounterMirror + 19;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            // Subscribing and observing on the same scheduler keeps bitmap handling off the thread
            // that posts to bitmapBus.
            presenter.bitmapSubscriptions.b(presenter.bitmapBus.subscribeOn(qn0.a_2.c())
                    .observeOn(qn0.a_2.c()).subscribe(bitmap -> presenter.onBitmapReceived(bitmap),
                            e -> presenter.onBitmapError(e)));
            throw null;
        }
        presenter.bitmapSubscriptions.b(presenter.bitmapBus.subscribeOn(qn0.a_2.c())
                .observeOn(qn0.a_2.c()).subscribe(bitmap -> presenter.onBitmapReceived(bitmap),
                        e -> presenter.onBitmapError(e)));
        return null;
    }

    private void onCaptureHintTimer(Long aLong) throws Exception {
        branchCounterMirror = (branchCounter + 41) % 128;
        // Called from a timer, so the hint appears only after the delay. The tick value is not
        // used.
        view.showCaptureHint();
        branchCounterMirror = (branchCounter + 55) % 128;
    }

    private static Object startAutoShutterTimer(Object[] args) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
        branchCounterMirror = (branchCounter + 47) % 128;
        // The duration is in seconds. For example, a duration of 5 gives a 5000 ms timer.
        int timeoutMs = presenter.getAutocaptureUXMode().getDuration() * 1000;
        // The timer is added to subscriptions, so disposing that composite also stops it.
        presenter.subscriptions.b(r_2.timer(timeoutMs, TimeUnit.MILLISECONDS)
                .doOnSubscribe(disposable -> presenter.onAutocaptureTimerSubscribed(timeoutMs, disposable))
                .observeOn(zl0.a_2.a())
                .doOnTerminate(presenter.view::hideAutocaptureUI)
                .subscribe(tick -> presenter.onAutocaptureTimerElapsed(tick),
                        e -> presenter.onAutocaptureTimerFailed(e)));
        int step = branchCounterMirror + 121;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void onIdDetected(Event event) {
        int step = branchCounter + 121;
        branchCounterMirror = step % 128;
        if (step % 2 == 0) {
            // Order: the detection event is sent first, then the timer is reset, detection is
            // stopped through dispatch, and finally the auxiliary auto-shutter timer is stopped.
            EventUtils.sendIdDetectedEvent(repository,
                    (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)),
                    event.getValue());
            resetTimer();
            dispatch(new Object[]{this}, -439250277, 439250286, System.identityHashCode(this));
            stopAuxAutoShutterTimer();
            int failure = 83 / 0;
        } else {
            EventUtils.sendIdDetectedEvent(repository,
                    (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this)),
                    event.getValue());
            resetTimer();
            dispatch(new Object[]{this}, -439250277, 439250286, System.identityHashCode(this));
            stopAuxAutoShutterTimer();
        }
        int next = branchCounter + 41;
        branchCounterMirror = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Feeds a recognition result into the validation flow. After enough consecutive results
     * for another phase, switches to that phase.
     *
     * @return {@code true} once the phase was switched.
     */
    private boolean handleResult(IdCaptureKitAndroid.Result result) {
        branchCounterMirror = (branchCounter + 123) % 128;
        ValidationPhase earlyPhase = currentPhase;
        ValidationPhase frontPhase = ValidationPhase.SCAN_ID_FRONT;
        // Only the front-ID and passport phases take part in switching. In back-side, document or
        // unset phases the result is ignored and the streak is left untouched.
        if (earlyPhase != frontPhase) {
            int step = branchCounterMirror + 75;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            if (earlyPhase != ValidationPhase.SCAN_PASSPORT) {
                return false;
            }
        }
        ValidationPhase phase = phaseFromResult(result);
        if (phase != frontPhase) {
            int step = branchCounterMirror + 53;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // Only front and passport results can start a switch. Back-side, unclassified or null
            // results break any running streak.
            if (phase != ValidationPhase.SCAN_PASSPORT) {
                validationStreak = 0;
                return false;
            }
        }
        // A result that agrees with the current phase resets the streak but keeps candidatePhase.
        // After FRONT, a later PASSPORT counts from 1 again.
        if (currentPhase != phase) {
            if (candidatePhase != phase) {
                candidatePhase = phase;
                validationStreak = 0;
            }
            // A change of candidate restarts the count, so the required results must all name the
            // same phase with nothing else in between. With the current phase FRONT, results
            // PASSPORT, PASSPORT, PASSPORT give a streak of 1, 2, 3 and switch on the third.
            if (++validationStreak >= REQUIRED_VALIDATION_SUCCESS_ATTEMPTS) {
                setIdValidationPhase(phase);
                view.initializeUiViews();
                return true;
            }
        } else {
            validationStreak = 0;
        }
        return false;
    }

    private void onBitmapError(Throwable e) throws Exception {
        int step = branchCounter + 81;
        branchCounterMirror = step % 128;
        if (step % 2 == 0) {
            float complexToFloat = TypedValue.complexToFloat(1);
            int count = 92 >> (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            char key = (char) ExpandableListView.getPackedPositionGroup(1L);
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8087;
            Object[] out = new Object[1];
            decodeString(count, key, offset, out);
            // The error is logged before handleError, and the closing dispatch runs after it.
            a_2.h(e, ((String) out[0]).intern());
            handleError(e);
            dispatch(new Object[]{this}, -1019853833, 1019853843, System.identityHashCode(this));
            return;
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16;
        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1357;
        Object[] out = new Object[1];
        decodeString(count, key, offset, out);
        a_2.h(e, ((String) out[0]).intern());
        handleError(e);
        dispatch(new Object[]{this}, -1019853833, 1019853843, System.identityHashCode(this));
    }

    private static Object processValidationResult(Object[] args) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
        Runnable runnable = (Runnable) args[1];
        IdValidationResult result = (IdValidationResult) args[2];
        int step = branchCounterMirror + 9;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            boolean switched = presenter.handleResult(result.recognitionResult);
            int failure = 24 / 0;
            if (switched) {
                runnable.run();
                return Boolean.FALSE;
            }
        } else if (presenter.handleResult(result.recognitionResult)) {
            runnable.run();
            return Boolean.FALSE;
        }
        IdCaptureKitAndroid.Result recognition = result.recognitionResult;
        if (recognition != null) {
            branchCounter = (branchCounterMirror + 87) % 128;
            presenter.glareValue = recognition.glare;
        }
        // The glare value is stored before this return, so it stays current in document mode,
        // where no further validation is applied.
        if (presenter.currentPhase == ValidationPhase.SCAN_DOCUMENT) {
            return Boolean.FALSE;
        }
        presenter.applyValidationResult(result);
        ValidationState state = result.validationState;
        if (state != null) {
            // The event is recorded only when the state changes and maps to an event.
            // lastValidationState is not updated for states with no event, so those are checked
            // again on each result.
            if (state != presenter.lastValidationState) {
                branchCounterMirror = (branchCounter + 61) % 128;
                String event = EventUtils.validationStateToEvent(state);
                if (event != null) {
                    presenter.lastValidationState = result.validationState;
                    presenter.validationStateEvents.add(event);
                }
            }
            // Runs for every result that carries a state, whether or not it changed.
            dispatch(new Object[]{presenter, result.validationState}, 12413447, -12413430,
                    System.identityHashCode(presenter));
            runnable.run();
            return Boolean.FALSE;
        }
        // TRUE only when no phase switch happened, the phase is not document, and the result had
        // no state. Every other path runs the runnable first or returns FALSE without it.
        return Boolean.TRUE;
    }

    private void captureSinglePreviewFrame() {
        branchCounter = (branchCounterMirror + 45) % 128;
        int count = ExpandableListView.getPackedPositionChild(0L) + 24;
        char key = (char) (MotionEvent.axisFromString("") + 1);
        int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 619;
        Object[] out = new Object[1];
        decodeString(count, key, offset, out);
        a_2.l(((String) out[0]).intern());
        // The frame arrives asynchronously in onPreviewFrame, after this method has returned.
        view.getCameraPreview().getSinglePreviewFrame(bitmap -> onPreviewFrame(bitmap));
        branchCounter = (branchCounterMirror + 21) % 128;
    }

    private void stopDetection() {
        dispatch(new Object[]{this}, -439250277, 439250286, System.identityHashCode(this));
    }
}
