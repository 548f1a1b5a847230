package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import am0.b_2;
import am0.c_2;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.IdScanFrameLogs;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Presenter for the ID validation camera screen. It builds on CameraPresenter and fills the
 * presenter role of BaseValidationContract.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    private static byte[] encodedBytes = null;
    private static final int decodeBase = 0;
    private static int controlFlowCounter;
    private static int controlFlowStep;
    private static int opaqueCounter;
    private static int opaqueCounterNext;
    private static char[] encodedChars;
    private static long charDecodeKey;
    /**
     * Volatile, so a result written on one thread is visible to readers on any other thread
     * without extra locking. It is null until the first result is stored.
     */
    public volatile IdValidationResult latestResult;
    private DocumentType documentType;
    private IdScanResult idScanResult;
    private ValidationPhase validationPhase;
    private ValidationState validationState;
    private c_2 frameSubscription;
    private boolean isProcessingFrame;
    private File capturedImageFile;
    private IdCaptureKitAndroid idCaptureKit;
    private DocumentValidationResult documentValidationResult;
    private int captureAttempts;
    private IdScan.AutocaptureUXMode autocaptureMode;
    private c_2 timerSubscription;
    private boolean captureStarted;
    private c_2 validationSubscription;
    private IdScan.ScanStep scanStep;
    private boolean isDelayedOnboarding;
    private ArrayList<String> validationMessages;
    private IdCategory idCategory;
    private long captureStartTime;
    private int recognitionFailures;
    private boolean recognitionPassed;
    private float bestFrameScore;
    private int processedFrameCount;
    private ValidationPhase lastValidationPhase;
    private ValidationState lastValidationState;
    private boolean spoofCheckEnabled;
    private int cameraOrientation;
    private IdScan.IdType idType;
    private final String tag = BaseValidationPresenter.class.getName();
    private final b_2 subscriptions = new b_2();
    private final b_2 frameSubscriptions = new b_2();
    private final DelayedOnboardingHandler delayedOnboardingHandler = DelayedOnboardingHandler.getInstance();
    private Uri capturedImageUri = null;
    private boolean manualCaptureRequested = false;
    /**
     * Starts with no bitmap and a score of 0.0, so every stored frame is measured against that
     * baseline.
     */
    private Pair<Bitmap, Float> bestFrame = new Pair<>(null, 0.0F);
    private final rn0.b_2<Bitmap> frameSubject = rn0.b_2.f();
    private final rn0.b_2<Bitmap> croppedFrameSubject = rn0.b_2.f();
    private boolean isFirstFrame = true;
    private int glareFrameCount = 0;
    private int blurFrameCount = 0;
    private int spoofFrameCount = 0;
    private int maskFrameCount = 0;
    /**
     * Delay in milliseconds, where 750 ms is 0.75 seconds.
     */
    private long captureDelayMs = 750L;
    private boolean captureInProgress = false;
    private LinkedList<IdScanFrameLogs.FramesData> framesData = new LinkedList<>();
    /**
     * Boxed, but set to FALSE at construction, so unboxing it right after the presenter is created
     * cannot hit null.
     */
    private Boolean uploadStarted = Boolean.FALSE;
    private final rn0.b_2<Pair<Bitmap, File>> capturedImageSubject = rn0.b_2.f();
    private final rn0.b_2<Boolean> captureResultSubject = rn0.b_2.f();
    private int retryCount = 0;
    /**
     * These final fields have no initialiser, so every constructor must assign each one exactly
     * once.
     */
    private final IncodeWelcomeRepository repository;
    private final IncodeWelcome incodeWelcome;
    private final DelayedOnboardingRepository delayedOnboardingRepository;
    private final IncodeWelcome.InternalConfig internalConfig;
    private final rn0.b_2<ProgressState> progressSubject;
    private final BaseValidationContract.View view;
    private final boolean autoCaptureEnabled;
    private final boolean manualCaptureEnabled;
}
