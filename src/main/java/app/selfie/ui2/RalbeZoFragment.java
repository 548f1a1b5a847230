/*
 * Runs a camera selfie capture as a fragment. It opens the camera, measures the frame rate, and
 * guides the user into an on-screen face shape using proximity colours and a 3-2-1 countdown. It
 * can then wait for a change in smile or run a recorded sequence of head-movement challenge
 * actions, takes a picture, saves full and face-cropped JPEGs, and reports each outcome by
 * launching intents. A volatile SelfieState, written from camera callbacks, analyzer callbacks,
 * the UI thread and the camera background thread, decides in analyzePreviewFrame what happens to
 * each preview frame. A frame is released at once when analysis ends, or later through redrawFrame
 * once an asynchronous analyzer or camera listener reports back. Lifecycle callbacks registered in
 * the constructor fix the setup order: still-image analyzer, then configuration, then camera
 * resume and pause, then detector release.
 */
package app.selfie.ui2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.talbetro.vdphotoselfiecapture.VDPhotoRalbeZo;
import com.talbetro.vdphotoselfiecapture.api.model.Action;
import com.talbetro.vdphotoselfiecapture.api.model.Challenge;
import com.talbetro.vdphotoselfiecapture.api.model.Token;
import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration;
import com.talbetro.vdphotoselfiecapture.model.VDPhotoSelfieViewModel;
import com.talbetro.vdphotoselfiecapture.other.FaceShape;
import com.talbetro.vdphotoselfiecapture.other.RectangleView;
import com.talbetro.vdphotoselfiecapture.other.TranslucentLayer;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.mlkit.vision.face.Face;
import com.zenratro.config.IllegalColorValueException;
import com.zenratro.config.PropertyNameNotFoundException;
import com.zenratro.detect.Request;
import com.zenratro.detect.obj.ObjectDetector;
import com.zenratro.detect.obj.face.DefaultFaceDetectorFactory;
import com.zenratro.detect.obj.face.FaceDetectorFactory;
import com.zenratro.detect.sequence.SequentialDetectionResult;
import com.zenratro.detect.spatial.SpatialDetectionResult;
import com.zenratro.di.CommonLibraryDepInjector;
import com.zenratro.graphics.Frame;
import com.zenratro.math.geometry.Rectangle;
import com.zenratro.math.geometry.Vector2;
import com.zenratro.math.geometry.VectorSpace;
import com.zenratro.metadata.entities.IntegrityCalculation;
import com.zenratro.resource.database.IBlockingResourcesDatabase;
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition;

import app.camera2.CameraDevice;
import app.camera2.CameraListener;
import app.camera2.CameraListenerAdapter;
import app.camera2.CameraProperties;
import app.camera2.MeteringRegion;
import app.camera2.RecorderHolder;
import app.camera2.RequestBuilder;
import app.camera2.ToggleListener;

import app.capture2.CaptureClassType;

import app.display.ScreenOrientation;

import facedetection2.BasicFaceDetector;
import facedetection2.TokenSerializer;
import facedetection2.FaceDetectionListener;
import facedetection2.SmileFaceDetector;

import app.fragment.BaseFragment2;
import app.fragment.CameraFragment;
import app.fragment.ErrorHandler;
import app.fragment.FragmentLifecycleAdapter;

import app.camera4.BitmapUtils2;
import app.camera4.ResolutionUtils;
import app.camera4.SelfieDebugDump;

import log.Logger2;

import app.metadata.ImageExifEncoder;

import app.permission.DialogController;
import app.permission.DialogControllerAdapter;
import app.permission.PermissionListener2;
import app.permission.SessionListener2;

import camera.picture.Picture;

import app.resolution.AspectRatioResolutionSelector;
import app.resolution.HighestResolutionSelector;
import app.resolution.MegapixelLimitSelector;

import app.selfie.ui.ColorResourceIds;
import resources.DrawableIds;
import app.selfie.ui.LayoutResourceIds;
import app.selfie.ui.Layouts;
import app.selfie.ui.RawIds;
import app.selfie.ui.SelfieErrorDialog;
import app.selfie.ui.StringIds;
import app.selfie.ui.StyleResourceIds;
import app.selfie.ui.TickDrawableIds;
import app.selfie.ui.ViewIds;

import camera.parameters.CaptureMode;
import camera.parameters.FlashMode;
import camera.parameters.SensorInfo;

import camera.size.CameraSize;

import app.logging4.Logger2.LogTag;
import app.logging4.Loggers;

