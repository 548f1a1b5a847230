/*
 * Runs a multi-step video-selfie capture: it builds an ordered list of scan steps (passport or
 * front and back ID, selfie, questions, voice consent and a final Done step), shows them one at a
 * time on the camera view, and feeds each preview frame through the current step's find and
 * process pipeline. Alongside the video it records audio segments with MediaRecorder and keeps
 * wall-clock marks for each segment start, region start and region end, then clips the last marked
 * region out of its segment file to upload it or save it locally. Question and consent texts come
 * from the repository through two PublishSubjects that the Questions and VoiceConsent steps are
 * built with. prepareVideoSelfieSteps needs the flags stored by onCreate, and start needs the step
 * list set by prepareVideoSelfieSteps. onPause and onResume hold back step changes through a
 * single pending action, and the static helpers share static counters that most methods update.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.KeystreamState;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MaxVideoLengthReachedException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestion;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.BackId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Done;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.FrontId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.IScanStep;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Passport;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Questions;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Selfie;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.VoiceConsent;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * enableProcessing, mDetectionScheduler and the two-argument publishResult are not declared here
 * and come from CameraPresenter, so frame processing on and off and the detection thread are
 * driven through the superclass.
 */
public class VideoRecordingPresenterB extends CameraPresenter implements VideoRecordingContractB.Presenter {
    // Данные для расшифровки имён методов
    private static byte[] keyBytes;
    private static int keyOffset;
    // Счётчики, меняющиеся при вызовах методов
    private static int decoderCounter;
    private static int decoderPhase;
    private static int dispatchState;
    private static int dispatchCounter;
    // Ключи расшифровки строк
    private static long streamKey;
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    static {
        // initDecoderKeys runs first, so keyBytes is set before any string helper can be reached
        // from a later static or instance call.
        initDecoderKeys();
        decoderCounter = 0;
        decoderPhase = 1;
        dispatchState = 0;
        dispatchCounter = 1;
        streamKey = -7601268967868523464L;
        xorKeyLong = 2362606074400728338L;
        xorKeyInt = 14017810;
        xorKeyChar = '\u3612';
    }

    /**
     * The repository is used both by the superclass and directly here, for questions, speech
     * upload, ID type, the images directory and event logging.
     */
    private final IncodeWelcomeRepository repository;
    private final Observable<IdCaptureKitAndroid> idCaptureKitObservable;
    private final IncodeSelfieFaceDetector faceDetector;
    private final VideoRecordingContractB.View view;
    /**
     * Wall-clock times in milliseconds, indexed by segment number. buildSegmentFile subtracts the
     * segment start from the region start and end at the same index to get offsets into the audio
     * file; for example start 10000, region start 11500 and region end 14000 give 1.5 s and 4.0 s.
     */
    private final ArrayList<Long> segmentStartTimes = new ArrayList<>();
    private final ArrayList<Long> roiStartTimes = new ArrayList<>();
    private final ArrayList<Long> roiEndTimes = new ArrayList<>();
    /**
     * mainDisposables holds timers and network calls, recordingDisposables holds only the
     * one-second length timer, and cleanupDisposables is cleared after a recorder stop that
     * succeeds.
     */
    private final CompositeDisposable mainDisposables;
    private final CompositeDisposable recordingDisposables;
    private final CompositeDisposable cleanupDisposables;
    /**
     * PublishSubject does not replay, so only steps already subscribed when onQuestionsLoaded
     * calls onNext receive the lists and the consent text.
     */
    private final PublishSubject<List<ResponseVideoSelfieQuestion>> questionsSubject = PublishSubject.create();
    private final PublishSubject<String> voiceTextSubject = PublishSubject.create();
    private final RecogManager recogManager;
    /**
     * The five facing values are read once from CameraFacing and passed to the step constructors;
     * the names keep which step receives which value.
     */
    private final int frontFacing = CameraFacing.FRONT.getCameraFacing();
    private final int backFacing = CameraFacing.BACK.getCameraFacing();
    private final int backFacingB = CameraFacing.BACK.getCameraFacing();
    private final int frontFacingB = CameraFacing.FRONT.getCameraFacing();
    private final int frontFacingC = CameraFacing.FRONT.getCameraFacing();
    /**
     * Non-null only between prepareRecorder and stopRecorder; stopRecorder releases it and sets it
     * back to null.
     */
    private MediaRecorder mediaRecorder;
    private List<IScanStep> stepList;
    private VideoSelfie.SelfieMode selfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH;
    /**
     * Null before setSteps and again after nextStep runs past the end; showCurrentStep treats null
     * as the end of the whole flow.
     */
    private IScanStep currentStep;
    private ArrayList<VideoSelfieLocalQuestion> localQuestions;
    private String voiceConsentText;
    private boolean previewEnabled;
    private boolean selfieEnabled;
    private boolean approvalRequired;
    private boolean isFaceMatch;
    private boolean upRecreateTask;
    private boolean cancelled;
    private boolean otpEnabled;
    private boolean frontIdEnabled;
    private boolean backIdEnabled;
    private boolean idScanEnabled;
    private boolean questionsEnabled;
    private boolean voiceConsentEnabled;
    private boolean captureOnlyMode;
    private int questionnaireId;
    /**
     * Position of currentStep in stepList; nextStep resets it to 0 when currentStep is null and
     * otherwise moves it up by one.
     */
    private int stepIndex;
    /**
     * started becomes true in start(); resumed follows onResume and onPause. resumeIfStarted uses
     * both to decide whether to move to the next step now or later.
     */
    private boolean started;
    private boolean resumed;
    /**
     * Limit in seconds, compared against stepCount, which the one-second interval raises; onCreate
     * replaces the default of 300.
     */
    private int maxVideoLength = 300;
    /**
     * At most one deferred action; each assignment replaces the previous one, and onResume runs it
     * once and then clears it.
     */
    private Runnable pendingResume;
    /**
     * Despite its name this counts elapsed seconds from the interval in prepareVideoSelfieSteps,
     * not steps.
     */
    private int stepCount = 0;
    /**
     * Number of the current audio file; getAudioRecordingFileName formats it into the file path,
     * and stopRecorder uses it to delete a failed file.
     */
    private int segmentIndex = 0;
    /**
     * Shared by retryOrGiveUp and onVoiceConsentDialogTryAgain, so failures from both paths count
     * together toward the limit of 3.
     */
    private int retryCount = 0;


    @Inject
    public VideoRecordingPresenterB(IncodeWelcomeRepository repository,
                                    Observable<IdCaptureKitAndroid> idCaptureKitObservable,
                                    IncodeSelfieFaceDetector faceDetector,
                                    VideoRecordingContractB.View view,
                                    RecogManager recogManager) {
        // The superclass receives the same view and repository that this class keeps in its own
        // fields.
        super(view, repository);
        this.repository = repository;
        this.idCaptureKitObservable = idCaptureKitObservable;
        this.faceDetector = faceDetector;
        this.view = view;
        this.recogManager = recogManager;
        this.mainDisposables = new CompositeDisposable();
        this.recordingDisposables = new CompositeDisposable();
        this.cleanupDisposables = new CompositeDisposable();
        // Called after the three CompositeDisposables are created, because the test-mode timer is
        // added to mainDisposables.
        scheduleStartTimer();

        // Read once here; later toggling the SDK mode has no effect on this presenter.
        captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode();
    }

    public static void initDecoderKeys() {
        // keyBytes is the table walked by decodeBytes; keyOffset is only assigned here.
        keyBytes = new byte[]{};
        keyOffset = 14;
    }

    /**
     * Вызывает задачу, выбранную по значению выражения от ключей.
     */
    public static Object invokeTask(Object[] args, int selector, int offset, int salt) {
        // mask equals selector & ~offset, one of the bitwise terms in the sum that picks the case.
        int mask = ~(~selector | offset);
        Object result;
        // Callers pass constant selector and offset pairs and use the identity hash or the current
        // time as salt; the weighted sum of bitwise terms picks one of eight handlers, and any
        // other value falls to handleScanResultTask. args is passed on unchanged, so its element
        // order must match the casts in whichever handler runs.
        switch (selector * 71 + offset * -69 + (~(offset | salt) | mask) * -140 + ~(selector | offset | salt) * 70
                + (~(selector | salt) | (~(~offset | selector) | mask)) * 70) {
            case 1:
                result = detectScanTask(args);
                break;
            case 2:
                result = buildScanPipeline(args);
                break;
            case 3:
                result = handleUploadResult(args);
                break;
            case 4:
                result = scheduleResumeTask(args);
                break;
            case 5:
                result = buildLastSegmentTask(args);
                break;
            case 6:
                result = runIfNoMatch(args);
                break;
            case 7:
                result = resetRecorderTask(args);
                break;
            case 8:
                result = saveAndUploadAudioTask(args);
                break;
            default:
                result = handleScanResultTask(args);
                break;
        }
        return result;
    }

