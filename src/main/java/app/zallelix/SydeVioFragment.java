/*
 * Drives a camera fragment that captures the obverse of an identity document and, when needed, its
 * reverse, with an optional flash shot for each face. Configuration is read before creation. Each
 * resume starts capture once the camera is ready and focus has been reported; a layout refresh
 * then runs the info dialog or retryCapture, which arms the search timers and scheduleRestart.
 * Detection callbacks from CaptureDetector arrive off the UI thread, and most of them are moved
 * onto it; the capture state lives in the view model and goes from searching to analyzing to
 * saving. Saved images and final results leave as intents through launchIntent, while three
 * document lists narrow the candidate templates and restore them between faces.
 */
package app.zallelix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration;
import com.talbetro.vddocumentcapture.document.DocumentFace;
import com.talbetro.vddocumentcapture.model.DocumentClassificationViewModel;
import com.talbetro.vddocumentcapture.other.TranslucentLayer;
import com.talbetro.vddocumentcapture.other.VDEnums;
import com.zenratro.camera.CameraException;
import com.zenratro.config.IllegalColorValueException;
import com.zenratro.config.PropertyNameNotFoundException;
import com.zenratro.detect.obj.document.DefaultDocumentDetectorFactory;
import com.zenratro.detect.obj.document.DocumentDetectorFactory;
import com.zenratro.detect.spatial.SpatialDetectionResult;
import com.zenratro.di.CommonLibraryDepInjector;
import com.zenratro.log.ILibraryLogger;
import com.zenratro.resource.database.IBlockingResourcesDatabase;
import com.zenratro.vdlibraryimageprocessing.CaptureType;
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition;

import app.detection.fps.FileUtils2;
import app.detection.fps.PopupDismisser;
import app.config2.BaseConfiguration;
import app.sydevio.SydeVioState;
import app.sydevio.ColorIds;
import app.sydevio.LayoutIds;
import app.sydevio.Layouts;
import app.sydevio.StringIds;
import app.sydevio.StyleIds;
import app.sydevio.ui.TimeWithoutPhotoListener;
import app.fragment.BaseFragment2;
import app.fragment.CameraFragment;
import app.fragment.ErrorHandler;
import app.fragment.FragmentLifecycleAdapter;
import app.fragment.FragmentLifecycleCallbacks;
import app.callback.Callback2;
import app.callback.EmptyCallback;
import app.capture.CaptureDetector;
import app.capture.CameraCaptureController;
import app.capture.DocumentOverlay;
import app.capture.HandlerThreadHelper;
import app.capture2.CaptureClassType;
import app.display.ScreenOrientation;
import app.display.DisplayUtils;
import app.camera2.CameraDevice;
import app.camera2.CameraListener;
import app.camera2.CameraListenerAdapter;
import app.camera2.RequestBuilder;
import app.camera2.ToggleListener;
import app.logging.Logger2;
import app.logging4.Logger2.LogTag;
import app.logging4.Loggers;
import app.permission.DialogController;
import app.permission.DialogControllerAdapter;
import app.permission.PermissionListener2;
import app.permission.SessionListener2;
import app.ui.shutter.ShutterButtonPopup;
import camera.parameters.FlashMode;
import camera.picture.Picture;
import camera.size.CameraSize;
import closebutton.CloseButton;
import diagnostics.NoOpLogger;
import diagnostics.ResourceDatabaseHolder;
import diagnostics.TagLogger;
import seltanor.SeltaNorManager;
import seltanor.SeltaNorDelegate;
import capture.CaptureProcessor;
import document.resources.Document;
import document.resources.DocumentSide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hosts the overlay, the close button and the capture controller, which call back into the public
 * fields and methods here. The three handlers, the atomic flags and the document lists are the
 * state they all share.
 */