import app.detection.fps.FileUtils2;
import app.detection.fps.PopupDismisser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class RalbeZoFragment extends CameraFragment<VDPhotoSelfieConfiguration, VDPhotoSelfieViewModel>
        implements FaceDetectionListener, SensorEventListener {

    /**
     * Passed to setFocusModes whenever onRecordingStopped rebuilds the still-picture
     * configuration; AUTO is then picked from this list as the active mode.
     */
    public static final List<SensorInfo> focusModes = Arrays.asList(new SensorInfo[]{
            SensorInfo.CONTINUOUS_PICTURE,
            SensorInfo.AUTO,
            SensorInfo.FIXED,
            SensorInfo.INFINITY
    });

    /**
     * Returned by getRequiredPermissions when saveToLocal is off; only camera access is needed
     * then.
     */
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA};

    /**
     * Used instead of cameraPermissions when saveToLocal is on, because storeLocally then writes
     * debug dump files through SelfieDebugDump.
     */
    public static final String[] cameraAndStoragePermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String tag = RalbeZoFragment.class.getSimpleName();

    /**
     * Requested as the picture size in both camera configurations, and used as the width and
     * height of the challenge video in startVideoRecording.
     */
    public static final CameraSize defaultResolution = CameraSize.SIZE_1280X720;
    /**
     * Same value as defaultResolution, so still pictures and the video request the same size.
     */
    public static final CameraSize captureResolution = defaultResolution;

    // Configuration
    public boolean backFacing;
    /**
     * Ends up in orientationPending during resumeCamera: the orientation check runs only when this
     * is set and the needed sensors exist.
     */
    public boolean smartSelfie;
    /**
     * ANDed into translucentEnabled in resumeCamera; it controls whether the translucent layer
     * dims the preview while orientation is checked.
     */
    public boolean orientationOpacity;
    public boolean saveToLocal;
    /**
     * ANDed into faceShapeEnabled in resumeCamera, which decides whether the fixed face outline is
     * drawn in layoutPreview and updateOverlayState.
     */
    public boolean fixedOval;
    /**
     * When set, the detected face box is drawn through rectangleView during face search and
     * cleared in later states.
     */
    public boolean mobileOval;
    public boolean finalTutorialAlert;
    /**
     * Milliseconds, converted from the configured seconds in loadConfiguration; after this much
     * time without enough smile change the request escalates or fails.
     */
    public long smileWarningMillis;
    /**
     * Milliseconds after smileStartTime at which the smile search always fails.
     */
    public long smileTimeoutMillis;
    public boolean showSelfie;
    public boolean logoShown;
    /**
     * True for either liveness mode, so smileAnalyzer and challengeAnalyzer are created in
     * resumeCamera for both.
     */
    public boolean selfieAlive;
    /**
     * Selects the challenge flow: after the smile pre-search, startChallengeFlow runs, and the
     * final picture is delivered with the challenge video instead of by onCaptureFinished.
     */
    public boolean selfieAlivePro;
    public boolean tickShown;
    public boolean smileTimeoutEnabled;
    public boolean closeButton;
    public boolean closeButtonImageDefined;
    /**
     * Target width handed to ResolutionUtils.fitResolution when the captured picture is scaled; 0
     * is logged as "not resized".
     */
    public int desiredWidth;
    public boolean mediumQuality;
    /**
     * True for any alert style other than "white" (case ignored); it selects the custom dialog
     * theme in createDialogBuilder.
     */
    public boolean customAlertStyle;
    public boolean infoAlertShow;
    public boolean showArrows;
    public boolean showGif;

    public int orientationBackgroundColor;
    public int tickCircleColor;
    public int tickColor;
    public int backgroundColor;
    public int informativeTextColor;
    public int informativeTextBackground;
    public int faceNotCenteredColor;
    public int faceOkColor;
    public int arrowColor;
    public int mobileOvalColor;

    public String alertStyle;
    public String infoAlertTitle;
    public String infoAlert;
    public String positiveButtonText;
    public String permissionRefused;
    public String permissionRefusedTitle;

    public String closeButtonImage;

    public String smileSmileText;
    public String smileSeriousText;
    public String smileMoreSmileText;
    public String smileMoreSeriousText;
    public String smileSmileImage;
    public String smileSeriousImage;
    public String bringCloserText;
    public String searchingFaceInstruction;
    public String centerFaceText;
    public String deviceIncorrectPosition;

    public boolean faceShapeOval;
    public boolean livePhoto;
    public String faceTightness;
    public String videoQuality;
    public String jwsToken;

    /**
     * Passed, together with ngasTimeout, to Challenge.setTimeoutSeconds each time
     * resetChallengeTimeout runs after recording is set up.
     */
    public int ngasFirstMovementTimeout;
    public int ngasTimeout;
    /**
     * When set, the error dialog's button resets the challenge and reopens the camera instead of
     * finishing the capture.
     */
    public boolean allowChallengeRetry;

    // State
    public boolean infoAlertShown = false;
    /**
     * Index into the challenge's action array. It is reset to 0 in startChallengeFlow and raised
     * on each ACCOMPLISHED result; when it reaches the array length, the PRE_ACTION branch ends
     * the challenge.
     */
    public int currentActionIndex;
    /**
     * Gate checked by every helper that posts UI work, so late callbacks do nothing. It is set
     * true only at the end of resumeCamera and cleared on pause, close, restart or
     * disableAnalysis.
     */
    public AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Drives analyzePreviewFrame. It is volatile and is read and written through getState and
     * setState from several threads.
     */
    public volatile SelfieState state = SelfieState.SELFIE_WAITING_FOR_CONFIRMATION;
    /**
     * Last countdown step applied by setCountdown. It keeps the 3-2-1 countdown from stepping back
     * to a higher number until it is hidden again.
     */
    public CountdownState countdownState;

    // UI
    public TextureView previewView;
    public RelativeLayout previewContainer = null;
    public SelfieErrorDialog smileDialog = null;
    /**
     * Fixed face outline in preview-container coordinates. It is null until layoutPreview runs,
     * and is then shared by faceShapeView and translucentLayer.
     */
    public Rect faceRect = null;
    /**
     * Screen width in portrait or screen height in landscape, set in layoutPreview and passed to
     * every faceShapeView.updateFace call.
     */
    public int faceSizeLimit = 0;
    public FaceShape faceShapeView = null;
    public TextView primaryInstructionView = null;
    public TextView secondaryInstructionView = null;
    public TextView tertiaryInstructionView = null;
    public ImageView tickView = null;
    public TextView infoTextView = null;
    public LinearLayout smileWarningLayout = null;
    public TextView challengeCounterView = null;
    public RelativeLayout instructionContainer = null;
    public ImageView bottomArrow = null;
    public ImageView topArrow = null;
    public ImageView leftArrow = null;
    public ImageView rightArrow = null;
    /**
     * Text last chosen for the info view. Smile requests, challenge help and the default proximity
     * text replace it, and dialogs and RETURNING_TO_CENTER show it again.
     */
    public String currentInstruction = "";
    public RectangleView rectangleView;

    // Thread
    public HandlerThread cameraThread = null;
    public Handler cameraHandler = null;

    // Detection
    public IBlockingResourcesDatabase resourcesDatabase;
    public FaceDetectorFactory faceDetectorFactory;
    /**
     * Sequential face detector for preview frames that also reports fps, warm-up and proximity. It
     * is rebuilt on every startCapture, which restarts the fps measurement.
     */
    public ObjectDetector<SequentialDetectionResult> faceDetector;
    /**
     * Still-image face detector created once before the configuration loads. It is used for
     * captured pictures and queued frames, always inside a lock on this fragment.
     */
    public ObjectDetector<SpatialDetectionResult> spatialDetector;
    /**
     * Both analyzers are created in resumeCamera only when selfieAlive is set; the smile and
     * challenge states use them without a null check.
     */
    public SmileFaceDetector smileAnalyzer;
    public BasicFaceDetector challengeAnalyzer;

    // Orientation detection
    public SensorManager sensorManager;
    /**
     * Latest magnetometer reading, copied in onSensorChanged and paired with accelerometerValues
     * to build rotationMatrix.
     */
    public final float[] magnetometerValues = new float[3];
    /**
     * Filled by either accelerometer or gravity events, since resumeCamera registers gravity only
     * when no accelerometer is available.
     */
    public final float[] accelerometerValues = new float[3];
    /**
     * Capped at 200 entries by recordOrientationSample and emptied when the device tilts outside
     * the tracked range.
     */
    public final List<float[]> orientationSamples = new ArrayList<>();
    public int orientationIndex;
    /**
     * Row-major 3x3 rotation matrix from SensorManager.getRotationMatrix, overwritten on every
     * accepted sensor event.
     */
    public final float[] rotationMatrix = new float[9];
    /**
     * 1e6 is the "no reference yet" marker; it is compared exactly in onSensorChanged, which
     * stores the first computed heading here.
     */
    public float headingOffset = 1e6f;
    /**
     * Degrees between the device's screen axis and the vertical: about 90 while the phone is held
     * upright and about 0 while it lies face up.
     */
    public float orientationAngle = 0.0f;
    /**
     * Last proximity accepted by updateProximity. It is compared there so that a NOT_FOUND right
     * after VERY_CLOSE falls to the default branch instead of the plain reset.
     */
    public VDConstantDefinition.TemplateProximity templateProximity = VDConstantDefinition.TemplateProximity.NOT_FOUND;
    /**
     * Has hysteresis: it turns on inside 80–111 degrees and turns off only outside 73–118 degrees,
     * so small wobbles near the edge do not flip it.
     */
    public boolean orientationOk = false;
    /**
     * True while the device orientation gates face detection. It is reset in resumeCamera and
     * turned off when the smile pre-search or challenge init states begin.
     */
    public boolean orientationPending = true;
    /**
     * When set, onSensorChanged also records rotation samples and derives a heading after the
     * orientation checks.
     */
    public boolean headingTracking = false;
    /**
     * Start true and are ANDed with configuration on every resume, so once cleared they stay
     * cleared for the fragment's lifetime; layoutPreview may also clear translucentEnabled.
     */
    public boolean faceShapeEnabled = true;
    public boolean translucentEnabled = true;
    public TranslucentLayer translucentLayer = null;
    public ImageView tickImageView = null;
    public ImageView guideImageView = null;
    public ImageView helpAnimationView = null;
    public ImageView logoImageView = null;

    // Smile detection
    public boolean pictureTaken = false;
    /**
     * Smoothed smile value in processSmileValue, seeded with the raw probability when the smile
     * pre-search ends.
     */
    public volatile double smileProgress = 0.0;
    public volatile double currentSmileValue = 0.0;
    /**
     * Start at -100 and 100 so the first smoothed value becomes both the maximum and the minimum;
     * their gap is what triggers the picture or a timeout.
     */
    public volatile double maxSmileValue = -100.0;
    public volatile double minSmileValue = 100.0;
    /**
     * Set when the smile pre-search finishes; the smile timeout measures elapsed time from it.
     */
    public final AtomicLong smileStartTime = new AtomicLong(0L);
    /**
     * Which smile instruction is shown. It is set from the pre-search value, escalated by the
     * warning timeout and reset when the smoothed value drops below 0.2.
     */
    public volatile SmileRequestState smileRequest = SmileRequestState.SELFIE_SMILING_REQUEST;
    /**
     * Each smile value has its own lock, so detector callbacks and frame analysis can read and
     * write different values without blocking each other.
     */
    public final Object currentSmileLock = new Object();
    public final Object maxSmileLock = new Object();
    public final Object minSmileLock = new Object();
    public final Object progressLock = new Object();

    /**
     * Front camera unless loadConfiguration finds facing "back"; configureSession reads it to
     * choose the lens.
     */
    public boolean frontFacing = true;
    public boolean landscape = false;
    public MediaPlayer mediaPlayer = null;
    /**
     * Wall-clock milliseconds when the recorder reported it had started; reset to 0 when a
     * challenge action fails and logged when the challenge finishes.
     */
    public volatile long videoStartTime = 0L;
    /**
     * Ensures the challenge video is started by the first detected face only; it is reset in
     * startChallengeFlow.
     */
    public boolean challengeInitStarted = false;
    /**
     * Last frame given to analyzePreviewFrame; redrawFrame releases this frame after asynchronous
     * analysis finishes.
     */
    public volatile Picture currentFrame = null;

    /**
     * Only logs the permission outcome; the capture flow does not wait on it.
     */
    public final PermissionListener2 permissionListener = new SessionListener2() {
        @Override
        public void onAllPermissionsGranted(Object result) {
            Loggers.logTag(LogTag.CAMERA_PERMISSION, "true");
        }

        @Override
        public void onPermissionDenied(Object result, String message) {
            Loggers.logTag(LogTag.CAMERA_PERMISSION, "onRequestPermissionsResult false");
        }
    };

    /**
     * Registers the handlers in this order: the still-image analyzer before create, configuration
     * after create, camera resume and pause, and detector release on destroy.
     */
    public RalbeZoFragment() {
        addErrorHandler(new ErrorHandler() {
            @Override
            public void onError(BaseFragment2 fragment, Throwable throwable) {
                Logger2.error(RalbeZoFragment.tag, throwable);
            }
        });
        addLifecycleCallbacks(new FragmentLifecycleAdapter() {
            @Override
            public void onPreCreate(BaseFragment2 fragment, Bundle savedInstanceState) {
                // Runs before the configuration loads because the still-image detector needs only
                // a context and the resources database.
                initFaceAnalyzer();
            }

            @Override
            public void onPostCreate(BaseFragment2 fragment, Bundle savedInstanceState) {
                // Fills every configuration field, the reserved video path and the challenge token
                // before any view or camera callback reads them.
                loadConfiguration();
            }

            @Override
            public void onPostPause(BaseFragment2 fragment) {
                // Stops analysis, recording, sensors and the background thread each time the
                // fragment pauses.
                pauseCamera();
            }

            @Override
            public void onPostResume(BaseFragment2 fragment) {
                // Resets the smile state and re-registers sensors; the camera thread must be
                // running before any capture posts to it.
                resumeCamera();
            }

            @Override
            public void onPostDestroy(BaseFragment2 fragment) {
                // Frees both detectors and the shutter sound player only on destroy, so they
                // survive pause and resume.
                releaseDetectors();
            }
        });
    }

    /**
     * Entry point once the camera is set up for pictures. The first call may show the info dialog;
     * its positive button calls this method again, and the infoAlertShown flag then skips the
     * dialog so detection and the camera start.
     */
    private void startCapture() {
        if (!infoAlertShown && infoAlertShow) {
            setState(SelfieState.SELFIE_WAITING_FOR_CONFIRMATION);
            infoAlertShown = true;
            createInfoDialog().show();
            return;
        }
        // A new sequential detector for each capture means the fps warm-up, and so applyFps, runs
        // again from scratch.
        initFaceDetector(getContext());
        // Preview frames are first used only to measure fps; applyFps moves the state on once the
        // detector reports warm-up.
        setState(SelfieState.SELFIE_CALCULATING_FPS);
        openCamera();
    }

    /**
     * Logs fps with four decimals under the FPS tag, for both the warm-up and the face-search
     * states.
     */
    private void logFps(double fps) {
        Loggers.logTagFormatted(LogTag.FPS, "%.4f", fps);
    }

    /**
     * Either extra may be null: onCaptureFinished sends nulls for a live photo that has a
     * challenge token.
     */
    private void broadcastChallengeCaptured(@Nullable String videoPath, @Nullable String vtt) {
        Intent intent = new Intent("com.talbetro.ralbeZo.selfieFragment.challengeCaptured");
        intent.putExtra("com.talbetro.ralbeZo.selfieFragment.challengeCaptured.video", videoPath);
        intent.putExtra("com.talbetro.ralbeZo.selfieFragment.challengeCaptured.vtt", vtt);
        launchIntent(intent);
    }

    /**
     * Carries the paths saved by processSpatialFrame for a live photo without a challenge; a
     * failed save leaves a path null.
     */
    private void broadcastFrameCaptured(String selfiePath, String facePath) {
        Intent intent = new Intent("com.talbetro.ralbeZo.selfieFragment.frameCaptured");
        intent.putExtra("com.talbetro.ralbeZo.selfieFragment.frameCaptured.selfie", selfiePath);
        intent.putExtra("com.talbetro.ralbeZo.selfieFragment.frameCaptured.face", facePath);
        launchIntent(intent);
    }

    /**
     * Called through callBroadcastPhotoCaptured with the full and cropped picture paths held in
     * the view model.
     */
    private void broadcastPhotoCaptured(String selfiePath, String facePath) {
        Intent intent = new Intent("com.talbetro.ralbeZo.selfieFragment.photoCaptured");
        intent.putExtra("com.talbetro.ralbeZo.selfieFragment.photoCaptured.selfie", selfiePath);
        intent.putExtra("com.talbetro.ralbeZo.selfieFragment.photoCaptured.face", facePath);
        launchIntent(intent);
    }

    /**
     * Sent when a challenge action times out or goes the wrong way, after the error dialog is
     * requested.
     */
    private void broadcastChallengeRepeated() {
        launchIntent(new Intent("com.talbetro.ralbeZo.selfieFragment.challengeRepeated"));
    }

    /**
     * The success flag uses the action name as its extra key; every path that ends the capture
     * sends it, false on close, restart and smile failure.
     */
    private void broadcastFinished(boolean success) {
        Intent intent = new Intent("com.talbetro.ralbeZo.selfieFragment.finished");
        intent.putExtra("com.talbetro.ralbeZo.selfieFragment.finished", success);
        launchIntent(intent);
    }

    /**
     * Reads all keys inside a single try: the first missing key or bad colour aborts the rest, and
     * later fields keep their defaults.
     */
    private void loadConfiguration() {
        VDPhotoSelfieConfiguration configuration = requireConfiguration();
        try {
            alertStyle = configuration.getString("alertstyle");
            bringCloserText = configuration.getString("bringcloserfacetext");
            centerFaceText = configuration.getString("centerfacetext");
            closeButtonImage = configuration.getString("closebuttonimage");
            desiredWidth = configuration.getInteger("desiredWidth");
            faceNotCenteredColor = configuration.getColor("facedetectednotcenteredcolor");
            faceOkColor = configuration.getColor("facedetectedokcolor");
            faceTightness = configuration.getString("facetightness");
            closeButton = configuration.getBoolean("closebutton");
            // "undefined" means no custom close image; addCloseButton then uses the built-in
            // drawable.
            closeButtonImageDefined = !configuration.getString("closebuttonimage").equals("undefined");
            fixedOval = configuration.getBoolean("fixedoval");
            livePhoto = configuration.getBoolean("livephoto");
            orientationOpacity = configuration.getBoolean("orientationopacity");
            smileTimeoutEnabled = configuration.getBoolean("smiletimeout");
            infoAlert = configuration.getString("infoalert");
            infoAlertTitle = configuration.getString("infoalerttitle");
            informativeTextBackground = configuration.getColor("informativetextbackgroundcolor");
            informativeTextColor = configuration.getColor("informativetextcolor");
            // Any value other than "back" (case ignored) keeps the front camera.
            backFacing = configuration.getString("facing").equalsIgnoreCase("back");
            faceShapeOval = configuration.getBoolean("faceshapeoval");
            mediumQuality = configuration.getString("qualitylevel").equalsIgnoreCase("medium");
            mobileOval = configuration.getBoolean("mobileoval");
            customAlertStyle = !alertStyle.equalsIgnoreCase("white");
            smartSelfie = configuration.getBoolean("smartselfie");
            jwsToken = configuration.getString("jwstoken");
            mobileOvalColor = configuration.getColor("mobileovalcolor");
            orientationBackgroundColor = configuration.getColor("orientationbackgroundcolor");
            backgroundColor = configuration.getColor("backgroundcolor");
            permissionRefused = configuration.getString("permissionrefused");
            permissionRefusedTitle = configuration.getString("permissionrefusedtitle");
            positiveButtonText = configuration.getString("positivebuttontext");
            arrowColor = configuration.getColor("selfiealivearrowcolor");
            infoAlertShow = configuration.getBoolean("infoalertshow");
            showSelfie = configuration.getBoolean("showselfie");
            showArrows = configuration.getBoolean("selfiealiveshowarrows");
            showGif = configuration.getBoolean("selfiealiveshowgif");
            smileMoreSeriousText = configuration.getString("smilerequestmoreserious");
            smileMoreSmileText = configuration.getString("smilerequestmoresmile");
            smileSeriousText = configuration.getString("smilerequestserious");
            smileSeriousImage = configuration.getString("smilerequestseriousimage");
            smileSmileText = configuration.getString("smilerequestsmile");
            smileSmileImage = configuration.getString("smilerequestsmileimage");
            // Seconds become milliseconds; for example 10 becomes 10000, the value
            // analyzePreviewFrame compares with elapsed time.
            smileTimeoutMillis = configuration.getLong("smiletimeoutseconds") * 1000L;
            smileWarningMillis = configuration.getLong("smilewarningseconds") * 1000L;
            tickCircleColor = configuration.getColor("tickcirclecolor");
            tickColor = configuration.getColor("tickcolor");
            videoQuality = configuration.getString("videoquality");
            allowChallengeRetry = configuration.getBoolean("allowchallengeretry");
            searchingFaceInstruction = configuration.getString("searchingfacestepinstruction");
            tickShown = configuration.getBoolean("tickshow");
            ngasFirstMovementTimeout = configuration.getInteger("ngasfirstmovementtimeout");
            ngasTimeout = configuration.getInteger("ngastimeout");
            finalTutorialAlert = configuration.getBoolean("finaltutorialalertshow");
            deviceIncorrectPosition = configuration.getString("deviceincorrectposition");
            logoShown = configuration.getBoolean("veridaslogoshow");
            // Pro mode implies the basic liveness flag, so code that checks selfieAlive also
            // covers pro.
            selfieAlive = configuration.isSelfieAlive() || configuration.isSelfieAlivePro();
            selfieAlivePro = configuration.isSelfieAlivePro();
            saveToLocal = configuration.mustSaveToLocal();
        } catch (PropertyNameNotFoundException | IllegalColorValueException e) {
            Logger2.error(tag, e);
        }
        // Saving an empty video file and then deleting it fixes the challenge video path in the
        // view model without leaving a file. stopVideoCaptureInternal later treats the existence
        // of that file as proof that recording succeeded.
        try {
            String challengeVideoPath = FileUtils2.saveVideo(requireActivity(), new byte[0], "challenge");
            viewModel.setChallengeVideoPath(challengeVideoPath);
            FileUtils2.delete(new File(challengeVideoPath));
        } catch (IllegalStateException | IOException e) {
            Logger2.error(tag, e);
        }
        addPermissionListener(permissionListener);
        // Read once here; layout sizes, the close button and instruction views depend on it.
        landscape = viewModel.getDisplayOrientation() == ScreenOrientation.LANDSCAPE;
        if (backFacing) {
            frontFacing = false;
        }
        // A null or empty token leaves any token already in the view model, so the challenge flow
        // runs only when a token was parsed.
        setChallengeToken(jwsToken);
    }

    /**
     * Clears running first so UI posts from in-flight callbacks become no-ops, then stops video
     * without success, which records a failed local dump. sensorManager must have been set by
     * resumeCamera.
     */
    private void pauseCamera() {
        running.set(false);
        stopVideoCapture(false);
        setState(SelfieState.SELFIE_CAMERA_RELEASED);
        Loggers.logTagFormatted(LogTag.ON_PAUSE, "On paused called in: %s", tag);
        smileDialog = PopupDismisser.dismissDialog(smileDialog);
        setReferenceRect2(null);
        stopCameraThread();
        sensorManager.unregisterListener(this);
    }

    /**
     * Builds the close button in code. Its side is 9% of the screen's shorter side in either
     * orientation; for example a 1080 px wide portrait screen gives 97 px.
     */
    private void addCloseButton() {
        final Point displaySize = getDisplaySize();
        final int buttonSize = (int) Math.round((landscape ? displaySize.y : displaySize.x) * 0.09);
        final Context activity = getActivity();
        final Resources resources = activity.getResources();
        final ImageButton button = new ImageButton(activity);
        final ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        button.setLayoutParams(params);
        // getIdentifier returns 0 when no drawable has the configured name, which falls back to
        // the default close image below.
        final int closeButtonId = closeButtonImageDefined
                ? resources.getIdentifier(closeButtonImage, "drawable", activity.getPackageName())
                : 0;
        final Bitmap bitmap = BitmapFactory.decodeResource(resources,
                closeButtonId != 0 ? closeButtonId : DrawableIds.closeButton);
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Scale factors make the decoded bitmap exactly buttonSize on both axes, whatever the
        // source size.
        final float scaleX = (float) params.width / width;
        final float scaleY = (float) params.height / height;
        final Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        final Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        final float margin = buttonSize * 0.2F;
        // Horizontal position adds half of the preview's overflow beyond the display (integer
        // division) to the container width, minus the button and a margin of 20% of the button
        // size; the vertical position is only that margin.
        final float x = Math.round((getPreviewSize().x - displaySize.x) / 2 + previewContainer.getWidth() - buttonSize - margin);
        final float y = Math.round(margin);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setImageBitmap(scaledBitmap);
        button.setX(x);
        button.setY(y);
        button.setOnClickListener(view -> onCloseClicked(view));
        previewContainer.addView(button);
    }

    /**
     * Shows the coloured tick on the UI thread only while running and only when tickShown is
     * configured.
     */
    private void showTickImage() {
        if (!running.get()) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tickShown) {
                    tickImageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the still-image detector used by onFaceCaptured and processSpatialFrame; the preview
     * detector is built later, in initFaceDetector.
     */
    private void initFaceAnalyzer() {
        final Context context = getContext();

        faceDetectorFactory = new DefaultFaceDetectorFactory(context, getResourcesDatabase());

        spatialDetector = faceDetectorFactory.createImageFaceAnalyzer(context);
        spatialDetector.initialize();
    }

    /**
     * Created lazily under the fragment lock, so concurrent callers get the same instance; it
     * needs an attached context.
     */
    public synchronized IBlockingResourcesDatabase getResourcesDatabase() {
        if (resourcesDatabase == null) {
            resourcesDatabase = CommonLibraryDepInjector.getBlockingResourcesDatabase(requireContext());
        }
        return resourcesDatabase;
    }

    /**
     * Each setter and getter for a smile value locks only that value's own lock.
     */
    public void setMinSmileValue(double minSmileValue) {
        synchronized (minSmileLock) {
            this.minSmileValue = minSmileValue;
        }
    }

    /**
     * Acts only in the two challenge states. During challenge init, the first face starts
     * recording once. During a challenge action, the face is checked against the current action,
     * and the result advances, fails or re-prompts the challenge.
     */
    @Override
    public void onFaceDetected(@NonNull Face face) {
        switch (getState()) {
            case SELFIE_CHALLENGE_INIT_CHALLENGE:
                if (!challengeInitStarted) {
                    challengeInitStarted = true;
                    // resetChallengeTimeout runs only after the recorder is configured, so the
                    // action timeouts start counting once recording is ready.
                    startChallengeVideoCapture(() -> resetChallengeTimeout());
                }
                break;
            case SELFIE_CHALLENGE_ACTION: {
                final Action currentAction = viewModel.getChallengeToken().getChallenge().getActions()[currentActionIndex];
                // Arrow views are passed only when arrows are enabled, so the action can show
                // movement hints only then.
                final Action.AccomplishStatus accomplished = currentAction.checkFaceAction(
                        RalbeZoFragment.this,
                        face,
                        showArrows ? leftArrow : null,
                        showArrows ? rightArrow : null,
                        showArrows ? topArrow : null,
                        showArrows ? bottomArrow : null
                );

                switch (accomplished) {
                    case ACCOMPLISHED:
                        // Moving to PRE_ACTION lets the next frame either show the following
                        // action or, after the last one, finish the challenge and the video.
                        currentActionIndex++;
                        setState(SelfieState.SELFIE_CHALLENGE_PRE_ACTION);
                        break;
                    case TIMEOUT:
                    case WRONG_MOVEMENT:
                        // A timeout or wrong movement stops the challenge: the error dialog stops
                        // video without success, and listeners are told it is repeated.
                        setState(SelfieState.SELFIE_WAITING_FOR_CONFIRMATION);
                        showSmileErrorDialog(Boolean.TRUE);
                        videoStartTime = 0L;
                        broadcastChallengeRepeated();
                        break;
                    case RETURNING_TO_CENTER:
                        // Plays the shutter sound, then refreshes the help animation and re-shows
                        // the instruction the help refresh just set.
                        mediaPlayer.start();
                        showHelpAnimation();
                        showInfoText(currentInstruction);
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    public double getMaxSmileValue() {
        synchronized (maxSmileLock) {
            return maxSmileValue;
        }
    }

    /**
     * Restarts the challenge's detection clock and reapplies the first-movement and overall
     * timeouts from configuration.
     */
    public final void resetChallengeTimeout() {
        Challenge challenge = viewModel.getChallengeToken().getChallenge();
        challenge.resetStartDetectionTime();
        challenge.setTimeoutSeconds(ngasFirstMovementTimeout, ngasTimeout);
    }

    // Keeps a ring buffer of the last 200 rotation matrices
    public final void recordOrientationSample() {
        // Cloned because rotationMatrix is overwritten by every sensor event.
        final float[] sample = rotationMatrix.clone();

        // When full, the slot at orientationIndex holds the oldest sample; it is removed and the
        // new one is inserted at the same index. For example, an insert at 199 moves the index to
        // 200, and the modulo wraps it to 0.
        if (orientationSamples.size() == 200) orientationSamples.remove(orientationIndex);

        orientationSamples.add(orientationIndex++, sample);
        orientationIndex %= 200;
    }

    public double getMinSmileValue() {
        synchronized (minSmileLock) {
            return minSmileValue;
        }
    }

    /**
     * Locks on the current enum constant and writes the volatile field; getState locks the same
     * way.
     */
    public void setState(SelfieState newState) {
        synchronized (state) {
            this.state = newState;
        }
    }

    // Picks the fixed fps range closest to 10 fps, defaulting to 30 fps
    public final int computeFps(List<int[]> fpsRanges) {
        // Ranges are in thousandths of fps. For [[15000,15000],[30000,30000],[7000,30000]], the
        // fixed 15000 range is 5000 from 10000 and beats the start value 30000; 30000 is not
        // closer; the variable range is skipped; the result is 15.
        int targetFps = 1000 * 30;

        for (final int[] range : fpsRanges) {
            // Only fixed ranges (min equals max) count; on a tie the earlier range stays, and with
            // no fixed range the result is 30.
            if (range[0] == range[1] && Math.abs(range[0] - 1000 * 10) < Math.abs(targetFps - 1000 * 10)) {
                targetFps = range[0];
            }
        }
        return targetFps / 1000;
    }

    /**
     * Locks on the current request constant around the write, matching getSmileRequest.
     */
    public void setSmileRequest(SmileRequestState request) {
        synchronized (smileRequest) {
            this.smileRequest = request;
        }
    }

    public SelfieState getState() {
        synchronized (state) {
            return state;
        }
    }

    public void setSmileProgress(double smileProgress) {
        synchronized (progressLock) {
            this.smileProgress = smileProgress;
        }
    }

    public SmileRequestState getSmileRequest() {
        synchronized (smileRequest) {
            return smileRequest;
        }
    }

    /**
     * Writes the same HTML-parsed text to all three views; showInstructionViews and
     * hideInstructionViews decide which ones are visible.
     */
    public final void setInstructionText(String text) {
        primaryInstructionView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        secondaryInstructionView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        tertiaryInstructionView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public double getSmileProgress() {
        synchronized (progressLock) {
            return smileProgress;
        }
    }

    /**
     * Landscape uses the two side views and hides the central one; portrait shows only the central
     * view.
     */
    public final void showInstructionViews() {
        if (landscape) {
            primaryInstructionView.setVisibility(View.INVISIBLE);
            secondaryInstructionView.setVisibility(View.VISIBLE);
            tertiaryInstructionView.setVisibility(View.VISIBLE);
            return;
        }
        primaryInstructionView.setVisibility(View.VISIBLE);
        secondaryInstructionView.setVisibility(View.INVISIBLE);
        tertiaryInstructionView.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps camera events onto the capture flow: captured pictures go to onFaceCaptured, preview
     * frames to onPreviewFrame, preview start to layout, and the two recorder-related events to
     * reconfiguration and the start of challenge actions.
     */
    @Override
    public CameraListener createCameraCallback() {
        return new CameraListenerAdapter() {

            @Override
            public void onStarted(CameraDevice controller, Picture frame) {
                RalbeZoFragment.this.onFaceCaptured(controller, frame);
            }

            @Override
            public void onPreviewStarted(CameraDevice controller) {
                final CameraProperties p = controller.getProperties();
                final CameraSize preview = p.getPreviewSize();
                final CameraSize capture = p.getPictureSize();

                Loggers.logTagFormatted(LogTag.OPEN_CAMERA, "Preview size: %dx%d; Capture size: %dx%d",
                        preview.width, preview.height,
                        capture.width, capture.height
                );

                // The layout must follow the real preview size, so the container, face rectangle
                // and text views are recomputed once the preview starts.
                updateLayout();
                layoutPreview();
                setupTextViews();
                previewContainer.requestLayout();
            }

            @Override
            public void onRecordingStopped(CameraDevice controller) {
                final HighestResolutionSelector resolutionSelector = new HighestResolutionSelector();
                final AspectRatioResolutionSelector ratioSelector = new AspectRatioResolutionSelector();

                // Switches to pulled frame delivery and a still-picture configuration; the result
                // listener then starts capture on the UI thread, so startCapture runs after the
                // camera is configured.
                controller.setFrameDelivery(CameraDevice.FrameDelivery.PULL);
                controller.getController()
                        .setPictureSizeSelector(resolutionSelector)
                        .setFlashMode(FlashMode.NONE)
                        .setFocusModes(RalbeZoFragment.focusModes)
                        .setFocusMode(SensorInfo.AUTO)
                        .setPictureSize(captureResolution)
                        .setCaptureMode(CaptureMode.PICTURE)
                        .setPreviewSize(CameraSize.SIZE_4X3)
                        .setPreviewSizeSelector(ratioSelector)
                        .setJpegQuality(100)
                        .setMeteringRegion(new MeteringRegion(-200, -200, 400, 400, 1000))
                        .build()
                        .setResultListener(new ToggleListener() {
                            @Override
                            public void onToggled(boolean enabled) {
                                RalbeZoFragment.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startCapture();
                                    }
                                });
                            }
                        });
            }

            @Override
            public void onConfigured(CameraDevice controller, Picture frame) {
                RalbeZoFragment.this.onPreviewFrame(controller, frame);
            }

            @Override
            public void onRecorderStopped(CameraDevice controller, MediaRecorder recorderState) {
                // Waits 200 ms on the main looper before registering the listener that records the
                // video start time and moves to PRE_ACTION, which shows the first challenge
                // action.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        controller.addTorchListener(new ToggleListener() {
                            @Override
                            public void onToggled(boolean enabled) {
                                videoStartTime = new Date().getTime();
                                setState(SelfieState.SELFIE_CHALLENGE_PRE_ACTION);
                                redrawFrame();
                            }
                        });
                    }
                }, 200L);
            }
        };
    }

    /**
     * Chooses the lens from frontFacing, which loadConfiguration clears for a back-facing
     * configuration.
     */
    @Override
    public void configureSession(RequestBuilder requestBuilder) {
        requestBuilder
                .setLensFacing(frontFacing ? CameraDevice.LensFacing.FRONT : CameraDevice.LensFacing.BACK)
                .setEnabled(true);
    }

    /**
     * Updates the drawn face box on the UI thread; null clears it. Nothing happens when analysis
     * is not running.
     */
    public final void setReferenceRect2(final Rect ovalRect) {

        if (!running.get()) return;

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rectangleView != null) {
                    rectangleView.setRect(ovalRect);
                }
            }
        });
    }

    /**
     * Builds the permission-refused dialog with the configured HTML title and message, using the
     * custom theme unless the style is white.
     */
    @Override
    public AlertDialog.Builder createDialogBuilder() {
        final FragmentActivity activity = getActivity();
        final AlertDialog.Builder builder = customAlertStyle
                ? new AlertDialog.Builder(activity, StyleResourceIds.alertDialog)
                : new AlertDialog.Builder(activity);

        builder.setMessage(HtmlCompat.fromHtml(permissionRefused, HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setTitle(HtmlCompat.fromHtml(permissionRefusedTitle, HtmlCompat.FROM_HTML_MODE_LEGACY));

        return builder;
    }

    /**
     * Colours the positive and negative buttons of the shown dialog. Declining the rationale ends
     * the capture through restartCapture, which broadcasts an unsuccessful finish.
     */
    @Override
    public DialogController createDialogController() {
        return new DialogControllerAdapter() {
            @Override
            public void onDialogShown(AlertDialog dialog) {
                if (dialog != null) {
                    final int textColor = RalbeZoFragment.this.getResources().getColor(ColorResourceIds.alertButton);
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(textColor);
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(textColor);
                }
            }

            @Override
            public void onNegativeClick(AlertDialog dialog) {
                Loggers.logTag(LogTag.CAMERA_PERMISSION, "permission rationale false");
                restartCapture();
            }
        };
    }

    /**
     * Runs the 3-2-1 countdown on the UI thread. The numbers never climb back up: "3" shows only
     * if the last step was neither "2" nor "1", and "2" only if it was not "1". Only
     * COUNTDOWN_INVISIBLE resets this.
     */
    public final void setCountdown(CountdownState cState) {

        if (!running.get()) return;

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final SelfieState vsState = getState();
                switch (cState) {
                    case COUNTDOWN_MIDDLE_DISTANCE:
                        // countdownState is stored even when nothing is drawn. For example FAR
                        // ("3"), MIDDLE_DISTANCE ("2"), then FAR again draws nothing but stores
                        // MIDDLE_DISTANCE, so the next MIDDLE_DISTANCE animates "2" again.
                        if (countdownState != cState && countdownState != CountdownState.COUNTDOWN_CLOSE && countdownState != CountdownState.COUNTDOWN_ALMOST) {
                            // Digits are drawn only during face search, so proximity updates in
                            // other states change countdownState without touching the views.
                            if (vsState == SelfieState.SELFIE_SEARCHING_FACE) {
                                showInstructionViews();
                                animateInstructions();
                                setInstructionText("3");
                                tickView.setVisibility(View.INVISIBLE);
                                guideImageView.setVisibility(View.INVISIBLE);

                                faceShapeView.updateFace(faceOkColor, faceRect, faceSizeLimit);
                            }
                        }
                        break;
                    case COUNTDOWN_CLOSE:
                        if (countdownState != cState && countdownState != CountdownState.COUNTDOWN_ALMOST) {
                            if (vsState == SelfieState.SELFIE_SEARCHING_FACE) {
                                animateInstructions();
                                setInstructionText("2");
                                tickView.setVisibility(View.INVISIBLE);

                                faceShapeView.updateFace(faceOkColor, faceRect, faceSizeLimit);
                            }
                        }
                        break;
                    case COUNTDOWN_ALMOST:
                        if (countdownState != cState) {
                            if (vsState == SelfieState.SELFIE_SEARCHING_FACE) {
                                animateInstructions();
                                setInstructionText("1");
                                tickView.setVisibility(View.INVISIBLE);

                                faceShapeView.updateFace(faceOkColor, faceRect, faceSizeLimit);
                            }
                        }
                        break;
                    // Hiding always happens; clearing animations happens only on the change into
                    // the invisible step.
                    case COUNTDOWN_INVISIBLE:
                        hideInstructionViews();
                        if (countdownState != cState)
                            clearAnimations();
                        break;
                    default:
                        break;
                }
                countdownState = cState;
            }
        });
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Keeps the preview container centred when the configuration changes; the face rectangle is
     * recomputed only by layoutPreview.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayout();
    }

    /**
     * Inflates the layout and binds every view field. It relies on configuration fields such as
     * logoShown, colours and faceShapeOval already being loaded.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        previewContainer = (RelativeLayout) inflater.inflate(Layouts.selfieFragment, container, false);

        previewView = previewContainer.findViewById(ViewIds.previewTexture);
        logoImageView = previewContainer.findViewById(ViewIds.logo);
        if (!logoShown) {
            logoImageView.setVisibility(View.INVISIBLE);
        }

        // Releases a player left from an earlier view before creating the shutter sound player
        // again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getActivity(), RawIds.shutterSound);

        tickView = previewContainer.findViewById(ViewIds.tick);
        tickView.setImageResource(DrawableIds.tickIcon);
        tickView.setVisibility(View.INVISIBLE);

        bottomArrow = previewContainer.findViewById(ViewIds.bottomArrow);
        topArrow = previewContainer.findViewById(ViewIds.topArrow);
        leftArrow = previewContainer.findViewById(ViewIds.leftArrow);
        rightArrow = previewContainer.findViewById(ViewIds.rightArrow);

        setupTextViews();

        rectangleView = previewContainer.findViewById(ViewIds.rectangle);
        rectangleView.setColor(mobileOvalColor);
        // Same 0.8 width-to-height ratio that layoutPreview uses for faceRect.
        rectangleView.setRatio(0.8f);

        faceShapeView = previewContainer.findViewById(ViewIds.faceShape);
        faceShapeView.setIsFaceShapeOval(faceShapeOval);
        // faceRect may still be null here; layoutPreview later passes the real rectangle and makes
        // the view visible.
        faceShapeView.updateFace(Color.WHITE, faceRect, faceSizeLimit);
        faceShapeView.setVisibility(View.INVISIBLE);

        infoTextView = previewContainer.findViewById(ViewIds.infoText);
        infoTextView.setTextColor(informativeTextColor);
        infoTextView.setBackgroundColor(informativeTextBackground);
        infoTextView.setGravity(Gravity.CENTER_VERTICAL);

        smileWarningLayout = previewContainer.findViewById(ViewIds.smileWarning);

        instructionContainer = previewContainer.findViewById(ViewIds.instructionContainer);
        helpAnimationView = previewContainer.findViewById(ViewIds.helpAnimation);
        challengeCounterView = previewContainer.findViewById(ViewIds.challengeCounter);

        translucentLayer = previewContainer.findViewById(ViewIds.translucentLayer);
        translucentLayer.setIsFaceShapeOval(faceShapeOval);
        translucentLayer.setVisibility(View.INVISIBLE);

        tickImageView = previewContainer.findViewById(ViewIds.tickImage);
        // tickImageView must be bound before the tinted layer drawable is applied to it.
        applyTickColors(tickColor, tickCircleColor);

        guideImageView = previewContainer.findViewById(ViewIds.guideImage);

        return previewContainer;
    }

    /**
     * Computes device tilt from accelerometer or gravity plus magnetometer. While the orientation
     * check is pending, it sets orientationOk with hysteresis; when heading tracking is on, it
     * records samples and a heading.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!orientationPending && !headingTracking) return;

        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
            case Sensor.TYPE_GRAVITY:
                System.arraycopy(event.values, 0, accelerometerValues, 0, 3);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, magnetometerValues, 0, 3);
                break;
        }

        // getRotationMatrix returns false until both readings are usable, for example while the
        // magnetometer array is still all zeros, so no angle is computed from partial data.
        if (!SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues))
            return;

        // rotationMatrix[8] is the cosine of the tilt between the screen axis and the vertical: 0
        // gives 90 degrees (upright) and 1 gives 0 degrees (face up).
        final float orientation = (float) Math.acos(rotationMatrix[8]);
        orientationAngle = (float) Math.toDegrees(orientation);

        if (orientationPending) {
            // Example: at 85 degrees the check passes; a later 75 degrees keeps it, because 75 is
            // still within 73–118; 70 degrees loses it.
            if (!orientationOk && orientationAngle >= 80.0f && orientationAngle < 111.0f) {
                orientationOk = true;

                Loggers.logTag(LogTag.ORIENTATION, "Orientation OK");
            }

            if (orientationOk && (orientationAngle < 73.0f || orientationAngle > 118.0f)) {
                orientationOk = false;

                Loggers.logTag(LogTag.ORIENTATION, "Orientation KO");
                // Losing orientation resets the proximity display and removes the face box, so
                // stale feedback is not left on screen.
                updateProximity(VDConstantDefinition.TemplateProximity.NOT_FOUND);
                setReferenceRect2(null);
            }

        }

        if (!headingTracking) return;

        // 0.436 and 2.705 radians are 25 and 155 degrees; outside that tilt the heading samples
        // are discarded.
        if (orientation < 0.43633232f || orientation > 2.7052603f) {
            clearOrientationSamples();
            return;
        }

        recordOrientationSample();

        // atan2 gives radians in (-π, π]; converting and adding 180 puts the heading in (0, 360].
        final float head = (float) Math.toDegrees(computeHeadAngle()) + 180.f;

        // The first heading becomes the reference
        if (headingOffset == 1e6f) {
            headingOffset = head;
            return;
        }
    }

    /**
     * Resets the ring buffer so the next sample starts at slot 0.
     */
    public final void clearOrientationSamples() {
        orientationSamples.clear();
        orientationIndex = 0;
    }

    /**
     * Averages the buffered matrices and takes atan2 of the negated elements 2 and 5, giving a
     * heading in radians.
     */
    public final float computeHeadAngle() {
        final float[] mean = averageOrientation(orientationSamples);
        return (float) Math.atan2(-mean[2], -mean[5]);
    }

    /**
     * Element-wise mean of the 3x3 matrices; an empty list gives NaN in all nine entries, since
     * each 0 sum is divided by 0.
     */
    public final float[] averageOrientation(List<float[]> orientations) {
        final float[] mean = new float[9];

        for (final float[] orientation : orientations) {
            for (int i = 0; i < 9; ++i)
                mean[i] += orientation[i];
        }

        for (int i = 0; i < 9; ++i)
            mean[i] /= orientations.size();

        return mean;
    }

    public void setCurrentSmileValue(double value) {
        synchronized (currentSmileLock) {
            currentSmileValue = value;
        }
    }

    public double getCurrentSmileValue() {
        synchronized (currentSmileLock) {
            return currentSmileValue;
        }
    }

    public void setMaxSmileValue(double maxSmileValue) {
        synchronized (maxSmileLock) {
            this.maxSmileValue = maxSmileValue;
        }
    }

    /**
     * Resets all smile tracking to its starting values, starts the camera thread, registers
     * sensors and derives the orientation, translucency and face-shape flags. running is set last
     * so callbacks stay inert until everything is ready.
     */
    public void resumeCamera() {
        pictureTaken = false;
        smileStartTime.set(0L);
        setCurrentSmileValue(0.0);
        setMaxSmileValue(-100.0);
        setMinSmileValue(100.0);
        setSmileRequest(SmileRequestState.SELFIE_SMILING_REQUEST);
        setSmileProgress(0.0);

        final Activity activity = getActivity();

        startCameraThread();

        Loggers.logTagFormatted(LogTag.ON_RESUME, "On resume called in: %s", tag);

        sensorManager = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);

        // Try to get accelerometer (or gravity) and magnetometer
        boolean hasAccelerometer = registerSensor(Sensor.TYPE_ACCELEROMETER);
        boolean hasMagnetometer = registerSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Gravity is registered only when no accelerometer is available; both feed the same
        // accelerometerValues array.
        boolean hasGravity = !hasAccelerometer ? registerSensor(Sensor.TYPE_GRAVITY) : false;

        orientationPending = true;
        if (!hasMagnetometer || (!hasAccelerometer && !hasGravity)) {
            // Not enough sensors, so the orientation detection process is disabled
            orientationPending = false;
            headingTracking = false;
        }

        orientationPending = smartSelfie && orientationPending;
        translucentEnabled = orientationOpacity && translucentEnabled;
        faceShapeEnabled = fixedOval && faceShapeEnabled;

        // Fresh analyzers on each resume; the smile and challenge states use them without null
        // checks, so those states need a liveness mode.
        if (selfieAlive) {
            smileAnalyzer = new SmileFaceDetector(this);
            challengeAnalyzer = new BasicFaceDetector(this);
        }

        running.set(true);
    }

    /**
     * Stops frame analysis and UI posts without touching the camera or recording.
     */
    public void disableAnalysis() {
        running.set(false);
    }

    /**
     * Called when fps warm-up completes. It moves from fps measurement to face search and then,
     * when a challenge token exists, scales every action's validation threshold to the measured
     * fps, truncated to an integer.
     */
    public void applyFps(double targetFps) {
        if (getState() == SelfieState.SELFIE_CALCULATING_FPS) {
            setState(SelfieState.SELFIE_SEARCHING_FACE);
        }

        if (viewModel.getChallengeToken() == null) return;

        final Action[] actions = viewModel.getChallengeToken().getChallenge().getActions();
        for (Action a : actions) {
            a.setValidationActionThresholdFromCameraFPS((int) targetFps);
        }
    }

    /**
     * Maps the detector's proximity onto outline colour, countdown step and guidance text on the
     * UI thread. It is skipped in the smile states, where smile instructions own the text.
     */
    public void updateProximity(VDConstantDefinition.TemplateProximity proximity) {
        if (!running.get()) return;

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final SelfieState vsState = getState();

                if (vsState != SelfieState.SELFIE_SEARCHING_SMILE
                        && vsState != SelfieState.SELFIE_PRE_SEARCHING_SMILE) {
                    // Read before showInfoText; a text colour of 0 or a taken picture stops the
                    // outline being reset to white on NOT_FOUND.
                    final int currentColor = primaryInstructionView.getCurrentTextColor();

                    showInfoText(searchingFaceInstruction);

                    if (proximity == VDConstantDefinition.TemplateProximity.ERROR) {
                        faceShapeView.updateFace(Color.BLACK, faceRect, faceSizeLimit);
                        templateProximity = proximity;
                    } else if (proximity == VDConstantDefinition.TemplateProximity.NOT_FOUND
                            && templateProximity != VDConstantDefinition.TemplateProximity.VERY_CLOSE) {
                        guideImageView.setVisibility(View.INVISIBLE);
                        setCountdown(CountdownState.COUNTDOWN_INVISIBLE);
                        if (vsState != SelfieState.SELFIE_PICTURE_TAKEN && currentColor != 0)
                            faceShapeView.updateFace(Color.WHITE, faceRect, faceSizeLimit);
                        templateProximity = proximity;
                    } else if (proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_FAR) {
                        // Too far or off-centre both colour the outline with the not-centred
                        // colour, hide the countdown digits and show their own hint.
                        final int color = faceNotCenteredColor;
                        faceShapeView.updateFace(color, faceRect, faceSizeLimit);
                        templateProximity = proximity;
                        hideInstructionViews();
                        tickView.setVisibility(View.INVISIBLE);

                        showInfoText(bringCloserText);
                    } else if (proximity == VDConstantDefinition.TemplateProximity.FAR) {
                        setCountdown(CountdownState.COUNTDOWN_MIDDLE_DISTANCE);
                        templateProximity = proximity;
                    } else if (proximity == VDConstantDefinition.TemplateProximity.MIDDLE_DISTANCE) {
                        setCountdown(CountdownState.COUNTDOWN_CLOSE);
                        templateProximity = proximity;
                    } else if (proximity == VDConstantDefinition.TemplateProximity.CLOSE) {
                        final int color = faceOkColor;
                        faceShapeView.updateFace(color, faceRect, faceSizeLimit);
                        templateProximity = proximity;
                    } else if (proximity == VDConstantDefinition.TemplateProximity.VERY_CLOSE) {
                        setCountdown(CountdownState.COUNTDOWN_ALMOST);
                        templateProximity = proximity;
                    } else if (proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_CLOSE) {
                        // Extremely close gets a black outline and hides the countdown until the
                        // face moves back.
                        final int color = Color.BLACK;
                        faceShapeView.updateFace(color, faceRect, faceSizeLimit);
                        templateProximity = proximity;
                        setCountdown(CountdownState.COUNTDOWN_INVISIBLE);
                    } else if (proximity == VDConstantDefinition.TemplateProximity.NOT_CENTERED) {
                        final int color = faceNotCenteredColor;
                        faceShapeView.updateFace(color, faceRect, faceSizeLimit);
                        templateProximity = proximity;
                        hideInstructionViews();

                        tickView.setVisibility(View.INVISIBLE);

                        showInfoText(centerFaceText);
                    } else {
                        currentInstruction = getText(StringIds.defaultInstruction).toString();
                        faceShapeView.updateFace(Color.TRANSPARENT, faceRect, faceSizeLimit);
                        templateProximity = VDConstantDefinition.TemplateProximity.NOT_FOUND;
                        setCountdown(CountdownState.COUNTDOWN_INVISIBLE);
                    }
                }

                // In the smile states this logs the previous proximity, since the value is not
                // updated there.
                Loggers.logTag(LogTag.TEMPLATE_DISTANCE, templateProximity.name());
            }
        });
    }

    /**
     * Receives smile results from the smile analyzer with the frame's pixels. The pre-search state
     * records a baseline and saves the frame; the search state feeds the smoothing and updates the
     * instruction.
     */
    @Override
    public void onSmileDetected(ByteBuffer byteBuffer, int width, int height, int rotation, float smileProbability) {
        final SelfieState vsState = getState();

        if (vsState == SelfieState.SELFIE_SEARCHING_SMILE) {
            processSmileValue(smileProbability);

            // While the orientation check is still pending, the overlay picks the instruction;
            // otherwise the current request picks it directly.
            if (orientationPending) {
                updateOverlayState();
            } else {
                final SmileRequestState request = getSmileRequest();
                if (request == SmileRequestState.SELFIE_SMILING_REQUEST) {
                    currentInstruction = smileSmileText;
                } else if (request == SmileRequestState.SELFIE_SERIOUS_REQUEST) {
                    currentInstruction = smileSeriousText;
                } else if (request == SmileRequestState.SELFIE_SMILE_MORE) {
                    currentInstruction = smileMoreSmileText;
                } else if (request == SmileRequestState.SELFIE_SERIOUS_MORE) {
                    currentInstruction = smileMoreSeriousText;
                }
            }

            RalbeZoFragment.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final CharSequence currentText = infoTextView.getText();
                    if (currentText.equals(smileSmileText) &&
                            currentText.equals(smileSeriousText) &&
                            currentText.equals(smileMoreSmileText) &&
                            currentText.equals(smileMoreSeriousText)
                    ) {
                        return;
                    }
                    hideInstructionViews();
                    // When the instruction is the device-position warning, the tick view is shown
                    // instead and the info text is left as it is.
                    if (!currentInstruction.isEmpty() && currentInstruction.equalsIgnoreCase(deviceIncorrectPosition)) {
                        guideImageView.setVisibility(View.INVISIBLE);
                        tickView.setVisibility(View.VISIBLE);
                        return;
                    }
                    tickView.setVisibility(View.INVISIBLE);
                    showInfoText(currentInstruction);
                }
            });
        } else if (vsState == SelfieState.SELFIE_PRE_SEARCHING_SMILE) {
            // The first value seeds the progress directly, so smoothing in processSmileValue
            // starts from this baseline instead of from 0.
            setCurrentSmileValue(smileProbability);
            // Copies the pixels for the camera thread, which saves them as the frame image and its
            // face crop.
            queueFrame(byteBuffer, width, height, rotation);

            final double smileValue = getCurrentSmileValue();
            setSmileProgress(smileValue);
            // A baseline above 0.6 means the user already smiles, so the next request is to look
            // serious; otherwise the request is to smile.
            if (smileValue > 0.6) {
                setSmileRequest(SmileRequestState.SELFIE_SERIOUS_REQUEST);
            } else {
                setSmileRequest(SmileRequestState.SELFIE_SMILING_REQUEST);
            }

            smileStartTime.set(System.currentTimeMillis());

            // Pro mode continues into the challenge flow, which falls back to the smile search
            // when no challenge token exists.
            if (selfieAlivePro) {
                startChallengeFlow();
            } else {
                setState(SelfieState.SELFIE_SEARCHING_SMILE);
            }
        }
    }

    /**
     * Updates the translucent layer, tick and guide image on the UI thread according to
     * orientation, and picks the smile instruction when orientation is fine.
     */
    public final void updateOverlayState() {
        if (!running.get()) return;

        RalbeZoFragment.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                translucentLayer.setBackgroundColor(backgroundColor);

                // Only while the orientation check is active
                if (!orientationPending) return;

                // The window here is strict 80–111 degrees with no hysteresis, but it applies only
                // while orientationOk is false, so an already accepted orientation is not
                // re-tested here.
                if (!orientationOk && (orientationAngle < 80.0f || orientationAngle > 111.0f)) { // incorrect orientation
                    translucentLayer.setBackgroundColor(orientationBackgroundColor);

                    setCountdown(CountdownState.COUNTDOWN_INVISIBLE);

                    tickView.setVisibility(View.VISIBLE);
                    showInfoText(deviceIncorrectPosition);
                    guideImageView.setVisibility(View.INVISIBLE);
                    hideInstructionViews();
                } else { // correct orientation
                    final SelfieState vsState = getState();

                    tickView.setVisibility(View.INVISIBLE);
                    // show the proper message
                    if (vsState == SelfieState.SELFIE_SEARCHING_SMILE) {

                        final SmileRequestState request = getSmileRequest();

                        if (request == SmileRequestState.SELFIE_SMILING_REQUEST) {
                            currentInstruction = smileSmileText;
                        } else if (request == SmileRequestState.SELFIE_SERIOUS_REQUEST) {
                            currentInstruction = smileSeriousText;
                        } else if (request == SmileRequestState.SELFIE_SMILE_MORE) {
                            currentInstruction = smileMoreSmileText;
                        } else if (request == SmileRequestState.SELFIE_SERIOUS_MORE) {
                            currentInstruction = smileMoreSeriousText;
                        }
                    }
                }

                // With the face shape off, the whole-screen translucent layer shows only while
                // orientation is bad. With it on, the layer is cut out around faceRect, and the
                // outline shows only once orientation is fine.
                if (!faceShapeEnabled) {
                    // no rect -> just the full screen translucent layer
                    if (translucentEnabled) {
                        if (!orientationOk) {
                            translucentLayer.setReferenceRect(null);
                            translucentLayer.setVisibility(View.VISIBLE);
                            return;
                        }
                        translucentLayer.setVisibility(View.INVISIBLE);
                    }
                } else { // rect -> translucent layer without the actual face
                    if (translucentEnabled) {
                        if (!orientationOk) {
                            translucentLayer.setReferenceRect(null);
                            faceShapeView.setVisibility(View.INVISIBLE);
                            return;
                        }
                        translucentLayer.setReferenceRect(faceRect);
                        faceShapeView.setVisibility(View.VISIBLE);
                        return;
                    }
                    translucentLayer.setReferenceRect(faceRect);
                    translucentLayer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns true when the caller should release the frame now; false means the frame was kept
     * for an analyzer, a camera listener or a UI task that releases it later through redrawFrame.
     */
    public final boolean analyzePreviewFrame(Picture frame) {

        if (!running.get()) {
            return true;
        }

        final SelfieState vsState = getState();

        // Stored before the empty check so redrawFrame always targets the newest frame.
        currentFrame = frame;
        Loggers.logFormatted("ZENRATRO", "analyzePreviewFrame: %s", vsState);

        if (frame.isEmpty()) {
            Loggers.logTag(LogTag.ON_PREVIEW_FRAME, "Image bytes are null");
            return true;
        }

        final int rotation = frame.getRotation();

        final Point preview = getPreviewSize();
        final Token token = viewModel.getChallengeToken();
        final Frame unityFrame = frame.getFrame();

        // During warm-up the whole preview is the viewport; applyFps runs only once the detector
        // reports warm-up complete.
        if (vsState == SelfieState.SELFIE_CALCULATING_FPS) {
            RalbeZoFragment.this.showInfoText(searchingFaceInstruction);

            final Rectangle viewport = Rectangle.from(preview);

            final Request detectionRequest = new Request.Builder()
                    .frame(unityFrame)
                    .viewport(viewport)
                    .objectIdentifiers(CollectionUtils.listOf("face"))
                    .tightness(faceTightness)
                    .build();

            SequentialDetectionResult result = null;

            try {
                result = faceDetector.request(detectionRequest);
            } catch (Exception ex) {
                Logger2.error(tag, ex);
                // A failed detection request releases the frame and waits for the next one without
                // changing state.
                return true;
            }

            final double fps = result.getFps();

            logFps(fps);

            if (result.getWarmupComplete()) {
                applyFps(fps);
            }

            return true;
        } else if (vsState == SelfieState.SELFIE_SEARCHING_FACE) {
            // Builds a mapping from the visible viewfinder into frame coordinates so detection
            // covers what the user sees; its inverse maps results back.
            final Rectangle viewfinder = Rectangle.from(preview);
            final VectorSpace vectorSpace = new VectorSpace.Builder()
                    .frame(Rectangle.from(unityFrame.getNaturalDimensions().toPoint().toPoint()))
                    .viewfinder(viewfinder)
                    .build();
            final com.zenratro.math.geometry.Matrix transformation = vectorSpace.viewfinderSpace();
            final Rectangle viewport = viewfinder.times(transformation);

            final Request detectionRequest = new Request.Builder()
                    .frame(unityFrame)
                    .viewport(viewport)
                    .objectIdentifiers(CollectionUtils.listOf("face"))
                    .tightness(faceTightness)
                    .build();

            SequentialDetectionResult continuedDetectionResult = null;
            try {
                continuedDetectionResult = faceDetector.request(detectionRequest);
            } catch (Exception ex) {
                Logger2.error(tag, ex);
                return true;
            }

            logFps(continuedDetectionResult.getFps());
            // The face box is drawn only when orientation does not gate detection or is already
            // fine; otherwise the box is cleared and the overlay shows the orientation warning.
            if (!orientationPending || orientationOk) {
                final Rectangle rectangle = continuedDetectionResult.getSpatialDetectionResult().getCandidate();
                if (rectangle.isNotEmpty()) {
                    Loggers.logTag(LogTag.ON_PREVIEW_FRAME, "Face detected");
                } else {
                    Loggers.logTag(LogTag.ON_PREVIEW_FRAME, "Face not detected");
                }

                if (mobileOval) {
                    // Example for the mirrored front camera: with a preview 1080 wide, a box from
                    // x=100 to x=400 is drawn from 680 to 980.
                    final Rect boundingBox = rectangle.times(transformation.inverse()).toRect();

                    // The front camera preview is mirrored
                    setReferenceRect2(!backFacing
                            ? new Rect(
                                    preview.x - boundingBox.right,
                                    boundingBox.top,
                                    preview.x - boundingBox.left,
                                    boundingBox.bottom)
                            : boundingBox);
                }

                if (orientationPending) {
                    updateOverlayState();
                }
            } else {
                if (mobileOval) {
                    setReferenceRect2(null);
                }
                updateOverlayState();
            }

            // Proximity feedback is applied on every frame, even when orientation is bad.
            updateProximity(continuedDetectionResult.getProximity());
            // A confirmed face keeps the frame; onFaceFound or the stabilization listener it
            // registers releases it.
            if (continuedDetectionResult.getObjectDetected()) {
                onFaceFound();

                return false;
            }

            return true;
        }

        // Once the smile pre-search starts, the orientation check is turned off for the rest of
        // the session; the analyzer's callbacks release the frame.
        if (vsState == SelfieState.SELFIE_PRE_SEARCHING_SMILE) {
            if (mobileOval) {
                setReferenceRect2(null);
            }
            orientationPending = false;

            final CameraSize size = frame.getSize();
            smileAnalyzer.processImage(
                    unityFrame.getData(),
                    size.width,
                    size.height,
                    rotation,
                    new Runnable() {
                        @Override
                        public void run() {
                            onPreSmileSuccess();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            onPreSmileFailure();
                        }
                    }
            );
        } else if (vsState == SelfieState.SELFIE_CHALLENGE_INIT_CHALLENGE) {
            if (mobileOval) {
                setReferenceRect2(null);
            }
            orientationPending = false;

            final CameraSize size = frame.getSize();
            challengeAnalyzer.processImage(unityFrame.getData(), size.width, size.height, rotation,
                    new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            onChallengeInitTimeout();
                        }
                    });
        } else if (vsState == SelfieState.SELFIE_CHALLENGE_PRE_ACTION) {
            // After the last action, recording stops with success and onChallengeVideoDone shows
            // the tick and releases the frame; otherwise the next action is shown on the UI
            // thread.
            if (currentActionIndex >= token.getChallenge().getActions().length) {
                setState(SelfieState.SELFIE_CHALLENGE_FINISHED);
                stopVideoCaptureInternal(true, new Runnable() {
                    @Override
                    public void run() {
                        onChallengeVideoDone();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showChallengeAction(token);
                    }
                });
            }
        } else if (vsState == SelfieState.SELFIE_CHALLENGE_ACTION) {
            // The analyzer's face results go to onFaceDetected, which checks the current action;
            // both callbacks release the frame.
            final CameraSize size = frame.getSize();
            challengeAnalyzer.processImage(unityFrame.getData(), size.width, size.height, rotation,
                    new Runnable() {
                        @Override
                        public void run() {
                            onChallengeActionSuccess();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            onChallengeActionFailure();
                        }
                    });
        } else if (vsState == SelfieState.SELFIE_CHALLENGE_FINISHED) {
            Loggers.logFormatted("ZENRATRO", "Start video: %s, Start movement: %s", videoStartTime, token.getChallenge().getActions()[0].getChallengeStartDetectionTime());
        } else if (vsState == SelfieState.SELFIE_SEARCHING_SMILE) {
            if (smileTimeoutEnabled && !pictureTaken) {
                final long elapsed = System.currentTimeMillis() - smileStartTime.get();
                final long warningTimeout = smileWarningMillis;
                final long finalTimeout = smileTimeoutMillis;

                final double difference = getMaxSmileValue() - getMinSmileValue();

                // Example with a 5000 ms warning and a 10000 ms timeout: at 6000 ms with a max-min
                // gap of 0.2, the request escalates to "more"; at 6000 ms with a gap of 0.1, or at
                // any time after 10000 ms, the search fails.
                if (elapsed > warningTimeout && elapsed < finalTimeout && difference > 0.168) {
                    final SmileRequestState request = getSmileRequest();

                    // show smile warning (smile more)
                    if (request == SmileRequestState.SELFIE_SMILING_REQUEST) {
                        setSmileRequest(SmileRequestState.SELFIE_SMILE_MORE);
                    } else if (request == SmileRequestState.SELFIE_SERIOUS_REQUEST) {
                        setSmileRequest(SmileRequestState.SELFIE_SERIOUS_MORE);
                    }
                } else if (elapsed > finalTimeout || (elapsed > warningTimeout && difference <= 0.168)) {
                    // Failure either shows the final tutorial dialog or ends the capture at once
                    // with an unsuccessful finish.
                    if (finalTutorialAlert) {
                        showSmileErrorDialog(Boolean.FALSE);
                    } else {
                        setState(SelfieState.SELFIE_WAITING_FOR_CONFIRMATION);
                        broadcastFinished(false);
                    }
                }
            }

            // Smile frames are analyzed only when orientation is not gating or is fine.
            if (!orientationPending || orientationOk) {
                final CameraSize size = frame.getSize();
                smileAnalyzer.processImage(
                        unityFrame.getData(),
                        size.width,
                        size.height,
                        rotation,
                        new Runnable() {
                            @Override
                            public void run() {
                                onSmileSearchSuccess();
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                onSmileSearchFailure();
                            }
                        }
                );
            }
        }

        return false;
    }

    /**
     * Decides what follows a confirmed face. With bad orientation, the frame is released and the
     * search continues. Pro mode waits for stabilization and then releases the frame into the
     * smile pre-search. Live photo starts the pre-search at once. Otherwise stabilization is
     * followed by taking the picture.
     */
    public void onFaceFound() {
        if (!running.get()) return;

        if (orientationPending && !orientationOk) {
            redrawFrame();
            return;
        }

        Loggers.logTag(LogTag.FACE_DETECTED, "Face detected");

        if (selfieAlivePro) {
            setState(SelfieState.SELFIE_PRE_SEARCHING_SMILE);
            camera.addStabilizationListener(success -> onFocusDone(success));
            return;
        }

        if (livePhoto) {
            setState(SelfieState.SELFIE_PRE_SEARCHING_SMILE);
            redrawFrame();
            return;
        }

        camera.addStabilizationListener(success -> onTakePictureRequest(success));
    }

    /**
     * The analyzer callbacks below only release the current frame so the next one can arrive;
     * results reach the fragment through the listener methods.
     */
    public final void onSmileSearchSuccess() {
        redrawFrame();
    }

    public final void onSmileSearchFailure() {
        redrawFrame();
    }

    public final void onPreSmileSuccess() {
        redrawFrame();
    }

    public final void onPreSmileFailure() {
        redrawFrame();
    }

    public final void onFocusDone(boolean success) {
        redrawFrame();
    }

    /**
     * Shows the current action on the UI thread: a counter, help animation, instruction text and a
     * tinted arrow. It then moves to the action state and releases the frame.
     */
    public final void showChallengeAction(Token token) {
        setCountdown(CountdownState.COUNTDOWN_INVISIBLE);
        hideInstructionViews();

        // Show the instruction and the counter
        instructionContainer.setVisibility(View.VISIBLE);
        // The counter is 1-based: with index 0 of 3 actions the format receives 1 and 3.
        challengeCounterView.setText(String.format(getContext().getString(StringIds.challengeCounterFormat), currentActionIndex + 1,
                token.getChallenge().getActions().length));
        challengeCounterView.setVisibility(View.VISIBLE);

        // Show the help animation
        showHelpAnimation();

        tickView.setVisibility(View.INVISIBLE);

        // Show the instruction
        showInfoText(currentInstruction);

        // Direction decides which arrow is rotated and tinted: left 0, top 90, right 180, bottom
        // 270 degrees; unknown directions change no arrow.
        switch (token.getChallenge().getActions()[currentActionIndex].getParameters().getDirection()) {
            case "bottom":
                bottomArrow.setRotation(270);
                bottomArrow.setColorFilter(arrowColor, PorterDuff.Mode.MULTIPLY);
                break;
            case "top":
                topArrow.setRotation(90);
                topArrow.setColorFilter(arrowColor, PorterDuff.Mode.MULTIPLY);
                break;
            case "left":
                leftArrow.setRotation(0);
                leftArrow.setColorFilter(arrowColor, PorterDuff.Mode.MULTIPLY);
                break;
            case "right":
                rightArrow.setRotation(180);
                rightArrow.setColorFilter(arrowColor, PorterDuff.Mode.MULTIPLY);
                break;
            default:
                break;
        }

        setState(SelfieState.SELFIE_CHALLENGE_ACTION);

        redrawFrame();
    }

    /**
     * Sets the current action's help text at once, then on the UI thread loads its GIF into
     * helpAnimationView, or hides the view when there is no animation or GIFs are disabled.
     */
    public final void showHelpAnimation() {
        if (!running.get()) return;

        final Action action = viewModel.getChallengeToken().getChallenge().getActions()[currentActionIndex];
        final VDPhotoSelfieConfiguration config = requireConfiguration();
        currentInstruction = action.getHelpText(RalbeZoFragment.this.getContext(), config);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int animation = action.getHelpAnimation();

                if (animation == 0 || !showGif) {
                    helpAnimationView.setVisibility(View.INVISIBLE);
                } else {
                    // Memory cache is cleared and disk caching disabled, so each action's GIF is
                    // decoded again.
                    Glide.get(getContext()).clearMemory();

                    // Load the help image
                    Glide.with(RalbeZoFragment.this.getActivity())
                            .asGif()
                            .load(animation)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    resource.setVisible(true, true);
                                    // The GIF plays through once instead of looping.
                                    resource.setLoopCount(1);

                                    return false;
                                }

                                @Override
                                public void finalize() throws Throwable {
                                    super.finalize();
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A failed load removes the view from layout (GONE)
                                            // instead of only hiding it.
                                            helpAnimationView.setVisibility(View.GONE);
                                        }
                                    });

                                    return false;
                                }
                            })
                            .into(helpAnimationView);

                    helpAnimationView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void onChallengeInitTimeout() {
        redrawFrame();
    }

    public final void onChallengeVideoDone() {
        hideInstructionViews();
        showTickImage();
        redrawFrame();
    }

    public final void onChallengeActionSuccess() {
        redrawFrame();
    }

    public final void onChallengeActionFailure() {
        redrawFrame();
    }

    /**
     * Reconfigures the camera to capture pictures and video together, with a picture size capped
     * by a 2.0 megapixel selector; when configuration reports back, the recorder is set up and the
     * callback runs.
     */
    public final void startChallengeVideoCapture(Runnable callback) {
        Loggers.log("VIDEO", "startChallengeVideoCapture");
        final MegapixelLimitSelector resolutionSelector = new MegapixelLimitSelector(2.0);
        final AspectRatioResolutionSelector ratioSelector = new AspectRatioResolutionSelector();

        camera.getController()
                .setPictureSizeSelector(resolutionSelector)
                .setPreviewSize(CameraSize.SIZE_4X3)
                .setPreviewSizeSelector(ratioSelector)
                .setPictureSize(captureResolution)
                .setCaptureMode(CaptureMode.PICTURE_AND_VIDEO)
                .setJpegQuality(100)
                .build()
                .setResultListener(z -> startVideoThenRun(callback, z));
    }

    public final void startVideoThenRun(Runnable callback, boolean success) {
        startVideoRecording(callback);
    }

    /**
     * Fills in the recorder settings when the camera provides it: MPEG-4 and H.264, 750000 bit/s,
     * the fps chosen by computeFps, defaultResolution as frame size, and the path reserved in
     * loadConfiguration. The callback runs after that.
     */
    public final void startVideoRecording(Runnable callback) {
        camera.setRecorder(new RecorderHolder() {
            @Override
            public void onToggled(boolean success) {
                final List<int[]> fpsRanges = camera.getProperties().getFpsRanges();
                final int frameRate = computeFps(fpsRanges);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setOutputFile(viewModel.getChallengeVideoPath());
                recorder.setVideoEncodingBitRate(750000);
                recorder.setVideoFrameRate(frameRate);
                recorder.setVideoSize(defaultResolution.width, defaultResolution.height);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    /**
     * Hides all three instruction views whatever the orientation.
     */
    public final void hideInstructionViews() {
        primaryInstructionView.setVisibility(View.INVISIBLE);
        secondaryInstructionView.setVisibility(View.INVISIBLE);
        tertiaryInstructionView.setVisibility(View.INVISIBLE);
    }

    public final void clearAnimations() {
        primaryInstructionView.clearAnimation();
        secondaryInstructionView.clearAnimation();
        tertiaryInstructionView.clearAnimation();
    }

    /**
     * Stops analysis and the camera's capture with no follow-up action; onStopCapture then
     * broadcasts an unsuccessful finish.
     */
    public final void restartCapture() {
        stopCaptureThen(null);
    }

    public final void stopVideoCaptureAfterCloseFlag() {
        stopVideoCapture(false);
    }

    /**
     * Synchronized on the fragment, the same lock used around still-image detection and saving, so
     * a release does not interleave with those.
     */
    public final synchronized void redrawFrame() {
        releaseFrame(currentFrame);
    }

    /**
     * Switches to a pending challenge, if any, keeping the validation and invalidation thresholds
     * computed for the current token's first action. Nothing changes when either the pending
     * challenge or the current token is missing.
     */
    public final void applyNextChallenge() {
        final Token token = viewModel.getChallengeToken();
        final String jws = VDPhotoRalbeZo.getNextChallenge();

        if (jws == null || token == null) {
            return;
        }

        final Action firstAction = token.getChallenge().getActions()[0];
        final int validate = firstAction.getValidationActionThreshold();
        final int invalidate = firstAction.getInvalidationActionThreshold();

        setChallengeToken(jws);
        // Clears the pending challenge so the same one is not applied twice.
        VDPhotoRalbeZo.updateChallenge(null);
        setChallengeThresholds(validate, invalidate);
    }

    /**
     * Copies one pair of thresholds onto every action of the current token; the token must exist.
     */
    public final void setChallengeThresholds(int validate, int invalidate) {
        final Token token = viewModel.getChallengeToken();
        final Action[] actions = token.getChallenge().getActions();

        for (Action action : actions) {
            action.setValidationActionThreshold(validate);
            action.setInvalidationActionThreshold(invalidate);
        }
    }

    /**
     * Starts a challenge from the first action, or falls back to the plain smile search when there
     * is no token or the token has no actions.
     */
    public final void startChallengeFlow() {
        applyNextChallenge();

        final Token token = viewModel.getChallengeToken();

        if (token == null || token.getChallenge().getActions().length <= 0) {
            setState(SelfieState.SELFIE_SEARCHING_SMILE);
            return;
        }

        currentActionIndex = 0;

        resetChallengeActions();

        challengeInitStarted = false;
        setState(SelfieState.SELFIE_CHALLENGE_INIT_CHALLENGE);

    }

    public final void resetChallengeActions() {
        final Token token = viewModel.getChallengeToken();
        if (token != null) {
            final Action[] actions = token.getChallenge().getActions();
            for (Action a : actions) a.resetParameters();
        }
    }

    /**
     * Smooths the smile probability, tracks its range, updates the request and takes the picture
     * once the range is wide enough. Non-positive probabilities and a stopped session are ignored.
     */
    public final void processSmileValue(double probability) {
        if (!running.get() || probability <= 0.) {
            return;
        }

        final double maxValue = getMaxSmileValue();
        final double minValue = getMinSmileValue();
        // The weight on the new probability below is 1 - 0.9 in double precision. Example:
        // progress 0.5 and probability 0.9 give 0.45 + 0.09 = 0.54.
        final double previousValue = getSmileProgress() * 0.9;
        // Exponential smoothing of the smile probability
        final double newValue = probability * 0.09999999999999998 + previousValue;

        setSmileProgress(newValue);
        if (newValue > maxValue) {
            setMaxSmileValue(newValue);
        }
        if (newValue < minValue) {
            setMinSmileValue(newValue);
        }

        final SmileRequestState request = getSmileRequest();

        // Falling below 0.2 after any other request returns to asking for a smile.
        if (request != SmileRequestState.SELFIE_SMILING_REQUEST && newValue < 0.2) {
            setSmileRequest(SmileRequestState.SELFIE_SMILING_REQUEST);
        }

        Loggers.logTagFormatted(LogTag.SMILE, "%s process with progress: %.8f", request.name(), newValue);

        // A max-min gap above 0.28 counts as a real change of expression, for example 0.25 to
        // 0.55. The picture is taken once, and pictureTaken blocks repeats.
        if ((getMaxSmileValue() - getMinSmileValue() > 0.28) && !pictureTaken) {
            camera.takePicture();
            RalbeZoFragment.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideInstructionViews();
                }
            });
            Loggers.logTag(LogTag.CAMERA_TAKE_PICTURE, "TAKE PICTURE");
            pictureTaken = true;
        }
    }

    /**
     * Builds the non-cancelable info dialog; its positive button calls startCapture again, which
     * then skips the dialog.
     */
    public final Dialog createInfoDialog() {
        return releasable.newBuilder()
                .setContext(requireActivity())
                .useAlertType()
                .setStyle(alertStyle)
                .setFallbackThemeId(StyleResourceIds.alertDialog)
                .setTitle(infoAlertTitle)
                .message(infoAlert)
                .setCancelable(false)
                .setPositiveButtonListener((dialog, which) -> onInfoAlertClicked(dialog, which))
                .setPositiveButtonText(positiveButtonText)
                .setPositiveButtonTextColor(getResources().getColor(ColorResourceIds.alertButton))
                .build();
    }

    public final void onInfoAlertClicked(DialogInterface dialog, int which) {
        startCapture();
    }

    public final void onPreviewDone() {
        hideInstructionViews();
    }

    /**
     * Runs after the camera reports that capture stopped; the flag is not used.
     */
    public final void onVideoEnded(Runnable runnable, boolean b) {
        runAfterCapture(runnable);
    }

    /**
     * Moves onStopCapture to the UI thread, since listeners may call from another thread.
     */
    public final void runAfterCapture(Runnable onCaptureStopped) {
        RalbeZoFragment.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onStopCapture(onCaptureStopped);
            }
        });
    }

    /**
     * Broadcasts an unsuccessful finish before the follow-up action runs, for example before video
     * stops after a close.
     */
    public final void onStopCapture(Runnable onCaptureStopped) {
        broadcastFinished(false);
        if (onCaptureStopped != null) {
            onCaptureStopped.run();
        }
    }

    public final void stopVideoCapture(boolean success) {
        stopVideoCaptureInternal(success, null);
    }

    /**
     * Ends the challenge video. On success with recording active, it waits for the camera
     * listener, then checks that the video file exists before reporting. Success without recording
     * reports only the photo. Failure records only a failed local dump. Nothing happens when the
     * camera is null.
     */
    public final void stopVideoCaptureInternal(boolean success, Runnable afterCallback) {
        Loggers.logFormatted("VIDEO", "endChallengeVideoCapture. Success: %b", success);

        if (camera == null) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    infoTextView.setVisibility(View.GONE);
                }
            }
        });
        if (success) {
            if (camera.isRecording()) {
                camera.addExposureListener(new ToggleListener() {
                    @Override
                    public void onToggled(boolean enabled) {
                        // A missing file counts as failed recording: only a warning is logged, and
                        // nothing is broadcast or dumped.
                        final File videoFile = new File(viewModel.getChallengeVideoPath());
                        if (videoFile.exists()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The after-callback runs first, so onChallengeVideoDone shows
                                    // the tick before the broadcasts.
                                    if (afterCallback != null) afterCallback.run();
                                    // Sends the video path and the challenge token as JSON, then
                                    // the photo paths and the local dump; the finish broadcast is
                                    // left to the selfie preview when showSelfie is set.
                                    broadcastChallengeCaptured(viewModel.getChallengeVideoPath(), TokenSerializer.toJson(viewModel.getChallengeToken()));
                                    callBroadcastPhotoCaptured();
                                    storeLocally(true);

                                    if (!showSelfie) {
                                        broadcastFinished(true);
                                    }
                                }
                            });
                        } else {
                            Logger2.warn(tag, "Video file %s does not exist.", viewModel.getChallengeVideoPath());
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBroadcastPhotoCaptured();
                        storeLocally(true);

                        if (!showSelfie) {
                            broadcastFinished(true);
                        }
                    }
                });
            }
        } else {
            camera.addExposureListener(new ToggleListener() {
                @Override
                public void onToggled(boolean enabled) {
                    storeLocally(false);
                }
            });
        }
    }

    /**
     * Handles a captured picture. Outside pro mode the state becomes PICTURE_TAKEN and the tick
     * shows at once. Scaling, detection and saving then run on the camera thread, which must be
     * running.
     */
    public final void onFaceCaptured(CameraDevice cameraController, Picture frame) {
        final CameraProperties properties = cameraController.getProperties();

        if (!selfieAlivePro) {
            setState(SelfieState.SELFIE_PICTURE_TAKEN);
            showTickImage();
        }

        Loggers.logTag(LogTag.FACE_CAPTURED, "Face has been captured.");
        if (desiredWidth == 0) {
            Loggers.logTag(LogTag.CAPTURE_RESIZED, "false");
        } else {
            Loggers.logTag(LogTag.CAPTURE_RESIZED, "true");
        }
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                // The picture is fitted to desiredWidth and rotated upright before detection, so
                // the crop box matches the saved image.
                final Bitmap bitmap = BitmapUtils2.scaleAndRotate(
                        ResolutionUtils.fitResolution(desiredWidth, properties.getPictureSize(), landscape),
                        frame.getRotation(), frame.getBitmap());
                final Frame unityFrame = Frame.createRgb(bitmap, 0);
                final Request detectionRequest = new Request.Builder()
                        .frame(unityFrame)
                        .objectIdentifiers(CollectionUtils.listOf("face"))
                        .build();
                SpatialDetectionResult result;
                // The still-image detector is shared with processSpatialFrame on the same thread,
                // and the fragment lock keeps requests one at a time; a failed request leaves no
                // crop.
                synchronized (RalbeZoFragment.this) {
                    try {
                        result = spatialDetector.request(detectionRequest);
                    } catch (Exception ex) {
                        Logger2.error(tag, ex);
                        result = null;
                    }
                }
                final byte[] encoded = encodeJpeg(bitmap);

                final String fullPath = saveImage(CaptureClassType.SELFIE, "full", encoded);
                // With no face found, the cropped path falls back to the full image path, so both
                // view model paths are always set (either may be null if saving failed).
                String croppedFullPath = fullPath;
                final Rectangle rectangle = result != null ? result.getCandidate() : null;

                if (rectangle != null && rectangle.isNotEmpty()) {
                    final byte[] croppedEncoded = cropAndEncode(bitmap, rectangle);

                    croppedFullPath = saveImage(CaptureClassType.SELFIE, "cropped_full", croppedEncoded);
                }
                viewModel.setFullImagePath(fullPath);
                viewModel.setCroppedFullImagePath(croppedFullPath);

                // Pro mode reports the picture through stopVideoCaptureInternal instead.
                if (!selfieAlivePro) {
                    onCaptureFinished();
                }
            }
        });
    }

    /**
     * Releases the frame only when analysis says it is done; runtime errors are logged so the
     * camera callback does not throw.
     */
    public final void onPreviewFrame(CameraDevice controller, Picture frame) {
        try {
            if (analyzePreviewFrame(frame)) {
                releaseFrame(frame);
            }
        } catch (RuntimeException e) {
            Logger2.error(tag, e);
        }
    }

    /**
     * Creates the background thread and its handler once; later calls reuse them until
     * stopCameraThread clears them.
     */
    public final void startCameraThread() {
        if (cameraThread == null) {
            cameraThread = new HandlerThread("CameraBackground");
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
        }
    }

    /**
     * Stops the video without success and shows the error flow on the UI thread. With the final
     * tutorial alert, a dialog offers a retry or a finish. Without it, the photo is reported and
     * the capture finishes at once, or after one second when saving locally.
     */
    public final void showSmileErrorDialog(Boolean startAllowed) {
        runOnUiThread(new Runnable() {
            public final void finishCapture() {
                callBroadcastPhotoCaptured();
                broadcastFinished(true);
            }

            @Override
            public void run() {
                setState(SelfieState.SELFIE_WAITING_FOR_CONFIRMATION);
                stopVideoCapture(false);

                smileWarningLayout.setVisibility(View.INVISIBLE);
                tickView.setVisibility(View.INVISIBLE);
                bottomArrow.setVisibility(View.INVISIBLE);
                topArrow.setVisibility(View.INVISIBLE);
                rightArrow.setVisibility(View.INVISIBLE);
                leftArrow.setVisibility(View.INVISIBLE);

                final VDPhotoSelfieConfiguration configuration = requireConfiguration();
                setState(SelfieState.SELFIE_WAITING_FOR_CONFIRMATION);
                if (finalTutorialAlert) {
                    smileDialog = PopupDismisser.dismissDialog(smileDialog);

                    // The dialog gets the startAllowed flag and the configuration; any earlier
                    // dialog is dismissed first so only one is shown.
                    smileDialog = new SelfieErrorDialog(getContext(), startAllowed, configuration);
                    smileDialog.setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry resets the actions and smile range, restores the white outline
                            // and the instruction text, hides challenge views and reopens the
                            // camera.
                            if (allowChallengeRetry) {
                                faceShapeView.updateFace(Color.WHITE, faceRect, faceSizeLimit);
                                resetChallengeActions();
                                hideInstructionViews();
                                infoTextView.setText(HtmlCompat.fromHtml(currentInstruction, HtmlCompat.FROM_HTML_MODE_LEGACY));
                                smileWarningLayout.setVisibility(View.VISIBLE);
                                helpAnimationView.setVisibility(View.GONE);
                                challengeCounterView.setVisibility(View.GONE);
                                instructionContainer.setVisibility(View.GONE);
                                setMaxSmileValue(0.0);
                                setMinSmileValue(1.0);

                                Loggers.logTag(LogTag.ERROR, "Smile not detected error. Restart.");

                                smileDialog.dismiss();
                                openCameraDefault();
                                return;
                            }
                            callBroadcastPhotoCaptured();
                            broadcastFinished(true);
                        }
                    });
                    smileDialog.show();
                    return;
                }
                if (saveToLocal) {
                    new Handler().postDelayed(() -> finishCapture(), 1000L);
                    return;
                }
                callBroadcastPhotoCaptured();
                broadcastFinished(true);
            }
        });
    }

    /**
     * Reports a non-pro capture: live photos add the frame images (no challenge) or an empty
     * challenge result (with a token), then the photo paths and the local dump.
     */
    public final void onCaptureFinished() {
        if (livePhoto) {
            if (viewModel.getChallengeToken() == null) {
                broadcastFrameCaptured(viewModel.getFrameImagePath(), viewModel.getCroppedFrameImagePath());
            } else {
                broadcastChallengeCaptured(null, null);
            }
        }

        callBroadcastPhotoCaptured();

        storeLocally(true);
        // The finish broadcast is left to the selfie preview when showSelfie is set.
        if (!showSelfie) {
            broadcastFinished(true);
        }
    }

    /**
     * Sends whatever full and cropped paths the view model holds; either may be null after a
     * failed save.
     */
    public final void callBroadcastPhotoCaptured() {
        broadcastPhotoCaptured(viewModel.getFullImagePath(), viewModel.getCroppedFullImagePath());
    }

    /**
     * Writes debug files only when saveToLocal is configured, passing the outcome flag.
     */
    public final void storeLocally(boolean success) {
        if (saveToLocal) {
            SelfieDebugDump.dumpDebugFiles(requireContext(), viewModel, success);
        }
    }

    /**
     * JPEG quality 70 for the medium quality level and 85 otherwise.
     */
    public final byte[] encodeJpeg(Bitmap bitmap) {
        final int imageQuality = mediumQuality ? 70 : 85;

        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, stream);

        return stream.toByteArray();
    }

    /**
     * Crops an expanded face box and encodes it. The bottom-right corner is clamped to the bitmap,
     * but the top-left corner is not, so the expanded box must start at non-negative coordinates
     * or Bitmap.createBitmap throws.
     */
    public final byte[] cropAndEncode(Bitmap bitmap, Rectangle rectangle) {
        final Rectangle expandedRectangle = expandRectangle(rectangle);
        final Vector2 topLeft = expandedRectangle.getPosition();
        final Vector2 dimensions = expandedRectangle.getDimensions();
        final Vector2 bottomRight = new Vector2(
                Math.min(bitmap.getWidth(), topLeft.getX() + dimensions.getX()),
                Math.min(bitmap.getHeight(), topLeft.getY() + dimensions.getY())
        );

        final Bitmap croppedBitmap = Bitmap.createBitmap(bitmap,
                (int) Math.round(topLeft.getX()),
                (int) Math.round(topLeft.getY()),
                (int) Math.round(bottomRight.getX() - topLeft.getX()),
                (int) Math.round(bottomRight.getY() - topLeft.getY())
        );

        return encodeJpeg(croppedBitmap);
    }

    /**
     * Sizes the box from the face width only: 1.4 times wide and 1.8 times tall, centred on the
     * original. Example: a 200x240 box at (100,200) becomes 280x360 at (60,140).
     */
    public final Rectangle expandRectangle(Rectangle rectangle) {
        final Vector2 originalDimensions = rectangle.getDimensions();
        final Vector2 expandedDimensions = new Vector2(1.4, 1.8).multiply(originalDimensions.getX());
        final Vector2 delta = expandedDimensions.minus(originalDimensions).div(2);
        final Vector2 expandedPosition = rectangle.getPosition().minus(delta);

        return new Rectangle(expandedPosition.getX(), expandedPosition.getY(), expandedDimensions.getX(), expandedDimensions.getY());
    }

    /**
     * Synchronized on the fragment; returns the saved path, or null when signing or writing fails.
     */
    public final synchronized String saveImage(CaptureClassType captureClassType, String filename, byte[] image) {
        try {
            final byte[] processedImage = encodeWithSignature(image, captureClassType);

            return FileUtils2.saveImage(requireActivity(), processedImage, filename);
        } catch (IllegalStateException | IOException exception) {
            Logger2.error(tag, exception);
        }

        return null;
    }

    /**
     * Appends the integrity bytes, then writes selfie metadata; on IllegalStateException the
     * unsigned input is returned unchanged.
     */
    public final byte[] encodeWithSignature(byte[] image, CaptureClassType classType) {
        try {
            final byte[] signedImage = appendIntegrityHash(image, classType);
            return ImageExifEncoder.encodeSelfieImage(requireContext(), "3.17.0", signedImage, selfieAlive);

        } catch (IllegalStateException exception) {
            Logger2.error(tag, exception);
            return image;
        }
    }

    /**
     * Appends the 32-byte SHA-256 digest of the capture class name after the JPEG bytes. For
     * example, a 100000-byte image becomes 100032 bytes. The name is converted with the platform
     * default charset.
     */
    public final byte[] appendIntegrityHash(byte[] image, CaptureClassType classType) {
        final byte[] classNameBytes = classType.getClassName().getBytes();
        final byte[] hash = IntegrityCalculation.Companion.hashString(classNameBytes, "SHA-256");
        final byte[] signedImage = new byte[image.length + hash.length];

        System.arraycopy(image, 0, signedImage, 0, image.length);
        System.arraycopy(hash, 0, signedImage, image.length, hash.length);

        return signedImage;
    }

    /**
     * Converts a queued YUV frame to an upright bitmap, detects the face and saves the frame and
     * its crop, storing their paths for the live photo report.
     */
    public final void processSpatialFrame(byte[] rawImage, int width, int height, int displayRotation) {
        final Bitmap image = BitmapUtils2.rotate(BitmapUtils2.yuvToBitmap(rawImage, width, height), displayRotation);

        final Frame frame = Frame.createRgb(image, 0);

        final Request detectionRequest = new Request.Builder()
                .frame(frame)
                .objectIdentifiers(CollectionUtils.listOf("face"))
                .build();

        SpatialDetectionResult result;
        synchronized (this) {
            try {
                result = spatialDetector.request(detectionRequest);
            } catch (Exception ex) {
                Logger2.error(tag, ex);
                result = null;
            }
        }

        final byte[] encoded = encodeJpeg(image);
        final String fullPath = saveImage(CaptureClassType.SELFIE, "frame", encoded);
        String croppedFullPath = fullPath;
        final Rectangle rectangle = result != null ? result.getCandidate() : null;

        if (rectangle != null && rectangle.isNotEmpty()) {
            final byte[] croppedEncoded = cropAndEncode(image, rectangle);

            croppedFullPath = saveImage(CaptureClassType.SELFIE, "cropped_frame", croppedEncoded);
        }

        viewModel.setFrameImagePath(fullPath);
        viewModel.setCroppedFrameImagePath(croppedFullPath);
    }

    /**
     * Copies the buffer's capacity into a new array so the camera-thread task works on its own
     * copy.
     */
    public final void queueFrame(ByteBuffer frame, int width, int height, int displayRotation) {
        final byte[] image = new byte[frame.capacity()];

        frame.get(image);

        cameraHandler.post(() -> processSpatialFrame(image, width, height, displayRotation));
    }

    @Override
    public String getNegativeButtonText() {
        return getResources().getString(android.R.string.cancel);
    }

    @Override
    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    /**
     * Shows HTML-parsed text in the info view on the UI thread and makes the view visible.
     */
    public final void showInfoText(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                infoTextView.setVisibility(View.VISIBLE);
                infoTextView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        });
    }

    @Override
    public String[] getRequiredPermissions() {
        // Storage permission is requested only when local debug files may be written.
        return saveToLocal ? cameraAndStoragePermissions : cameraPermissions;
    }

    @Override
    public int getPermissionRequestCode() {
        return 1;
    }

    @Override
    public Class<VDPhotoSelfieConfiguration> createConfigurationClass() {
        return VDPhotoSelfieConfiguration.class;
    }

    @Override
    public Class<VDPhotoSelfieViewModel> createViewModelClass() {
        return VDPhotoSelfieViewModel.class;
    }

    /**
     * Logs the current state, then stops capture; after it stops, the video is ended without
     * success.
     */
    public final void onCloseClicked(View view) {
        Loggers.logTagFormatted(LogTag.CLOSE, "CLOSE_BUTTON with state : %s", getState().name());

        stopCaptureThen(this::stopVideoCaptureAfterCloseFlag);
    }

    @Override
    public View getPreviewView() {
        return previewView;
    }

    /**
     * Clears running at once so analysis stops. With a camera, it waits for the exposure and then
     * the metering listener before the UI-thread follow-up; without a camera the follow-up runs
     * directly.
     */
    public final void stopCaptureThen(Runnable onCaptureStopped) {
        running.set(false);

        final CameraDevice controller = camera;
        if (controller != null) {
            controller.addExposureListener(z -> onStopVideoCallback(controller, onCaptureStopped, z));
            return;
        }
        runAfterCapture(onCaptureStopped);
    }

    /**
     * Called once the camera is stable: hides instructions on the UI thread, takes the picture and
     * releases the frame; the picture arrives through onFaceCaptured.
     */
    public final void onTakePictureRequest(boolean b) {
        RalbeZoFragment.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onPreviewDone();
            }
        });
        Loggers.logTag(LogTag.CAMERA_TAKE_PICTURE, "Take picture");
        camera.takePicture();
        redrawFrame();
    }

    public final void onStopVideoCallback(CameraDevice controller, Runnable onCaptureStopped, boolean success) {
        controller.addMeteringListener(closed -> onVideoEnded(onCaptureStopped, closed));
    }

    /**
     * Stores the raw JWS before parsing, so a parse failure leaves the JWS updated but the parsed
     * token unchanged; null or empty input changes nothing.
     */
    public final void setChallengeToken(String challengeJws) {
        try {
            if (!TextUtils.isEmpty(challengeJws)) {
                viewModel.setChallengeJWSToken(challengeJws);
                final Token challengeToken = Token.getTokenFromJWS(challengeJws);
                viewModel.setChallengeToken(challengeToken);
            }
        } catch (Exception e) {
            Loggers.logTag(LogTag.ERROR, getString(StringIds.errorGeneric));
        }
    }

    /**
     * Sizes and centres the face rectangle on the visible screen inside the larger preview
     * container. It then positions the logo and smile warning and sets up the translucent layer
     * and close button.
     */
    public final void layoutPreview() {
        final Point previewSize = getPreviewSize();
        final Point displaySize = getDisplaySize();
        final int screenWidth = displaySize.x;
        final int screenHeight = displaySize.y;
        final float yDiff = previewSize.y - screenHeight;
        final float xDiff = previewSize.x - screenWidth;
        final float yDistance = yDiff / 2.0F;
        final float xDistance = xDiff / 2.0F;
        final int screenXMid = screenWidth / 2;
        final int screenYMid = screenHeight / 2;
        final int faceUnit;
        final int faceUnits;

        if (landscape) {
            // Example in portrait with a 1080x1920 display and a 1440x1920 preview: the unit is
            // 180, so the face is 720 wide and 900 tall; left = 180 + 540 - 360 = 360 and top = 0
            // + 960 - 450 = 510.
            faceSizeLimit = screenHeight;
            faceUnit = screenHeight / 9;
            // Landscape uses three ninths of the screen height for the face width, portrait four
            // sixths of the screen width.
            faceUnits = 3;
        } else {
            faceSizeLimit = screenWidth;
            faceUnit = screenWidth / 6;
            faceUnits = 4;
        }

        final int faceXSize = faceUnit * faceUnits;
        final int faceYSize = (int) (faceXSize / 0.8f);
        final int left = (int) xDistance + screenXMid - faceXSize / 2;
        final int top = (int) yDistance + screenYMid - faceYSize / 2;

        faceRect = new Rect(left, top, faceXSize + left, faceYSize + top);

        if (faceShapeEnabled) {
            faceShapeView.updateFace(Color.WHITE, faceRect, faceSizeLimit);
            faceShapeView.setVisibility(View.VISIBLE);
        }

        final RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) smileWarningLayout.getLayoutParams();

        if (previewSize.x > screenWidth) {
            // Keeps the logo 25 px inside the visible edge by adding half of the preview's
            // horizontal overflow.
            logoImageView.setX(((previewSize.x - screenWidth) / 2) + 25);
            logoImageView.setY(25);

            if (smileWarningLayout != null) {
                layout.setMargins((int) ((previewSize.x - screenWidth) / 2) + 25, 0, (int) ((previewSize.x - screenWidth) / 2) + 25, getScreenMetric());
                smileWarningLayout.setLayoutParams(layout);
            }
        } else {
            logoImageView.setX(25);
            logoImageView.setY(25);

            layout.setMargins(layout.leftMargin, 0, layout.rightMargin, getScreenMetric());
        }

        // Without an orientation check the dimming is turned off for good. With the face shape on,
        // the layer stays visible with a cut-out around faceRect.
        if (!orientationPending) {
            translucentEnabled = false;

            if (faceShapeEnabled) {
                translucentLayer.setReferenceRect(faceRect);
                translucentLayer.setVisibility(View.VISIBLE);
            }
        } else if (translucentEnabled) {
            translucentLayer.setVisibility(View.VISIBLE);
        }

        if (closeButton) {
            addCloseButton();
        }
    }

    /**
     * Tints the circle and tick layers separately with SRC_IN; a failing tint is logged, and the
     * layer drawable is still built and set.
     */
    public final void applyTickColors(int tickColorValue, int tickCircleColorValue) {
        final Drawable[] layers = {
                ContextCompat.getDrawable(getActivity(), TickDrawableIds.circle),
                ContextCompat.getDrawable(getActivity(), TickDrawableIds.tick)
        };

        try {
            layers[0].setColorFilter(tickCircleColorValue, PorterDuff.Mode.SRC_IN);
            layers[1].setColorFilter(tickColorValue, PorterDuff.Mode.SRC_IN);
        } catch (Exception ex) {
            Logger2.warn(tag, "Exception changing tick colors: %s", ex.toString());
            Logger2.error(tag, ex);
        }

        final LayerDrawable layerDrawable = new LayerDrawable(layers);

        tickImageView.setImageDrawable(layerDrawable);
    }

    /**
     * Binds the three instruction views in white. In landscape, it pushes the side views in from
     * the edges by a margin of one eleventh of the display width plus half the view width.
     */
    public final void setupTextViews() {
        final int deltaWidth = getDisplaySize().x / 11;

        secondaryInstructionView = previewContainer.findViewById(ViewIds.secondaryInstruction);
        secondaryInstructionView.setTextColor(Color.WHITE);
        tertiaryInstructionView = previewContainer.findViewById(ViewIds.tertiaryInstruction);
        tertiaryInstructionView.setTextColor(Color.WHITE);
        primaryInstructionView = previewContainer.findViewById(ViewIds.primaryInstruction);
        primaryInstructionView.setTextColor(Color.WHITE);

        if (landscape) {
            final int distance = deltaWidth + secondaryInstructionView.getWidth() / 2;
            ((ViewGroup.MarginLayoutParams) secondaryInstructionView.getLayoutParams()).setMargins(distance, 0, 0, 0);
            ((ViewGroup.MarginLayoutParams) tertiaryInstructionView.getLayoutParams()).setMargins(0, 0, distance, 0);
        }

        final RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) primaryInstructionView.getLayoutParams();
        // Removes the bottom alignment and centres the central instruction vertically.
        layout.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        layout.addRule(RelativeLayout.CENTER_VERTICAL, ViewIds.faceShape);
        primaryInstructionView.setLayoutParams(layout);
    }

    /**
     * Finishes both detectors and the sound player and clears references; it also drops
     * sensorManager, so pauseCamera needs a new resume first.
     */
    public void releaseDetectors() {
        if (faceDetector != null) {
            faceDetector.finish();
            faceDetector = null;
        }

        if (spatialDetector != null) {
            spatialDetector.finish();
            spatialDetector = null;
        }

        sensorManager = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    /**
     * Finishes any previous preview detector before building a new one, so only one is active at a
     * time.
     */
    public final void initFaceDetector(Context context) {
        final ObjectDetector<SequentialDetectionResult> previousDetector = faceDetector;
        if (previousDetector != null) {
            previousDetector.finish();
        }
        faceDetector = faceDetectorFactory.createImageFaceDetector(context);
        faceDetector.initialize();
    }

    /**
     * Drops queued work, quits the thread and waits up to 30 seconds; if interrupted, the
     * references are kept.
     */
    public final void stopCameraThread() {
        if (cameraThread == null) return;

        cameraHandler.removeCallbacksAndMessages(null);
        cameraThread.quit();

        try {
            cameraThread.join(30000);
            cameraThread = null;
            cameraHandler = null;
        } catch (InterruptedException e) {
            Logger2.error(tag, e);
        }
    }

    /**
     * Registers at UI rate; returns false when the device has no such sensor or registration
     * fails.
     */
    public final boolean registerSensor(int type) {
        final Sensor sensor = sensorManager.getDefaultSensor(type);
        return sensor != null && sensorManager.registerListener(RalbeZoFragment.this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Sizes the container to the preview and centres it with negative margins. Example: a
     * 1440x1920 preview on a 1080x1920 display gets margins of -180, 0, -180, 0, and the info text
     * gets matching padding.
     */
    public final void updateLayout() {
        final Point displaySize = getDisplaySize();
        final Point previewSize = getPreviewSize();
        final int diffWidth = (previewSize.x - displaySize.x) / 2;
        final int diffHeight = (previewSize.y - displaySize.y) / 2;

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(previewSize.x, previewSize.y);
        params.setMargins(-diffWidth, -diffHeight, -diffWidth, -diffHeight);
        previewContainer.setLayoutParams(params);
        previewContainer.requestLayout();

        infoTextView.setPadding(diffWidth, diffHeight, diffWidth, diffHeight);
    }

    /**
     * Animates text size in the view's default text unit; willChangeBounds returning true tells
     * the framework that layout may change during the animation.
     */
    public static class TextSizeAnimation extends Animation {
        public final TextView textView;
        public final float startSize;
        public final float endSize;

        public TextSizeAnimation(TextView textView,
                                 float startSize, float endSize) {
            this.textView = textView;
            this.startSize = startSize;
            this.endSize = endSize;
        }

        @Override
        public void applyTransformation(float interpolatedTime,
                                        Transformation t) {
            // Runs from endSize at time 0 to startSize at time 1; for the central view that is 100
            // growing to 110.
            final float size = endSize + ((startSize - endSize) * interpolatedTime);
            textView.setTextSize(size);
            textView.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Combines a 400 ms fade-in with the size change under one shared interpolator, with
     * fill-after so the final look stays; side views use larger sizes.
     */
    public final AnimationSet createTextAnimation(TextView viewToAnimate, boolean isPrimary) {
        final float textStartSize = isPrimary ? 110 : 160;
        final float textEndSize = isPrimary ? 100 : 140;

        final Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(400);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setStartOffset(0);

        final Animation textIncreaseAnimation = new TextSizeAnimation(viewToAnimate, textStartSize, textEndSize);
        textIncreaseAnimation.setDuration(400);
        textIncreaseAnimation.setFillAfter(true);
        textIncreaseAnimation.setStartOffset(0);

        final AnimationSet set = new AnimationSet(true);
        set.addAnimation(textIncreaseAnimation);
        set.addAnimation(fadeInAnimation);

        return set;
    }

    /**
     * Landscape animates both side views; portrait animates only the central view.
     */
    public final void animateInstructions() {
        if (landscape) {
            secondaryInstructionView.startAnimation(createTextAnimation(secondaryInstructionView, false));
            tertiaryInstructionView.startAnimation(createTextAnimation(tertiaryInstructionView, false));
        } else {
            primaryInstructionView.startAnimation(createTextAnimation(primaryInstructionView, true));
        }
    }

    /**
     * Main flow: waiting, fps measurement, face search, then smile pre-search and smile search or
     * picture taken. Pro mode adds challenge init, pre-action and action, looping until finished.
     */
    public enum SelfieState {
        SELFIE_WAITING_FOR_CONFIRMATION,
        SELFIE_CALCULATING_FPS,
        SELFIE_SEARCHING_FACE,
        SELFIE_SEARCHING_SMILE,
        SELFIE_PICTURE_TAKEN,
        SELFIE_CAMERA_RELEASED,
        SELFIE_PRE_SEARCHING_SMILE,
        SELFIE_CHALLENGE_INIT_CHALLENGE,
        SELFIE_CHALLENGE_PRE_ACTION,
        SELFIE_CHALLENGE_ACTION,
        SELFIE_CHALLENGE_FINISHED
    }

    /**
     * Chosen from the pre-search baseline and escalated to the "more" variants by the warning
     * timeout.
     */
    public enum SmileRequestState {
        SELFIE_SERIOUS_REQUEST,
        SELFIE_SMILING_REQUEST,
        SELFIE_SMILE_MORE,
        SELFIE_SERIOUS_MORE
    }

    /**
     * Steps "3", "2", "1" and hidden, as driven by updateProximity through setCountdown.
     */
    public enum CountdownState {
        COUNTDOWN_MIDDLE_DISTANCE,
        COUNTDOWN_CLOSE,
        COUNTDOWN_ALMOST,
        COUNTDOWN_INVISIBLE,
    }
}
