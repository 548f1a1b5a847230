package com.talbetro.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.talbetro.camera.Camera;
import com.talbetro.camera.CameraAction;
import com.talbetro.camera.CameraException;
import com.talbetro.camera.CameraListener;
import com.talbetro.camera.CameraQuery;
import com.talbetro.camera.CameraQueryFactory;
import com.talbetro.camera.CameraSystemFactory;
import com.talbetro.camera.NoPreviewSurfaceAvailableException;
import com.talbetro.camera.one.CameraOneCameraSystemFactory;
import com.talbetro.camera.picture.Picture;
import com.talbetro.camera.resolution.Resolution;
import com.talbetro.display.DisplayUtils;
import com.talbetro.fragment.permission.CapturePermissionAdapter;
import com.talbetro.fragment.permission.CapturePermissionDialogListener;
import com.talbetro.fragment.permission.CapturePermissionListener;
import com.talbetro.fragment.requirement.HardwareRequirementAdapter;
import com.talbetro.fragment.requirement.HardwareRequirementListener;
import com.talbetro.log.Log;
import com.talbetro.vdlibraryimageprocessing.ValiDas;
import com.talbetro.view.surface.DualExecuteSurfaceTextureListener;
import com.talbetro.view.surface.SurfaceHolderAdapter;
import com.talbetro.view.surface.SurfaceTextureAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for easy setup of a capture fragment.
 *
 * <p>Provides a basis to implement capture fragments using the
 * {@link DasFragment} class, and adds a host of boiler plate
 * one MUST implement. In return, the implemented components
 * will be called to instantiate a proper
 * {@link com.talbetro.camera.Camera}
 * and keep it in a defined state (see
 * {@link #initializeCamera()},
 * {@link #startCamera()} and
 * {@link #destroyCamera()}).</p>
 *
 * <p>The requirements this implementation has are:</p>
 * <ul>
 * <li>To use the lifecycle purposes defined in {@link FragmentInteractionListener} properly</li>
 * <li>To implement the permission logic</li>
 * <li>To implement the camera request logic</li>
 * <li>To provide a proper {@link View} as a preview surface</li>
 * </ul>
 *
 * <p>One should only temper with the camera and its state through the provided methods
 * ({@link #initializeCamera()},
 * {@link #startCamera()},
 * {@link #destroyCamera()}</p>
 *
 * <p>In case one needs additional information regarding the camera state, an
 * {@link CameraListener}
 * may be set. However, use {@link #getCameraListener()} instead of relying on global event listener
 * (i.e.: {@link Camera#addCameraListener(CameraListener)}</p>
 *
 * @param <F> The type of the {@link FragmentInteractionListener} of the fragment
 * @param <V> The type of the {@link ViewModel} of the fragment
 */
public abstract class DasCaptureFragment<F extends FragmentInteractionListener, V extends ViewModel>
        extends DasFragment<F, V> {

    /** @see Class#getSimpleName() */
    private static final String LOG_TAG = DasCaptureFragment.class.getSimpleName();

    private static final String NO_PREVIEW_SURFACE_AVAILABLE =
            "No preview surface available for camera, the camera will not work.";

    /** Flag to store whether the fragment is authorized to use the necessary Camera permissions. */
    private final AtomicBoolean permissionsGranted = new AtomicBoolean(false);

    /** Flag to know when the camera hardware requirements are met. */
    private final AtomicBoolean hardwareRequirementsMet = new AtomicBoolean(false);

    /** Flag to know when the {@link #getPreviewSurface()} is available. */
    private final AtomicBoolean surfaceAvailable = new AtomicBoolean(false);

    /**
     * List of
     * {@link CapturePermissionListener}
     * to store all instances registered to the capture interface. Storing all listeners here
     * allows the user to desregister a listener in case it needs to.
     */
    private final List<CapturePermissionListener> capturePermissionListenerList = new ArrayList<>();

    /**
     * List of
     * {@link HardwareRequirementListener}
     * to store all instances registered to the capture interface. Storing all listeners here
     * allows the user to desregister a listener in case it needs to.
     */
    private final List<HardwareRequirementListener> hardwareRequirementListenerList = new ArrayList<>();

    /** Monitor to protect concurrent accesses when initializing the camera. */
    private final Object cameraInitializationMonitor = new Object();

    /** Corrected display size. */
    private Point correctedDisplaySize;

    /** Corrected display size, without navigation bar. */
    private Point correctedDisplaySizeWithoutBar;

    /**
     * The camera manager. This class must always make sure that there is at most one
     * single instance per camera id. Otherwise the camera might not function properly.
     */
    public Camera camera;

    /** Permission rationale dialog for the fragment. */
    private AlertDialog permissionDialog = null;

    /** Callback listener for SurfaceView surfaces. */
    private SurfaceHolder.Callback surfaceCallbackListener;

    /** Callback listener for TextureView surfaces. */
    private DualExecuteSurfaceTextureListener dualExecuteSurfaceTextureListener;

    /**
     * Lifecycle event listener for the current fragment.
     */
    private final FragmentLifecycleListener lifecycleListener =
            new FragmentLifecycleAdapter() {

                // Pausing releases the camera and resets the hardware and permission flags, so the
                // next resume has to pass both checks again before the camera can start.
                @Override
                public void onAfterPaused(DasFragment fragment) {
                    // This must run before permissionsGranted is cleared. destroyCamera only stops
                    // the camera while that flag is still true, so swapping the order would leave
                    // the camera open after pause.
                    destroyCamera();

                    // Without this reset, assertHardwareRequirements would skip its
                    // per-requirement checks on the next resume.
                    hardwareRequirementsMet.set(false);
                    permissionsGranted.set(false);
                }

                @Override
                public void onBeforeResumed(DasFragment fragment) {
                    // This starts the chain that leads to the camera. The hardware check fires
                    // onHardwareRequirementsMet, which calls assertPermissions, which fires
                    // onCapturePermissionsGranted, which calls startCamera. The camera only starts
                    // once the surface is also available, so whichever of the surface callback and
                    // this chain arrives last does the start.
                    assertHardwareRequirements();
                }

                @Override
                public void onCreated(DasFragment fragment, Bundle savedInstanceState) {
                    super.onCreated(fragment, savedInstanceState);
                }

                @Override
                public void onDestroyed(DasFragment fragment) {
                    destroyPermissionDialog();
                }

                @Override
                public void onStarted(DasFragment fragment) {
                    // Register all listeners
                    addCapturePermissionListener(capturePermissionListener);
                    // Both internal listeners are registered in onStarted, before onBeforeResumed
                    // runs the hardware check, so they receive the events that set the flags.
                    // Without them the flags never become true and the camera never starts.
                    addHardwareRequirementListener(hardwareRequirementListener);

                    try {
                        // A CameraException here is reported through fireOnException and not
                        // rethrown. A null preview surface throws NullPointerException from
                        // requireNonNull, and that is not caught here.
                        initializePreviewSurfaceListeners();
                    } catch (CameraException e) {
                        Log.e(LOG_TAG, e.getMessage(), e);
                        fireOnException(e);
                    }
                }

                @Override
                public void onStopped(DasFragment fragment) {
                    closePermissionDialog();
                    destroyPreviewSurfaceListeners();
                    // The surface listeners are detached on the line above, so no callback will
                    // clear this flag. It is cleared by hand so the next start waits for a fresh
                    // surface callback.
                    setPreviewSurfaceUnavailable();

                    // Unregister all listeners
                    removeHardwareRequirementListener(hardwareRequirementListener);
                    removeCapturePermissionListener(capturePermissionListener);
                }
            };

    /**
     * {@link HardwareRequirementListener}
     * instance tied to the conditions managed by this fragment, and called internally if the
     * listeners are being allocated.
     */
    public HardwareRequirementListener hardwareRequirementListener =
            new HardwareRequirementAdapter() {

                @Override
                public void onHardwareRequirementsMet(Object source) {
                    // The flag is set before assertPermissions because that call can reach
                    // startCamera, which returns early while this flag is false.
                    hardwareRequirementsMet.set(true);

                    assertPermissions();
                }
            };

    /**
     * {@link CapturePermissionListener}
     * instance tied to the conditions managed by this fragment, and called internally if the
     * listeners are being allocated.
     */
    private CapturePermissionListener capturePermissionListener =
            new CapturePermissionAdapter() {

                @Override
                public void onCapturePermissionsDenied(Object source) {
                    // assertPermissions fires the denied event before showing a rationale or
                    // requesting permissions, so the flag is false while the request is pending.
                    permissionsGranted.set(false);
                }

                @Override
                public void onCapturePermissionsGranted(Object source) {
                    permissionsGranted.set(true);

                    // startCamera still returns early if the surface is not yet available. In that
                    // case the later surface callback retries the start.
                    startCamera();
                }
            };

    public DasCaptureFragment() {
        super();

        // The lifecycle listener drives the whole start and stop sequence, so it is registered for
        // the lifetime of the instance.
        addLifecycleListener(lifecycleListener);
    }

    /**
     * Called when the camera has been queried and will have to be applied to a preview surface.
     *
     * @param camera The not yet initialized {@link Camera}
     * @throws CameraException In case the preview surface cannot be added to the {@link Camera}
     */
    private void applyPreviewSurface(Camera camera) throws CameraException {
        // This preview surface is given to the camera. Only SurfaceView and TextureView are
        // accepted, and any other View makes initializeCamera fail.
        View previewSurface = getPreviewSurface();
        Objects.requireNonNull(previewSurface, "Preview surface cannot be null.");

        if (previewSurface instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) previewSurface;

            camera.setPreviewSurface(surfaceView);
        } else if (previewSurface instanceof TextureView) {
            TextureView textureView = (TextureView) previewSurface;

            camera.setPreviewSurface(textureView);
        } else {
            Log.e(LOG_TAG, NO_PREVIEW_SURFACE_AVAILABLE);

            throw new NoPreviewSurfaceAvailableException(camera.getId());
        }
    }

    /**
     * Identifies if the system has proper permissions to use the camera hardware and if necessary
     * shows the proper permission dialog (i.e.: mentions it shouldn't be denied to fulfill its
     * purpose).
     *
     * <p>In this default implementation, this method will:</p>
     * <ul>
     * <li>Test if all requested permissions are granted ({@link #permissionsGranted()})</li>
     * <li>If the proper permissions are granted, fire a permissions granted event</li>
     * <li>If the proper permissions are missing, fire a permissions denied event</li>
     * <li>Then test if a rationale should be displayed
     * (i.e.: a notice about why the permissions should not be denied)</li>
     * <li>If a rationale should be displayed this is done, otherwise we query for permissions
     * through {@link #requestPermissions(String[], int)}.
     * </li>
     * </ul>
     */
    private void assertPermissions() {
        // When a permission is missing, the denied event is fired before the rationale or the
        // request, which sets permissionsGranted to false through the internal listener.
        if (permissionsGranted()) {
            firePermissionsGrantedEvent(this);
        } else {
            firePermissionsDeniedEvent(this);

            String[] capturePermissions = getCapturePermissions();

            // A rationale is shown if any single permission asks for one. Otherwise all
            // permissions are requested together with the subclass request code, and the answer
            // arrives in onRequestPermissionsResult.
            if (shouldShowRequestPermissionRationale(capturePermissions)) {
                showPermissionDialog();
            } else { // Here, we have to ask for all permissions all together.
                requestPermissions(capturePermissions, getCapturePermissionRequestCode());
            }
        }
    }

    /**
     * Removes the listeners from the current preview surface.
     */
    private void destroyPreviewSurfaceListeners() {
        // Nothing is done when the preview surface is null or is neither a SurfaceView nor a
        // TextureView.
        View previewSurface = getPreviewSurface();

        if (previewSurface instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) previewSurface;
            SurfaceHolder holder = surfaceView.getHolder();

            holder.removeCallback(surfaceCallbackListener);

            surfaceCallbackListener = null;
        } else if (previewSurface instanceof TextureView) {
            TextureView textureView = (TextureView) previewSurface;

            // The fragment's inner listener is cleared from the dual listener before the dual
            // listener is detached from the view.
            dualExecuteSurfaceTextureListener.setFragmentSurfaceTextureListener(null);

            textureView.setSurfaceTextureListener(null);
            dualExecuteSurfaceTextureListener = null;
        }
    }

    /**
     * Prepares the preview surface listeners that track whether the preview surface is available.
     *
     * @throws CameraException In case the preview surface is neither a {@link SurfaceView} nor a
     * {@link TextureView}
     */
    private void initializePreviewSurfaceListeners() throws CameraException {
        View previewSurface = getPreviewSurface();
        Objects.requireNonNull(previewSurface, "Preview surface cannot be null.");

        if (previewSurface instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) previewSurface;

            // Both surfaceCreated and surfaceChanged mark the surface available and call
            // startCamera. Once the camera is running, a repeated call only reorients it.
            surfaceCallbackListener = new SurfaceHolderAdapter() {

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    setPreviewSurfaceAvailable();
                }

                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    setPreviewSurfaceAvailable();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    setPreviewSurfaceUnavailable();
                }
            };

            SurfaceHolder holder = surfaceView.getHolder();
            holder.addCallback(surfaceCallbackListener);
        } else if (previewSurface instanceof TextureView) {
            TextureView textureView = (TextureView) previewSurface;

            // On a TextureView the fragment's callbacks are wrapped in a
            // DualExecuteSurfaceTextureListener, and that wrapper is what gets installed on the
            // view.
            dualExecuteSurfaceTextureListener = new DualExecuteSurfaceTextureListener();
            dualExecuteSurfaceTextureListener.setFragmentSurfaceTextureListener(
                    new SurfaceTextureAdapter() {

                        @Override
                        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture,
                                                              int w, int h) {
                            setPreviewSurfaceAvailable();
                        }

                        @Override
                        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                            setPreviewSurfaceUnavailable();

                            // Returning true lets the TextureView release the SurfaceTexture
                            // itself.
                            return true;
                        }

                        @Override
                        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture,
                                                                int w, int h) {
                            // A size change is treated like surfaceChanged: the surface counts as
                            // available and a start is attempted.
                            setPreviewSurfaceAvailable();
                        }
                    });

            textureView.setSurfaceTextureListener(dualExecuteSurfaceTextureListener);
        } else {
            Log.e(LOG_TAG, NO_PREVIEW_SURFACE_AVAILABLE);

            throw new CameraException(new IllegalArgumentException(NO_PREVIEW_SURFACE_AVAILABLE));
        }
    }

    /**
     * Returns {@code true} if and only if all permissions returned by
     * {@link #getCapturePermissions()} are granted.
     *
     * @return {@code true} if and only if all permissions are granted
     * @see #getCapturePermissions()
     */
    private boolean permissionsGranted() {
        // The loop stops at the first denied permission, so later permissions get no event. For
        // example, with three permissions where the second is denied, the first gets a granted
        // event, the second gets a denied event, and the third gets nothing. An empty array
        // returns true and fires no events.
        FragmentActivity activity = getActivity();
        String[] capturePermissions = getCapturePermissions();

        for (String permission : capturePermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                firePermissionDeniedEvent(this, permission);

                return false;
            } else {
                firePermissionGrantedEvent(this, permission);
            }
        }

        return true;
    }

    /**
     * Reorients the camera to the current surface rotation, if it has been initialized.
     *
     * @param camera The non-null {@link Camera} to rotate in the proper orientation
     */
    private void reorientCamera(Camera camera) {
        // camera may be null here when this is called from onConfigurationChanged. The rotation is
        // read either way but is only applied to an initialized camera.
        int rotation = getSurfaceRotationInDegrees();

        if (isCameraInitialized()) {
            camera.reorient(rotation);
        }
    }

    /**
     * Add a {@link CapturePermissionListener}
     * instance to all events called with regard to the permissions.
     *
     * @param l The non-null {@link CapturePermissionListener}
     *          instance to add.
     */
    public void addCapturePermissionListener(CapturePermissionListener l) {
        // Duplicates are not filtered, so a listener added twice is notified twice. Removing it
        // takes out only one occurrence.
        capturePermissionListenerList.add(l);
    }

    /**
     * Add a {@link HardwareRequirementListener}
     * instance to all events called with regard to the hardware requirements.
     *
     * @param l The non-null {@link HardwareRequirementListener}
     *          instance to add.
     */
    public void addHardwareRequirementListener(HardwareRequirementListener l) {
        hardwareRequirementListenerList.add(l);
    }

    /**
     * Asserts that the hardware requirements defined in {@link #getHardwareRequirements()} are
     * met. If so, fires an event to the listeners. Otherwise, fires a failure event to the
     * listeners.
     */
    public void assertHardwareRequirements() {
        String[] hardwareRequirements = getHardwareRequirements();

        // Prevent the assertion if the requirement is already met
        if (!hardwareRequirementsMet.get() && hardwareRequirements != null) {
            PackageManager packageManager = getActivity().getPackageManager();

            // Every requirement is checked with no early exit, so each failed requirement gets its
            // own failure event.
            boolean allHardwareRequirementsSatisfied = true;

            // Go through each requirement and make sure the hardware satisfies it
            for (String hardwareRequirement : hardwareRequirements) {
                if (packageManager.hasSystemFeature(hardwareRequirement)) {
                    fireHardwareRequirementMet(this, hardwareRequirement);
                } else {
                    fireHardwareRequirementFailed(this, hardwareRequirement);

                    allHardwareRequirementsSatisfied = false;
                }
            }

            if (!allHardwareRequirementsSatisfied) {
                // Returning here fires no Met event. hardwareRequirementsMet therefore stays
                // false, permissions are never asserted, and the camera never starts.
                fireHardwareRequirementsFailed(this);

                return;
            }
        }

        // This is reached when all requirements pass, when they were already met, when
        // getHardwareRequirements returns null, or when it returns an empty array.
        fireHardwareRequirementsMet(this);
    }

    /**
     * Removes the camera instance, effectively making it impossible to manage it further .
     */
    public void clearCamera() {
        // This only drops the reference and does not stop the camera. It uses the same lock on
        // this as the assignment in initializeCamera, not cameraInitializationMonitor.
        synchronized (this) {
            this.camera = null;
        }
    }

    /**
     * Closes a permission dialog if necessary (i.e.: when stopping a fragment that will
     * start again later).
     */
    public void closePermissionDialog() {
        // The dialog is hidden and cancelled but the reference is kept. It is released only by
        // destroyPermissionDialog, in onDestroyed.
        if (permissionDialog != null) {
            if (permissionDialog.isShowing()) {
                permissionDialog.hide();
            }

            permissionDialog.cancel();
        }
    }

    /**
     * Callback listener for the permission dialog buttons and action. Subclasses are responsible
     * for implementing such a listener in order to define additional behaviors when querying for
     * permissions.
     *
     * @return A non-null {@link CapturePermissionDialogListener} instance used
     * as a callback listener for actions triggered from the permission dialog alert.
     */
    public abstract CapturePermissionDialogListener createCapturePermissionDialogListener();

    /**
     * Prepares the dialog to warn the user about the necessity to have permissions on camera
     * querying actions.
     *
     * <p>Any action that changes the state of the dialog should lead to a call to
     * {@link AlertDialog#dismiss()} first and then to a new creation of the dialog.</p>
     */
    public void createPermissionDialog() {
        // A fresh dialog listener is obtained each time the dialog is built, and
        // showPermissionDialog rebuilds the dialog on every call.
        CapturePermissionDialogListener listener = createCapturePermissionDialogListener();

        // The dialog is not cancelable, so back and outside touches do not close it and the user
        // has to pick one of the two buttons.
        permissionDialog = createPermissionDialogBuilder()
                .setCancelable(false)
                .setPositiveButton(getCapturePermissionDialogPositiveButtonText(),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The click handlers use the permissionDialog field, which already
                                // refers to this dialog because the assignment finishes before any
                                // click can happen. The new request is answered in
                                // onRequestPermissionsResult.
                                permissionDialog.hide();
                                permissionDialog.dismiss();

                                // Request the capture permissions again
                                requestPermissions(getCapturePermissions(),
                                        getCapturePermissionRequestCode());
                            }
                        })
                .setNegativeButton(getCapturePermissionDialogNegativeButtonText(),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                permissionDialog.hide();
                                permissionDialog.dismiss();

                                // A denial from the dialog only notifies the subclass listener. No
                                // permission event is fired from here.
                                listener.onClickCapturePermissionsDenied(permissionDialog);
                            }
                        })
                .create();

        permissionDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                listener.onCapturePermissionsShow(permissionDialog);
            }
        });
    }

    /**
     * Builds a new {@link AlertDialog.Builder} for the permission dialog, and lets the
     * subclasses define the appearance of the alert dialog.
     *
     * @return The non-null {@link AlertDialog.Builder} used to create the permission alert dialog
     */
    public abstract AlertDialog.Builder createPermissionDialogBuilder();

    /**
     * Destroys the current {@link Camera} instance.
     */
    public void destroyCamera() {
        destroyCamera(null);
    }

    /**
     * Destroys the current {@link Camera} instance.
     *
     * @param callback Optional {@link CameraAction} to execute after the camera has been destroyed.
     */
    public void destroyCamera(final CameraAction callback) {
        boolean cameraInitialized = isCameraInitialized();

        // When the permission flag is false or no camera exists, nothing happens and the callback
        // is not run. restartCamera then gets no completion either.
        if (permissionsGranted.get() && cameraInitialized) {
            // Recording is stopped before the camera itself is stopped.
            if (camera.isRecording()) {
                camera.stopMediaRecorder();
            }

            camera.stop(new CameraAction() {

                @Override
                public void execute(boolean async) {
                    // The reference is cleared only when stopping completes. Until then
                    // isCameraInitialized stays true, so startCamera only reorients.
                    clearCamera();

                    if (callback != null) {
                        callback.execute(async);
                    }
                }
            });
        }
    }

    /**
     * Destroy the currently displayed permission dialog and release it.
     */
    public void destroyPermissionDialog() {
        if (permissionDialog != null) {
            // Unlike closePermissionDialog, this drops the reference, so the next
            // showPermissionDialog builds a new dialog.
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    /**
     * Notifies the {@link HardwareRequirementListener}
     * instances that a hardware requirement has failed.
     *
     * @param source      The {@link Object} having called the event.
     * @param requirement The failed {@link String} requirement
     */
    public void fireHardwareRequirementFailed(final Object source, final String requirement) {
        // All fire methods notify their listeners inside runOnUiThread and iterate the stored list
        // in registration order.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                for (HardwareRequirementListener l : hardwareRequirementListenerList) {
                    l.onHardwareRequirementFailed(source, requirement);
                }
            }
        });
    }

    /**
     * Notifies the {@link HardwareRequirementListener}
     * instances that a hardware requirement has been met.
     *
     * @param source      The {@link Object} having called the event.
     * @param requirement The met {@link String} requirement
     */
    public void fireHardwareRequirementMet(final Object source, final String requirement) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                for (HardwareRequirementListener l : hardwareRequirementListenerList) {
                    l.onHardwareRequirementMet(source, requirement);
                }
            }
        });
    }

    /**
     * Notifies the {@link HardwareRequirementListener}
     * instances that the hardware requirements have failed.
     *
     * @param source The {@link Object} having called the event.
     */
    public void fireHardwareRequirementsFailed(final Object source) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                for (HardwareRequirementListener l : hardwareRequirementListenerList) {
                    l.onHardwareRequirementsFailed(source);
                }
            }
        });
    }

    /**
     * Notifies the {@link HardwareRequirementListener}
     * instances that the hardware requirements have been met.
     *
     * @param source The {@link Object} having called the event.
     */
    public void fireHardwareRequirementsMet(final Object source) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                for (HardwareRequirementListener l : hardwareRequirementListenerList) {
                    l.onHardwareRequirementsMet(source);
                }
            }
        });
    }

    /**
     * Notifies all
     * {@link CapturePermissionListener}
     * instances that a permission has been denied.
     *
     * @param source The non-null
     *               {@link Object}
     *               instance that has called this method.
     * @param permission The {@link String} denoting the non-null permission that was
     * denied.
     */
    public void firePermissionDeniedEvent(final Object source, final String permission) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                for (CapturePermissionListener l : capturePermissionListenerList) {
                    l.onCapturePermissionDenied(source, permission);
                }
            }
        });
    }

    /**
     * Notifies all
     * {@link CapturePermissionListener}
     * instances that a permission has been granted.
     *
     * @param source The non-null
     *               {@link Object}
     *               instance that has called this method.
     * @param permission The {@link String} denoting the non-null permission that was
     * granted.
     */
    public void firePermissionGrantedEvent(final Object source, final String permission) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                for (CapturePermissionListener l : capturePermissionListenerList) {
                    l.onCapturePermissionGranted(source, permission);
                }
            }
        });
    }

    /**
     * Notifies all
     * {@link CapturePermissionListener}
     * instances that one or more permissions have been denied.
     *
     * @param source The non-null
     *               {@link Object}
     *               instance that has called this method.
     */
    public void firePermissionsDeniedEvent(final Object source) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                for (CapturePermissionListener l : capturePermissionListenerList) {
                    l.onCapturePermissionsDenied(source);
                }
            }
        });
    }

    /**
     * Notifies all
     * {@link CapturePermissionListener}
     * instances that all permissions have been granted.
     *
     * @param source The non-null
     *               {@link Object}
     *               instance that has called this method.
     */
    public void firePermissionsGrantedEvent(final Object source) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                for (CapturePermissionListener l : capturePermissionListenerList) {
                    l.onCapturePermissionsGranted(source);
                }
            }
        });
    }

    /**
     * Notifies all
     * {@link CapturePermissionListener}
     * instances that the permissions have not all been addressed properly.
     *
     * @param source The non-null
     *               {@link Object}
     *               instance that has called this method.
     */
    public void firePermissionsIncompleteEvent(final Object source) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                for (CapturePermissionListener l : capturePermissionListenerList) {
                    l.onCapturePermissionsIncomplete(source);
                }
            }
        });
    }

    /**
     * Gather the main preview size, in order to be able to display the preview of the camera
     * accordingly. This method should only be invoked when the camera size changes, in order to
     * avoid overusing the screen calculations.
     */
    public void gatherWindowSizes() {
        Context context = getContext();
        // This dereferences camera, so it needs an initialized camera. Both sizes are derived from
        // the same display, display orientation and preview resolution, and differ only in the
        // DisplayUtils method used.
        Resolution previewResolution = camera.getProperties().getPreviewResolution();

        correctedDisplaySize =
                DisplayUtils.getCorrectedSize(DisplayUtils.getDefaultDisplay(context),
                        ValiDas.getDisplayOrientation(), previewResolution.toPoint());

        correctedDisplaySizeWithoutBar =
                DisplayUtils.getCorrectedSizeWithoutBar(DisplayUtils.getDefaultDisplay(context),
                        ValiDas.getDisplayOrientation(), previewResolution.toPoint());
    }

    /**
     * Listener that will be notified by the
     * {@link Camera}
     * of the state and events coming from the camera hardware.
     *
     * @return A non-null
     * {@link CameraListener}
     * instance that is reattached each time the camera is allocated.
     */
    public abstract CameraListener getCameraListener();

    /**
     * A new factory is returned on every call, and initializeCamera calls this once per
     * initialization. Subclasses may override it to use a different camera system.
     */
    public CameraSystemFactory getCameraSystemFactory() {
        // Makes sure to instantiate the proper CameraSystem instance to query Camera instances
        return new CameraOneCameraSystemFactory();
    }

    /**
     * Returns the text of the negative button of the permission dialog.
     *
     * @return A non-null {@link String} to serve as a the refuse button text
     */
    public abstract String getCapturePermissionDialogNegativeButtonText();

    /**
     * Returns the text of the positive button of the permission dialog.
     *
     * @return A non-null {@link String} to serve as a positive button text
     */
    public abstract String getCapturePermissionDialogPositiveButtonText();

    /**
     * Returns the permissions request code that this fragment uses when requesting
     * permissions.
     *
     * <p>Sub-classes are responsible for choosing this value. This is necessary for
     * the fragment to associate permission responses to proper requests.
     * This value will the be used by {@link #onRequestPermissionsResult(int, String[], int[])}.
     *
     * @return The integer identifying the permission request.
     */
    public abstract int getCapturePermissionRequestCode();

    /**
     * Returns the permissions required by the {@link Camera}. The
     * {@link #assertPermissions()} call will first
     * iterate on the permissions returned by this method and assert each one of them. Based on the
     * user choices the camera will be able to run or requests will be queried to ask for missing
     * permissions.
     *
     * @return A non-null array containing the set of {@link String} permissions
     * representing runtime permissions in Android. Permissions mentioned in this array
     * will end up asserted by the {@link #permissionsGranted()} call
     */
    public abstract String[] getCapturePermissions();

    /**
     * Returns the corrected size of the preview, taking into account the screen size and the
     * display orientation.
     *
     * <p>Call {@link #gatherWindowSizes()} or wait for
     * {@link CameraListener#onParametersChanged(Camera)} for this value to become available.</p>
     *
     * @return The {@link Point} representing the corrected size of the preview according
     * to the {@link android.view.Display} parameters and the current
     * {@link Camera}'s state, or {@code null} if not yet gathered.
     */
    public Point getCorrectedDisplaySize() {
        return correctedDisplaySize;
    }

    /**
     * Returns the corrected size of the preview, taking into account the screen size and the
     * display orientation. However uses the function
     * {@link DisplayUtils#getCorrectedSizeWithoutBar}
     * in order to calculate the size without system bar.
     *
     * <p>Call {@link #gatherWindowSizes()} or wait for
     * {@link CameraListener#onParametersChanged(Camera)} for this value to become available.</p>
     *
     * @return The {@link Point} representing the corrected size of the preview according
     * to the {@link android.view.Display} parameters and the current
     * {@link Camera}'s state, or {@code null} if not yet gathered.
     */
    public Point getCorrectedDisplaySizeWithoutBar() {
        return correctedDisplaySizeWithoutBar;
    }

    /**
     * Returns the hardware requirements (features) that the application demands from
     * the Android device, checked through {@link PackageManager#hasSystemFeature(String)}.
     *
     * @return The {@link String} {@link PackageManager}
     * features to query, or {@code null} if there are no requirements.
     */
    public String[] getHardwareRequirements() {
        // A null return skips the feature check, and the hardware is then reported as meeting the
        // requirements straight away.
        return null;
    }

    /**
     * Returns a {@link View} that will be used for the preview of the camera.
     * Currently supported are:
     * <ul>
     * <li>{@link SurfaceView}</li>
     * <li>{@link TextureView}</li>
     * </ul>
     *
     * @return The preview surface view; subclasses must return a non-null one
     */
    public View getPreviewSurface() {
        // A null return makes onStarted throw NullPointerException through requireNonNull, so
        // subclasses must override this.
        return null;
    }

    /**
     * Instantiates the camera manager, but does not start it.
     *
     * <p>This method also initializes the surface view of the camera.</p>
     *
     * @return True if the camera was initialized properly, false otherwise
     * @see #startCamera()
     * @see #startCamera(CameraAction)
     * @see #destroyCamera()
     * @see #destroyCamera(CameraAction)
     */
    public boolean initializeCamera() {
        // The subclass listener is fetched once per initialization and captured by the wrapper
        // below.
        final CameraListener listener = getCameraListener();

        CameraQueryFactory cameraQueryFactory = getCameraSystemFactory().createCameraQueryFactory();

        try {
            Camera currentCamera;

            final CameraQuery cameraQuery = cameraQueryFactory.create();

            // The subclass narrows the query before it is executed. A failure here is reported
            // like any other camera failure.
            setCameraQueryArguments(cameraQuery);

            currentCamera = cameraQuery.execute();

            // From this point forward, setting the camera as non-null means that it has
            // been initialized, and thus that we can call specific queries to it.
            synchronized (this) {
                // From this point isCameraInitialized is true, even though the listener, surface
                // and orientation are applied afterwards.
                this.camera = currentCamera;
            }

            // The subclass listener is wrapped rather than registered directly, so
            // onParametersChanged can refresh the window sizes before forwarding the event.
            currentCamera.addCameraListener(new CameraListener() {

                @Override
                public void onAvailable(Camera camera) {
                    listener.onAvailable(camera);
                }

                @Override
                public void onError(Camera camera, Camera.Error error) {
                    listener.onError(camera, error);
                }

                @Override
                public void onFocusFinished(Camera camera, boolean focused) {
                    listener.onFocusFinished(camera, focused);
                }

                @Override
                public void onFocusStarted(Camera camera) {
                    listener.onFocusStarted(camera);
                }

                @Override
                public void onLocked(Camera camera) {
                    listener.onLocked(camera);
                }

                @Override
                public void onMediaRecorderInitialized(Camera camera, MediaRecorder mediaRecorder) {
                    listener.onMediaRecorderInitialized(camera, mediaRecorder);
                }

                @Override
                public void onMediaRecorderStarted(Camera camera, MediaRecorder mediaRecorder) {
                    listener.onMediaRecorderStarted(camera, mediaRecorder);
                }

                @Override
                public void onMediaRecorderStopped(Camera camera, MediaRecorder mediaRecorder) {
                    listener.onMediaRecorderStopped(camera, mediaRecorder);
                }

                @Override
                public void onParametersChanged(Camera camera) {
                    // This runs before forwarding, so the subclass reads up-to-date corrected
                    // sizes inside its own onParametersChanged.
                    gatherWindowSizes();

                    listener.onParametersChanged(camera);
                }

                @Override
                public void onPictureReady(Camera camera, Picture picture) {
                    listener.onPictureReady(camera, picture);
                }

                @Override
                public void onPreviewReady(Camera camera, Picture picture) {
                    listener.onPreviewReady(camera, picture);
                }

                @Override
                public void onPreviewStarted(Camera camera) {
                    listener.onPreviewStarted(camera);
                }

                @Override
                public void onPreviewStopped(Camera camera) {
                    listener.onPreviewStopped(camera);
                }

                @Override
                public void onPreviewSurfaceChanged(Camera camera, Resolution resolution) {
                    listener.onPreviewSurfaceChanged(camera, resolution);
                }

                @Override
                public void onReconnected(Camera camera) {
                    listener.onReconnected(camera);
                }

                @Override
                public void onReleased(Camera camera) {
                    listener.onReleased(camera);
                }

                @Override
                public void onReoriented(Camera camera) {
                    listener.onReoriented(camera);
                }

                @Override
                public void onStarted(Camera camera) {
                    listener.onStarted(camera);
                }

                @Override
                public void onStopped(Camera camera) {
                    listener.onStopped(camera);
                }

                @Override
                public void onUnlocked(Camera camera) {
                    listener.onUnlocked(camera);
                }
            });

            // The preview surface is applied before reorienting. reorientCamera only acts because
            // camera was already assigned above.
            applyPreviewSurface(currentCamera);
            reorientCamera(currentCamera);
        } catch (CameraException e) {
            Log.e(LOG_TAG, e.getMessage(), e);

            // A camera that was already opened is stopped and cleared so a later start can retry.
            destroyCamera();

            fireOnException(e);

            return false;
        } catch (RuntimeException e) {
            // Runtime failures are wrapped in a CameraException so listeners receive a single
            // exception type. This includes the NullPointerException thrown for a null preview
            // surface.
            Log.e(LOG_TAG, e.getMessage(), e);

            fireOnException(new CameraException(e));

            return false;
        }

        return true;
    }

    /**
     * Returns {@code true} if and only if {@link #initializeCamera()} has been called, but the
     * {@link Camera} has not yet been
     * destroyed.
     *
     * @return {@code true} if and only if an initialized {@link Camera} instance
     * currently exists
     */
    public boolean isCameraInitialized() {
        return camera != null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reorient the camera
        reorientCamera(camera);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Ignores the call if no permissions have been provided
        if (permissions.length == 0) {
            return;
        }

        // Only handle the permissions queried by this fragment
        if (requestCode == getCapturePermissionRequestCode()) {
            // When the two array lengths differ, only the incomplete event fires, with no
            // per-permission events and no rationale.
            int grantResultsLength = grantResults.length;
            int permissionsLength = permissions.length;

            if (grantResultsLength == permissionsLength) {
                List<String> ungrantedPermissions = new LinkedList<>();

                // permissions and grantResults are paired by index.
                for (int i = 0; i < grantResultsLength; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];

                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        firePermissionGrantedEvent(this, permission);
                    } else {
                        firePermissionDeniedEvent(this, permission);

                        ungrantedPermissions.add(permission);
                    }
                }

                // If some permissions haven't been granted, check whether a rationale
                // should be shown to the user for any of them.
                if (!ungrantedPermissions.isEmpty()) {
                    // Only the ungranted permissions are tested for a rationale. If none needs
                    // one, nothing more happens here. When all permissions are granted, only
                    // per-permission events fire from this method.
                    String[] ungrantedPermissionsArray = ungrantedPermissions
                            .toArray(new String[ungrantedPermissions.size()]);

                    // If the permissions has been rejected, warn the user if necessary
                    if (shouldShowRequestPermissionRationale(ungrantedPermissionsArray)) {
                        showPermissionDialog();
                    }
                }
            } else {
                firePermissionsIncompleteEvent(this);
            }
        }
    }

    /**
     * Removes a {@link CapturePermissionListener}
     * instance from all events called with regard to the permissions.
     *
     * @param l The non-null {@link CapturePermissionListener}
     *          instance to remove.
     */
    public void removeCapturePermissionListener(CapturePermissionListener l) {
        capturePermissionListenerList.remove(l);
    }

    /**
     * Removes a {@link HardwareRequirementListener}
     * instance from all events called with regard to the hardware requirements.
     *
     * @param l The non-null {@link HardwareRequirementListener}
     *          instance to remove.
     */
    public void removeHardwareRequirementListener(HardwareRequirementListener l) {
        hardwareRequirementListenerList.remove(l);
    }

    /**
     * Restart the camera for the current context.
     */
    public void restartCamera() {
        restartCamera(null);
    }

    /**
     * Restart the camera for the current context and execute a callback on completion.
     *
     * @param callback Optional {@link CameraAction} to execute after the camera has been restarted.
     */
    public void restartCamera(final CameraAction callback) {
        // The camera is started again only after destroyCamera reports completion. If there is
        // nothing to destroy, neither the start nor the callback runs.
        destroyCamera(new CameraAction() {

            @Override
            public void execute(boolean async) {
                // Only an asynchronous completion starts the camera again. A synchronous one runs
                // the callback with false and does not start the camera.
                if (async) {
                    startCamera(callback);
                } else {
                    if (callback != null) {
                        callback.execute(false);
                    }
                }

            }
        });
    }

    /**
     * Allows sub-classes to bind the camera query to test specific camera properties
     * and ensure the appropriate requirements are set up to launch the proper Camera.
     * @param cameraQuery Non-null camera query to bind
     */
    public abstract void setCameraQueryArguments(CameraQuery cameraQuery);

    /**
     * Sets the preview surface as available and tries to start the camera.
     */
    public void setPreviewSurfaceAvailable() {
        // The flag must be set before startCamera, which returns early while it is false.
        surfaceAvailable.set(true);

        startCamera();
    }

    /**
     * Sets the preview surface as unavailable.
     */
    public void setPreviewSurfaceUnavailable() {
        surfaceAvailable.set(false);
    }

    /**
     * Wrapper over the simple shouldShowRequestPermissionRationale() method defined by
     * {@link androidx.fragment.app.Fragment}
     *
     * @param permissions The set of permissions to test whether they should be shown
     *                    a permission rationale.
     * @return {@code true} if and only if a permission in the set of permissions demands to have
     * a rationale displayed
     * @see #getCapturePermissions()
     */
    public boolean shouldShowRequestPermissionRationale(String[] permissions) {
        // The loop returns true at the first permission that wants a rationale. An empty array
        // returns false.
        for (String permission : permissions) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Displays the permission dialog, e.g. when a permission (or more) has been denied and the
     * user should be notified about why it is needed.
     */
    public void showPermissionDialog() {
        // Any previous dialog is dismissed and a new one is always built, so the shown dialog
        // carries a fresh listener and the current button texts.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }

        createPermissionDialog();

        // Only show the dialog if it is not already showing
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    /**
     * Starts the camera manager. The camera is only initialized and started when the hardware
     * requirements, permission and surface available conditions are met.
     */
    public void startCamera() {
        startCamera(null);
    }

    /**
     * Starts the camera manager and runs an optional callback after the camera has started.
     * The camera is only initialized and started when the hardware requirements, permission
     * and surface available conditions are met.
     *
     * <p>If the camera has already been initialized it is only reoriented and the callback
     * is not run.</p>
     *
     * @param callback Optional callback to run after the camera has started
     */
    public void startCamera(final CameraAction callback) {
        // The monitor serializes the surface trigger and the permission trigger, so only one of
        // them can initialize the camera. This keeps at most one Camera instance.
        synchronized (cameraInitializationMonitor) {
            boolean cameraInitialized = isCameraInitialized();

            if (!hardwareRequirementsMet.get()) {
                return;
            }

            if (!permissionsGranted.get()) {
                return;
            }

            if (!surfaceAvailable.get()) {
                return;
            }

            // An already initialized camera is only reoriented, and the callback is not run in
            // this case.
            if (cameraInitialized) {
                reorientCamera(camera);

                return;
            }

            // start runs only if initialization succeeded. A failure has already been reported
            // through fireOnException and skips the callback.
            if (initializeCamera()) {
                camera.start(callback);
            }
        }
    }
}