public class SydeVioFragment
        extends CameraFragment<VDDocumentConfiguration, DocumentClassificationViewModel>
        implements DocumentOverlay.OverlayHost,
        CloseButton.CloseButtonInterface,
        CameraCaptureController.CaptureHost,
        TimeWithoutPhotoListener {

    public static final String[] REQUIRED_PERMISSIONS = { "android.permission.CAMERA" };
    public static final String TAG = SydeVioFragment.class.getSimpleName();

    /**
     * Stays 1.0 for the back camera; loadConfiguration lowers it for a front camera.
     */
    public float previewScale = 1.0F;
    public boolean frontFacing;
    public boolean obverseFlash;
    public boolean reverseFlash;
    /**
     * True only if the package manager reports a camera flash. isObverseFlashEnabled and
     * isReverseFlashEnabled both require it, so a flash pass configured on a device without a
     * flash is skipped.
     */
    public boolean flashAvailable = false;
    public boolean drawRectangle;
    /**
     * Top candidate last shown by onSearchResult. It is compared case-insensitively, so the
     * stencil is reloaded only when the first detected document changes; resetForFace clears it.
     */
    public String lastDocumentText = "";
    public boolean hasCloseButtonImage;
    public boolean infoAlertShow;
    public boolean shutterButtonShow;
    public ShutterButtonPopup shutterPopup;
    /**
     * Pixel gap used to place the shutter button and its popup; loadConfiguration sets it from 10
     * dp.
     */
    public int shutterOffset = 0;
    public boolean advancedDetectionEnabled;
    public boolean cutImage;
    public boolean cutScreen;
    public int megapixels;
    public int obverseDetectionDelay;
    public int reverseDetectionDelay;
    public int advancedObverseDelay;
    public int advancedReverseDelay;
    public int secondsWithoutShutterObverse;
    public int secondsWithoutShutterReverse;
    public int secondsWithShutterMessage;
    public int progress = 0;
    /**
     * These 8-second defaults are replaced in applyTimeouts by the configured
     * seconds-without-shutter values and the seconds-with-shutter-message value.
     */
    public int shutterTimeoutObverse = 8;
    public int shutterTimeoutReverse = 8;
    public int closeButtonDelay = 8;
    public int shutterBackgroundColor;
    public int shutterBorderColor;
    public int captureBackgroundColor;
    public String cameraErrorAlert;
    public String cameraErrorAlertTitle;
    public String closeButtonImage;
    public String alertStyle;
    public String flashWaitingAlert;
    public String flashWaitingAnimationImage;
    public String flashWaitingAlertStyle;
    public String infoAlert;
    public String infoAlertPass;
    public String infoAlertTitle;
    public String infoAlertTitlePass;
    public String repeatNoFlashAlert;
    public String repeatNoFlashAlertTitle;
    public String requirementsAlertMessage;
    public String requirementsAlertTitle;
    public String permissionRefusedMessage;
    public String permissionRefusedTitle;
    public String positiveButtonText;

    /**
     * Shared with CaptureDetector. shutterRunnable and detectionRunnable poll it every
     * checkInterval until it is true, and detectionRunnable sets it back to false, so a
     * shutterRunnable still polling waits for it to be set again.
     */
    public final AtomicBoolean capturingRunning = new AtomicBoolean(false);
    public final AtomicBoolean captureFinished = new AtomicBoolean(false);
    public final Handler handler = new Handler();
    public final Handler searchHandler = new Handler();
    public final Handler timeoutHandler = new Handler();
    /**
     * Starts true and is set false only in restartProcessForFlash, so handleFlashResult can take
     * its restart branch at most once per fragment instance; isLocked reports this flag.
     */
    public boolean flashRestartAllowed = true;
    /**
     * Set by timeoutCallback once the shutter timeout has passed. While it is true,
     * checkFlashBrightness shows or hides the shutter button according to capture progress.
     */
    public AtomicBoolean timeoutReached = new AtomicBoolean(false);
    public boolean closeButtonEnabled;
    public View rootView;
    public Button shutterButton;
    public TranslucentLayer translucentLayer;
    public boolean animating = false;
    /**
     * Set by a manual shutter press during the obverse search. While it is set, requestFocus
     * leaves documentsList unchanged and captureAndSaveImage reports originalDocuments rather than
     * the narrowed possibleDocuments.
     */
    public boolean captureRequested = false;
    /**
     * Handed to CaptureDetector. resetSearchTimer clears it, and refocusRunnable sets it again
     * after the advanced detection delay.
     */
    public final AtomicBoolean detectionAllowed = new AtomicBoolean(false);
    public Rect documentRect;
    public CharSequence brightHelpText;
    public int brightHelpCircleColor;
    public int brightHelpColor;
    public int veryCloseColor;
    public int veryFarColor;
    public int flashWaitingTextColor;
    /**
     * Candidate template ids. Index 0 drives the stencil, the document rectangle and the passport
     * checks, and get(0) throws on an empty list. It carries its own lock because detection
     * threads and the UI thread both read it.
     */
    public DocumentList<String> documentsList;
    /**
     * Copy of the view model's documents, taken once in loadConfiguration; it restores the full
     * candidate set for the obverse.
     */
    public List<String> originalDocuments;
    /**
     * Narrowed by onSearchResult to what detection reports and restored from originalDocuments for
     * the obverse. requestFocus copies it into documentsList, and getSupportedDocuments returns
     * this live list.
     */
    public List<String> possibleDocuments;
    public final AtomicBoolean capturing = new AtomicBoolean(false);
    /**
     * Set by requestPicture. The focus callback in createCameraCallback consumes it instead of
     * calling maybeStartFaceCapture.
     */
    public final AtomicBoolean pendingDetection = new AtomicBoolean(false);
    /**
     * maybeStartFaceCapture needs both flags: cameraReady follows resume and pause, and focusReady
     * is set by the capture callback after recording stops.
     */
    public final AtomicBoolean cameraReady = new AtomicBoolean(false);
    public final AtomicBoolean focusReady = new AtomicBoolean(false);
    /**
     * These helpers are built in field initialisers with this, so they get their reference to the
     * fragment before the constructor body runs.
     */
    public final DocumentOverlay overlayController = new DocumentOverlay(this, releasable);
    public final CloseButton cameraHelper = new CloseButton(this);
    public final CaptureDetector cameraController = new CaptureDetector(this, this, capturing, detectionAllowed, capturingRunning, captureFinished);
    public final Runnable timeoutCallback = () -> markTimeoutReached();
    public String hintText = "";
    /**
     * Written by setOutOfFocus and sent as an extra with each saved image.
     */
    public AtomicBoolean blurry = new AtomicBoolean(false);
    /**
     * Started in loadConfiguration and stopped in releaseResources. It supplies the save-image
     * handler and is passed to every user-help dialog call.
     */
    public final HandlerThreadHelper analysisLoop = new HandlerThreadHelper();
    public CharSequence reverseNotFoundText;
    public IBlockingResourcesDatabase blockingResourcesDatabase;
    public ILibraryLogger logger;

    /**
     * Only a CameraException leads to the camera error dialog; any other throwable passes through
     * here with no action.
     */
    public final ErrorHandler cameraErrorListener = new ErrorHandler() {
        @Override
        public void onError(BaseFragment2 fragment, Throwable throwable) {
            if (throwable instanceof CameraException) {
                runOnUiThread(this::showCameraError);
            }
        }

        private void showCameraError() {
            postShowCameraErrorDialog();
        }
    };

    /**
     * Polls every checkInterval until capturingRunning is true, then stops rescheduling itself. On
     * that pass, if the shutter button is configured and no manual capture was requested, it
     * restarts the shutter timeout: it clears timeoutReached, hides the button, and posts
     * timeoutCallback after the face's timeout in seconds.
     */
    public final Runnable shutterRunnable = new Runnable() {
        @Override
        public void run() {
            if (capturingRunning.get()) {
                if (shutterButtonShow && !captureRequested) {
                    // The callback is removed first so that only one pending timeout exists on
                    // handler at a time.
                    handler.removeCallbacks(timeoutCallback);
                    timeoutReached.set(false);
                    scheduleHideShutter();
                    handler.postDelayed(timeoutCallback, getShutterTimeout() * 1000L);
                }
            } else {
                searchHandler.postDelayed(this, checkInterval);
            }
        }
    };

    /**
     * Polling period in milliseconds for both search runnables, and the delay before their first
     * check.
     */
    public int checkInterval = 1000;
    /**
     * Written from detection callbacks in onTemplateProximityChanged and read inside a UI-thread
     * runnable in setCaptureRect, hence volatile.
     */
    public volatile VDConstantDefinition.TemplateProximity templateProximity = VDConstantDefinition.TemplateProximity.NOT_FOUND;
    /**
     * Last raw proximity seen; it lets onTemplateProximityChanged ignore repeats of the same
     * value.
     */
    public volatile VDConstantDefinition.TemplateProximity lastProximity = VDConstantDefinition.TemplateProximity.NONE;
    public final Runnable refocusRunnable = () -> markRefocusAllowed();
    /**
     * Polls like shutterRunnable. When capturingRunning turns true, it removes its own pending
     * posts, schedules refocusRunnable after the advanced delay in seconds, and clears
     * capturingRunning. detectionAllowed then stays false until refocusRunnable runs.
     */
    public Runnable detectionRunnable = new Runnable() {
        @Override
        public void run() {
            if (capturingRunning.get()) {
                searchHandler.removeCallbacks(this);
                timeoutHandler.postDelayed(refocusRunnable, getAdvancedDetectionDelay() * 1000L);
                capturingRunning.set(false);
            } else {
                searchHandler.postDelayed(this, checkInterval);
            }
        }
    };

    /**
     * The order is fixed by the base fragment's callbacks: configuration is read before creation,
     * listeners are added after it, and listeners and handlers are torn down on destroy.
     */
    public final FragmentLifecycleCallbacks lifecycleListener = new FragmentLifecycleAdapter() {
        @Override
        public void onPreCreate(BaseFragment2 fragment, Bundle savedInstanceState) {
            loadConfiguration();
        }

        @Override
        public void onPostCreate(BaseFragment2 fragment, Bundle savedInstanceState) {
            addSessionListener(failureCallback);
            addPermissionListener(permissionListener);
        }

        @Override
        public void onPostPause(BaseFragment2 fragment) {
            // Clearing cameraReady keeps maybeStartFaceCapture from starting capture while the
            // fragment is paused.
            cameraReady.set(false);
            resetOverlay();
        }

        @Override
        public void onPostResume(BaseFragment2 fragment) {
            // cameraReady is set before startCapture because startCapture ends in
            // maybeStartFaceCapture, which checks this flag.
            cameraReady.set(true);
            startCapture();
        }

        @Override
        public void onPostDestroy(BaseFragment2 fragment) {
            removePermissionListener(permissionListener);
            removeSessionListener(failureCallback);
            releaseResources();
        }
    };

    public final PermissionListener2 permissionListener = new SessionListener2() {
        @Override
        public void onPermissionsFailed(Object extra) {
            Loggers.logTag(LogTag.CAMERA_PERMISSION, "onRequestPermissionsResult false");
        }

        @Override
        public void onAllPermissionsGranted(Object extra) {
            Loggers.logTag(LogTag.CAMERA_PERMISSION, "true");
        }
    };

    /**
     * Registered as a session listener. Its completion shows the requirements alert on the UI
     * thread, and that alert's button finishes the fragment as cancelled.
     */
    public final Callback2 failureCallback = new EmptyCallback() {
        @Override
        public void onCompleted(Object result) {
            runOnUiThread(this::postRequirementsAlert);
        }

        private void postRequirementsAlert() {
            postShowRequirementsAlert();
        }
    };

    /**
     * Registers the error handler and the lifecycle callbacks at construction, so
     * loadConfiguration runs through onPreCreate before any view exists.
     */
    public SydeVioFragment() {
        super();
        addErrorHandler(cameraErrorListener);
        addLifecycleCallbacks(lifecycleListener);
    }

    /**
     * Reads every setting into the public fields, starts the analysis threads, and builds the
     * document lists and the document rectangle. The view model must already supply its documents
     * and at least one of them.
     */
    private void loadConfiguration() {
        PackageManager manager = requireContext().getPackageManager();
        flashAvailable = manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        BaseConfiguration config = requireConfiguration();

        // All keys are read in one try block, so a missing key or a bad color stops reading at
        // that key; the fields after it keep their defaults, and the error is only logged.
        try {
            alertStyle = config.getString("alertstyle");
            brightHelpCircleColor = config.getColor("brightshelpcirclecolor");
            brightHelpColor = config.getColor("brightshelpcolor");
            brightHelpText = HtmlCompat.fromHtml(config.getString("brightshelptext"), 0);
            cameraErrorAlert = config.getString("cameraerroralert");
            cameraErrorAlertTitle = config.getString("cameraerroralerttitle");
            closeButtonImage = config.getString("closebuttonimage");
            veryCloseColor = config.getColor("documentdetectedveryclosecolor");
            veryFarColor = config.getColor("documentdetectedveryfarcolor");
            drawRectangle = config.getBoolean("drawrectangle");
            flashWaitingAlert = config.getString("flashwaitingalert");
            flashWaitingAnimationImage = config.getString("flashwaitingalertanimationimage");
            flashWaitingAlertStyle = config.getString("flashwaitingalertstyle");
            flashWaitingTextColor = config.getColor("flashwaitingalerttextcolor");
            // The literal "undefined" marks the absence of a custom close button image.
            hasCloseButtonImage = !config.getString("closebuttonimage").equals("undefined");
            obverseFlash = config.getBoolean("obverseflash");
            reverseFlash = config.getBoolean("reverseflash");
            infoAlert = config.getString("infoalert");
            infoAlertPass = config.getString("infoalertpass");
            infoAlertTitle = config.getString("infoalerttitle");
            infoAlertTitlePass = config.getString("infoalerttitlepass");
            // Any facing value other than "front", compared case-insensitively, selects the back
            // camera in configureSession.
            frontFacing = config.getString("facing").equalsIgnoreCase("front");
            megapixels = config.getInteger("megapixels");
            cutImage = config.getBoolean("cutimage");
            cutScreen = config.getBoolean("cut_screen");
            obverseDetectionDelay = config.getInteger("obversedetectiondelay");
            advancedObverseDelay = config.getInteger("advanceddetectionobversedelay");
            permissionRefusedMessage = config.getString("permissionrefused");
            permissionRefusedTitle = config.getString("permissionrefusedtitle");
            positiveButtonText = config.getString("positivebuttontext");
            repeatNoFlashAlert = config.getString("repeatnoflashalert");
            repeatNoFlashAlertTitle = config.getString("repeatnoflashalerttitle");
            requirementsAlertMessage = config.getString("requirementsalertmessage");
            requirementsAlertTitle = config.getString("requirementsalerttitle");
            reverseDetectionDelay = config.getInteger("reversedetectiondelay");
            reverseNotFoundText = HtmlCompat.fromHtml(config.getString("reversenotfoundtext"), 0);
            advancedReverseDelay = config.getInteger("advanceddetectionreversedelay");
            secondsWithoutShutterObverse = config.getInteger("secondswithoutshutterbuttonobverse");
            secondsWithoutShutterReverse = config.getInteger("secondswithoutshutterbuttonreverse");
            secondsWithShutterMessage = config.getInteger("secondswithshutterbuttonmessage");
            closeButtonEnabled = config.getBoolean("closebutton");
            infoAlertShow = config.getBoolean("infoalertshow");
            shutterButtonShow = config.getBoolean("shutterbuttonshow");
            shutterBackgroundColor = config.getColor("shutterbuttonbackgroundcolor");
            shutterBorderColor = config.getColor("shutterbuttonbordercolor");
            advancedDetectionEnabled = config.getBoolean("advanceddetectionenabled");
            captureBackgroundColor = config.getColor("capturebackgroundcolor");
            cameraController.loadConfig(config);
        } catch (IllegalColorValueException | PropertyNameNotFoundException e) {
            Logger2.logError(TAG, e);
        }

        if (frontFacing) {
            // Smaller preview scale for the front camera, smallest in landscape
            previewScale = (viewModel.getDisplayOrientation() == ScreenOrientation.LANDSCAPE) ? 0.5f : 0.75f;
        }

        shutterOffset = DisplayUtils.dpToPx(getActivity().getApplicationContext(), 10.00005f);
        // Threads start here so that the save-image handler exists before the first capture.
        analysisLoop.startThreads();

        // The candidate list comes from the view model; originalDocuments is a snapshot of it, so
        // later narrowing of documentsList does not affect that snapshot.
        documentsList = new DocumentList<>(viewModel.getDocuments());
        originalDocuments = documentsList.clone();
        // The rectangle is sized from the first candidate's aspect ratio; refreshPreviewLayout
        // recomputes it once the preview size is known.
        documentRect = calculateDocumentRect(documentsList.get(0));
    }

    /**
     * Drops every pending post on the three shared handlers so their timers cannot fire after
     * destroy. It then stops the analysis threads and dismisses the shutter popup, keeping what
     * dismissPopup returns.
     */
    private void releaseResources() {
        handler.removeCallbacksAndMessages(null);
        searchHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
        analysisLoop.stopThreads();
        shutterPopup = PopupDismisser.dismissPopup(shutterPopup);
    }

    /**
     * Clearing capturing first makes onDetectedRects, onDocumentsFound and the other detection
     * callbacks ignore events; the overlay is then reset to the plain rectangle and the camera is
     * detached from the controller.
     */
    private void resetOverlay() {
        capturing.set(false);
        overlayController.setProgress(-1);
        overlayController.drawRoundedRectangle(getActivity(), documentRect, getDisplaySize());
        overlayController.cancelUserHelp(analysisLoop);
        cameraController.detachCamera();
    }

    /**
     * Resets the overlay and the candidate lists for the current face and arms capture. Capture
     * only begins if focusReady is already set; otherwise the focus callback starts it later.
     */
    private void startCapture() {
        overlayController.setProgress(-1);
        overlayController.loadStencilForDocument(null, null, null, getResourcesDatabase());
        overlayController.resetLevel();

        DocumentFace face = viewModel.getDocumentFace();
        resetForFace(face);

        SydeVioState state = getState();
        // CALCULATING_AWAITING, set when recording stops during the obverse search, is kept so a
        // resume does not overwrite it.
        if (state != SydeVioState.CALCULATING_AWAITING) {
            setSearchingState(face);
        }

        cameraController.setStopRequested(false);
        scheduleHideShutter();
        capturing.set(true);
        maybeStartFaceCapture();
    }

    /**
     * For the obverse it clears the manual capture flag and restores both candidate lists to the
     * originals. For the reverse both lists are kept, so the reverse face searches only among
     * documents narrowed on the obverse.
     */
    public final void resetForFace(DocumentFace face) {
        lastDocumentText = "";

        if (face == DocumentFace.OBVERSE) {
            captureRequested = false;
            // restore the full list of possible documents for the obverse
            documentsList.replaceAll(originalDocuments);
            possibleDocuments = new ArrayList<>(originalDocuments);
        }
    }

    /**
     * Used when the flash restart returns to a face. It resets the lists, clears the tick, shows
     * the stencil and the not-found message for the first candidate, re-enables capture and
     * restarts the user help.
     */
    public void prepareFace(DocumentFace face) {
        resetForFace(face);
        clearOverlay();
        updateDocumentPreview(face);
        setSearchingState(face);
        overlayController.showMessageForNotFound(documentsList.get(0), face);

        cameraController.setCaptureAllowed(true);
        overlayController.showUserHelpDialog(getActivity(), requireConfiguration(), analysisLoop);
    }

    public final void updateDocumentPreview(DocumentFace face) {
        // a single candidate document: show its stencil
        if (documentsList.size() == 1) {
            overlayController.loadStencilForDocument(documentsList.get(0), face, documentRect, getResourcesDatabase());
        } else if (face == DocumentFace.OBVERSE) {
            // do not preview template for multiple possible documents
            overlayController.loadStencilForDocument(null, face, documentRect, getResourcesDatabase());
        }
    }

    /**
     * Sets the progress and draws the rounded rectangle around documentRect. Every branch draws
     * the same rectangle, except NOT_FOUND, which draws only while searching.
     */
    public final void updateProximityOverlay(VDConstantDefinition.TemplateProximity proximity, int progress) {
        boolean isSearching = getState().isSearching;

        Point displaySize = getDisplaySize();
        overlayController.setProgress(progress);

        if (proximity == VDConstantDefinition.TemplateProximity.ERROR) {
            overlayController.drawRoundedRectangle(getActivity(), documentRect, displaySize);
        } else if (proximity == VDConstantDefinition.TemplateProximity.NOT_FOUND) {
            if (isSearching) {
                overlayController.drawRoundedRectangle(getActivity(), documentRect, displaySize);
            }
        } else if (proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_FAR && isSearching) {
            overlayController.drawRoundedRectangle(getActivity(), documentRect, displaySize);
        } else if (proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_CLOSE && isSearching) {
            overlayController.drawRoundedRectangle(getActivity(), documentRect, displaySize);
        } else {
            overlayController.drawRoundedRectangle(getActivity(), documentRect, displaySize);
        }
    }

    public final void markRefocusAllowed() {
        detectionAllowed.set(true);
    }

    public void cancelRefocus() {
        timeoutHandler.removeCallbacks(refocusRunnable);
    }

    public final void markTimeoutReached() {
        timeoutReached.set(true);
    }

    /**
     * A passport template takes precedence over the face: it always selects the passport search
     * state, whatever face is passed.
     */
    public final void setSearchingState(DocumentFace face) {
        if (Document.isPassportTemplateId(documentsList.get(0))) {
            setState(SydeVioState.SEARCHING_PASSPORT_WITHOUT_FLASH);
        } else if (face == DocumentFace.OBVERSE) {
            setState(SydeVioState.SEARCHING_OBVERSE_WITHOUT_FLASH);
        } else {
            setState(SydeVioState.SEARCHING_REVERSE_WITHOUT_FLASH);
        }
    }

    /**
     * Turns the torch on, then onTorchResult decides what the callback receives.
     */
    public final void requestTorchThenCallback(ToggleListener callback) {
        cameraController.focusWithFlashMode(FlashMode.TORCH, torchEnabled -> onTorchResult(callback, torchEnabled));
    }

    /**
     * If the torch came on, it waits 20 ms, switches the flash off and reports the status of that
     * switch-off. If the torch did not come on, it reports false at once. A null callback is
     * allowed, and an interrupt during the wait becomes a RuntimeException.
     */
    public final void onTorchResult(ToggleListener callback, boolean torchEnabled) {
        if (torchEnabled) {
            try {
                Thread.sleep(20L);
            } catch (InterruptedException exception) {
                throw new RuntimeException(exception);
            }
            // the torch is switched off again before the callback gets the result
            cameraController.focusWithFlashMode(FlashMode.OFF, status -> {
                if (callback != null) {
                    callback.onToggled(status);
                }
            });
            return;
        }

        if (callback != null) {
            callback.onToggled(torchEnabled);
        }
    }

    public final void showShutterButton() {
        shutterButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the message view without waiting; checkFlashBrightness calls it before sliding the
     * shutter button in.
     */
    @Override
    public void notifyFrame() {
        overlayController.hideMessageViewAsync();
    }

    /**
     * Draws the reported area only when drawrectangle is configured; onDocumentDetected passes
     * null here.
     */
    @Override
    public void setDetectionArea(Rect rect) {
        if (drawRectangle) {
            overlayController.updateRectangle(rect);
        }
    }

    /**
     * Runs on the UI thread from onDetectedRects. When light spots are found, it shows the
     * bright-help text and refreshes the hint and the rectangle; in every case the light spot list
     * goes to the overlay.
     */
    public final void updateDetectedRects(List<Rect> rects) {
        if (!rects.isEmpty()) {
            overlayController.setMessage(brightHelpText);
            updateHintText();

            int progress = brightHelpColor;
            overlayController.setProgress(progress);
            overlayController.drawRoundedRectangle(getActivity(), documentRect, getDisplaySize());
        }

        overlayController.updateLightSpots(rects);
    }

    /**
     * Decides whether a reverse capture is needed and records the answer in the view model on
     * every path. A global only-obverse setting wins; next comes the only-obverse list when it has
     * at least as many entries as the candidates; otherwise any candidate with a reverse, or one
     * unknown to the database, forces the reverse.
     */
    public boolean shouldCaptureReverse() {
        VDDocumentConfiguration configuration = requireConfiguration();
        if (configuration.isOnlyObverseBooleanAndTrue()) {
            viewModel.setShouldCaptureReverse(false);
            return false;
        }

        List<String> onlyObverseDocuments = configuration.getOnlyObverseDocuments();
        // For example, candidates [A] with only-obverse [A, B] gives containsAll true, so no
        // reverse. Candidates [A, C] with only-obverse [A] is larger than the list, so the answer
        // falls through to hasMissingDocument.
        if (onlyObverseDocuments != null && possibleDocuments.size() <= onlyObverseDocuments.size()) {
            boolean shouldDo = !onlyObverseDocuments.containsAll(possibleDocuments);
            viewModel.setShouldCaptureReverse(shouldDo);
            return shouldDo;
        }

        boolean shouldDo = hasMissingDocument();
        viewModel.setShouldCaptureReverse(shouldDo);
        return shouldDo;
    }

    /**
     * Re-lays out the preview for the current display and preview sizes and refreshes everything
     * that depends on documentRect. backgroundTask runs last so that it sees the new layout;
     * maybeStartFaceCapture relies on this to start capture after the layout is correct.
     */
    public final void refreshPreviewLayout(Runnable backgroundTask) {
        Context context = getActivity().getApplicationContext();
        Point displaySize = getDisplaySize();
        FrameLayout.LayoutParams layoutParams = buildPreviewLayoutParams();

        rootView.setLayoutParams(layoutParams);
        rootView.requestLayout();
        // Recomputed here because the rectangle depends on the preview size, which may have
        // changed since loadConfiguration.
        documentRect = calculateDocumentRect(documentsList.get(0));

        cameraHelper.positionButton(context, getPreviewSize(), displaySize);
        SydeVioState state = getState();
        if (state.isInitial) {
            overlayController.setProgress(-1);
        }

        translucentLayer.setBackgroundColor(captureBackgroundColor);
        // The translucent layer is cut out at the new rectangle so that only the document area
        // stays clear.
        translucentLayer.setCutout(context, documentRect);
        DocumentFace face = state.documentFace;
        previewFace(face);

        if (face != null) {
            updateDocumentPreview(face);
        }

        overlayController.updateDocumentRectangle(getActivity(), documentRect, getDisplaySize());
        if (backgroundTask != null) {
            backgroundTask.run(); // runs on the UI thread
        }
    }

    /**
     * Tells whether this capture finishes the flow. An obverse without-flash shot counts only when
     * the obverse flash pass is off, and any obverse counts only when no reverse is needed. For
     * example, VD_OBVERSE_WITHOUT_FLASH with obverse flash enabled gives false, and passport
     * captures give true unless the controller is done.
     */
    public final boolean isCaptureRequired(VDEnums.VDCaptureType captureType) {
        boolean isPassport = captureType.isPassport();
        boolean isObverse = captureType.isObverse();
        boolean isReverse = captureType.isReverse();
        boolean withoutFlash = captureType.getWithoutFlash();

        // shouldCaptureReverse also writes its answer into the view model, so this check has that
        // side effect.
        isObverse = isObverse && (!withoutFlash || !isObverseFlashEnabled()) && !shouldCaptureReverse();
        isReverse = isReverse && (!withoutFlash || !isReverseFlashEnabled());
        boolean isDone = cameraController.isDone();

        return ((isPassport || (isReverse || isObverse)) && !isDone);
    }

    /**
     * Shows the tick once the controller is done. Without a manual capture request it narrows
     * documentsList to possibleDocuments, clears the request when advanced detection is on, then
     * may switch to the reverse face before invoking the callback.
     */
    @Override
    public void requestFocus(ToggleListener callback) {
        if (cameraController.isDone()) {
            onDetectionFinished();
        }

        if (!captureRequested) {
            documentsList.replaceAll(possibleDocuments);
        }

        if (advancedDetectionEnabled) {
            captureRequested = false;
        }

        captureIfNeeded(callback);
    }

    /**
     * Reads and writes of the view model state both synchronize on the view model, so state
     * changes from detection threads and from the UI thread are serialized.
     */
    @Override
    public void setState(SydeVioState state) {
        synchronized (viewModel) {
            viewModel.setGenericDocumentState(state);
        }
    }

    public final void onCameraFailureDialog(DialogInterface dialogInterface, int i) {
        Loggers.logTag(LogTag.CAMERA_FATAL_ERROR, "Camera failure.");
        sendCameraFailure();
    }

    /**
     * Shows the dialog first, because the window attributes are set on the shown window. The
     * window is placed over bounds only when bounds is given and the style is not "white"
     * (compared case-insensitively).
     */
    public void showDialogInBounds(FrameLayout.LayoutParams params, Dialog dialog, String alertStyle, Rect bounds) {
        Window window;

        dialog.show();
        boolean styleApplies = (bounds != null) && !alertStyle.equalsIgnoreCase("white");
        if (styleApplies) {
            window = dialog.getWindow();
            applyDialogWindowLayout(window, getDisplaySize(), params, bounds);
        }
    }

    @Override
    public SydeVioState getState() {
        synchronized (viewModel) {
            return viewModel.getGenericDocumentState();
        }
    }

    /**
     * Reports flashRestartAllowed, which is true until the one flash restart happens.
     */
    @Override
    public boolean isLocked() {
        return flashRestartAllowed;
    }

    public final void onRetryDialog(DialogInterface dialog, int i) {
        retryCapture();
    }

    public final void postShowCameraErrorDialog() {
        runOnUiThread(() -> showCameraErrorDialog());
    }

    /**
     * Colors both buttons of the shown dialog with the alert button color, and treats the negative
     * button as a cancelled finish.
     */
    @Override
    public DialogController createDialogController() {
        return new DialogControllerAdapter() {
            @Override
            public void onDialogShown(AlertDialog dialog) {
                int color = getResources().getColor(ColorIds.alertButtonText);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
            }

            @Override
            public void onNegativeClick(AlertDialog dialog) {
                finishCancelled();
            }
        };
    }

    public final void onRepeatNoFlashDialog(DialogInterface dialog, int i) {
        restartProcessForFlash();
    }

    public final void postShowInfoDialog() {
        runOnUiThread(() -> showInfoDialog());
    }

    public final void onRequirementsDialog(DialogInterface dialogInterface, int i) {
        dismissCancelled();
    }

    /**
     * new Handler() uses the calling thread's looper; the callers run on the UI thread, so the
     * dialog is posted there after the given delay in milliseconds.
     */
    public final void scheduleFlashDialog(int delay) {
        new Handler().postDelayed(() -> showFlashDialogNow(), delay);
    }

    @Override
    public void hideDialogs() {
        releasable.dismissAll();
    }

    @Override
    public void setOutOfFocus(boolean isBlurry) {
        blurry.set(isBlurry);
    }

    @Override
    public AlertDialog.Builder createDialogBuilder() {
        return new AlertDialog.Builder(getActivity(), StyleIds.alertDialog)
                .setMessage(HtmlCompat.fromHtml(permissionRefusedMessage, 0))
                .setTitle(HtmlCompat.fromHtml(permissionRefusedTitle, 0));
    }

    /**
     * Ignored when capturing is off; otherwise the overlay update goes to the UI thread.
     */
    public void onDetectedRects(List<Rect> rects) {
        if (!capturing.get()) {
            return;
        }

        runOnUiThread(() -> updateDetectedRects(rects));
    }

    /**
     * Makes the button unclickable and hides it if visible, clears animating so hint messages can
     * return, and dismisses the popup.
     */
    public final void hideShutterButton() {
        shutterButton.setClickable(false);
        if (shutterButton.getVisibility() == View.VISIBLE) {
            shutterButton.setVisibility(View.GONE);
        }
        animating = false;
        PopupDismisser.dismissPopup(shutterPopup);
    }

    /**
     * The 400 ms delay lets the state change to analyzing settle before the flash waiting dialog
     * appears; passports never get it.
     */
    public void scheduleObverseCheck() {
        boolean passport = Document.isPassportTemplateId(documentsList.get(0));

        if (isObverseFlashEnabled() && !passport) {
            scheduleFlashDialog(400);
        }
    }

    /**
     * Sends the camera failure action through launchIntent after the error dialog's button is
     * pressed.
     */
    public final void sendCameraFailure() {
        Intent interfaceIntent = new Intent("com.zenratro.sydeVio.documentFragment.cameraFailure");
        launchIntent(interfaceIntent);
    }

    /**
     * On the UI thread after a detection. A rectangle-box obverse result restores the full
     * candidate list, because that detection does not identify the document. It then hides the
     * message and the stencil and moves into analysis.
     */
    public final void handleDocumentDetected(VDConstantDefinition.AnalysisType type) {
        if (type == VDConstantDefinition.AnalysisType.RECTANGLE_BOX_OBVERSE) {
            possibleDocuments.clear();
            possibleDocuments.addAll(originalDocuments);
        }

        overlayController.hideMessageViewAsync();
        overlayController.hideStencil();
        startAnalysisAfterDetect();
    }

    public void scheduleReverseCheck() {
        boolean flashReverseEnabled = isReverseFlashEnabled();

        if (flashReverseEnabled) {
            scheduleFlashDialog(300);
        }
    }

    /**
     * The boolean extra reports success: true from finishWithSuccess, and false from close, cancel
     * or the requirements alert.
     */
    public final void sendFinishFragment(boolean isCorrect) {
        Intent interfaceIntent = new Intent("com.zenratro.sydeVio.documentFragment.finishFragment");
        interfaceIntent.putExtra("com.zenratro.sydeVio.documentFragment.finishFragment", isCorrect);
        launchIntent(interfaceIntent);
    }

    /**
     * Applies only while capturing and searching. It stores progress for setCaptureRect's arrows,
     * updates the level bar, and lets checkFlashBrightness decide on the shutter button.
     */
    public final void onProgressUpdate(int progress) {
        if (capturing.get()) {
            if (getState().isSearching) {
                this.progress = progress;
                overlayController.updateCaptureLevel(getActivity(), progress, documentRect, getDisplaySize());
                checkFlashBrightness(progress);
            }
        }
    }

    public final void postShowFlashDialog() {
        runOnUiThread(() -> showFlashDialog());
    }

    /**
     * Sizes the preview view to the preview and uses negative margins of half the difference to
     * centre it on the display. For example, a 1200x1600 preview on a 1080x1920 display gives side
     * margins of -60 and top and bottom margins of 160. With no preview size the display size is
     * used, so all margins are 0.
     */
    public final FrameLayout.LayoutParams buildPreviewLayoutParams() {
        Point displaySize = getDisplaySize();
        Point previewSize = getPreviewSize();

        if (previewSize == null) {
            previewSize = displaySize;
        }

        int margin = ((previewSize.x - displaySize.x) / 2);
        margin = -margin;
        int topMargin = ((previewSize.y - displaySize.y) / 2);
        topMargin = -topMargin;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(previewSize.x, previewSize.y);
        layoutParams.setMargins(margin, topMargin, margin, topMargin);
        return layoutParams;
    }

    /**
     * Called on the UI thread with the state captured when detection reported. A real result
     * cancels the pending refocus. Narrowing and stencil changes happen only while more than one
     * candidate remains; a non-null list must be non-empty, since get(0) is read.
     */
    public final void onSearchResult(List<String> detectedDocuments, SydeVioState state) {
        if (detectedDocuments != null && !detectedDocuments.get(0).equals("Document_Error")) {
            cancelRefocus();
        } else if (refocusRunnable == null) {
            resetSearchTimer();
        }

        if (documentsList.size() > 1) {
            String detectedDocumentsText;

            if (detectedDocuments != null) {
                detectedDocumentsText = detectedDocuments.get(0);
                possibleDocuments.clear();
                possibleDocuments.addAll(detectedDocuments);
            } else {
                detectedDocumentsText = "";
            }

            // A null result counts as "", so moving from a named document to no result also
            // triggers a stencil load; the stencil is loaded only during a search without flash.
            if (!lastDocumentText.equalsIgnoreCase(detectedDocumentsText)) {
                lastDocumentText = detectedDocumentsText;
                if (state.isSearchingDocument && !state.isWithFlash) {
                    overlayController.loadStencilForDocument(detectedDocumentsText, state.documentFace, documentRect, getResourcesDatabase());
                }
            }
        }
    }

    public final void postShowRepeatNoFlashDialog() {
        runOnUiThread(() -> showRepeatNoFlashDialog());
    }

    /**
     * Colors the button's two state drawables with a stroke of 1% of the shorter display side. For
     * example, 1080x1920 gives 10.8, truncated to 10 px. The first child gets the background fill
     * with a border stroke, and the second swaps the two colors.
     */
    public final void styleShutterButton() {
        Point displaySize = getDisplaySize();

        // Calculate stroke width
        int size = displaySize.y > displaySize.x ? displaySize.x : displaySize.y;
        int strokeWidth = (int) (size * 0.01);

        StateListDrawable stateListDrawable = (StateListDrawable) shutterButton.getBackground();
        // mutate() gives this button its own drawable state, so other users of the same background
        // resource keep their colors.
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) stateListDrawable.mutate().getConstantState();
        Drawable[] children = drawableContainerState.getChildren();
        GradientDrawable enabledDrawable = (GradientDrawable) children[0];
        GradientDrawable disabledDrawable = (GradientDrawable) children[1];

        enabledDrawable.setColor(shutterBackgroundColor);
        enabledDrawable.setStroke(strokeWidth, shutterBorderColor);
        disabledDrawable.setColor(shutterBorderColor);
        disabledDrawable.setStroke(strokeWidth, shutterBackgroundColor);
    }

    public final void postShowRequirementsAlert() {
        runOnUiThread(() -> showRequirementsAlert());
    }

    @Override
    public void onCameraFailure() {
        postShowCameraErrorDialog();
    }

    /**
     * Returns true at the first candidate that has a reverse side or is unknown to the resources
     * database. An empty candidate list returns false.
     */
    public final boolean hasMissingDocument() {
        boolean hasMissing = false;

        for (String document : possibleDocuments) {
            Document d = getResourcesDatabase().getDocumentById(document);
            if (d == null || d.getReverse() != null) {
                hasMissing = true;
                break;
            }
        }

        return hasMissing;
    }

    /**
     * Runs on the UI thread because it touches the button. Only after the shutter timeout has
     * passed does it react: it slides the button in when progress is below 25 and the button is
     * hidden, and hides it when progress is above 80 and the button is visible. Progress between
     * 25 and 80 leaves the button as it is.
     */
    public void checkFlashBrightness(int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getState().isSearching) {
                    boolean rectangleTimeout = timeoutReached.get();

                    if (rectangleTimeout && shutterButton.getVisibility() == View.GONE && progress < 25) {
                        notifyFrame();
                        animateShutterIn();
                        showShutterButton();
                    }

                    if (rectangleTimeout && shutterButton.getVisibility() == View.VISIBLE && progress > 80) {
                        scheduleHideShutter();
                    }
                }
            }
        });
    }

    /**
     * Stops detection callbacks before reporting an unsuccessful finish, and logs the state at the
     * moment of closing.
     */
    @Override
    public void onClose() {
        capturing.set(false);
        Loggers.logTagFormatted(LogTag.CLOSE, "CLOSE_BUTTON with state: %s", getState().name());
        sendFinishFragment(false);
    }

    // Refreshes the preview layout on the UI thread
    public void refreshLayout() {
        postRefreshLayout(null);
    }

    /**
     * The controller calls this once the camera session is started again after a picture (or
     * after a camera error), with the sizes it chose then: the preview is laid out again for them.
     */
    @Override
    public void onPictureSaved() {
        refreshLayout();
    }

    /**
     * The torch status is not used; the flash result is judged only from the detection result.
     */
    public final void onFlashObverseResult(Picture picture, SpatialDetectionResult result, boolean torchEnabled) {
        handleFlashResult(picture, result);
    }

    /**
     * Shows the overlay's current message as message text only while searching, not animating, and
     * when it differs, case-insensitively, from the default hint. In every other case the message
     * text is cleared.
     */
    public void updateHintText() {
        boolean anim = animating;
        CharSequence fallback = overlayController.getMessageText();

        if (getState().isSearching && !anim && !hintText.equalsIgnoreCase(fallback.toString())) {
            overlayController.setMessageText(fallback);
            return;
        }

        overlayController.setMessageText(null);
    }

    /**
     * Moves the layout refresh to the UI thread, which it needs because it changes view layout
     * parameters.
     */
    public void postRefreshLayout(Runnable backgroundTask) {
        runOnUiThread(() -> refreshPreviewLayout(backgroundTask));
    }

    public final void onFlashReverseResult(Picture picture, SpatialDetectionResult result, boolean torchEnabled) {
        handleReverseWithFlash(picture, result);
    }

    /**
     * Restarts a search pass: it arms the shutter and detection timers, restarts user help for
     * plain obverse or reverse searches and for passports, shows the message, and schedules the
     * next recording restart.
     */
    public void retryCapture() {
        scheduleSearchLoop();
        resetSearchTimer();

        boolean passport = Document.isPassportTemplateId(documentsList.get(0));
        SydeVioState state = getState();

        if (state == SydeVioState.SEARCHING_OBVERSE_WITHOUT_FLASH ||
                state == SydeVioState.SEARCHING_REVERSE_WITHOUT_FLASH ||
                (passport)) {
            overlayController.cancelUserHelp(analysisLoop);
            overlayController.showUserHelpDialog(getActivity(), requireConfiguration(), analysisLoop);
        }

        overlayController.showMessage();
        scheduleRestart();
    }

    /**
     * Non-cancellable, so the only way out is the button, which logs the failure and sends the
     * camera failure intent.
     */
    public final Dialog createCameraErrorDialog() {
        Context context = requireActivity();
        int color = context.getResources().getColor(ColorIds.alertButtonText);

        return releasable.newBuilder()
                .useAlertType()
                .setContext(context)
                .setStyle(alertStyle)
                .setFallbackThemeId(StyleIds.alertDialog)
                .setTitle(cameraErrorAlertTitle)
                .message(cameraErrorAlert)
                .setCancelable(false)
                .setPositiveButtonListener((dialog, id) -> onCameraFailureDialog(dialog, id))
                .setPositiveButtonText(positiveButtonText)
                .setPositiveButtonTextColor(color).build();
    }

    /**
     * Saves the shot just taken as the obverse without flash, then switches to the flash analysis
     * state and restarts the session, so the next detection is handled as the flash shot.
     */
    public final void onFlashObverseCaptured(Picture picture, SpatialDetectionResult result, boolean torchEnabled) {
        captureAndSaveImage(picture, result, VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH);
        setState(SydeVioState.ANALYZING_OBVERSE_WITH_FLASH);
        cameraController.setCaptureAllowed(true);
        cameraController.startSessionDefault(null);
    }

    /**
     * Uses the detection delay of the current face. On the first reverse pass it flips the overlay
     * once, recorded in the view model so that later restarts do not flip again. After the delay
     * it requests a stop, re-arms both timers and stops recording.
     */
    public final void scheduleRestart() {
        int obverseLoopDelay = obverseDetectionDelay;
        SydeVioState state = getState();
        cameraController.setStopRequested(false);

        if (state.isReverseFace) {
            obverseLoopDelay = reverseDetectionDelay;

            if (!viewModel.getAlreadyFlipped()) {
                overlayController.flipDocument();
                viewModel.setAlreadyFlipped(true);
            }
        }

        // For example, a reverse delay of 2 gives 2000 ms; 0 or a negative value posts with no
        // delay.
        int delayMillis = (obverseLoopDelay > 0) ? obverseLoopDelay * 1000 : 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cameraController.setStopRequested(true);
                scheduleSearchLoop();
                resetSearchTimer();
                stopRecording();
            }
        }, delayMillis);
    }

    /**
     * Synchronized and posted to the UI thread. The arrows use templateProximity and progress as
     * they stand when the post runs.
     */
    @Override
    public synchronized void setCaptureRect(Rect rect) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayController.updateArrowsForProximity(rect, getState().isSearching, templateProximity, progress, documentRect, getDisplaySize());
            }
        });
    }

    /**
     * The pass variant of the text is used for passports or when the obverse flash pass is off.
     * Its button starts retryCapture, so the search begins only after the user dismisses it.
     */
    public final Dialog createInfoDialog() {
        Context context = requireActivity();
        int color = context.getResources().getColor(ColorIds.alertButtonText);
        String message;
        String title;
        boolean passport = Document.isPassportTemplateId(documentsList.get(0));

        if (passport || !isObverseFlashEnabled()) {
            message = infoAlertPass;
            title = infoAlertTitlePass;
        } else {
            message = infoAlert;
            title = infoAlertTitle;
        }

        return releasable.newBuilder()
                .useAlertType()
                .setContext(context)
                .setStyle(alertStyle)
                .setFallbackThemeId(StyleIds.alertDialog)
                .setTitle(title)
                .message(message)
                .setCancelable(false)
                .setPositiveButtonListener((dialog, id) -> onRetryDialog(dialog, id))
                .setPositiveButtonText(positiveButtonText)
                .setPositiveButtonTextColor(color).build();
    }

    public final void enableTorch() {
        cameraController.focusWithFlashMode(FlashMode.TORCH, null);
    }

    /**
     * The gate for starting capture: both readiness flags must be set, and the start runs after a
     * layout refresh so that the rectangle matches the current preview.
     */
    public void maybeStartFaceCapture() {
        if (cameraReady.get() && focusReady.get()) {
            postRefreshLayout(() -> startFaceCapture());
        }
    }

    @Override
    public TimeWithoutPhotoListener getCaptureController() {
        return this;
    }

    /**
     * The side comes from the view model's face, so that face must be set before this is called;
     * the document types are a copy of documentsList.
     */
    public final DocumentDetectorFactory createDetectorFactory() {
        DocumentFace face = viewModel.getDocumentFace();
        DocumentSide side = (face == DocumentFace.OBVERSE) ? DocumentSide.OBVERSE : DocumentSide.REVERSE;
        List<String> documentTypes = getDocumentType();
        return new DefaultDocumentDetectorFactory(CaptureType.DOCUMENT, side, getResourcesDatabase(), getLogger(), documentTypes);
    }

    /**
     * The state is set before stopping recording, so that what follows the stop sees
     * SAVING_FRAME_WITH_FLASH.
     */
    public final void saveFrameWithFlash() {
        setState(SydeVioState.SAVING_FRAME_WITH_FLASH);
        stopRecording();
    }

    /**
     * Switches everything to the reverse face. The view model's face must change before
     * createDetectorFactory, which reads it to pick the reverse side. The overlay setup then
     * happens after a 500 ms delay through ReverseFaceStarter.
     */
    public final void startReverseFace() {
        setState(SydeVioState.SEARCHING_REVERSE_WITHOUT_FLASH);
        viewModel.setDocumentFace(DocumentFace.REVERSE);

        DocumentDetectorFactory factory = createDetectorFactory();
        cameraController.recreateDetectors(factory, requireContext().getApplicationContext());
        cameraController.setCaptureAllowed(true);

        overlayController.setProgress(-1);
        overlayController.cancelUserHelp(analysisLoop);
        overlayController.showUserHelpDialog(getActivity(), requireConfiguration(), analysisLoop);
        overlayController.resetLevel();
        runOnUiThread(() -> scheduleReverseFaceStart());
    }

    @Override
    public void onReady() {
        runOnUiThread(() -> invokePostRepeatDialog());
    }

    /**
     * Reports how long no photo has been taken, with the seconds and the capture type, through
     * launchIntent.
     */
    @Override
    public void VDTimeWithoutPhotoTaken(int time, VDEnums.VDCaptureType captureType) {
        Intent interfaceIntent = new Intent("com.zenratro.sydeVio.documentFragment.timeWithoutCapture");
        interfaceIntent.putExtra("com.zenratro.sydeVio.documentFragment.timeWithoutCapture.seconds", time);
        interfaceIntent.putExtra("com.zenratro.sydeVio.documentFragment.timeWithoutCapture.type", captureType);
        launchIntent(interfaceIntent);
    }

    /**
     * Builds an indeterminate progress dialog with the configured animation image. When a text
     * color is configured, the message is wrapped in an HTML font tag for that color.
     */
    public final Dialog createFlashWaitingDialog() {
        Context context = requireActivity();
        int colorId = context.getResources().getColor(ColorIds.alertButtonText);
        String flashWaitingMessage = flashWaitingAlert;

        if (flashWaitingTextColor != -1) {
            // For example, 0xFF336699 formats as "FF336699", and dropping the first two characters
            // removes the alpha byte, which leaves "336699".
            String hexValue = String.format("%X", flashWaitingTextColor);
            hexValue = hexValue.substring(2);
            flashWaitingMessage = String.format("<font color=\"#%s\">%s</font>", hexValue, flashWaitingMessage);
        }

        return releasable.newBuilder()
                .useProgressType()
                .setContext(context)
                .setStyle(alertStyle)
                .setThemeName(flashWaitingAlertStyle)
                .setFallbackThemeId(StyleIds.progressDialog)
                .message(flashWaitingMessage)
                .setPositiveButtonTextColor(colorId)
                .setIndeterminate(true)
                .setIndeterminateDrawableName(flashWaitingAnimationImage).build();
    }

    /**
     * Both posts go on one new handler: the torch comes on after 1000 ms and the frame is saved
     * 500 ms later, which gives the torch time to light the scene.
     */
    public final void scheduleTorchAndSave(boolean flashEnabled) {
        Handler handler = new Handler();
        handler.postDelayed(() -> enableTorch(), 1000L);
        handler.postDelayed(() -> saveFrameWithFlash(), 1500L);
    }

    /**
     * Shows the waiting dialog, turns the flash on, and only after that switch reports back
     * re-enables capture and restarts the session.
     */
    public final void startReverseFlash() {
        setState(SydeVioState.ANALYZING_REVERSE_WITH_FLASH);
        postShowFlashDialog();

        cameraController.focusWithFlashMode(FlashMode.ON, new ToggleListener() {
            @Override
            public void onToggled(boolean status) {
                cameraController.setCaptureAllowed(true);
                cameraController.startSessionDefault(null);
            }
        });
    }

    @Override
    public List<String> getSupportedDocuments() {
        return possibleDocuments;
    }

    public final Dialog createRepeatNoFlashDialog() {
        Context context = requireActivity();
        int color = context.getResources().getColor(ColorIds.alertButtonText);

        return releasable.newBuilder()
                .useAlertType()
                .setContext(context)
                .setStyle(alertStyle)
                .setFallbackThemeId(StyleIds.alertDialog)
                .setTitle(repeatNoFlashAlertTitle)
                .message(repeatNoFlashAlert)
                .setCancelable(false)
                .setPositiveButtonListener((dialog, id) -> onRepeatNoFlashDialog(dialog, id))
                .setPositiveButtonText(positiveButtonText)
                .setPositiveButtonTextColor(color).build();
    }

    public final void invokePostRepeatDialog() {
        postShowRepeatNoFlashDialog();
    }

    /**
     * A detection during a document search moves to the matching analyzing state and may schedule
     * the flash dialog. The session is restarted in every case, including a manual shutter press
     * outside a search state.
     */
    public void startAnalysisAfterDetect() {
        SydeVioState state = getState();

        if (state.isSearchingDocument) {
            if (state.isObverseFace) {
                setState(SydeVioState.ANALYZING_OBVERSE_WITHOUT_FLASH);
                scheduleObverseCheck();
            } else if (state.isReverseFace) {
                setState(SydeVioState.ANALYZING_REVERSE_WITHOUT_FLASH);
                scheduleReverseCheck();
            }
        }

        cameraController.startSessionDefault(null);
    }

    public final Dialog createRequirementsDialog() {
        Context context = requireActivity();
        int color = context.getResources().getColor(ColorIds.alertButtonText);

        return releasable.newBuilder()
                .useAlertType()
                .setContext(context)
                .setStyle(alertStyle)
                .setFallbackThemeId(StyleIds.alertDialog)
                .setTitle(requirementsAlertTitle)
                .message(requirementsAlertMessage)
                .setCancelable(false)
                .setPositiveButtonListener((dialog, id) -> onRequirementsDialog(dialog, id))
                .setPositiveButtonText(positiveButtonText)
                .setPositiveButtonTextColor(color).build();
    }

    public final void retryCaptureCallback() {
        retryCapture();
    }

    /**
     * Acts only while capturing, before capture is possible, and when the proximity differs from
     * the last one. It then logs, stores the mapped value for the arrows, updates the message, and
     * passes the color for this proximity to applyProximity on the UI thread.
     */
    public void onTemplateProximityChanged(VDConstantDefinition.TemplateProximity proximity) {
        SydeVioState state = getState();

        if (capturing.get()) {
            if (!state.isCapturePossible) {
                if (lastProximity != proximity) {
                    Loggers.logTag(LogTag.TEMPLATE_DISTANCE, proximity.toString());

                    int proximityColor = getProximityColor(proximity);
                    lastProximity = proximity;
                    this.templateProximity = mapProximity(proximity);
                    updateSearchState();
                    overlayController.updateMessageForProximity(state, proximity);

                    runOnUiThread(() -> applyProximity(proximity, proximityColor));
                }
            }
        }
    }

    /**
     * Recreates the controller's camera attachment and detectors each time recording stops. The
     * preview refresh relays the layout once frames arrive.
     */
    @Override
    public CameraListener createCameraCallback() {
        return new CameraListenerAdapter() {
            @Override
            public void onPreviewStarted(CameraDevice cameraDevice) {
                refreshLayout();
            }

            @Override
            public void onRecordingStopped(CameraDevice cameraDevice) {
                // Only the plain obverse search is parked in CALCULATING_AWAITING, which
                // startCapture keeps on a later resume.
                if (getState() == SydeVioState.SEARCHING_OBVERSE_WITHOUT_FLASH) {
                    setState(SydeVioState.CALCULATING_AWAITING);
                }

                cameraController.attachCamera(cameraDevice);
                DocumentDetectorFactory factory = createDetectorFactory();
                cameraController.capture(factory, getContext().getApplicationContext(), new ToggleListener() {
                    @Override
                    public void onToggled(boolean status) {
                        focusReady.set(true);

                        // The first focus result after requestPicture is consumed without starting
                        // capture; every other result tries maybeStartFaceCapture.
                        if (!pendingDetection.get()) {
                            maybeStartFaceCapture();
                            return;
                        }

                        pendingDetection.set(false);
                    }
                });
            }
        };
    }

    // Binds the shutter button, its popup and the translucent layer
    public final void setupShutterClick() {
        final Button button = shutterButton;

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Loggers.logTag(LogTag.DOCUMENT_CAPTURED_WITH_BUTTON, "true");
                // Only a press during the plain obverse search marks a manual capture and blocks
                // hint messages; at other times the press just starts analysis.
                if (getState() == SydeVioState.SEARCHING_OBVERSE_WITHOUT_FLASH) {
                    captureRequested = true;
                    animating = true;
                }

                button.setVisibility(View.GONE);
                scheduleHideShutter();
                startAnalysisAfterDetect();
            }
        });
    }

    /**
     * After the repeat-without-flash dialog, it dismisses dialogs, resets to the obverse, and
     * starts a new search pass on the UI thread.
     */
    public final void onRestartFlashAdvance(boolean restarted) {
        releasable.dismissAll();
        prepareFace(DocumentFace.OBVERSE);
        runOnUiThread(() -> retryCaptureCallback());
    }

    public final boolean isObverseFlashEnabled() {
        return flashAvailable && obverseFlash;
    }

    /**
     * Saves a picture only while capturing and when the save thread's handler exists; otherwise
     * the picture is dropped. It resets the controller's attempts, builds a CaptureProcessor from
     * the detection result and the settings, and posts it to the save thread. Each image it
     * produces is written to a file and announced with its path, type, candidates, blur and light
     * spot flags.
     */
    public void captureAndSaveImage(Picture picture, SpatialDetectionResult result, VDEnums.VDCaptureType captureType) {
        if (capturing.get()) {
            Handler saveHandler = analysisLoop.getSaveImageHandler();

            if (saveHandler != null) {
                cameraController.setAttempts(0);
                // A manual capture reports every original candidate, because detection did not
                // narrow them.
                List<String> documentList = captureRequested ? originalDocuments : possibleDocuments;
                Loggers.logTagFormatted(LogTag.DOCUMENT_CAPTURED, "capture_face : %s, possible_documents : %s, seltaNorInfoList: %s", captureType.name(), documentList.toString(), cameraController.callback.getFoundCodes().toString());
                boolean captureRequired = isCaptureRequired(captureType);
                // Both flags are computed now, on the calling thread, because the finish callback
                // runs later on the UI thread.
                boolean withoutFlash = isCaptureWithoutFlash(captureType);
                boolean hasBrights = result.getLightBlobDetected();
                Point displaySize = getRealDisplaySize(requireActivity());

                CaptureClassType captureClass = getDocumentPosition(captureType);
                CaptureProcessor.CaptureListener listener = new CaptureProcessor.CaptureListener() {
                    @Override
                    public void onCaptured(@Nullable byte[] imageBytes, boolean fromCrop) {
                        try {
                            // A cropped image gets a "_crop" suffix, so the crop and the full
                            // image of one capture type are saved under different names.
                            String name = (fromCrop ? captureType.name() + "_crop" : captureType.name());
                            String filePath = FileUtils2.saveImage(requireActivity(), imageBytes, name);

                            if (filePath == null) {
                                Logger2.logWarning(TAG, "The path argument is null.");
                            } else {
                                Intent interfaceIntent = new Intent("com.zenratro.sydeVio.documentFragment.imageCaptured");
                                interfaceIntent.putExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.path", filePath);
                                interfaceIntent.putExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.type", captureType);
                                interfaceIntent.putStringArrayListExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.documents", new ArrayList<>(documentList));
                                interfaceIntent.putExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.blurry", blurry.get());
                                interfaceIntent.putExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.hasBrights", hasBrights);
                                interfaceIntent.putExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.cut", fromCrop);
                                launchIntent(interfaceIntent);
                            }
                        } catch (IllegalStateException | IOException e) {
                            Logger2.logError(TAG, e);
                        }
                    }

                    // Success is sent only when this capture ends the flow and no flash shot of
                    // the same face is still to come.
                    @Override
                    public void finish() {
                        runOnUiThread(() -> onFinishResult(withoutFlash, captureRequired));
                    }

                    private void onFinishResult(boolean withoutFlash, boolean captureRequired) {
                        if (!withoutFlash && captureRequired) {
                            finishWithSuccess();
                        }
                    }
                };

                CaptureProcessor builder = new CaptureProcessor.Builder()
                        .setArtifactClass(captureClass)
                        .setBidiCodes(cameraController.callback.getFoundCodes())
                        .setCaptureType(captureType)
                        .setContext(requireContext())
                        .setCropImage(cutImage)
                        .setCropScreen(cutScreen)
                        .setDelegate(listener)
                        .setDetection(result.getCandidate())
                        .setDisplaySizeFromPoint(displaySize)
                        .setMaximumMegapixels(megapixels)
                        .setPicture(picture)
                        .build();
                // Page 0 stands for the obverse document class and 1 for any other class.
                sendBidiEvaluation((captureClass != CaptureClassType.DOCUMENT_OBVERSE) ? 1 : 0);
                saveHandler.post(builder);
            }
        }
    }

    /**
     * Dismisses other dialogs first, then places the error dialog over the document rectangle.
     */
    public final void showCameraErrorDialog() {
        releasable.dismissAll();
        Dialog dialog = createCameraErrorDialog();
        FrameLayout.LayoutParams layoutParams = buildPreviewLayoutParams();
        showDialogInBounds(layoutParams, dialog, alertStyle, documentRect);
    }

    public final boolean isReverseFlashEnabled() {
        return flashAvailable && reverseFlash;
    }

    @Override
    public String getNegativeButtonText() {
        return getActivity().getResources().getString(android.R.string.cancel);
    }

    public final void showInfoDialog() {
        releasable.dismissAll();
        Dialog dialog = createInfoDialog();
        FrameLayout.LayoutParams params = buildPreviewLayoutParams();
        showDialogInBounds(params, dialog, alertStyle, documentRect);
    }

    public final CaptureClassType getDocumentPosition(VDEnums.VDCaptureType captureType) {
        return captureType.isObverse() ? CaptureClassType.DOCUMENT_OBVERSE : CaptureClassType.DOCUMENT_REVERSE;
    }

    @Override
    public Rect getCropRect() {
        return documentRect;
    }

    @Override
    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    /**
     * Posting to the UI thread lets timer and detection callbacks hide the button from any thread.
     */
    public void scheduleHideShutter() {
        runOnUiThread(() -> hideShutterButton());
    }

    public final void showFlashDialogNow() {
        postShowFlashDialog();
    }

    public void onFpsUpdate(double fps) {
        Loggers.logTagFormatted(LogTag.FPS, "%.4f", fps);
        overlayController.cancelUserHelp(analysisLoop);
        overlayController.showUserHelpDialog(getActivity(), requireConfiguration(), analysisLoop);
    }

    /**
     * Routes each analyzed picture by state. The flash states first pulse the torch through
     * requestTorchThenCallback, and every other state ignores the picture.
     */
    @Override
    public void onDetectionComplete(Picture picture, SpatialDetectionResult result, SydeVioState state) {
        switch (state) {
            case ANALYZING_OBVERSE_WITHOUT_FLASH:
                handleObverseWithoutFlash(picture, result);
                return;
            case ANALYZING_OBVERSE_WITH_FLASH:
                requestTorchThenCallback(torchEnabled -> onFlashObverseResult(picture, result, torchEnabled));
                return;
            case ANALYZING_REVERSE_WITHOUT_FLASH:
                handleReverseWithoutFlash(picture, result);
                return;
            case ANALYZING_REVERSE_WITH_FLASH:
                requestTorchThenCallback(torchEnabled -> onFlashReverseResult(picture, result, torchEnabled));
                return;
            default:
                return;
        }
    }

    @Override
    public int getPermissionRequestCode() {
        return 1;
    }

    /**
     * Ignored when not capturing. It clears the stop request and the drawn area here, then does
     * the overlay work on the UI thread.
     */
    public void onDocumentDetected(VDConstantDefinition.AnalysisType type) {
        if (!capturing.get()) {
            return;
        }

        Loggers.logTag(LogTag.DOCUMENT_DETECTED, "documentDetected");
        cameraController.setStopRequested(false);
        setDetectionArea(null);
        runOnUiThread(() -> handleDocumentDetected(type));
    }

    /**
     * The overlay message is made invisible so it does not show through behind the waiting dialog.
     */
    public final void showFlashDialog() {
        releasable.dismissAll();
        Dialog dialog = createFlashWaitingDialog();
        FrameLayout.LayoutParams params = buildPreviewLayoutParams();

        if (overlayController != null) {
            overlayController.getMessageViewField().setVisibility(View.INVISIBLE);
        }

        showDialogInBounds(params, dialog, alertStyle, documentRect);
    }

    @Override
    public String[] getRequiredPermissions() {
        return REQUIRED_PERMISSIONS;
    }

    public void postProgress(int progress) {
        runOnUiThread(() -> onProgressUpdate(progress));
    }

    public final void showRepeatNoFlashDialog() {
        releasable.dismissAll();
        Dialog dialog = createRepeatNoFlashDialog();
        FrameLayout.LayoutParams params = buildPreviewLayoutParams();
        showDialogInBounds(params, dialog, alertStyle, documentRect);
    }

    @Override
    public Class<VDDocumentConfiguration> createConfigurationClass() {
        return VDDocumentConfiguration.class;
    }

    /**
     * The state is read before posting, so onSearchResult judges the result by the state at
     * detection time.
     */
    public void onDocumentsFound(List<String> documents) {
        if (!capturing.get()) {
            return;
        }

        SydeVioState state = getState();
        runOnUiThread(() -> onSearchResult(documents, state));
    }

    /**
     * Passes null bounds, so the requirements alert keeps the dialog's default placement.
     */
    public final void showRequirementsAlert() {
        releasable.dismissAll();
        Dialog dialog = createRequirementsDialog();
        FrameLayout.LayoutParams layoutParams = buildPreviewLayoutParams();
        showDialogInBounds(layoutParams, dialog, alertStyle, null);
    }

    @Override
    public String[] getRequiredFeatures() {
        return new String[]{"android.hardware.camera.autofocus"};
    }

    /**
     * Loads the stencil only for a single candidate and a known face.
     */
    public final void previewFace(DocumentFace face) {
        if (documentsList.size() == 1) {
            String docName = documentsList.get(0);

            if (face != null) {
                overlayController.loadStencilForDocument(docName, face, documentRect, getResourcesDatabase());
            }
        }
    }

    /**
     * The info dialog is shown for every start except the reverse search, and its button later
     * calls retryCapture; otherwise the search restarts at once.
     */
    public final void startFaceCapture() {
        if (infoAlertShow && getState() != SydeVioState.SEARCHING_REVERSE_WITHOUT_FLASH) {
            postShowInfoDialog();
            return;
        }

        retryCapture();
    }

    @Override
    public View getPreviewView() {
        return rootView.findViewById(LayoutIds.cameraPreview);
    }

    /**
     * Runs only when the shutter button is configured. It places the button and shows the popup
     * next to it; animating stays true until the popup is dismissed after closeButtonDelay
     * seconds.
     */
    public void animateShutterIn() {
        if (shutterButtonShow) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Point displaySize = getDisplaySize();
                    positionShutterButton(shutterOffset);

                    int size = shutterButton.getLayoutParams().width;

                    shutterButton.setClickable(true);
                    // For example, a 1080 px wide display, a 900 px rectangle, a 120 px button and
                    // an offset of 30 give x = (180 + 120) / 2 + 30 = 180 and y = -150.
                    shutterPopup.showAtAnchor(rootView, (((((displaySize.x - documentRect.width()) + size)) / 2)) + shutterOffset, -(((((size)) + shutterOffset))));
                    animating = true;

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PopupDismisser.dismissPopup(shutterPopup);
                            animating = false;
                        }
                    }, closeButtonDelay * 1000L);
                }
            });
        }
    }

    /**
     * A handler created on the UI thread, since startReverseFace posts this call there; the
     * reverse setup runs 500 ms later.
     */
    public final void scheduleReverseFaceStart() {
        Handler handler = new Handler();
        handler.postDelayed(new ReverseFaceStarter(this), 500L);
    }

    /**
     * Returns a copy, so the detector factory is not affected by later narrowing of documentsList.
     */
    @Override
    public List<String> getDocumentType() {
        return documentsList.clone();
    }

    /**
     * Shows the message while searching and not animating; in every other case it hides it.
     */
    public void updateSearchState() {
        boolean isSearching = getState().isSearching;

        if (isSearching && !animating) {
            overlayController.showMessage();
            return;
        }

        overlayController.hideMessageViewAsync();
    }

    public final void applyProximity(VDConstantDefinition.TemplateProximity proximity, int progress) {
        updateProximityOverlay(proximity, progress);
        updateHintText();
    }

    public final void finishWithSuccess() {
        sendFinishFragment(true);
    }

    /**
     * Any existing popup is dismissed before a new one is created for the current activity and
     * configuration.
     */
    public final void initViews() {
        shutterButton = (Button) rootView.findViewById(LayoutIds.shutterButton);

        setupShutterClick();
        shutterPopup = PopupDismisser.dismissPopup(shutterPopup);
        shutterPopup = new ShutterButtonPopup(getActivity(), requireConfiguration());
        translucentLayer = (TranslucentLayer) rootView.findViewById(LayoutIds.translucentLayer);
    }

    /**
     * Passports never use the flash. Otherwise the current face's flash setting decides, and it
     * also needs the device flash.
     */
    @Override
    public boolean isFlashOn() {
        String docName = documentsList.get(0);

        if (Document.isPassportTemplateId(docName)) {
            return false;
        }

        if (getState().isObverseFace) {
            return isObverseFlashEnabled();
        }

        return isReverseFlashEnabled();
    }

    @Override
    public Class<DocumentClassificationViewModel> createViewModelClass() {
        return DocumentClassificationViewModel.class;
    }

    /**
     * Goes through requestFocus, so a reverse pass may start before the flash obverse image is
     * saved and dialogs are dismissed.
     */
    public void captureObverseWithFlash(Picture picture, SpatialDetectionResult result) {
        requestFocus(new ToggleListener() {
            @Override
            public void onToggled(boolean status) {
                captureAndSaveImage(picture, result, VDEnums.VDCaptureType.VD_OBVERSE_WITH_FLASH);
                releasable.dismissAll();
            }
        });
    }

    /**
     * With the obverse flash pass on, the flash is turned on and the plain shot is saved in
     * onFlashObverseCaptured; otherwise the plain shot is saved after requestFocus.
     */
    public final void handleObverseDetection(Picture picture, SpatialDetectionResult result) {
        if (isObverseFlashEnabled()) {
            cameraController.focusWithFlashMode(FlashMode.ON, e -> onFlashObverseCaptured(picture, result, e));
            return;
        }

        requestFocus(new ToggleListener() {
            @Override
            public void onToggled(boolean status) {
                captureAndSaveImage(picture, result, VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH);
            }
        });
    }

    /**
     * Marks the request so the next focus callback is consumed. restartProcessForFlash calls the
     * superclass method directly and so does not set this mark.
     */
    @Override
    public void requestPicture(ToggleListener callback) {
        pendingDetection.set(true);
        super.requestPicture(callback);
    }

    public final void invokeCallback(ToggleListener callback, boolean value) {
        if (callback != null) {
            callback.onToggled(value);
        }
    }

    /**
     * Judges the flash shot. Over or under exposure, or a frame not allowed for flash, retakes it
     * through showFrameOverlay. A flash detected with a front camera in landscape leads, once, to
     * the repeat-without-flash dialog. Any other shot is saved as the obverse with flash.
     */
    public void handleFlashResult(Picture picture, SpatialDetectionResult result) {
        boolean flashDetected = result.getCameraFlashDetected();
        boolean landscapeFront = frontFacing && (viewModel.getDisplayOrientation() == ScreenOrientation.LANDSCAPE);
        boolean isCard = documentsList.contains("AT_DrivingLicense_2004");
        // For example, a front camera in landscape with no flash detected and no
        // "AT_DrivingLicense_2004" candidate gives false; a back camera always gives true.
        boolean flashFrameAllowed = flashDetected || isCard || !landscapeFront;
        boolean isRestartFrame = flashDetected && flashRestartAllowed && landscapeFront;

        if (result.getOverExposed() || result.getUnderExposed() || !flashFrameAllowed) {
            Loggers.logTag(LogTag.PICTURE_WITH_FLASH_IS_A_FRAME, "is a frame: true");
            showFrameOverlay();
        } else {
            if (isRestartFrame) {
                onReady();
            } else {
                Loggers.logTag(LogTag.PICTURE_WITH_FLASH_IS_A_FRAME, "is a frame: false");
                captureObverseWithFlash(picture, result);
            }
        }
    }

    /**
     * getRealSize includes the system bars, so this can be larger than getDisplaySize.
     */
    public final Point getRealDisplaySize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }

    /**
     * User help stops first; a passport then takes its own single-shot path.
     */
    public void handleObverseWithoutFlash(Picture picture, SpatialDetectionResult result) {
        boolean passport = Document.isPassportTemplateId(documentsList.get(0));
        overlayController.cancelUserHelp(analysisLoop);

        if (passport) {
            capturePassport(picture, result);
            return;
        }

        handleObverseDetection(picture, result);
    }

    /**
     * Starts the reverse face when one is needed and the controller is not done; the callback
     * always receives true.
     */
    public final void captureIfNeeded(ToggleListener callback) {
        if (shouldCaptureReverse() && !cameraController.isDone()) {
            startReverseFace();
        }

        invokeCallback(callback, true);
    }

    /**
     * The tick appears 400 ms later, after the save has been posted. If that finished the
     * controller, the stencil is cleared.
     */
    public final void capturePassport(Picture picture, SpatialDetectionResult result) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onDetectionFinished();
            }
        }, 400L);

        captureAndSaveImage(picture, result, VDEnums.VDCaptureType.VD_OBVERSE_PASSPORT_WITHOUT_FLASH);
        if (cameraController.isDone()) {
            overlayController.loadStencilForDocument(null, DocumentFace.OBVERSE, documentRect, getResourcesDatabase());
        }
    }

    /**
     * Dismisses dialogs and returns to the plain obverse search, or to the passport search when
     * the first candidate is a passport template.
     */
    public void setInitialSearchingState() {
        boolean passport = Document.isPassportTemplateId(documentsList.get(0));
        releasable.dismissAll();

        SydeVioState state = SydeVioState.SEARCHING_OBVERSE_WITHOUT_FLASH;
        setState(passport ? SydeVioState.SEARCHING_PASSPORT_WITHOUT_FLASH : state);
    }

    /**
     * The last shot of the reverse: it dismisses the waiting dialog, shows the tick and saves the
     * image.
     */
    public void handleReverseWithFlash(Picture picture, SpatialDetectionResult result) {
        releasable.dismissAll();
        onDetectionFinished();
        captureAndSaveImage(picture, result, VDEnums.VDCaptureType.VD_REVERSE_WITH_FLASH);
    }

    public void stopCapturing() {
        capturing.set(false);
    }

    /**
     * Saves the plain reverse shot. It then either starts the reverse flash pass or finishes the
     * face, and re-enables capture when the controller reports it is done.
     */
    public void handleReverseWithoutFlash(Picture picture, SpatialDetectionResult result) {
        captureAndSaveImage(picture, result, VDEnums.VDCaptureType.VD_REVERSE_WITHOUT_FLASH);
        overlayController.cancelUserHelp(analysisLoop);

        if (isReverseFlashEnabled()) {
            startReverseFlash();
            return;
        }

        releasable.dismissAll();
        onDetectionFinished();

        if (cameraController.isDone()) {
            cameraController.setCaptureAllowed(true);
        }
    }

    /**
     * A rotation or size change relays out the preview and recomputes the rectangle.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshLayout();
    }

    /**
     * Inflates the layout and wires the views before loadDocumentList, whose applyTimeouts can
     * throw when a configured shutter timeout is shorter than its advanced delay.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        hintText = getString(StringIds.defaultMessage);
        rootView = inflater.inflate(Layouts.sydeVioFragment, parent, false);
        initViews();
        loadDocumentList();

        BaseConfiguration configuration = requireConfiguration();
        IBlockingResourcesDatabase resourcesDatabase = getResourcesDatabase();
        TagLogger logger = new TagLogger("BIDI_DETECTION");
        // The detection manager becomes the controller's callback; captureAndSaveImage and
        // sendBidiEvaluation later read the codes it found.
        SeltaNorManager callback = new SeltaNorManager(new NoOpLogger(), new ResourceDatabaseHolder(resourcesDatabase), logger, new SeltaNorDelegate() {});
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        cameraController.setCallback(callback);
        cameraController.setCaptureAllowed(true);
        cameraController.setLogger(getLogger());
        cameraController.setVibrator(vibrator);
        boolean obverse = viewModel.getDocumentFace() == DocumentFace.OBVERSE;

        // The overlay views must be bound before the overlay loads its configuration and shows the
        // first message.
        overlayController.bindViews(activity, rootView);

        try {
            overlayController.loadConfiguration(getActivity(), configuration);
        } catch (IllegalColorValueException | PropertyNameNotFoundException e) {
            Logger2.logError(TAG, e);
        }

        overlayController.showNotFoundMessage(documentsList.get(0), obverse);
        overlayController.updateStencilVisibility();
        overlayController.setLightSpotColor(brightHelpCircleColor);

        if (closeButtonEnabled) {
            cameraHelper.addToView(activity, rootView);
        }

        return rootView;
    }

    /**
     * Lazily fetches the resources database once; the method is synchronized, so callers on
     * detection threads and the UI thread get the same instance.
     */
    public synchronized IBlockingResourcesDatabase getResourcesDatabase() {
        if (blockingResourcesDatabase == null) {
            blockingResourcesDatabase = CommonLibraryDepInjector.getBlockingResourcesDatabase(requireContext());
        }

        return blockingResourcesDatabase;
    }

    /**
     * Lazily creates one logger that forwards each tag and message to Loggers.
     */
    public synchronized ILibraryLogger getLogger() {
        if (logger == null) {
            logger = new ILibraryLogger() {
                @Override
                public void log(@NonNull String tag, @NonNull String message) {
                    Loggers.log(tag, message);
                }
            };
        }

        return logger;
    }

    public void finishCancelled() {
        sendFinishFragment(false);
    }

    /**
     * Keeps ERROR, keeps EXTREMELY_FAR and EXTREMELY_CLOSE only while searching, and maps
     * everything else to NOT_FOUND. For example, EXTREMELY_FAR gives EXTREMELY_FAR during a search
     * but NOT_FOUND outside one.
     */
    public final VDConstantDefinition.TemplateProximity mapProximity(VDConstantDefinition.TemplateProximity proximity) {
        boolean isSearching = getState().isSearching;
        boolean isExtremelyProximity = (proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_FAR || proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_CLOSE) && isSearching;

        return (proximity == VDConstantDefinition.TemplateProximity.ERROR || isExtremelyProximity) ? proximity : VDConstantDefinition.TemplateProximity.NOT_FOUND;
    }

    /**
     * Styles the button, then places it centred vertically in the preview with its right edge
     * offset pixels inside a document rectangle centred in the preview.
     */
    public final void positionShutterButton(int offset) {
        Point previewSize = getPreviewSize();
        Point displaySize = getDisplaySize();

        styleShutterButton();

        ViewGroup.LayoutParams params = shutterButton.getLayoutParams();
        int height = params.height;
        int width = params.width;

        int previewWidth = previewSize.x;
        int displayWidth = displaySize.x;
        int previewHeight = previewSize.y;
        int displayHeight = displaySize.y;

        // This reduces to (previewHeight - height) / 2; for a 1920 px preview and a 120 px button,
        // y is 900.
        int y = (((displayHeight + (previewHeight - displayHeight)) - height)) / 2;
        // This reduces to (previewWidth + rectangle width) / 2. For example, 1080 and 900 give
        // 990, then minus a 120 px button and a 30 px offset gives 840.
        int x = (((displayWidth + documentRect.width()) + (previewWidth - displayWidth))) / 2;
        x = (((x - width) - offset));

        shutterButton.setX(x);
        shutterButton.setY(y);
        rootView.invalidate();
    }

    /**
     * The aspect ratio falls back to 1.58 when the document is unknown to the database.
     */
    public Rect calculateDocumentRect(String document) {
        IBlockingResourcesDatabase database = getResourcesDatabase();
        Document d = database.getDocumentById(document);
        double aspectRatio = (d != null ? d.getAspectRatio() : 1.58);

        return DisplayUtils.computeCenteredRect(getDisplaySize(), getPreviewSize(), aspectRatio, 1f);
    }

    /**
     * Restarts the session at the current preview size; once it reports back, the torch and the
     * frame save are scheduled.
     */
    public final void showFrameOverlay() {
        CameraSize previewSize = CameraSize.fromPoint(getPreviewSize());
        cameraController.startSessionWithDefault(previewSize, flashEnabled -> scheduleTorchAndSave(flashEnabled));
    }

    @Override
    public void onFrameReady(Picture picture, SpatialDetectionResult result) {
        captureAndSaveImage(picture, result, VDEnums.VDCaptureType.VD_OBVERSE_WITH_FLASH);
    }

    /**
     * Seconds before the shutter button may appear for the face being searched; callers multiply
     * by 1000 for milliseconds.
     */
    public final long getShutterTimeout() {
        return (getState().isSearchingObverse ? shutterTimeoutObverse : shutterTimeoutReverse);
    }

    /**
     * Clears flashRestartAllowed so this restart cannot repeat, resets progress and attempts, then
     * requests a picture whose result resets the flow to the obverse.
     */
    public final void restartProcessForFlash() {
        Loggers.logTag(LogTag.RESTART_PROCESS_NOT_CORRECT_FLASH, "Restarting process because there is not a centered flash");

        flashRestartAllowed = false;
        progress = 0;
        cameraController.setAttempts(0);
        super.requestPicture(restarted -> onRestartFlashAdvance(restarted));
    }

    public final long getAdvancedDetectionDelay() {
        return (getState().isSearchingObverse ? advancedObverseDelay : advancedReverseDelay);
    }

    public void dismissCancelled() {
        sendFinishFragment(false);
    }

    @Override
    public void onDetectionFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayController.showTick();
            }
        });
    }

    /**
     * Opaque black for ERROR, the configured far or close color only while searching, and opaque
     * white in every other case.
     */
    public int getProximityColor(VDConstantDefinition.TemplateProximity proximity) {
        boolean isSearching = getState().isSearching;

        if (proximity == VDConstantDefinition.TemplateProximity.ERROR) {
            return 0xFF000000;
        } else if (proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_FAR && isSearching) {
            return veryFarColor;
        } else if (proximity == VDConstantDefinition.TemplateProximity.EXTREMELY_CLOSE && isSearching) {
            return veryCloseColor;
        } else {
            return 0xFFFFFFFF;
        }
    }

    /**
     * Has no effect unless advanced detection is on. It blocks detection, cancels a pending
     * refocus and starts polling with detectionRunnable.
     */
    public void resetSearchTimer() {
        if (advancedDetectionEnabled) {
            detectionAllowed.set(false);
            cancelRefocus();
            searchHandler.postDelayed(detectionRunnable, checkInterval);
        }
    }

    /**
     * Enables the camera request with the lens chosen by the facing setting.
     */
    @Override
    public void configureSession(RequestBuilder request) {
        CameraDevice.LensFacing facing = frontFacing ? CameraDevice.LensFacing.FRONT : CameraDevice.LensFacing.BACK;

        request
                .setEnabled(true)
                .setLensFacing(facing);
    }

    /**
     * True for a non-passport without-flash capture of a face whose flash pass is on, meaning a
     * flash shot of that face follows. For example, VD_OBVERSE_WITHOUT_FLASH with obverse flash
     * enabled gives true.
     */
    public final boolean isCaptureWithoutFlash(VDEnums.VDCaptureType captureType) {
        return !captureType.isPassport() && captureType.getWithoutFlash() && ((captureType.isObverse() && isObverseFlashEnabled()) || (captureType.isReverse() && isReverseFlashEnabled()));
    }

    /**
     * Each call posts shutterRunnable again; it first runs after checkInterval.
     */
    public void scheduleSearchLoop() {
        searchHandler.postDelayed(shutterRunnable, checkInterval);
    }

    public final void clearOverlay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayController.hideTick();
            }
        });
    }

    /**
     * Must run after documentsList exists, because possibleDocuments starts as a copy of it before
     * the timeouts are checked.
     */
    public final void loadDocumentList() {
        possibleDocuments = documentsList.clone();
        applyTimeouts();
    }

    /**
     * When the evaluation flag is on, it sends the codes found for the given page; a missing flag
     * is logged and treated as false.
     */
    public final void sendBidiEvaluation(int page) {
        boolean bidiRetrievalEnabled;

        try {
            bidiRetrievalEnabled = requireConfiguration().getBoolean("evaluation_app_bidi_retrieval");
        } catch (PropertyNameNotFoundException e) {
            Logger2.logError(TAG, e);
            bidiRetrievalEnabled = false;
        }

        if (bidiRetrievalEnabled) {
            ArrayList seltaNorInfoList = new ArrayList<>(cameraController.callback.findCodesBySide(page));
            Intent intent = new Intent("com.zenratro.bidi.evaluation.codetoberead.coderead");
            intent.putParcelableArrayListExtra("bidis", seltaNorInfoList);
            launchIntent(intent);
        }
    }

    /**
     * Copies the configured seconds into the timeouts and checks only the current face. For
     * example, on the obverse a shutter timeout of 5 with an advanced delay of 8 throws
     * IllegalArgumentException.
     */
    public final void applyTimeouts() {
        shutterTimeoutObverse = secondsWithoutShutterObverse;
        shutterTimeoutReverse = secondsWithoutShutterReverse;
        closeButtonDelay = secondsWithShutterMessage;

        if (viewModel.getDocumentFace() == DocumentFace.OBVERSE) {
            if (shutterTimeoutObverse < advancedObverseDelay) {
                throw new IllegalArgumentException("SECONDS_WITHOUT_SHUTTER_BUTTON_OBVERSE must never be less than ADVANCED_DETECTION_OBVERSE_DELAY");
            }
        } else if (shutterTimeoutReverse < advancedReverseDelay) {
            throw new IllegalArgumentException("SECONDS_WITHOUT_SHUTTER_BUTTON_REVERSE must never be less than ADVANCED_DETECTION_REVERSE_DELAY");
        }
    }

    /**
     * Makes the dialog 0.5729167 of the display width and, with left gravity, centres it over
     * bounds shifted by the preview's left margin. For example, a 1080 px display gives a width of
     * 619; a margin of -60, a left of 90 and a width of 900 then give x = -60 + 90 + 140 = 170.
     */
    public final void applyDialogWindowLayout(Window window, Point displaySize, FrameLayout.LayoutParams params, Rect bounds) {
        int W_x = displaySize.x;
        float alertW = 0.5729167f;

        int newWidth = Math.round(W_x * alertW);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.LEFT;
        attr.width = newWidth;
        attr.x = params.leftMargin + bounds.left + ((bounds.width() - newWidth) / 2);
        window.setAttributes(attr);
    }

    /**
     * An inner list whose methods each hold lock, so a reader on a detection thread never sees
     * replaceAll halfway through clearing and refilling.
     */
    public class DocumentList<E> {

        public final Object lock = new Object();
        public final ArrayList<E> items;

        public DocumentList(List<E> items) {
            this.items = new ArrayList<>(items);
        }

        /**
         * Returns a new ArrayList snapshot; changes to the snapshot do not reach the list.
         */
        @Override
        public List<E> clone() {
            synchronized (lock) {
                return new ArrayList<>(items);
            }
        }

        public boolean contains(E element) {
            synchronized (lock) {
                return items.contains(element);
            }
        }

        public E get(int i) {
            synchronized (lock) {
                return items.get(i);
            }
        }

        /**
         * Clear and refill happen under one lock, so readers see either the old contents or the
         * new ones.
         */
        public void replaceAll(List<E> list) {
            synchronized (lock) {
                items.clear();
                items.addAll(list);
            }
        }

        public int size() {
            synchronized (lock) {
                return items.size();
            }
        }
    }
}
