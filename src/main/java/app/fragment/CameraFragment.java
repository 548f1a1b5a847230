/*
 * Runs a camera preview inside a fragment. Lifecycle hooks, registered in the constructor, move it
 * through a feature check, a permission check and a surface check, each of which sets one of three
 * flags. startPreview opens a CameraDevice only when all three flags are set, then binds it to the
 * preview view and sets its rotation. Feature and permission results are sent on the UI thread to
 * two listener lists. The fragment's own captureCallback and permissionCallback sit in those lists
 * from start to stop, so a passed feature check starts the permission check, and full permission
 * starts a preview attempt. Subclasses supply the preview view, features, permissions, session
 * setup, camera listener and rationale dialog.
 */
package app.fragment;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaRecorder;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zenratro.camera.CameraException;
import com.zenratro.camera.NoPreviewSurfaceAvailableException;

import app.camera2.CameraDevice;
import app.camera2.CameraListener;
import app.camera2.FactoryProvider;
import app.camera2.RequestBuilder;
import app.camera2.RequestBuilderFactory;
import app.camera2.ToggleListener;

import app.camera3.CameraModuleProvider;

import app.callback.Callback2;
import app.callback.EmptyCallback;

import camera.picture.Picture;

import app.config2.BaseConfiguration;

import app.detection.fps.PopupDismisser;

import app.display.DisplayUtils;
import app.display.ScreenOrientation;

import app.permission.DialogController;
import app.permission.PermissionListener2;
import app.permission.SessionListener2;

import app.logging.Logger2;

import app.mvp.ConfigurableViewModel;

import camera.size.CameraSize;