    /**
     * В тестовом режиме через 2 секунды публикуется результат EMULATOR_DETECTED.
     */
    private void scheduleStartTimer() {
        // The test-mode branch below waits 2000 ms and then publishes EMULATOR_DETECTED on the
        // main thread; because the error handler publishes the same result, the outcome is the
        // same whether the timer fires or fails.
        int tick = dispatchState + 101;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            IncodeWelcome.getInstance().isTestMode();
            throw null;
        }
        if (IncodeWelcome.getInstance().isTestMode()) {
            int nextTick = dispatchState + 79;
            dispatchCounter = nextTick % 128;
            if (nextTick % 2 == 0) {
                mainDisposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onEmulatorTick, this::publishEmulatorError));
                throw null;
            }
            mainDisposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onEmulatorTick, this::publishEmulatorError));
        }
    }

    /**
     * Считает секунды записи и проверяет ограничение длительности.
     */
    private void onSecondTick(Long aLong) throws Exception {
        // The counter is raised before the check, so the first tick passes 1; with a limit of 300
        // the limit is hit on the 300th tick, about five minutes in.
        dispatchCounter = (dispatchState + 49) % 128;
        checkMaxLength(++stepCount);
        dispatchState = (dispatchCounter + 65) % 128;
    }

    /**
     * Получает следующий шаг в последовательности. Возвращает null, если шагов больше не осталось.
     */
    private IScanStep nextStep() {
        int tick = (dispatchCounter + 63) % 128;
        dispatchState = tick;
        // A null currentStep means this is the first call (from setSteps), so the index restarts
        // at 0; otherwise it advances by one. If it is called again after returning null, it
        // starts over at 0.
        if (currentStep == null) {
            stepIndex = 0;
            tick += 53;
        } else {
            ++stepIndex;
            tick += 61;
        }
        dispatchCounter = tick % 128;

        // Running past the end returns null, and showCurrentStep treats that as the end of the
        // flow; with three steps, index 2 moves to 3 and null is returned.
        if (stepIndex >= stepList.size()) {
            return null;
        }

        IScanStep step = stepList.get(stepIndex);
        dispatchCounter = (dispatchState + 5) % 128;
        return step;
    }

    /**
     * Запускает текущий шаг и включает обработку кадров.
     */
    private void startCurrentStep() {
        dispatchState = (dispatchCounter + 113) % 128;
        // This runs as the reconfigureCamera callback, so the step starts only after the camera
        // has switched to its facing; processing is switched on after start so frames reach a step
        // that is ready.
        currentStep.start();
        enableProcessing(true);
        int tick = dispatchCounter + 5;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            int fault = 65 / 0;
        }
    }

    /**
     * Завершает текущий шаг: сразу переходит дальше или показывает успех и переходит с задержкой.
     */
    private void finishStep(boolean skipWinState) {
        dispatchCounter = (dispatchState + 113) % 128;
        // Processing is switched off first so that no further frames reach the step while it logs
        // its event and the flow moves on.
        enableProcessing(false);
        currentStep.logServerEvent(repository);
        // skipWinState is true only from onContinueClicked, which moves on at once; otherwise the
        // success state is shown and the move is delayed through invokeTask.
        if (!skipWinState) {
            currentStep.showWinState();
            invokeTask(new Object[]{this}, -196755306, 196755310, System.identityHashCode(this));
            return;
        }
        int tick = dispatchState + 113;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            resumeIfStarted();
            int fault = 59 / 0;
        } else {
            resumeIfStarted();
        }
    }

    private void scheduleResumeAfterDelay() {
        invokeTask(new Object[]{this}, -196755306, 196755310, System.identityHashCode(this));
    }

    /**
     * Same sequence as finishStep(false), but with the error done-state; LIVENESS_CHECK_FAILED
     * reaches this through handleScanResultTask.
     */
    private void failStep() {
        dispatchCounter = (dispatchState + 73) % 128;
        enableProcessing(false);
        currentStep.logServerEvent(repository);
        currentStep.showDoneStateWithError();
        invokeTask(new Object[]{this}, -196755306, 196755310, System.identityHashCode(this));
        dispatchState = (dispatchCounter + 45) % 128;
    }

    /**
     * Через 2 секунды переходит к следующему шагу.
     */
    private static Object scheduleResumeTask(Object[] params) {
        VideoRecordingPresenterB videoRecordingPresenterB = (VideoRecordingPresenterB) params[0];
        int tick = dispatchState + 21;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            // When the 2000 ms timer fires, onTimerTick runs on the main thread and calls
            // resumeIfStarted; a timer error is only logged, so in that case the flow does not
            // advance.
            videoRecordingPresenterB.mainDisposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(videoRecordingPresenterB::onTimerTick, Timber::e));
            int fault = 43 / 0;
        } else {
            videoRecordingPresenterB.mainDisposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(videoRecordingPresenterB::onTimerTick, Timber::e));
        }
        return null;
    }

    /**
     * Публикует результат EMULATOR_DETECTED при ошибке таймера.
     */
    private void publishEmulatorError(Throwable throwable) throws Exception {
        publishResult(new VideoSelfieResult(ResultCode.EMULATOR_DETECTED));
        dispatchCounter = (dispatchState + 95) % 128;
    }

    private void onNetworkError(Throwable throwable) throws Exception {
        int state = dispatchState;
        dispatchCounter = (state + 31) % 128;
        // Only NoConnectivityException shows the no-network message for the question download; any
        // other error is neither shown nor retried here.
        if (throwable instanceof NoConnectivityException) {
            state += 31;
            dispatchCounter = state % 128;
            view.showNoNetworkMessage(VideoSelfieScanState.DOWNLOADING_QUESTIONS);
            dispatchState = (dispatchCounter + 27) % 128;
        }
    }

    /**
     * Откладывает переход к следующему шагу до возобновления.
     */
    private void setResumeAction() {
        dispatchCounter = (dispatchState + 75) % 128;
        // The stored action calls resumeIfStarted again, so the started and resumed checks are
        // repeated when onResume runs it instead of being skipped.
        pendingResume = this::resumeIfStarted;
        dispatchCounter = (dispatchState + 41) % 128;
    }

    /**
     * Переходит к следующему шагу или, если запись идёт в фоне, откладывает переход до возобновления.
     */
    private void resumeIfStarted() {
        int counter = dispatchCounter;
        dispatchState = (counter + 27) % 128;
        // Before start() the next step is taken at once. After start() the step changes only while
        // resumed; if paused, the change is parked in pendingResume.
        if (started) {
            counter += 23;
            dispatchState = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            if (!resumed) {
                setResumeAction();
                return;
            }
        }
        // cleanupStep lets the outgoing step release its resources before advanceStep replaces
        // currentStep; when there is no step yet, advanceStep runs at once.
        cleanupStep(this::advanceStep);
    }

    /**
     * Переключается на следующий шаг; перед голосовым согласием перезапускает аудиозапись.
     */
    private void advanceStep() {
        // Before the consent step the recorder is stopped and prepared again, so the consent audio
        // goes to a new segment file, and a region start is tagged so the clip starts at this
        // point.
        if ((currentStep = nextStep()) instanceof VoiceConsent) {
            dispatchCounter = (dispatchState + 7) % 128;
            stopRecorder();
            prepareRecorder();
            tagRecordingSegmentROIStart();
            dispatchState = (dispatchCounter + 87) % 128;
        }
        // showCurrentStep runs for every new step, including null, which then ends the recording
        // flow.
        showCurrentStep();
    }

    private Something detectScanFromBitmap(Bitmap bitmap) throws Exception {
        return (Something) invokeTask(new Object[]{this, bitmap}, -177516037, 177516038, System.identityHashCode(this));
    }

    /**
     * Ищет объект текущего шага на кадре.
     */
    private static Object detectScanTask(Object[] objArr) {
        VideoRecordingPresenterB videoRecordingPresenterB = (VideoRecordingPresenterB) objArr[0];
        Bitmap bitmap = (Bitmap) objArr[1];
        dispatchState = (dispatchCounter + 29) % 128;
        // The current step searches the bitmap within the view's position constraint; the
        // Something it returns carries data, state and cropRect, which the later stages read.
        Something something = videoRecordingPresenterB.currentStep.find(bitmap,
                videoRecordingPresenterB.view.getPositionConstraint());
        int tick = dispatchState + 107;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            int fault = 40 / 0;
        }
        return something;
    }

    private ScanResult processSomething(Something something, Something scanResult) throws Exception {
        dispatchCounter = (dispatchState + 113) % 128;
        // Only something.data reaches the step's process method; the ScanResult it returns goes on
        // into resultToObservable.
        ScanResult result = currentStep.process(something.data);
        int tick = dispatchCounter + 87;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return result;
    }

    private Something applyFeedback(Something something, Something next) throws Exception {
        int tick = dispatchCounter + 81;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            currentStep.addProcessingErrorState(something.state);
            currentStep.showRealtimeFeedback(something.state);
            throw null;
        }
        // Runs on the main thread (see buildScanPipeline): each detection state is both logged as
        // a processing error and shown as live feedback before the value moves on unchanged.
        currentStep.addProcessingErrorState(something.state);
        currentStep.showRealtimeFeedback(something.state);
        int nextTick = dispatchState + 95;
        dispatchCounter = nextTick % 128;
        if (nextTick % 2 == 0) {
            int fault = 81 / 0;
        }
        return next;
    }

    @Override
    public boolean skipProcessingFrame() {
        // Returns true to drop the frame when no step is active or the step does not process
        // frames. In the latter case a step that reports itself complete is finished here with the
        // success state, so such steps are driven forward by the frame callbacks.
        IScanStep step = currentStep;
        if (step == null) {
            dispatchCounter = (dispatchState + 93) % 128;
            return true;
        }
        if (step.processesFrames()) {
            dispatchCounter = (dispatchState + 103) % 128;
            return false;
        }
        if (currentStep.isComplete()) {
            dispatchState = (dispatchCounter + 29) % 128;
            completeStep();
        }
        return true;
    }

    /**
     * Строит цепочку обработки найденного на кадре объекта.
     */
    private static Object buildScanPipeline(Object[] objArr) {
        VideoRecordingPresenterB presenter = (VideoRecordingPresenterB) objArr[0];
        Runnable runnable = (Runnable) objArr[1];
        Something scanResult = (Something) objArr[2];
        dispatchCounter = (dispatchState + 11) % 128;

        // The chain switches threads twice: feedback on the main thread, then back to
        // mDetectionScheduler for filtering and processing. filterSomething decides through
        // invokeTask whether the frame goes on, CONFIGURATION_FAILED is held for 2 s, and
        // shouldEmitResult passes only the three results that handleScanResultTask acts on.
        Observable<ScanResult> pipeline = Observable.just(scanResult)
                .observeOn(AndroidSchedulers.mainThread())
                .map(next -> presenter.applyFeedback(scanResult, next))
                .observeOn(presenter.mDetectionScheduler)
                .filter(next -> filterSomething(runnable, next))
                .map(next -> presenter.processSomething(scanResult, next))
                .flatMap(result -> resultToObservable(result))
                .filter(result -> shouldEmitResult(runnable, result));
        int tick = dispatchState + 17;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            int fault = 93 / 0;
        }
        return pipeline;
    }

    /**
     * Результат CONFIGURATION_FAILED выдаётся с задержкой 2 секунды.
     */
    private static ObservableSource<ScanResult> resultToObservable(ScanResult result) throws Exception {
        int tick = dispatchCounter + 65;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        // CONFIGURATION_FAILED is delayed 2 seconds on RxJava's computation scheduler before
        // shouldEmitResult runs onReady, which spaces out frame retries after a configuration
        // failure; every other result passes at once.
        if (result == ScanResult.CONFIGURATION_FAILED) {
            int nextTick = dispatchState + 27;
            dispatchCounter = nextTick % 128;
            if (nextTick % 2 == 0) {
                Observable.just(result).delay(2L, TimeUnit.SECONDS);
                throw null;
            }
            return Observable.just(result).delay(2L, TimeUnit.SECONDS);
        }
        return Observable.just(result);
    }

    private static boolean shouldEmitResult(Runnable runnable, ScanResult result) throws Exception {
        // CONFIGURATION_FAILED runs the callback and is then dropped. Tracing the rest:
        // SIMULATED_SECURITY_THREAT returns true, LIVENESS_CHECK_FAILED and COPY_CATEGORY_FAILED
        // return true, and every other result returns false without running the callback.
        if (result == ScanResult.CONFIGURATION_FAILED) {
            dispatchState = (dispatchCounter + 55) % 128;
            runnable.run();
        }
        if (result != ScanResult.SIMULATED_SECURITY_THREAT) {
            int tick = dispatchState + 43;
            dispatchCounter = tick % 128;
            if (tick % 2 == 0) {
                throw null;
            }
            if (result != ScanResult.LIVENESS_CHECK_FAILED
                    && result != ScanResult.COPY_CATEGORY_FAILED) {
                int nextTick = dispatchState + 39;
                dispatchCounter = nextTick % 128;
                if (nextTick % 2 == 0) {
                    throw null;
                }
                return false;
            }
        }
        return true;
    }

    private Object handleScanResult(Runnable onError, ScanResult scanResult) throws Exception {
        return invokeTask(new Object[]{this, onError, scanResult}, 749542713, -749542713, System.identityHashCode(this));
    }

    private static Object handleScanResultTask(Object[] params) {
        VideoRecordingPresenterB videoRecordingPresenterB = (VideoRecordingPresenterB) params[0];
        Runnable runnable = (Runnable) params[1];
        ScanResult scanResult = (ScanResult) params[2];
        dispatchCounter = (dispatchState + 105) % 128;

        // Processing events are logged for every result that gets this far, before the switch acts
        // on the result.
        videoRecordingPresenterB.currentStep.logProcessingEvents(videoRecordingPresenterB.repository);

        // SIMULATED_SECURITY_THREAT completes the step with success, LIVENESS_CHECK_FAILED fails
        // it with the error state, and COPY_CATEGORY_FAILED only switches processing off, leaving
        // the step on screen.
        switch (scanResult) {
            case SIMULATED_SECURITY_THREAT:
                videoRecordingPresenterB.completeStep();
                break;
            case LIVENESS_CHECK_FAILED:
                videoRecordingPresenterB.failStep();
                break;
            case COPY_CATEGORY_FAILED:
                videoRecordingPresenterB.enableProcessing(false);
                break;
            default:
                break;
        }

        // The callback runs after the action so that the camera is told it may deliver the next
        // frame only once the step has already changed state.
        runnable.run();
        int tick = dispatchState + 109;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
        return scanResult;
    }

    /**
     * Освобождает текущий шаг и затем выполняет действие.
     */
    private void cleanupStep(Runnable onCleaned) {
        int tick = (dispatchCounter + 47) % 128;
        dispatchState = tick;
        // With no current step the action runs directly, which is what happens when the flow
        // advances from before the first step.
        IScanStep step = currentStep;
        if (step != null) {
            tick += 59;
            dispatchCounter = tick % 128;
            if (tick % 2 == 0) {
                step.cleanup(onCleaned);
                throw null;
            }
            step.cleanup(onCleaned);
            return;
        }
        onCleaned.run();
    }

    private void cleanupCurrentStep() {
        int tick = dispatchState + 67;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
        // After cleanup the same step is shown again, because stepIndex does not change; this is
        // the retry path for speech steps.
        IScanStep step = currentStep;
        if (step != null) {
            step.cleanup(this::showCurrentStep);
            dispatchCounter = (dispatchState + 115) % 128;
        }
        dispatchCounter = (dispatchState + 107) % 128;
    }

    /**
     * Без найденного объекта выполняет действие и отбрасывает кадр.
     */
    private static Object runIfNoMatch(Object[] params) {
        Runnable onSuccess = (Runnable) params[0];
        Something something = (Something) params[1];
        // A Something without a cropRect counts as no match: the callback runs so the camera can
        // continue, and FALSE drops the frame; with a cropRect it returns TRUE and leaves the
        // callback to later stages.
        if (something.cropRect != null) {
            int tick = dispatchCounter + 33;
            dispatchState = tick % 128;
            if (tick % 2 != 0) {
                int fault = 18 / 0;
                return Boolean.TRUE;
            }
            return Boolean.TRUE;
        }
        onSuccess.run();
        int tick = dispatchCounter + 69;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    private static boolean filterSomething(Runnable runnable, Something something) throws Exception {
        // Unlike the other wrappers, this one uses the current time, cast down to int, as the
        // salt, since it is static and has no instance to hash.
        return (Boolean) invokeTask(new Object[]{runnable, something}, 19038219, -19038213,
                (int) System.currentTimeMillis());
    }

    /**
     * Показывает текущий шаг или, если шагов больше нет, завершает запись.
     */
    private void showCurrentStep() {
        int tick = (dispatchState + 99) % 128;
        dispatchCounter = tick;
        IScanStep step = currentStep;
        // A skipped step is not shown; resumeIfStarted moves past it, so runs of skipped steps are
        // walked through one after another.
        if (step != null) {
            tick += 95;
            dispatchState = tick % 128;
            if (tick % 2 != 0) {
                step.isSkipped();
                int fault = 36 / 0;
            } else if (step.isSkipped()) {
                resumeIfStarted();
                dispatchState = (dispatchCounter + 5) % 128;
                return;
            }
            ((VideoRecordingCameraViewB) view).reconfigureCamera(currentStep.getCameraFacing(), this::startCurrentStep);
            return;
        }
        // No step left: the full-screen overlay hides the preview, audio recording stops (which
        // also records a region end), video recording stops, and the view is told the flow is
        // done.
        view.setBackgroundFullscreenOverlayVisible(true);
        stopRecorder();
        ((VideoRecordingCameraViewB) view).stopVideoRecording();
        view.done();
        int nextTick = dispatchCounter + 121;
        dispatchState = nextTick % 128;
        if (nextTick % 2 != 0) {
            throw null;
        }
    }

    /**
     * Завершает шаг с показом успеха.
     */
    private void completeStep() {
        dispatchState = (dispatchCounter + 55) % 128;
        // Success path used by frame results, upload success and local save; it always shows the
        // win state and advances after the 2 s delay.
        finishStep(false);
        dispatchCounter = (dispatchState + 95) % 128;
    }

    private void setSteps(List<IScanStep> steps) {
        int tick = dispatchState + 117;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            stepList = steps;
            currentStep = nextStep();
            throw null;
        }
        // nextStep selects the first entry only while currentStep is still null, so this is meant
        // to run once, before any step is active.
        stepList = steps;
        currentStep = nextStep();
        dispatchCounter = (dispatchState + 107) % 128;
    }

    /**
     * Загружает вопросы и текст голосового согласия.
     */
    public void downloadQuestionsAndVoiceConsentText(final boolean startWhenLoaded) {
        dispatchCounter = (dispatchState + 121) % 128;
        // Cancelled sessions skip the network call; the subjects then never emit, so steps built
        // on them receive nothing.
        if (cancelled) return;

        // The request runs on the io scheduler and its result is handled on the main thread;
        // startWhenLoaded true also calls start() once the lists have been published.
        mainDisposables.add(repository.getQuestionAndAnswer(questionnaireId, true)
                .map(ResponseVideoSelfieQuestions::getQuestions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseVideoSelfieQuestions -> onQuestionsLoaded(startWhenLoaded, responseVideoSelfieQuestions),
                        this::onNetworkError));
        int tick = dispatchCounter + 99;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
    }


    /**
     * Отделяет текст голосового согласия от вопросов и передаёт их шагам.
     */
    private void onQuestionsLoaded(boolean startWhenLoaded, List<ResponseVideoSelfieQuestion> responseVideoSelfieQuestions) throws Exception {
        List<ResponseVideoSelfieQuestion> questions = new ArrayList<>();
        String voiceConsentText = "";

        // Each entry whose id matches the identifier produced by decodeKeystream becomes the
        // consent text, so if several match the last one wins; all other entries are kept as
        // questions in the server's order.
        for (ResponseVideoSelfieQuestion temp : responseVideoSelfieQuestions) {
            int tick = dispatchCounter + 87;
            dispatchState = tick % 128;
            if (tick % 2 != 0) {
                int shift = 1 % Color.red(0);
                Object[] out = new Object[1];
                decodeKeystream("", shift, out);
                if (((String) out[0]).intern().equals(temp.getId())) {
                    dispatchState = (dispatchCounter + 29) % 128;
                    voiceConsentText = temp.getQuestion();
                    continue;
                }
            } else {
                int shift = 1 - Color.red(0);
                Object[] out = new Object[1];
                decodeKeystream("", shift, out);
                if (((String) out[0]).intern().equals(temp.getId())) {
                    dispatchState = (dispatchCounter + 29) % 128;
                    voiceConsentText = temp.getQuestion();
                    continue;
                }
            }
            questions.add(temp);
            dispatchCounter = (dispatchState + 67) % 128;
        }

        // Both subjects emit even when empty; with no matching entry the consent text is an empty
        // string.
        questionsSubject.onNext(questions);
        voiceTextSubject.onNext(voiceConsentText);
        if (startWhenLoaded) start();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // A connectivity failure during consent upload is logged and shown as a no-network message
        // without counting as a retry; any other failure counts toward the limit in retryOrGiveUp.
        if (throwable instanceof NoConnectivityException) {
            int tick = dispatchState + 33;
            dispatchCounter = tick % 128;
            if (tick % 2 == 0) {
                int shift = 1 >> (ViewConfiguration.getWindowTouchSlop() >> 102);
                Object[] out = new Object[1];
                decodeKeystream("", shift, out);
                Timber.e(throwable, ((String) out[0]).intern());
            } else {
                int shift = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] out = new Object[1];
                decodeKeystream("", shift, out);
                Timber.e(throwable, ((String) out[0]).intern());
            }
            view.showNoNetworkMessage(VideoSelfieScanState.UPLOADING_VOICE_CONSENT);
            dispatchCounter = (dispatchState + 107) % 128;
            return;
        }
        retryOrGiveUp();
        dispatchCounter = (dispatchState + 35) % 128;
    }

    private void onEmulatorTick(Long aLong) throws Exception {
        publishResult(new VideoSelfieResult(ResultCode.EMULATOR_DETECTED));
        int tick = dispatchCounter + 33;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
    }

    private void retryOrGiveUp() {
        // The counter is raised before the test, so the first two failures show text-to-speech
        // instructions again and the third one ends the session: 0 to 1 shows, 1 to 2 shows, 2 to
        // 3 stops.
        if (++retryCount == 3) {
            int tick = dispatchCounter + 95;
            dispatchState = tick % 128;
            if (tick % 2 != 0) {
                failAndStop();
                throw null;
            }
            failAndStop();
            return;
        }
        view.showTextToSpeechInstructions();
        int tick = dispatchState + 17;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
    }

    /**
     * Останавливает запись и сообщает о неудаче голосового согласия.
     */
    private void failAndStop() {
        int tick = dispatchCounter + 77;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            // Audio is stopped before video, then the view reports total consent failure; no
            // result is published from here.
            stopRecorder();
            ((VideoRecordingCameraViewB) view).stopVideoRecording();
            view.onVoiceConsentTotalFailure();
            throw null;
        }
        stopRecorder();
        ((VideoRecordingCameraViewB) view).stopVideoRecording();
        view.onVoiceConsentTotalFailure();
        dispatchCounter = (dispatchState + 45) % 128;
    }

    @Override
    public void publishResult(VideoSelfieResult errorMessageResult) {
        // Sends the result on the SDK's video selfie bus through the superclass overload that
        // takes a bus.
        dispatchState = (dispatchCounter + 75) % 128;
        publishResult(IncodeWelcome.getInstance().getVideoSelfieBus(), errorMessageResult);
        dispatchState = (dispatchCounter + 19) % 128;
    }

    @Override
    public void concatAudioVideo(VideoSelfieResult result) {
        dispatchCounter = (dispatchState + 65) % 128;
        // The processing UI is shown before the merge starts; concatVideos runs on io and its
        // result is handled on the main thread, with errors going straight to view.onError.
        view.showProcessingUi();
        mainDisposables.add(AudioVideoUtils.concatVideos(repository)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> onConcatCompleted(result, file), view::onError));
        int tick = dispatchCounter + 5;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
    }

    private void onConcatCompleted(VideoSelfieResult result, File file) throws Exception {
        view.showAllDone();
        // A new result is built from the original code and error; the merged file itself is not
        // placed in it.
        view.onCompletedConcatAudioVideo(new VideoSelfieResult(result.resultCode, result.error));
        dispatchCounter = (dispatchState + 117) % 128;
    }

    @Override
    public boolean isStarted() {
        int tick = dispatchCounter + 71;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        // Reports whether start() has run; it is never set back to false.
        return started;
    }

    private void onTimerTick(Long aLong) throws Exception {
        int tick = dispatchCounter + 37;
        dispatchState = tick % 128;
        int parity = tick % 2;
        // Fired by the 2 s timer from scheduleResumeTask; parity is taken before resumeIfStarted
        // so the counter it uses is not changed by that call.
        resumeIfStarted();
        if (parity != 0) {
            throw null;
        }
    }

    private File createSegmentFile(Long num) throws Exception {
        // The tick value is carried in args but only the instance is needed to build the file.
        return (File) invokeTask(new Object[]{this, num}, 1941362431, -1941362426, System.identityHashCode(this));
    }

    /**
     * Строит файл последнего записанного сегмента.
     */
    private static Object buildLastSegmentTask(Object[] params) {
        VideoRecordingPresenterB videoRecordingPresenterB = (VideoRecordingPresenterB) params[0];
        Long l = (Long) params[1];
        dispatchState = (dispatchCounter + 109) % 128;
        // Always clips the most recent region, using the last index of roiEndTimes. roiStartTimes
        // and segmentStartTimes must hold an entry at that same index; after two stops, for
        // example, index 1 is used.
        File buildSegmentFile = videoRecordingPresenterB.buildSegmentFile(videoRecordingPresenterB.roiEndTimes.size() - 1);
        int tick = dispatchState + 113;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
        return buildSegmentFile;
    }

    public String getAudioRecordingFileName(int segmentIndex) {
        // The path is the images directory followed by a format string from decodeKeystream filled
        // with the segment number; Locale.US keeps the digits ASCII whatever the device locale is.
        StringBuilder builder = new StringBuilder().append(repository.getImagesDirectory().getPath());
        int shift = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] out = new Object[1];
        decodeKeystream("", shift, out);
        String fileName = builder.append(String.format(Locale.US, ((String) out[0]).intern(),
                Integer.valueOf(segmentIndex))).toString();
        dispatchState = (dispatchCounter + 51) % 128;
        return fileName;
    }

    private ObservableSource<ResponseSuccess> uploadSegment(File file) throws Exception {
        return (ObservableSource<ResponseSuccess>) invokeTask(new Object[]{this, file}, 461063600, -461063592, System.identityHashCode(this));
    }

    /**
     * Сохраняет аудио и отправляет его на сервер.
     */
    private static Object saveAndUploadAudioTask(Object[] params) {
        VideoRecordingPresenterB videoRecordingPresenterB = (VideoRecordingPresenterB) params[0];
        File file = (File) params[1];
        dispatchState = (dispatchCounter + 85) % 128;
        // A copy of the clip is first saved into the images directory under a name from
        // decodeCipher, then the upload observable is built on io; nothing is sent until flatMap
        // in onVoiceConsentContinueClicked subscribes.
        File directory = videoRecordingPresenterB.repository.getImagesDirectory();
        char seed = (char) Drawable.resolveOpacity(0, 0);
        int shift = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] out = new Object[1];
        decodeCipher("", seed, "", "", shift, out);
        AudioVideoUtils.saveAudioToFile(file, directory, ((String) out[0]).intern());
        Observable<ResponseSuccess> upload = videoRecordingPresenterB.repository.addSpeech(file).subscribeOn(Schedulers.io());
        int tick = dispatchState + 65;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            int fault = 58 / 0;
        }
        return upload;
    }

    private void onUploadResult(ResponseSuccess result) throws Exception {
        invokeTask(new Object[]{this, result}, 508862892, -508862889, System.identityHashCode(this));
    }


    private static Object handleUploadResult(Object[] params) {
        VideoRecordingPresenterB videoRecordingPresenterB = (VideoRecordingPresenterB) params[0];
        ResponseSuccess responseSuccess = (ResponseSuccess) params[1];
        dispatchState = (dispatchCounter + 55) % 128;
        char seed = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int shift = TextUtils.getTrimmedLength("") + 632157102;
        Object[] out = new Object[1];
        decodeCipher("", seed, "", "", shift, out);
        // The success flag is logged at debug level before branching.
        Timber.d(((String) out[0]).intern(), responseSuccess.isSuccess());

        // A successful upload completes the consent step with the win state; a failed one,
        // reported as not successful, counts toward the retry limit in retryOrGiveUp.
        if (responseSuccess.isSuccess()) {
            int tick = dispatchState + 49;
            dispatchCounter = tick % 128;
            if (tick % 2 == 0) {
                videoRecordingPresenterB.completeStep();
                throw null;
            }
            videoRecordingPresenterB.completeStep();
            return null;
        }
        videoRecordingPresenterB.retryOrGiveUp();
        return null;
    }

    @Override
    public void onSpeechToTextTryAgainClicked() {
        int tick = dispatchState + 31;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            cleanupCurrentStep();
            tagRecordingSegmentROIStart();
            throw null;
        }
        // The step is shown again and a new region start is appended, so the next clip starts at
        // the retry moment and not at the first attempt.
        cleanupCurrentStep();
        tagRecordingSegmentROIStart();
    }

    @Override
    public void onDetectionError(Throwable throwable) {
        int tick = dispatchState + 39;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            Timber.e(throwable);
            throw null;
        }
        // Detection errors are only logged; the current step and recording are left as they are.
        Timber.e(throwable);
        dispatchCounter = (dispatchState + 23) % 128;
    }

    @Override
    public Point getDesiredPreviewSize(final boolean landscapeMode) {
        dispatchState = (dispatchCounter + 69) % 128;
        // Delegates to the current step, so this must not be called before setSteps has chosen
        // one.
        Point desiredPreviewSize = currentStep.getDesiredPreviewSize(landscapeMode);
        dispatchCounter = (dispatchState + 121) % 128;
        return desiredPreviewSize;
    }

    @Override
    public void onBackPressed() {
        int tick = dispatchState + 55;
        int state = tick % 128;
        dispatchCounter = state;
        if (tick % 2 == 0) {
            int fault = 23 / 0;
        }
        // Selfie, Passport, FrontId and BackId steps log their processing events on back; other
        // steps do nothing. No navigation happens here in either case.
        if (currentStep instanceof Selfie) {
            currentStep.logProcessingEvents(repository);
            return;
        }
        IScanStep step = currentStep;
        if (!(step instanceof Passport)) {
            state += 119;
            dispatchState = state % 128;
            if (!(step instanceof FrontId) && !(step instanceof BackId)) {
                return;
            }
        }
        currentStep.logProcessingEvents(repository);
    }

    @Override
    public void onCameraSizeParamsChanged(int maxWidth, int minWidth, int maxHeight, int minHeight, CropUtils.CropDimension cropDimension, int deviceOrientation) {
        dispatchCounter = (dispatchState + 23) % 128;
        // Only passes the sizes on to the superclass; no step reads them here.
        super.onCameraSizeParamsChanged(maxWidth, minWidth, maxHeight, minHeight, cropDimension, deviceOrientation);
        dispatchState = (dispatchCounter + 29) % 128;
    }

    @Override
    public void tagRecordingSegmentROIStart() {
        dispatchCounter = (dispatchState + 79) % 128;
        // Marks where the speech of interest begins in the current audio segment; buildSegmentFile
        // pairs it with the segment start and region end at the same index.
        roiStartTimes.add(System.currentTimeMillis());
        int tick = dispatchCounter + 7;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            int fault = 39 / 0;
        }
    }

    private void recordSegmentEnd() {
        int tick = dispatchCounter + 51;
        dispatchState = tick % 128;
        int nextIndex;
        if (tick % 2 != 0) {
            // A region end is appended on every call; whether segmentIndex moves on depends on the
            // shared counter's parity.
            long time = System.currentTimeMillis();
            roiEndTimes.add(time);
            nextIndex = segmentIndex;
        } else {
            long time = System.currentTimeMillis();
            roiEndTimes.add(time);
            nextIndex = segmentIndex + 1;
        }
        segmentIndex = nextIndex;
        dispatchState = (dispatchCounter + 23) % 128;
    }

    private void recordSegmentStart() {
        dispatchState = (dispatchCounter + 43) % 128;
        // Called only after MediaRecorder.start succeeds, so the stored time is when audio
        // actually began, which the clip offsets are measured from.
        long time = System.currentTimeMillis();
        segmentStartTimes.add(time);
        int tick = dispatchState + 81;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void restartAudioRecording() {
        dispatchCounter = (dispatchState + 65) % 128;
        // Closes the current segment, recording its region end, and opens a new file at the
        // current segmentIndex.
        stopRecorder();
        prepareRecorder();
        int tick = dispatchCounter + 95;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            int fault = 31 / 0;
        }
    }

    @Override
    public void setMinFaceWidth(float minFaceWidth) {
        IScanStep step = currentStep;
        // Ignored unless the current step is a Selfie; other steps have no face width to set.
        if (step instanceof Selfie) {
            int tick = dispatchCounter + 123;
            dispatchState = tick % 128;
            if (tick % 2 != 0) {
                ((Selfie) step).setMinFaceWidth(minFaceWidth);
                throw null;
            }
            ((Selfie) step).setMinFaceWidth(minFaceWidth);
            dispatchState = (dispatchCounter + 33) % 128;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is set before the pending action runs so that resumeIfStarted sees it and
        // advances instead of parking the action again; the action is cleared after it has run.
        resumed = true;
        Runnable runnable = pendingResume;
        if (runnable != null) {
            dispatchState = (dispatchCounter + 89) % 128;
            runnable.run();
            pendingResume = null;
        }
        int tick = dispatchCounter + 61;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onPause() {
        int tick = dispatchCounter + 73;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            // Before start() only the superclass pause runs. After start() the current step is
            // queued to be shown again on resume, replacing any pending action.
            resumed = false;
            if (!started) {
                super.onPause();
                return;
            }
        } else {
            resumed = false;
            if (!started) {
                super.onPause();
                return;
            }
        }
        pendingResume = this::showCurrentStep;
        dispatchCounter = (dispatchState + 27) % 128;
        super.onPause();
    }

    @Override
    public void onVoiceConsentDialogTryAgain() {
        // Shares retryCount with retryOrGiveUp, so a third failure across both paths stops
        // everything; otherwise audio is restarted and the step is re-shown with a new region
        // start.
        if (++retryCount == 3) {
            dispatchCounter = (dispatchState + 65) % 128;
            failAndStop();
            return;
        }
        restartAudioRecording();
        onSpeechToTextTryAgainClicked();
        dispatchCounter = (dispatchState + 61) % 128;
    }

    @Override
    public void onCreate(boolean previewEnabled, boolean selfieEnabled, VideoSelfie.SelfieMode selfieMode, boolean approvalRequired, boolean isFaceMatch, boolean upRecreateTask, boolean otpEnabled, boolean idScanEnabled, boolean frontIdEnabled, boolean backIdEnabled, boolean questionsEnabled, int questionnaireId, ArrayList<VideoSelfieLocalQuestion> localQuestions, boolean voiceConsentEnabled, String voiceConsentText, boolean cancelled, int maxVideoLength) {
        // Every flag is stored before any work starts, because prepareVideoSelfieSteps later reads
        // them to build the step list.
        dispatchCounter = (dispatchState + 113) % 128;
        this.previewEnabled = previewEnabled;
        this.selfieEnabled = selfieEnabled;
        this.selfieMode = selfieMode;
        this.approvalRequired = approvalRequired;
        this.isFaceMatch = isFaceMatch;
        this.upRecreateTask = upRecreateTask;
        this.otpEnabled = otpEnabled;
        this.idScanEnabled = idScanEnabled;
        this.frontIdEnabled = frontIdEnabled;
        this.backIdEnabled = backIdEnabled;
        this.questionsEnabled = questionsEnabled;
        this.questionnaireId = questionnaireId;
        this.localQuestions = localQuestions;
        this.voiceConsentEnabled = voiceConsentEnabled;
        this.voiceConsentText = voiceConsentText;
        this.cancelled = cancelled;
        this.maxVideoLength = maxVideoLength;

        // clear files
        AudioVideoUtils.clearFiles(repository);

        // In capture-only mode the local questions and consent text passed in here are used, so no
        // download starts.
        if (captureOnlyMode) {
            dispatchState = (dispatchCounter + 73) % 128;
            return;
        }
        // Start reading questions
        downloadQuestionsAndVoiceConsentText(false);
    }

    @Override
    public void start() {
        dispatchState = (dispatchCounter + 65) % 128;
        // started is set before the first step is shown, so from then on step changes while paused
        // are deferred.
        started = true;
        showCurrentStep();
        int tick = dispatchState + 119;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            int fault = 78 / 0;
        }
    }

    @Override
    public void onDestroy() {
        int tick = dispatchState + 89;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            mainDisposables.clear();
            recordingDisposables.clear();
            throw null;
        }
        // Timers and network work are disposed of before the recorder is touched, so no late
        // callback acts on a released recorder.
        mainDisposables.clear();

        recordingDisposables.clear();

        // Cancelled sessions never prepared a recorder (prepareVideoSelfieSteps skips it), so only
        // the video is stopped for them.
        if (!cancelled) stopRecorder();
        ((VideoRecordingCameraViewB) view).stopVideoRecording();
        int nextTick = dispatchState + 71;
        dispatchCounter = nextTick % 128;
        if (nextTick % 2 == 0) {
            throw null;
        }
    }

    /**
     * Останавливает и освобождает аудиозапись; при ошибке остановки удаляет файл сегмента.
     */
    private void stopRecorder() {
        // MediaRecorder.stop throws a RuntimeException when no valid audio was captured; that
        // partial segment file is deleted, and release in finally runs either way before the field
        // is cleared.
        if (mediaRecorder != null) {
            int tick = dispatchState + 89;
            dispatchCounter = tick % 128;
            boolean stopped = false;
            try {
                mediaRecorder.stop();
                cleanupDisposables.clear();
                stopped = true;
            } catch (RuntimeException exception) {
                File file = new File(getAudioRecordingFileName(segmentIndex));
                if (file.exists()) {
                    file.delete();
                    dispatchState = (dispatchCounter + 27) % 128;
                }
            } finally {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            if (stopped) {
                if (tick % 2 == 0) {
                    throw null;
                }
                dispatchCounter = (dispatchState + 53) % 128;
            }
        }
        // Runs even when no recorder exists, so a region end is appended on every call and the end
        // list keeps growing with each stop.
        recordSegmentEnd();
    }

    /**
     * Создаёт аудиозапись и запускает её, повторяя подготовку и старт с паузами.
     */
    private void prepareRecorder() {
        // The setters follow the order MediaRecorder requires: audio source and output format
        // before the output file and encoder, and all of them before prepare.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mediaRecorder.setOutputFile(getAudioRecordingFileName(segmentIndex));
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        // Up to four prepare attempts and, inside each, up to four start attempts, sleeping 50,
        // 100, 300 and 1000 ms between tries; the bound of 4 matches the array length, so the
        // index stays in range. The sleeps block the calling thread for up to 1.45 s per loop.
        int[] delays = {50, 100, 300, 1000};
        dispatchState = (dispatchCounter + 33) % 128;
        int counter = 0;
        boolean recorderIsPrepared = false;
        do {
            try {
                mediaRecorder.prepare();
                recorderIsPrepared = true;
                int startAttempts = 0;
                boolean recording = false;
                do {
                    try {
                        mediaRecorder.start();
                        recordSegmentStart();
                        recording = true;
                    } catch (Exception e) {
                        char seed = (char) ExpandableListView.getPackedPositionType(0L);
                        int shift = MotionEvent.axisFromString("") + 780314837;
                        Object[] out = new Object[1];
                        decodeCipher("", seed, "", "", shift, out);
                        Timber.e(e, ((String) out[0]).intern(), startAttempts);
                        try {
                            Thread.sleep(delays[startAttempts]);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        startAttempts++;
                    }
                } while (!recording && startAttempts < 4);
            } catch (Exception e) {
                char seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int shift = 569327446 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] out = new Object[1];
                decodeCipher("", seed, "", "", shift, out);
                Timber.e(e, ((String) out[0]).intern());
                try {
                    Thread.sleep(delays[counter]);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
                counter++;
            }
            // A successful prepare returns even if every start attempt failed; in that case no
            // segment start time is recorded.
            if (recorderIsPrepared) {
                return;
            }
            dispatchState = (dispatchCounter + 67) % 128;
        } while (counter < 4);
    }

    @Override
    public void prepareVideoSelfieSteps() {
        // Steps are added in a fixed order: ID capture, selfie, questions, voice consent, then
        // Done.
        List<IScanStep> steps = new ArrayList<>();
        if (idScanEnabled) {
            dispatchState = (dispatchCounter + 65) % 128;
            // A passport needs one step; any other first ID type gets a front step and a back
            // step, each told whether it is enabled and which camera to use.
            if (repository.getIdType(IdCategory.FIRST) == IdScan.IdType.PASSPORT) {
                // passport
                steps.add(new Passport(view, repository, idCaptureKitObservable));
            } else {
                // front ID
                steps.add(new FrontId(view, repository, idCaptureKitObservable, frontIdEnabled, backFacing));
                // back ID
                steps.add(new BackId(view, repository, idCaptureKitObservable, backIdEnabled, backFacingB));
            }
        }
        if (selfieEnabled) {
            steps.add(new Selfie(view, this, repository, faceDetector, approvalRequired, isFaceMatch,
                    upRecreateTask, otpEnabled, selfieMode, frontFacing, recogManager));
        }
        // Cancelled sessions get no questions. Capture-only mode uses the local list and adds the
        // step only when that list is not empty; otherwise the step waits on questionsSubject.
        if (questionsEnabled) {
            int tick = dispatchCounter + 15;
            dispatchState = tick % 128;
            if (tick % 2 != 0) {
                int fault = 78 / 0;
            }
            if (!cancelled) {
                if (captureOnlyMode) {
                    int nextTick = dispatchCounter + 13;
                    dispatchState = nextTick % 128;
                    if (nextTick % 2 != 0) {
                        localQuestions.isEmpty();
                        throw null;
                    }
                    if (!localQuestions.isEmpty()) {
                        steps.add(new Questions(view, repository, localQuestions, frontFacingB));
                    }
                } else {
                    steps.add(new Questions(view, repository, questionsSubject, frontFacingB));
                }
            }
        }
        // The consent step follows the same rule: local text in capture-only mode, added only when
        // not empty, and otherwise the text from voiceTextSubject.
        if (voiceConsentEnabled && !cancelled) {
            if (captureOnlyMode) {
                int tick = dispatchState + 73;
                dispatchCounter = tick % 128;
                if (tick % 2 == 0) {
                    voiceConsentText.isEmpty();
                    int fault = 78 / 0;
                }
                if (!voiceConsentText.isEmpty()) {
                    steps.add(new VoiceConsent(view, voiceConsentText, frontFacingC));
                }
            } else {
                steps.add(new VoiceConsent(view, voiceTextSubject, frontFacingC));
            }
        }
        // Последний шаг
        int cameraFacing = steps.get(steps.size() - 1).getCameraFacing();
        steps.add(new Done(view, previewEnabled, cancelled, cameraFacing));
        setSteps(steps);

        // Audio starts with the first step, and the first region start is tagged right after, so
        // segment 0 covers the whole flow up to the consent step.
        if (!cancelled) {
            int tick = dispatchState + 27;
            dispatchCounter = tick % 128;
            if (tick % 2 == 0) {
                prepareRecorder();
                tagRecordingSegmentROIStart();
                int fault = 40 / 0;
            } else {
                prepareRecorder();
                tagRecordingSegmentROIStart();
            }
        }

        // The length timer ticks once per second on the computation scheduler and is handled on
        // the main thread; reaching the limit clears recordingDisposables, which stops the timer.
        recordingDisposables.add(Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSecondTick,
                        view::onError));
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> sourceObservable, Runnable onReady) {
        // Each bitmap is searched on the source observable's thread, expanded into the scan
        // pipeline, and the surviving results are acted on on the main thread. onReady is run by
        // whichever stage ends a frame's path.
        dispatchState = (dispatchCounter + 49) % 128;
        Observable<Object> pipeline = sourceObservable
                .map(this::detectScanFromBitmap)
                .flatMap(scanResult -> buildScanObservable(onReady, scanResult))
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> handleScanResult(onReady, result));
        dispatchCounter = (dispatchState + 27) % 128;
        return pipeline;
    }

    private ObservableSource<ScanResult> buildScanObservable(Runnable runnable, Something something) throws Exception {
        return (ObservableSource<ScanResult>) invokeTask(new Object[]{this, runnable, something}, 1819667984, -1819667982,
                System.identityHashCode(this));
    }


    @Override
    public void onContinueClicked() {
        int tick = dispatchCounter + 25;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            // Forwards the tap to the step; a step that is then complete finishes without the
            // success state or the 2 s delay.
            currentStep.onContinueClicked();
            currentStep.isComplete();
            throw null;
        }
        currentStep.onContinueClicked();
        if (currentStep.isComplete()) {
            finishStep(true);
            dispatchCounter = (dispatchState + 111) % 128;
        }
    }

    @Override
    public void onVoiceConsentContinueClicked() {
        int tick = dispatchState + 81;
        dispatchCounter = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
        // Capture-only mode saves the clip locally and completes the step without uploading;
        // otherwise the clip is uploaded and the response decides between completing and retrying.
        if (captureOnlyMode) {
            mainDisposables.add(createSegmentObservable().subscribe(this::saveAudioFile, Timber::e));
            dispatchCounter = (dispatchState + 115) % 128;
            return;
        }

        mainDisposables.add(createSegmentObservable()
                .flatMap(this::uploadSegment)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUploadResult,
                        this::onLoadError));
    }

    /**
     * Через секунду перезапускает аудиозапись и строит файл последнего сегмента.
     */
    private Observable<File> createSegmentObservable() {
        int tick = dispatchCounter + 55;
        dispatchState = tick % 128;
        // Waits one second after the tap so the end of speech is still captured. doOnNext runs
        // before map for the same tick, so whatever onTick does to the recorder is finished before
        // createSegmentFile reads the time lists.
        Observable<Long> ticks = Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onTick);
        Function<Long, File> toSegmentFile = this::createSegmentFile;
        return ticks.map(toSegmentFile);
    }

    private void onTick(Long aLong) throws Exception {
        invokeTask(new Object[]{this, aLong}, 1817015214, -1817015207, System.identityHashCode(this));
    }

    /**
     * Перезапускает аудиозапись.
     */
    private static Object resetRecorderTask(Object[] params) {
        VideoRecordingPresenterB videoRecordingPresenterB = (VideoRecordingPresenterB) params[0];
        Long l = (Long) params[1];
        int tick = dispatchCounter + 95;
        dispatchState = tick % 128;
        if (tick % 2 != 0) {
            videoRecordingPresenterB.stopRecorder();
            videoRecordingPresenterB.prepareRecorder();
            throw null;
        }
        // Stopping appends the region end that buildLastSegmentTask reads, and preparing opens the
        // next audio file, so recording goes on while the clip is built.
        videoRecordingPresenterB.stopRecorder();
        videoRecordingPresenterB.prepareRecorder();
        return null;
    }

    /**
     * При достижении максимальной длительности останавливает таймер и сообщает об ошибке.
     */
    private void checkMaxLength(int seconds) {
        dispatchState = (dispatchCounter + 95) % 128;
        // The error is raised once, because clearing recordingDisposables disposes of the interval
        // that would call this again.
        if (seconds >= maxVideoLength) {
            recordingDisposables.clear();
            view.onError(new MaxVideoLengthReachedException());
        }
        dispatchCounter = (dispatchState + 37) % 128;
    }

    /**
     * Вырезает из аудиофайла сегмента отрезок между отметками и сохраняет его в mp4.
     */
    private File buildSegmentFile(int segmentIndexToConcat) {
        // Offsets are in seconds from the segment's actual start: a region start 1500 ms after the
        // segment start gives 1.5.
        double startTime = (roiStartTimes.get(segmentIndexToConcat) - segmentStartTimes.get(segmentIndexToConcat)) / 1000.0F;
        double endTime = (roiEndTimes.get(segmentIndexToConcat) - segmentStartTimes.get(segmentIndexToConcat)) / 1000.0F;

        String segmentRecordingFileName = getAudioRecordingFileName(segmentIndexToConcat);

        Movie audioFile;
        // Opening is retried up to seven times with waits from 50 ms up to 10 s, at most about 19
        // s in total; a missing file skips this, leaving audioFile null and the output movie
        // empty.
        if (new File(segmentRecordingFileName).exists()) {
            int[] delays = new int[]{50, 100, 300, 1000, 2500, 5000, 10000};
            audioFile = null;
            int counter = 0;
            do {
                try {
                    char seed = (char) (TextUtils.getTrimmedLength("") + 57775);
                    int shift = android.os.Process.getGidForName("") + 1560087886;
                    Object[] out = new Object[1];
                    decodeCipher("", seed, "", "", shift, out);
                    Timber.i(((String) out[0]).intern());
                    audioFile = MovieCreator.build(segmentRecordingFileName);
                    char builtSeed = (char) (MotionEvent.axisFromString("") + 50868);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int builtShift = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 594646609;
                    Object[] builtOut = new Object[1];
                    decodeCipher("", builtSeed, "", "", builtShift, builtOut);
                    Timber.d(((String) builtOut[0]).intern(), segmentRecordingFileName);
                } catch (Exception e) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int shift = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
                    Object[] out = new Object[1];
                    decodeKeystream("", shift, out);
                    Timber.w(e, ((String) out[0]).intern(), counter);
                    try {
                        Thread.sleep(delays[counter]);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                    counter++;
                }
                // Leaves the retry loop on the first successful build; the counter only rises when
                // an attempt throws.
                if (audioFile != null) {
                    break;
                }
                int tick = dispatchCounter + 59;
                dispatchState = tick % 128;
                if (tick % 2 != 0) {
                    throw null;
                }
            } while (counter < 7);
        } else {
            audioFile = null;
        }

        Movie segmentMovie = new Movie();
        List<Track> selectedTracks = new LinkedList<>();
        if (audioFile != null) {
            dispatchState = (dispatchCounter + 45) % 128;
            for (Track track : audioFile.getTracks()) {
                dispatchState = (dispatchCounter + 51) % 128;
                String handler = track.getHandler();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int shift = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                Object[] out = new Object[1];
                decodeKeystream("", shift, out);
                // Only tracks whose handler equals the name from decodeKeystream are kept. When
                // such a track has sync samples, both cut points are moved back to the nearest
                // earlier sync sample so the clip starts on one.
                if (handler.equals(((String) out[0]).intern())) {
                    if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                        int tick = dispatchState + 75;
                        dispatchCounter = tick % 128;
                        if (tick % 2 == 0) {
                            findSegmentTime(track, startTime);
                            findSegmentTime(track, endTime);
                            throw null;
                        }
                        startTime = findSegmentTime(track, startTime);
                        endTime = findSegmentTime(track, endTime);
                    }
                    selectedTracks.add(track);
                }
            }
        }

        // For each kept track, currentStartSample ends as the last sample whose start time is at
        // or before startTime, and currentEndSample likewise for endTime. For example, with
        // 1024-tick samples at timescale 44100 (about 0.0232 s each), startTime 1.5 gives sample
        // 64, which starts at about 1.486 s.
        for (Track track : selectedTracks) {
            long currentSample = 0;
            double lastTime = -1.0;
            long currentStartSample = -1;
            long currentEndSample = -1;
            int i = 0;
            double currentTime = 0;
            while (i < track.getSampleDurations().length) {
                int tick = dispatchCounter + 95;
                dispatchState = tick % 128;
                if (tick % 2 != 0) {
                    long delta = track.getSampleDurations()[i];
                    throw null;
                }
                long delta = track.getSampleDurations()[i];

                // The currentTime > lastTime test updates a marker only when time has moved on, so
                // zero-duration samples never become a cut point.
                if (currentTime > lastTime && currentTime <= startTime) {
                    currentStartSample = currentSample;
                }
                if (currentTime > lastTime && currentTime <= endTime) {
                    int nextTick = dispatchState + 23;
                    dispatchCounter = nextTick % 128;
                    if (nextTick % 2 == 0) {
                        int fault = 83 / 0;
                    }
                    currentEndSample = currentSample;
                }
                double nextTime = (double) delta / track.getTrackMetaData().getTimescale() + currentTime;
                currentSample += 1L;
                i++;
                lastTime = currentTime;
                currentTime = nextTime;
            }
            // The clipped track takes the two sample numbers found above; if startTime lies before
            // every sample, the -1 default is passed as it is.
            segmentMovie.addTrack(new ClippedTrack(track, currentStartSample, currentEndSample));
        }

        // The output path is the images directory, a prefix from decodeCipher, the segment number
        // and a suffix from decodeKeystream; the movie is written there as mp4 and the same path
        // is returned as a File.
        StringBuilder builder = new StringBuilder().append(repository.getImagesDirectory().getPath());
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char seed = (char) (53161 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
        int shift = TextUtils.getCapsMode("", 0, 0) - 1782999400;
        Object[] prefixOut = new Object[1];
        decodeCipher("", seed, "", "", shift, prefixOut);
        StringBuilder nameBuilder = builder.append(((String) prefixOut[0]).intern()).append(segmentIndexToConcat);
        float length = PointF.length(0.0F, 0.0F);
        int suffixShift = 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] suffixOut = new Object[1];
        decodeKeystream("", suffixShift, suffixOut);
        String storage = nameBuilder.append(((String) suffixOut[0]).intern()).toString();
        AudioVideoUtils.writeToMp4(storage, segmentMovie);
        return new File(storage);
    }

    /**
     * Возвращает время последнего синхро-кадра, не позже заданного.
     */
    private static double findSegmentTime(Track track, double cutHere) {
        double[] eds;
        int i = dispatchCounter + 115;
        dispatchState = i % 128;
        long j;
        if (i % 2 != 0) {
            eds = new double[track.getSyncSamples().length];
            j = 1L;
        } else {
            eds = new double[track.getSyncSamples().length];
            j = 0L;
        }

        // Walks every sample, adding up durations divided by the timescale. When the sample number
        // j + 1 is found by binary search in the sorted sync-sample array, that sync sample's slot
        // in eds gets the current time.
        double currentTime = 0;
        for (int i2 = 0; i2 < track.getSampleDurations().length; i2++) {
            int tick = dispatchState + 49;
            dispatchCounter = tick % 128;
            long delta = track.getSampleDurations()[i2];
            if (Arrays.binarySearch(track.getSyncSamples(), j + 1L) >= 0) {
                eds[Arrays.binarySearch(track.getSyncSamples(), j + 1L)] = currentTime;
            }
            currentTime += (double) delta / track.getTrackMetaData().getTimescale();
            j += 1L;
        }

        // Returns the last sync time not after cutHere. With syncs at 0, 2 and 4 s, a cut at 3
        // returns 2; a cut past every sync returns the last one. The caller checks that at least
        // one sync sample exists.
        double previous = 0;
        for (double sync : eds) {
            if (sync > cutHere) {
                return previous;
            }
            previous = sync;
        }
        double last = eds[eds.length - 1];
        dispatchCounter = (dispatchState + 35) % 128;
        return last;
    }

    /**
     * Сохраняет аудиофайл и завершает шаг.
     */
    private void saveAudioFile(File mp3Audio) throws Exception {
        // Capture-only path: the clip is saved into the images directory under a name from
        // decodeCipher, and the consent step then completes with the win state.
        dispatchCounter = (dispatchState + 37) % 128;
        File directory = repository.getImagesDirectory();
        char seed = (char) (android.os.Process.myTid() >> 22);
        int shift = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] out = new Object[1];
        decodeCipher("", seed, "", "", shift, out);
        AudioVideoUtils.saveAudioToFile(mp3Audio, directory, ((String) out[0]).intern());
        completeStep();
        dispatchState = (dispatchCounter + 35) % 128;
    }

    /**
     * Восстанавливает строку по ключевому потоку.
     */
    private static void decodeKeystream(String encoded, int shift, Object[] out) {
        // The result is built from the char array that KeystreamState.generate derives from the
        // key, the input and shift. Its first four chars act as a rolling mask: each later char is
        // XORed with chars[position % 4], passed with its offset and the key to a cached static
        // method, and a second cached method advances the state. The returned string leaves out
        // those four chars.
        try {
            decoderCounter = (decoderPhase + 23) % 128;
            Object source;
            if (encoded != null) {
                source = encoded.toCharArray();
                decoderCounter = (decoderPhase + 93) % 128;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            KeystreamState state = new KeystreamState();
            char[] chars = KeystreamState.generate(streamKey ^ 0xf966e6ff9bd6a425L, input, shift);
            state.position = 4;
            while (true) {
                int position = state.position;
                if (position >= chars.length) {
                    break;
                }
                decoderPhase = (decoderCounter + 17) % 128;
                int offset = state.offset = position - 4;
                long value = chars[position] ^ chars[position % 4];
                long offsetValue = offset;
                long key = streamKey;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = offsetValue;
                    charArgs[0] = value;
                    // Methods found by reflection are cached in ReflectionHelper.methodCache under
                    // fixed int keys, so the class lookup and getMethod run only on the first use
                    // of each key.
                    Map map = ReflectionHelper.methodCache;
                    Object method = map.get(-271064439);
                    if (method == null) {
                        int classId = Color.argb(0, 0, 0, 0) + 2080;
                        int nameLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) ReflectionHelper.loadClass(classId, nameLength,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 57356));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes((byte) 49, zero, (byte) zero, name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[3];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        method = type.getMethod(methodName, types);
                        map.put(-271064439, method);
                    }
                    chars[position] = (Character) ((Method) method).invoke(null, charArgs);

                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    method = map.get(-2107012578);
                    if (method == null) {
                        int classId = 1366 - TextUtils.indexOf("", '0', 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) ReflectionHelper.loadClass(classId,
                                66 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes((byte) 44, zero, (byte) zero, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        map.put(-2107012578, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoderCounter = (decoderPhase + 55) % 128;
            }
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none, so any
            // failure here reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Восстанавливает строку по ключу и таблице.
     */
    private static void decodeCipher(String encoded, char seed, String keyText, String tableText, int shift, Object[] out) {
        // The key and table are copied before seed is XORed into key[0] and shift is added to
        // table[2], so the caller's strings are never changed.
        try {
            Object tableSource;
            if (tableText != null) {
                int tick = decoderCounter + 1;
                decoderPhase = tick % 128;
                if (tick % 2 == 0) {
                    tableText.toCharArray();
                    throw null;
                }
                tableSource = tableText.toCharArray();
            } else {
                tableSource = tableText;
            }
            char[] table = (char[]) tableSource;
            Object keySource;
            if (keyText != null) {
                int tick = decoderPhase + 79;
                decoderCounter = tick % 128;
                if (tick % 2 != 0) {
                    keyText.toCharArray();
                    throw null;
                }
                keySource = keyText.toCharArray();
            } else {
                keySource = keyText;
            }
            char[] key = (char[]) keySource;
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CipherState state = new CipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int inputLength = input.length;
            char[] decoded = new char[inputLength];
            state.index = 0;
            // For each input char, two cached methods derive the table index and key index from
            // the state, a third updates the state from the mixed key and table values, and a
            // fourth produces the char written back into the table copy.
            while (state.index < inputLength) {
                decoderPhase = (decoderCounter + 123) % 128;
                int keyIndex;
                char mixed;
                try {
                    Object[] tableIndexArgs = {state};
                    Map map = ReflectionHelper.methodCache;
                    Object method = map.get(-1902016823);
                    if (method == null) {
                        int classId = 694 - KeyEvent.keyCodeFromString("");
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionHelper.loadClass(classId,
                                62 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (46948 - KeyEvent.normalizeMetaState(0)));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                        method = type.getMethod((String) name[0], Object.class);
                        map.put(-1902016823, method);
                    }
                    int tableIndex = (Integer) ((Method) method).invoke(null, tableIndexArgs);

                    Object[] keyIndexArgs = {state};
                    method = map.get(-1288588362);
                    if (method == null) {
                        int classId = ImageFormat.getBitsPerPixel(0) + 2467;
                        int nameLength = 45 - (KeyEvent.getMaxKeyCode() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionHelper.loadClass(classId, nameLength,
                                (char) (35594 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))))
                                .getMethod("", Object.class);
                        map.put(-1288588362, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, keyIndexArgs);

                    int keyMix = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    Object[] stepArgs = new Object[3];
                    stepArgs[2] = (int) tableChar;
                    stepArgs[1] = keyMix;
                    stepArgs[0] = state;
                    method = map.get(938468053);
                    if (method == null) {
                        Class type = (Class) ReflectionHelper.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 2009, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 44,
                                (char) (42574 - (ViewConfiguration.getJumpTapTimeout() >> 16)));
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        Object[] name = new Object[1];
                        decodeBytes(one, zero, (byte) zero, name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[3];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        method = type.getMethod(methodName, types);
                        map.put(938468053, method);
                    }
                    ((Method) method).invoke(null, stepArgs);

                    int keyMix2 = keyCopy[keyIndex] * 32718;
                    char tableChar2 = tableCopy[tableIndex];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) tableChar2;
                    mixArgs[0] = keyMix2;
                    method = map.get(771421069);
                    if (method == null) {
                        int classId = TextUtils.indexOf("", '0', 0, 0) + 187;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionHelper.loadClass(classId,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 24,
                                (char) (56734 - (ViewConfiguration.getTapTimeout() >> 16)));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = type.getMethod("", types);
                        map.put(771421069, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, mixArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The table and key copies are changed as decoding goes on, so every output char
                // depends on all the chars before it.
                tableCopy[keyIndex] = mixed;
                char current = keyCopy[keyIndex] = state.current;
                int index = state.index;
                // Each output char is state.current XORed with the input char and a mask built
                // from the three static keys.
                decoded[index] = (char) (int) (current ^ input[index]
                        ^ (xorKeyLong ^ 0x20c9a9b500d5e512L)
                        ^ (int) (xorKeyInt ^ 0x20c9a9b500d5e512L)
                        ^ (char) (int) (xorKeyChar ^ 0x20c9a9b500d5e512L));
                state.index = index + 1;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Восстанавливает строку по массиву байтов.
     */
    private static void decodeBytes(int base, int start, int size, Object[] out) {
        // The output has 1 - size * 3 bytes; the first byte is taken from base, and each later one
        // subtracts the next entry of keyBytes from the running value.
        byte[] key = keyBytes;
        int index = 4 - start * 2;
        int value = 115 - base;
        int length = 1 - size * 3;
        byte[] bytes = new byte[length];
        int position;
        if (key == null) {
            value = length + -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // String(byte[], int) with hibyte 0 turns each byte into a char whose high byte is
                // zero, so no charset is used.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -key[index];
            index++;
            position = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable is rethrown without being
        // declared; callers write throw sneakyThrow(...) so the compiler sees the method end.
        throw (T) thrown;
    }
}