import camera.surface.ForwardingSurfaceTextureListener;
import camera.surface.SurfaceHolderCallbackAdapter;
import camera.surface.SurfaceTextureListenerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CameraFragment<C extends BaseConfiguration,
        V extends ConfigurableViewModel<C>> extends BaseFragment2<C, V> {

    public static final String TAG = "f";

    /**
     * Set only by permissionCallback when every required permission is held. Cleared when a
     * permission check finds one missing and again in onPauseEnd. It is one of the three gates in
     * startPreview.
     */
    public final AtomicBoolean sessionReady;

    /**
     * Set when captureCallback receives onStarted from the feature check, and cleared in
     * onPauseEnd. While it is set, verifySystemFeatures skips the feature scan and reports opened
     * at once.
     */
    public final AtomicBoolean cameraOpened;

    /**
     * Follows the preview surface callbacks: set on create, change or size change, and cleared on
     * destroy. It is also cleared explicitly in onPostStop.
     */
    public final AtomicBoolean surfaceAvailable;

    /**
     * Each entry is called on the UI thread by the notifyPermission… methods. The list keeps
     * duplicates, so a listener added twice is called twice.
     */
    public final List<PermissionListener2> permissionListeners;

    /**
     * Receives the feature-check results sent by verifySystemFeatures through the notifySession…
     * methods.
     */
    public final List<Callback2> sessionListeners;

    /**
     * Serialises startPreview's check-then-open sequence. Writes to camera use the monitor of this
     * instead.
     */
    public final Object lock;

    /**
     * Kept so releasePreviewSurface can detach the same instance that attachPreviewSurface
     * installed.
     */
    public ForwardingSurfaceTextureListener textureListener;

    public SurfaceHolder.Callback surfaceCallback;

    public AlertDialog permissionDialog;

    /**
     * Null whenever no device is held. It is volatile because isCameraOpen and other readers check
     * it without a lock.
     */
    public volatile CameraDevice camera;

    /**
     * Instance field initializers, including stateCallback, run before this body, so the adapter
     * registered at the end already exists.
     */
    public CameraFragment() {
        this.lock = new Object();
        this.sessionReady = new AtomicBoolean(false);
        this.cameraOpened = new AtomicBoolean(false);
        this.surfaceAvailable = new AtomicBoolean(false);
        this.permissionDialog = null;
        this.camera = null;
        this.permissionListeners = new ArrayList<>();
        this.sessionListeners = new ArrayList<>();
        this.addLifecycleCallbacks(stateCallback);
    }

    /**
     * Lifecycle order is: listeners and surface callbacks on start, feature check on resume,
     * camera release and flag reset on pause, detaching on stop, and a final dialog dismissal on
     * destroy.
     */
    public final FragmentLifecycleCallbacks stateCallback = new FragmentLifecycleAdapter() {
        @Override
        public void onPostStart(BaseFragment2 fragment) {
            // Adding both listeners here and removing them in onPostStop means feature and
            // permission results drive this fragment only while it is started.
            addPermissionListener(permissionCallback);
            addSessionListener(captureCallback);
            try {
                attachPreviewSurface();
            } catch (CameraException e) {
                Logger2.e(TAG, e);
                dispatchError(e);
            }
        }

        @Override
        public void onPreResume(BaseFragment2 fragment) {
            verifySystemFeatures();
        }

        @Override
        public void onPauseEnd(BaseFragment2 fragment) {
            // openCamera releases the current device if there is one. Both flags are then reset,
            // so the next resume must pass the feature and permission checks again before a
            // preview can start.
            openCamera();
            cameraOpened.set(false);
            sessionReady.set(false);
        }

        @Override
        public void onPostStop(BaseFragment2 fragment) {
            hideDialogs();
            // The surface flag is cleared by hand because the detached listeners will no longer
            // report the surface being destroyed.
            releasePreviewSurface();
            onSurfaceDestroyed();
            removeSessionListener(captureCallback);
            removePermissionListener(permissionCallback);
        }

        @Override
        public void onPostDestroy(BaseFragment2 fragment) {
            dismissPermissionDialog();
        }
    };

    /**
     * Called once per open attempt in tryOpenCamera. The listener it returns receives every event
     * the device reports, through a forwarding wrapper.
     */
    public abstract CameraListener createCameraCallback();

    /**
     * Receives a fresh builder before execute, so every open attempt is configured from scratch.
     */
    public abstract void configureSession(RequestBuilder requestBuilder);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation change is applied to a live device without reopening it.
        if (isCameraAvailable(camera)) {
            configureCamera(camera);
        }
    }

    /**
     * Releases the current device. When the release listener reports true, startPreview runs
     * (subject to its gates) and is given zoomListener; on false, zoomListener gets false. If no
     * camera is open, nothing runs and zoomListener is never called.
     */
    public void requestPicture(final ToggleListener zoomListener) {
        openCameraWithCallback(new ToggleListener() {
            @Override
            public void onToggled(boolean isZoom) {
                if (isZoom) {
                    startPreview(zoomListener);
                    return;
                }
                if (zoomListener != null) {
                    zoomListener.onToggled(false);
                }
            }
        });
    }

    /**
     * Releases the open device with no follow-up callback. It does nothing when camera is null.
     */
    public void openCamera() {
        openCameraWithCallback(null);
    }

    public void openCameraDefault() {
        requestPicture(null);
    }

    /**
     * While recording, the release waits until the exposure listener fires, whatever value it
     * reports. Otherwise the release starts at once.
     */
    public void openCameraWithCallback(final ToggleListener callback) {
        if (isCameraOpen()) {
            if (camera.isRecording()) {
                camera.addExposureListener(new ToggleListener() {
                    @Override
                    public void onToggled(boolean enabled) {
                        releaseCameraThen(callback);
                    }
                });
            } else {
                releaseCameraThen(callback);
            }
        }
    }

    /**
     * Needs camera to be non-null, because it is dereferenced right away. Callers check
     * isCameraOpen first. The field is cleared only when the listener reports true, and the
     * callback receives that value either way.
     */
    public void releaseCameraThen(final ToggleListener callback) {
        camera.addMeteringListener(new ToggleListener() {
            @Override
            public void onToggled(boolean disabled) {
                if (disabled) {
                    clearCamera();
                }
                if (callback != null) {
                    callback.onToggled(disabled);
                }
            }
        });
    }

    /**
     * Session listeners receive the feature-check results. remove drops one occurrence, matched by
     * equals.
     */
    public void addSessionListener(Callback2 callback) {
        sessionListeners.add(callback);
    }

    public void removeSessionListener(Callback2 callback) {
        sessionListeners.remove(callback);
    }

    public void addPermissionListener(PermissionListener2 callback) {
        permissionListeners.add(callback);
    }

    public void removePermissionListener(PermissionListener2 callback) {
        permissionListeners.remove(callback);
    }

    /**
     * Returns silently unless the feature, permission and surface gates are all set.
     * surfaceCreated followed by surfaceChanged both end up here; the second call finds a camera
     * and only reapplies rotation, so no second device is built.
     */
    public void startPreview(final ToggleListener zoomListener) {
        synchronized (lock) {
            if (!cameraOpened.get()) {
                return;
            }
            if (!sessionReady.get()) {
                return;
            }
            if (!surfaceAvailable.get()) {
                return;
            }
            if (isCameraOpen()) {
                configureCamera(camera);
                return;
            }
            if (tryOpenCamera()) {
                camera.addZoomListener(zoomListener);
            }
        }
    }

    public void stopRecording() {
        stopRecordingWith(null);
    }

    /**
     * Uses the same monitor as clearCamera, so the device cannot be set to null between the null
     * check and stop.
     */
    public void stopRecordingWith(final Picture config) {
        synchronized (this) {
            if (camera != null) {
                if (config != null) {
                    camera.configure(config);
                }
                camera.stop();
            }
        }
    }

    /**
     * Hands a delivered frame back to the camera (CameraDevice.configure), which lets the next one
     * through. With no camera or no frame there is nothing to hand back.
     */
    public void releaseFrame(final Picture frame) {
        synchronized (this) {
            if (camera != null && frame != null) {
                camera.configure(frame);
            }
        }
    }

    /**
     * Every create, change and size-change callback retries the preview, so whichever of the three
     * gates opens last triggers the open.
     */
    public void onSurfaceReady() {
        surfaceAvailable.set(true);
        tryStartPreview();
    }

    /**
     * Only closes the gate. The device itself is left as it is.
     */
    public void onSurfaceDestroyed() {
        surfaceAvailable.set(false);
    }

    /**
     * Drops the reference only. Callers reach here after the metering listener reports true.
     */
    public void clearCamera() {
        synchronized (this) {
            this.camera = null;
        }
    }

    public void dismissPermissionDialog() {
        permissionDialog = PopupDismisser.dismissDialog(permissionDialog);
    }

    /**
     * Returns null by default, which makes attachPreviewSurface and bindPreviewSurface throw
     * NullPointerException. Subclasses return their SurfaceView or TextureView here.
     */
    public View getPreviewView() {
        return null;
    }

    /**
     * Before a device exists, the display size for the current orientation is the reference size.
     * After that, the device's preview size is used.
     */
    public Point getPreviewSize() {
        final Display display = DisplayUtils.getDisplay(requireContext());
        final ScreenOrientation orientation = viewModel.getDisplayOrientation();
        return DisplayUtils.computePreviewSize(display, orientation,
                (camera == null
                        ? DisplayUtils.getDisplaySize(display, orientation)
                        : camera.getProperties().getPreviewSize().toPoint()));
    }

    /**
     * A new provider is returned on each call, and tryOpenCamera calls it once per attempt.
     */
    public FactoryProvider createCameraFactory() {
        return new CameraModuleProvider();
    }

    /**
     * Null means verifySystemFeatures does no feature scan and reports the session opened right
     * away.
     */
    public String[] getRequiredFeatures() {
        return null;
    }

    /**
     * Every notify method wraps its loop in runOnUiThread. The loop runs on the main thread
     * against the list as it is at that moment. Because runOnUiThread runs inline on the UI thread
     * and otherwise posts in call order, listeners see events in the order they were sent.
     */
    public void notifySessionGranted(final Object who, final String feature) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Callback2 callback : sessionListeners) {
                    callback.onMessage(who, feature);
                }
            }
        });
    }

    public void notifySessionDenied(final Object who, final String feature) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Callback2 callback : sessionListeners) {
                    callback.onFailed(who, feature);
                }
            }
        });
    }

    public void notifyAllPermissionsGranted(final Object who) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (PermissionListener2 callback : permissionListeners) {
                    callback.onAllPermissionsGranted(who);
                }
            }
        });
    }

    public void notifyPermissionsChecked(final Object who) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (PermissionListener2 callback : permissionListeners) {
                    callback.onPermissionsChecked(who);
                }
            }
        });
    }

    public void notifyPermissionGranted(final Object who, final String permission) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (PermissionListener2 callback : permissionListeners) {
                    callback.onPermissionGranted(who, permission);
                }
            }
        });
    }

    public void notifyPermissionDenied(final Object who, final String permission) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (PermissionListener2 callback : permissionListeners) {
                    callback.onPermissionDenied(who, permission);
                }
            }
        });
    }

    public void notifyPermissionsFailed(final Object who) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (PermissionListener2 callback : permissionListeners) {
                    callback.onPermissionsFailed(who);
                }
            }
        });
    }

    public void notifySessionOpened(final Object who) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Callback2 callback : sessionListeners) {
                    callback.onStarted(who);
                }
            }
        });
    }

    public void notifySessionReleased(final Object who) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Callback2 callback : sessionListeners) {
                    callback.onCompleted(who);
                }
            }
        });
    }

    /**
     * Example: features {A, B} with B missing gives granted A, denied B, then released.
     * captureCallback overrides only onStarted, so the permission check follows only the opened
     * outcome.
     */
    public void verifySystemFeatures() {
        final String[] requiredFeatures = getRequiredFeatures();
        if (!cameraOpened.get() && requiredFeatures != null) {
            final PackageManager packageManager = getActivity().getPackageManager();
            boolean hasFeatures = true;
            for (String requiredFeature : requiredFeatures) {
                if (packageManager.hasSystemFeature(requiredFeature)) {
                    notifySessionGranted(this, requiredFeature);
                    continue;
                }
                notifySessionDenied(this, requiredFeature);
                hasFeatures = false;
            }
            if (hasFeatures) {
                notifySessionOpened(this);
            } else {
                notifySessionReleased(this);
            }
        } else {
            notifySessionOpened(this);
        }
    }

    public Callback2 captureCallback = new EmptyCallback() {
        @Override
        public void onStarted(Object who) {
            cameraOpened.set(true);
            checkAndRequestPermissions();
        }
    };

    /**
     * If a permission is missing, notifyPermissionsChecked clears sessionReady first. Then either
     * the rationale dialog is shown or the system request is made, tagged with
     * getPermissionRequestCode so the answer can be recognised in onRequestPermissionsResult.
     */
    public final void checkAndRequestPermissions() {
        if (hasAllPermissions()) {
            notifyAllPermissionsGranted(this);
        } else {
            notifyPermissionsChecked(this);
            final String[] requiredPermissions = getRequiredPermissions();
            if (shouldShowRationale(requiredPermissions)) {
                showPermissionDialog();
            } else {
                requestPermissions(requiredPermissions, getPermissionRequestCode());
            }
        }
    }

    public void tryStartPreview() {
        startPreview(null);
    }

    public abstract String[] getRequiredPermissions();

    public abstract int getPermissionRequestCode();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code, or with no permissions, are ignored. sessionReady is
        // set only when checkAndRequestPermissions finds every permission held, never directly
        // from this result.
        if (permissions.length != 0 && requestCode == getPermissionRequestCode()) {
            // Arrays of different lengths cannot be paired index by index, so only a general
            // failure is reported.
            if (grantResults.length != permissions.length) {
                notifyPermissionsFailed(this);
            } else {
                final int length = grantResults.length;
                final List<String> notGrantedPermissions = new LinkedList<>();
                // Example: permissions [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED]
                // report granted CAMERA and denied RECORD_AUDIO, leaving [RECORD_AUDIO] to be
                // tested for a rationale.
                for (int i = 0; i < length; i++) {
                    final int grantResult = grantResults[i];
                    final String permission = permissions[i];
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        notifyPermissionGranted(this, permission);
                    } else {
                        notifyPermissionDenied(this, permission);
                        notGrantedPermissions.add(permission);
                    }
                }
                if (!notGrantedPermissions.isEmpty()
                        && shouldShowRationale(notGrantedPermissions.toArray(new String[notGrantedPermissions.size()]))) {
                    showPermissionDialog();
                }
            }
        }
    }

    /**
     * Returns true if at least one permission needs a rationale. An empty array gives false.
     */
    public boolean shouldShowRationale(String[] permissions) {
        for (String permission : permissions) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first denied permission. Example: for [A, B, C] with B denied, A is reported
     * granted, B denied, the result is false, and C is never checked. Needs an attached activity.
     */
    public final boolean hasAllPermissions() {
        final FragmentActivity activity = getActivity();
        for (String permission : getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                notifyPermissionDenied(this, permission);
                return false;
            }
            notifyPermissionGranted(this, permission);
        }
        return true;
    }

    public abstract AlertDialog.Builder createDialogBuilder();

    public abstract String getPositiveButtonText();

    public abstract String getNegativeButtonText();

    public abstract DialogController createDialogController();

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. One controller instance
     * serves both buttons and the show listener.
     */
    public AlertDialog createPermissionDialog() {
        final DialogController controller = createDialogController();
        AlertDialog dialog = createDialogBuilder()
                .setCancelable(false)
                .setNegativeButton(getNegativeButtonText(), (dialogInterface, which) -> onNegativeClicked(controller, dialogInterface, which))
                .setPositiveButton(getPositiveButtonText(), (dialogInterface, which) -> onPositiveClicked(controller, dialogInterface, which))
                .create();
        dialog.setOnShowListener(di -> controller.onDialogShown((AlertDialog) di));
        return dialog;
    }

    public final void onNegativeClicked(DialogController controller, DialogInterface v, int id) {
        dismissPermissionDialog();
        controller.onNegativeClick((AlertDialog) v);
    }

    /**
     * Dismisses first, then asks the system again with the same request code, so the answer comes
     * back through onRequestPermissionsResult.
     */
    public final void onPositiveClicked(DialogController controller, DialogInterface v, int id) {
        dismissPermissionDialog();
        requestPermissions(getRequiredPermissions(), getPermissionRequestCode());
        controller.onPositiveClick((AlertDialog) v);
    }

    /**
     * Only these two events change state. The other permission events reach this listener with no
     * effect here.
     */
    public PermissionListener2 permissionCallback = new SessionListener2() {
        @Override
        public void onAllPermissionsGranted(Object who) {
            sessionReady.set(true);
            tryStartPreview();
        }

        @Override
        public void onPermissionsChecked(Object who) {
            sessionReady.set(false);
        }
    };

    /**
     * The previous dialog is dismissed first, so the field never holds two. A freshly created
     * dialog is not yet showing, so it is shown.
     */
    public void showPermissionDialog() {
        dismissPermissionDialog();
        permissionDialog = createPermissionDialog();
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    /**
     * Only a null check, but it can be overridden. isCameraOpen, configureCamera and
     * onConfigurationChanged all go through it.
     */
    public boolean isCameraAvailable(CameraDevice camera) {
        return camera != null;
    }

    public void hideDialogs() {
        dismissPermissionDialog();
    }

    /**
     * Picks the callback type that matches the view class. Any other view class is logged and
     * raised as NoPreviewSurfaceAvailableException.
     */
    public final void attachPreviewSurface() throws CameraException {
        final View surfaceView = getPreviewView();
        if (surfaceView == null) {
            throw new NullPointerException("Preview surface cannot be null.");
        }
        if (surfaceView instanceof SurfaceView) {
            surfaceCallback = new SurfaceHolderCallbackAdapter() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    onSurfaceReady();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    onSurfaceReady();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    onSurfaceDestroyed();
                }
            };
            ((SurfaceView) surfaceView).getHolder().addCallback(surfaceCallback);
        } else if (surfaceView instanceof TextureView) {
            textureListener = new ForwardingSurfaceTextureListener();
            textureListener.setSecondaryListener(new SurfaceTextureListenerAdapter() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    onSurfaceReady();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    onSurfaceDestroyed();
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    onSurfaceReady();
                }
            });
            ((TextureView) surfaceView).setSurfaceTextureListener(textureListener);
        } else {
            Logger2.log(TAG, "No preview surface available for camera, the camera will not work.");
            // No camera is open yet on the first start, so its id may be missing.
            throw new NoPreviewSurfaceAvailableException(camera != null ? camera.getId() : null);
        }
    }

    /**
     * Must use the same view that attachPreviewSurface saw. For a TextureView the saved
     * textureListener is dereferenced without a null check.
     */
    public final void releasePreviewSurface() {
        final View surfaceView = getPreviewView();
        if (surfaceView instanceof SurfaceView) {
            ((SurfaceView) surfaceView).getHolder().removeCallback(surfaceCallback);
            surfaceCallback = null;
        } else if (surfaceView instanceof TextureView) {
            textureListener.setSecondaryListener(null);
            ((TextureView) surfaceView).setSurfaceTextureListener(null);
            textureListener = null;
        }
    }

    /**
     * Builds the device from a fresh request builder. It stores the device under the monitor of
     * this before adding listeners and binding, so a failed bind leaves a device that the catch
     * can release. Returns true only when binding and rotation both succeed.
     */
    public boolean tryOpenCamera() {
        final CameraListener cameraListener = createCameraCallback();
        final FactoryProvider cameraFactory = createCameraFactory();
        final RequestBuilderFactory requestFactory = cameraFactory.getFactory();
        try {
            final RequestBuilder builder = requestFactory.create();
            configureSession(builder);
            final CameraDevice camera = builder.execute();
            synchronized (this) {
                this.camera = camera;
            }
            // Each override forwards unchanged to the listener created for this attempt.
            camera.addListener(new CameraListener() {
                @Override
                public void onReleased(CameraDevice camera) {
                    cameraListener.onReleased(camera);
                }

                @Override
                public void onStarted(CameraDevice camera, Picture capture) {
                    cameraListener.onStarted(camera, capture);
                }

                @Override
                public void onStopped(CameraDevice camera) {
                    cameraListener.onStopped(camera);
                }

                @Override
                public void onRecordingStarted(CameraDevice camera, MediaRecorder recorder) {
                    cameraListener.onRecordingStarted(camera, recorder);
                }

                @Override
                public void onOpened(CameraDevice camera) {
                    cameraListener.onOpened(camera);
                }

                @Override
                public void onResolutionChanged(CameraDevice camera, CameraSize size) {
                    cameraListener.onResolutionChanged(camera, size);
                }

                @Override
                public void onClosed(CameraDevice camera) {
                    cameraListener.onClosed(camera);
                }

                @Override
                public void onError(CameraDevice camera, CameraDevice.ErrorCode code) {
                    cameraListener.onError(camera, code);
                }

                @Override
                public void onPreviewStarted(CameraDevice camera) {
                    cameraListener.onPreviewStarted(camera);
                }

                @Override
                public void onCaptureRequested(CameraDevice camera) {
                    cameraListener.onCaptureRequested(camera);
                }

                @Override
                public void onRecordingStopped(CameraDevice camera) {
                    cameraListener.onRecordingStopped(camera);
                }

                @Override
                public void onConfigured(CameraDevice camera, Picture capture) {
                    cameraListener.onConfigured(camera, capture);
                }

                @Override
                public void onOpening(CameraDevice camera) {
                    cameraListener.onOpening(camera);
                }

                @Override
                public void onRecorderReady(CameraDevice camera, MediaRecorder recorder) {
                    cameraListener.onRecorderReady(camera, recorder);
                }

                @Override
                public void onRecorderStopped(CameraDevice camera, MediaRecorder recorder) {
                    cameraListener.onRecorderStopped(camera, recorder);
                }

                @Override
                public void onFlashChanged(CameraDevice camera, boolean enabled) {
                    cameraListener.onFlashChanged(camera, enabled);
                }
            });
            bindPreviewSurface(camera);
            configureCamera(camera);
            return true;
        } catch (CameraException e) {
            Logger2.e(TAG, e);
            // A camera that was already opened is released and cleared so a later start can retry.
            openCamera();
            dispatchError(e);
        } catch (RuntimeException e) {
            // Runtime failures are wrapped, so dispatchError always receives a CameraException.
            Logger2.e(TAG, e);
            dispatchError(new CameraException(e));
        }
        return false;
    }

    /**
     * The same view-type dispatch as attachPreviewSurface, but here the device receives the view
     * as its preview target.
     */
    public final void bindPreviewSurface(CameraDevice camera) throws CameraException {
        final View surfaceView = getPreviewView();
        if (surfaceView == null) {
            throw new NullPointerException("Preview surface cannot be null.");
        }
        if (surfaceView instanceof SurfaceView) {
            camera.setPreviewDisplay((SurfaceView) surfaceView);
        } else if (surfaceView instanceof TextureView) {
            camera.setPreviewTexture((TextureView) surfaceView);
        } else {
            Logger2.log(TAG, "No preview surface available for camera, the camera will not work.");
            throw new NoPreviewSurfaceAvailableException(camera.getId());
        }
    }

    /**
     * The rotation is computed first and applied only when the device passes isCameraAvailable.
     */
    public final void configureCamera(CameraDevice camera) {
        final int rotationDegrees = getRotationDegrees();
        if (isCameraAvailable(camera)) {
            camera.setOrientation(rotationDegrees);
        }
    }

    /**
     * Reads the volatile field without locking, so the result may be stale by the time the caller
     * acts on it.
     */
    public boolean isCameraOpen() {
        return isCameraAvailable(camera);
    }
}
