/*
 * Drives one android.hardware.Camera device through the BaseCameraDevice interface and runs each
 * camera step on a private HandlerThread, so calls from any thread are serialised in post order.
 * Preview frames enter through onPreviewFrame, go to the current FrameListener, become Pictures
 * and pass through previewQueue. Each displaced Picture goes back through configure so its buffer
 * can be re-queued to the camera. JPEG results from onPictureTaken pass through pictureQueue the
 * same way. Recording swaps the FrameListener between buffer delivery and TextureView sampling
 * under a read/write lock. The constructor must run first, and setCameraParameters must run before
 * preview frames are forwarded.
 */
package app.camera3;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.zenratro.graphics.ImageUtils;

import app.camera2.BaseCameraDevice;
import app.camera2.CameraBufferPool;
import app.camera2.CameraDevice;
import app.camera2.CameraProperties;
import app.camera2.RecorderHolder;
import app.camera2.ToggleListener;
import camera.parameters.CameraOptions;
import app.logging.Logger2;
import camera.output.OutputConfig;
import camera.picture.Picture;
import camera.queue.FrameConsumer;
import camera.queue.FrameQueue;
import camera.size.CameraSize;
import camera.surface.ForwardingSurfaceTextureListener;
import camera.surface.SurfaceHolderCallbackAdapter;
import camera.surface.SurfaceTextureListenerAdapter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The instance registers itself as the camera's error callback, JPEG callback and preview
 * callback, and as the MediaRecorder error listener.
 */
public class CameraController extends BaseCameraDevice implements Camera.ErrorCallback, Camera.PictureCallback, Camera.PreviewCallback, MediaRecorder.OnErrorListener {
	/**
	 * Set by stop() and consumed with getAndSet by the previewQueue consumer, so one frame is
	 * routed per arming; several stop() calls before a frame arrives collapse into one.
	 */
	private final AtomicBoolean pending_picture = new AtomicBoolean(false);
	/**
	 * Its methods touch the camera directly, and each caller in this class reaches them from
	 * inside a CameraTask on the handler thread.
	 */
	private final CameraOperations subject = new CameraOperations();
	private final CameraOptions request_factory;
	private final CameraController self;
	private final int camera_id;
	private final HandlerThread handler_thread;
	private final Object properties_lock = new Object();
	/**
	 * The write lock is taken only to swap frame_listener when recording starts or stops; readers
	 * take the read lock.
	 */
	private final ReentrantReadWriteLock frame_listener_lock = new ReentrantReadWriteLock();
	private final OutputConfig frame_processor;
	/**
	 * Replaced only inside the synchronized ensureBufferPool, but read without that lock from
	 * frame callbacks, hence volatile.
	 */
	private volatile CameraBufferPool frame_buffer_pool;
	/**
	 * Starts as a BufferFrameListener; each createPreviewListener call alternates between the
	 * buffer and texture listener types.
	 */
	private FrameListener frame_listener;
	private CameraProperties properties;
	/**
	 * Assigned only in setCameraParameters; while it is null, BufferFrameListener forwards no
	 * preview frame.
	 */
	private CameraSize preview_size;
	private TextureView textureView;
	private MediaRecorder media_recorder;
	private SurfaceHolderCallbackAdapter surface_listener;
	private SurfaceView surfaceView;
	private Camera camera;
	private final Handler handler;
	/**
	 * Lens facing is read synchronously, but Camera.open runs later on the handler thread, so
	 * camera stays null until that task ends; tasks posted afterwards queue behind it on the same
	 * looper.
	 */
	public CameraController(final int camera_id, final OutputConfig frameProcessor, final CameraParametersFactory request_factory) {
		super();
		this.request_factory = request_factory;
		this.properties = null;
		this.frame_listener = new BufferFrameListener(this);
		this.preview_size = null;
		this.surface_listener = null;
		this.self = this;
		Camera.CameraInfo camera_info = new Camera.CameraInfo();
		this.camera_id = camera_id;
		Camera.getCameraInfo(camera_id, camera_info);
		setLensFacing(camera_info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? LensFacing.FRONT : LensFacing.BACK);
		this.frame_processor = frameProcessor;
		// getId() reads camera_id, so camera_id must already be assigned when the thread name is
		// built.
		this.handler_thread = new HandlerThread(String.format("CameraThread-%s", getId()), Process.THREAD_PRIORITY_BACKGROUND);
		this.handler_thread.start();
		this.handler = new Handler(this.handler_thread.getLooper());
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				subject.open();
			}
		});
		request_factory.setCamera(this);
	}
	@Override
	public void open() {
		addAutoFocusListener(null);
	}
	@Override
	public void addFocusListener(final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				subject.stopPreviewAndClearCallbacks();
				if (callback != null) { callback.onToggled(true); }
			}
		});
	}
	@Override
	public void addTorchListener(final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				if (media_recorder == null) {
					Logger2.warn(CameraDevice.TAG, "The media recorder instance is null, have you forgotten to initialize it..?");
					if (callback != null) { callback.onToggled(false); }
					return;
				}
				// In the usual flow this turns the BufferFrameListener into a TextureFrameListener
				// before the recorder starts.
				Lock write_lock = frame_listener_lock.writeLock();
				write_lock.lock();
				frame_listener = frame_listener.createPreviewListener();
				write_lock.unlock();
				try {
					media_recorder.prepare();
					media_recorder.start();
					camera.reconnect();
					updatePreviewCallbacks();
					recording.set(true);
					dispatchRecorderReady(media_recorder);
					if (callback != null) { callback.onToggled(true); }
				} catch (IOException | IllegalStateException exception) {
					Logger2.exception(CameraDevice.TAG, exception);
					write_lock.lock();
					frame_listener = frame_listener.createPreviewListener();
					write_lock.unlock();
					subject.releaseRecorder();
					dispatchError(ErrorCode.UNKNOWN);
				}
			}
		});
	}
	/**
	 * Runs updatePreviewCallbacks on the caller's thread rather than the handler thread, so the
	 * camera must already be open.
	 */
	@Override public void setFrameDelivery(@NonNull final FrameDelivery frameDelivery) {
		super.setFrameDelivery(frameDelivery);
		updatePreviewCallbacks();
	}
	@Override
	public void addExposureListener(final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				if (media_recorder != null) {
					Lock write_lock = frame_listener_lock.writeLock();
					write_lock.lock();
					frame_listener = frame_listener.createPreviewListener();
					write_lock.unlock();
					boolean success = false;
					try {
						media_recorder.stop();
						dispatchRecordingStarted(media_recorder);
						success = true;
					} catch (IllegalStateException exception) {
						Logger2.exception(TAG, exception);
						dispatchError(ErrorCode.UNKNOWN);
					} finally {
						// In finally, so the recorder is released even when stop() throws, and the
						// callback learns whether stop succeeded.
						subject.releaseRecorder();
						if (callback != null) { callback.onToggled(success); }
					}
				} else {
					Logger2.warn(TAG, "The media recorder instance is null, have you forgotten to initialize it..?");
					if (callback != null) { callback.onToggled(false); }
				}
				recording.set(false);
			}
		});
	}
	/**
	 * Every producer polls before it offers and hands any displaced Picture to onFrame, so preview
	 * buffers return to the camera instead of being dropped.
	 */
	private final FrameQueue<Picture> previewQueue = new FrameQueue<>(new FrameConsumer<Picture>() {
		@Override
		public void accept(Picture item) {
			// The first frame after stop() is dispatched as the configured frame.
			if (pending_picture.getAndSet(false)) {
				try {
					dispatchConfigured(item);
				} catch (RuntimeException exception) {
					Logger2.exception(getClass().getSimpleName(), exception);
				}
			} else {
				// Other frames are handed back through configure, which re-queues their buffer to
				// the camera.
				configure(item);
			}
		}
	}, 1, "CameraPreviewThread");
	/**
	 * Holds JPEG Pictures from onPictureTaken; the consumer reports each one through
	 * dispatchStarted and logs listener exceptions so its thread keeps running.
	 */
	private final FrameQueue<Picture> pictureQueue = new FrameQueue<>(new FrameConsumer<Picture>() {
		@Override
		public void accept(Picture item) {
			try {
				dispatchStarted(item);
			} catch (RuntimeException exception) {
				Logger2.exception(getClass().getSimpleName(), exception);
			}
		}
	}, 64, "CameraPictureThread");
	@Override
	public void configure(final Picture picture) {
		handler.post(new CameraTask() {
			@Override
			protected void execute() {
				Lock read_lock = frame_listener_lock.readLock();
				read_lock.lock();
				frame_listener.onFrame(picture);
				read_lock.unlock();
			}
		});
	}
	/**
	 * Sizes a pool of preview buffers from the current preview format and size, and keeps the
	 * existing pool when the size has not changed.
	 */
	private synchronized void ensureBufferPool() {
		Camera.Parameters params = getCameraParameters();
		int format = params.getPreviewFormat();
		PixelFormat pformat = new PixelFormat();
		PixelFormat.getPixelFormatInfo(format, pformat);
		Camera.Size size = params.getPreviewSize();
		// For example, 640x480 NV21 at 12 bits per pixel gives 640*480*12/8 = 460800 bytes per
		// buffer.
		int buffer_size = (size.width * size.height * pformat.bitsPerPixel) / 8;
		if (frame_buffer_pool == null || frame_buffer_pool.getBufferSize() != buffer_size) {
			frame_buffer_pool = new CameraBufferPool(4, buffer_size);
		}
	}
	/**
	 * Re-registers this object as the preview callback for the current delivery mode; in buffered
	 * mode it also queues the pool's buffers so frames have somewhere to land.
	 */
	private synchronized void updatePreviewCallbacks() {
		if (getFrameDelivery() == FrameDelivery.PUSH) {
			camera.setPreviewCallback(null);
			camera.setPreviewCallback(self);
		} else {
			camera.setPreviewCallbackWithBuffer(null);
			camera.setPreviewCallbackWithBuffer(self);
			if (frame_buffer_pool == null) { ensureBufferPool(); }
			frame_buffer_pool.addCallbackBuffers(camera);
		}
	}
	/**
	 * When called on the handler thread the task runs inline, so the callback (such as
	 * applyParameters) finishes before this method returns.
	 */
	private synchronized void stopPreviewCallbacks(final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				boolean success = false;
				try {
					if (frameDelivery == FrameDelivery.PUSH) {
						camera.setPreviewCallback(null);
					} else {
						camera.setPreviewCallbackWithBuffer(null);
					}

					success = true;
				} catch (Exception exception) {
					Logger2.exception(TAG, exception);
				}
				if (callback != null) { callback.onToggled(success); }
			}
		});
	}
	public Camera.Parameters getCameraParameters() {
		return camera.getParameters();
	}
	private boolean isOnHandlerThread() {
		return Thread.currentThread().getId() == handler_thread.getId();
	}
	/**
	 * Inline on the handler thread, otherwise posted; once the thread has died the runnable is
	 * dropped with a warning and its callbacks are never called.
	 */
	public void runOnHandlerThread(final Runnable runnable) {
		if (isOnHandlerThread()) {
			runnable.run();
		} else if (handler_thread.isAlive()) {
			handler.post(runnable);
		} else {
			Logger2.warn(TAG, "Could not execute runnable, handler thread has died.");
		}
	}
	/**
	 * The delay is in milliseconds; unlike runOnHandlerThread, this always posts and does not
	 * check whether the thread is alive.
	 */
	public void runDelayed(final Runnable runnable, final int delay) {
		handler.postDelayed(runnable, delay);
	}
	@Override
	public String getId() {
		return String.valueOf(camera_id);
	}
	@Override
	public CameraProperties getProperties() {
		synchronized (properties_lock) {
			return properties;
		}
	}
	/**
	 * Dispatches the capture-requested event from the handler thread.
	 */
	private void scheduleRecorderRelease() { runOnHandlerThread(new CameraTask() { @Override protected void execute() { dispatchCaptureRequested(); }}); }
	private void onSurfaceDestroyed() {

	}
	private void updatePreviewSize(final int width, final int height) {
		dispatchResolutionChanged(CameraSize.of(width, height));
	}
	@Override
	public void setPreviewTexture(final TextureView texture) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				textureView = texture;
				SurfaceTextureListenerAdapter listener = new SurfaceTextureListenerAdapter() {
					@Override
					public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
						onSurfaceDestroyed();
						return true;
					}
					@Override
					public void onSurfaceTextureSizeChanged(SurfaceTexture surface, final int width, final int height) {
						// Unlike surfaceChanged below, only the first call hops to the handler
						// thread; updatePreviewSize runs on the thread delivering this callback.
						scheduleRecorderRelease();
						updatePreviewSize(width, height);
					}
					@Override
					public void onSurfaceTextureUpdated(SurfaceTexture surface) {
						// The reference is copied under the read lock and used outside it, so a
						// swap does not wait for texture work; the call may reach a listener that
						// was just replaced.
						Lock read_lock = frame_listener_lock.readLock();
						read_lock.lock();
						FrameListener current_listener = frame_listener;
						read_lock.unlock();
						current_listener.onTextureUpdated(surface);
					}
				};
				subject.setPreviewTexture3(texture.getSurfaceTexture());
				TextureView.SurfaceTextureListener current_listener = texture.getSurfaceTextureListener();
				// A ForwardingSurfaceTextureListener keeps the view's own listener and takes this
				// one as its primary; releaseCamera undoes it the same way.
				if (current_listener != null && current_listener instanceof ForwardingSurfaceTextureListener) {
					((ForwardingSurfaceTextureListener) current_listener).setPrimaryListener(listener);
				} else {
					texture.setSurfaceTextureListener(listener);
				}
			}
		});
	}
	public void setCameraParameters(final Camera.Parameters parameters, final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				final Camera.Parameters current = camera.getParameters();
				// Preview callbacks are cleared first, and since this runs on the handler thread
				// applyParameters completes within this task with no callback registered.
				stopPreviewCallbacks(success -> applyParameters(current, parameters, callback, success));
			}
			private boolean isPreviewSizeChanged(Camera.Parameters current, Camera.Parameters requested) {
				Camera.Size current_size = current.getPreviewSize();
				Camera.Size requested_size = requested.getPreviewSize();
				return current_size.width != requested_size.width || current_size.height != requested_size.height;
			}
			private void applyParameters(Camera.Parameters current, Camera.Parameters requested, ToggleListener listener, boolean success) {
				// Sizes are compared field by field because each Parameters object returns its own
				// Camera.Size instance.
				if (isPreviewSizeChanged(current, requested)) {
					applyPreviewSize(current, requested);
				}
				setRequestedParameters(current, requested);
				// preview_size is read back from the camera, then ensureBufferPool resizes the
				// pool for it before updatePreviewCallbacks queues buffers of that size.
				setProperties(new CameraParametersInfo(camera));
				preview_size = CameraSize.fromCameraSize(camera.getParameters().getPreviewSize());
				ensureBufferPool();
				updatePreviewCallbacks();
				dispatchResolutionChanged(preview_size);
				if (listener != null) { listener.onToggled(true); }
			}
			private void setRequestedParameters(Camera.Parameters current, Camera.Parameters requested) {
				camera.setParameters(requested);
			}
			// A preview size change needs the preview restarted around the update.
			private void applyPreviewSize(Camera.Parameters current, Camera.Parameters requested) {
				Camera.Size size = requested.getPreviewSize();
				current.setPreviewSize(size.width, size.height);
				camera.stopPreview();
				camera.setParameters(current);
				camera.startPreview();
			}
		});
	}
	/**
	 * getProperties returns null until open has stored properties, and stays null if open failed.
	 */
	private void setProperties(final CameraProperties param) {
		synchronized (properties_lock) {
			this.properties = param;
		}
	}
	@Override
	public camera.parameters.ParametersBuilder getController() {
		return request_factory.create();
	}
	public void startPreview2() {
		startPreviewAsync(null);
	}
	@Override
	public void setPreviewDisplay(final SurfaceView surface) {
		runOnHandlerThread(new CameraTask() {
			@Override protected void execute() {
				surfaceView = surface;
				surface_listener = new SurfaceHolderCallbackAdapter() {
					@Override
					public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
						runOnHandlerThread(new CameraTask() {
							@Override
							protected void execute() {
								scheduleRecorderRelease();
								updatePreviewSize(width, height);
							}
						});
					}
					@Override
					public void surfaceDestroyed(final SurfaceHolder holder) {
						runOnHandlerThread(new CameraTask() {
							@Override
							protected void execute() {
								onSurfaceDestroyed();
							}
						});
					}
				};
				// The holder is attached to the camera before the callback is added; releaseCamera
				// removes surface_listener again.
				SurfaceHolder surface_holder = surface.getHolder();
				subject.setPreviewDisplay3(surface_holder);
				surface_holder.addCallback(surface_listener);
			}
		});
	}
	public void startPreviewAsync(final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				subject.startPreview();
				if (callback != null) { callback.onToggled(true); }
			}
		});
	}
	@Override
	public void setZoomLevel(final int degrees) {
		takePictureDelayed(degrees, null);
	}
	/**
	 * Success means the capture request was issued; the JPEG arrives later in onPictureTaken.
	 * Throwable is caught, so the callback also gets false on Errors.
	 */
	public void takePictureDelayed(final int delay, final ToggleListener callback) {
		runDelayed(new CameraTask() {
			@Override
			protected void execute() {
				try {
					subject.takePicture2();
				} catch (Throwable ex) {
					// The finally makes sure the callback still gets false even if logging throws.
					try {
						Logger2.exception(CameraDevice.TAG, ex);
					} finally {
						if (callback != null) { callback.onToggled(false); }
					}
					return;
				}
				if (callback != null) { callback.onToggled(true); }
			}
		}, delay);
	}
	@Override
	public void onError(int error, Camera camera) {
		ErrorCode code = ErrorCode.UNKNOWN;
		switch (error) {
			case Camera.CAMERA_ERROR_UNKNOWN: {
				Logger2.error(CameraDevice.TAG, "Camera threw error CAMERA_ERROR_UNKNOWN");
				break;
			}
			case Camera.CAMERA_ERROR_SERVER_DIED: {
				code = ErrorCode.SERVICE;
				Logger2.error(CameraDevice.TAG, "Camera threw error CAMERA_ERROR_SERVER_DIED");
				break;
			}
			default: {
				Logger2.errorFormat(CameraDevice.TAG, "Camera threw unknown error (%d)", error);
			}
		}
		dispatchError(code);
	}
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		// getWidth() is passed as the orientation; setOrientation hands the picture rotation to
		// setWidth.
		int orientation = getWidth();
		CameraSize size = getProperties().getPictureSize();
		Picture frame = frame_processor.fromBytes(data, size, orientation, false, isFront());
		// The camera stops its preview after a capture, so pending preview frames are cleared and
		// the preview is restarted; frames removed by clear() are not handed to onFrame here.
		previewQueue.clear();
		startPreview2();
		// Any picture still waiting in pictureQueue is taken out before the new one goes in, and
		// is passed to configure instead.
		Picture picture = pictureQueue.poll();
		pictureQueue.offer(frame);
		if (picture != null) { configure(picture); }
	}
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Lock read_lock = frame_listener_lock.readLock();
		read_lock.lock();
		FrameListener current_listener = frame_listener;
		read_lock.unlock();
		current_listener.onPreviewFrame(data, camera);
	}
	@Override
	public void stop() {
		pending_picture.set(true);
	}
	@Override
	public void addZoomListener(final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				previewQueue.resume();
				pictureQueue.resume();
				subject.reconnectAndStart();
				dispatchRecordingStopped();
				if (callback != null) { callback.onToggled(true); }
			}
		});
	}
	@Override
	public void setOrientation(final int rotation) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				subject.setOrientation(rotation);
				dispatchOpened();
			}
		});
	}
	@Override
	public void addMeteringListener(final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				previewQueue.pause();
				previewQueue.clear();
				pictureQueue.pause();
				pictureQueue.clear();
				subject.releaseCamera();
				if (frame_listener instanceof TextureFrameListener) { ((TextureFrameListener) frame_listener).stopRenderThread(); }
				if (callback != null) { callback.onToggled(true); }
				handler.removeCallbacksAndMessages(null);
				handler_thread.quit();
			}
		});
		try {
			// A caller on another thread blocks until the handler thread ends or 30000 ms pass.
			handler_thread.join(30000);
		} catch (InterruptedException exception) {
			Logger2.exception(TAG, exception);
		}
	}
	@Override
	public void takePicture() {
		addSwitchListener(null);
	}
	@Override
	public void close() {
		addMeteringListener(null);
	}
	@Override
	public void addShutterListener(final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				subject.restartPreview();
				if (callback != null) { callback.onToggled(true); }
			}
		});
	}
	@Override
	public void addAutoFocusListener(final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				subject.cancelAutoFocus2();
				if (callback != null) { callback.onToggled(true); }
			}
		});
	}
	@Override
	public void setRecorder(final RecorderHolder holder) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				final int orientation = getWidth();
				if (media_recorder != null) { subject.releaseRecorder(); }
				stopPreviewCallbacks(callback -> setupRecorder(orientation, holder, callback));
			}
			private void setupRecorder(final int orientation, RecorderHolder holder, boolean callback) {
				media_recorder = new MediaRecorder();
				// The camera must be unlocked before MediaRecorder.setCamera. Only the video
				// source and orientation hint are set here; output format, encoder and file must
				// be set on the recorder, for instance through holder, before addTorchListener
				// calls prepare().
				camera.unlock();
				media_recorder.setCamera(camera);
				media_recorder.setOnErrorListener(self);
				media_recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
				media_recorder.setOrientationHint(orientation);
				if (holder != null) {
					holder.setRecorder(media_recorder);
					holder.onToggled(true);
				}
				dispatchRecorderStopped(media_recorder);
			}
		});
	}
	@Override
	public void addStabilizationListener(final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				subject.autoFocus2(callback);
				dispatchReleased();
			}
		});
	}
	@Override public void addSwitchListener(final ToggleListener callback) {
		runOnHandlerThread(new CameraTask() {
			@Override
			protected void execute() {
				try {
					subject.takePicture2();
				} catch (Throwable ex) {
					try {
						Logger2.exception(CameraDevice.TAG, ex);
					} finally {
						if (callback != null) { callback.onToggled(false); }
					}
					return;
				}
				if (callback != null) { callback.onToggled(true); }
			}
		});
	}
	@Override
	public void onError(MediaRecorder recorder, int code, int extra) {
		ErrorCode error = ErrorCode.UNKNOWN;
		switch (code) {
			case MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN: {
				Logger2.errorFormat(TAG, "MediaRecorder threw error MEDIA_RECORDER_ERROR_UNKNOWN, code: %d", extra);
				break;
			}
			case MediaRecorder.MEDIA_ERROR_SERVER_DIED: {
				error = ErrorCode.SERVICE;
				Logger2.errorFormat(TAG, "MediaRecorder threw error MEDIA_ERROR_SERVER_DIED, code: %d", extra);
				break;
			}
		}
		dispatchError(error);
	}
	class CameraOperations {
		/**
		 * A RuntimeException from Camera.open leaves camera null and properties unset; later tasks
		 * that touch camera throw NullPointerException, which CameraTask turns into
		 * dispatchError(UNKNOWN).
		 */
		void open() {
			try {
				camera = Camera.open(camera_id);
				reconnect();
				camera.setDisplayOrientation(getRotation());
				Camera.Parameters parameters = camera.getParameters();
				Camera.Size preview_dimensions = parameters.getPreviewSize();
				Camera.Size picture_dimensions = parameters.getPictureSize();
				Logger2.info(CameraDevice.TAG, "Opened camera with settings:");
				Logger2.infoFormat(CameraDevice.TAG, "Preview size: %dx%d", preview_dimensions.width, preview_dimensions.height);
				Logger2.infoFormat(CameraDevice.TAG, "Picture size: %dx%d", picture_dimensions.width, picture_dimensions.height);
				camera.setErrorCallback(self);
				setProperties(new CameraParametersInfo(camera));
			} catch (RuntimeException exception) {
				Logger2.exception(CameraDevice.TAG, exception);
			}
		}
		final void onPreviewCallbacksStopped(boolean success) {
			dispatchStopped();
		}
		/**
		 * Unlocking and then reconnecting makes this process hold the camera lock again; it is
		 * used after open and when recording stops.
		 */
		final void reconnect() {
			camera.unlock();
			try {
				camera.reconnect();
			} catch (IOException exception) {
				Logger2.exception(CameraDevice.TAG, exception);
			}
		}
		/**
		 * Safe to repeat: it does nothing when no recorder exists and nulls the field after
		 * release.
		 */
		void releaseRecorder() {
			if (media_recorder != null) {
				media_recorder.reset();
				media_recorder.release();
				media_recorder = null;
			}
		}
		/**
		 * Device rotation is expected in degrees within 0..359, which keeps every sum below
		 * non-negative before the modulo.
		 */
		void setOrientation(int rotation) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(camera_id, info);
			int sensor_orientation = info.orientation;
			int display_rotation;
			int picture_rotation;
			// Front cameras are mirrored, so their display rotation is inverted.
			if (isFront()) {
				// Front, sensor 270 and rotation 0: (270+0)%360 = 270, so display = 90 and picture
				// = 270.
				display_rotation = (360 - (sensor_orientation + rotation) % 360) % 360;
				picture_rotation = (360 - display_rotation) % 360;
			} else {
				// Back, sensor 90 and rotation 270: (90-270+360)%360 = 180 for both display and
				// picture.
				display_rotation = (sensor_orientation - rotation + 360) % 360;
				picture_rotation = display_rotation;
			}
			// getWidth() later supplies this picture rotation to onPictureTaken, setRecorder and
			// BufferFrameListener.
			setWidth(picture_rotation);
			setHeight(sensor_orientation);
			setRotation(display_rotation);
			try {
				camera.setDisplayOrientation(display_rotation);
				Logger2.debugFormat(CameraDevice.TAG, "Set sensor rotation to %d", display_rotation);
			} catch (RuntimeException exception) {
				Logger2.debugFormat(CameraDevice.TAG, "Unable to set sensor rotation to %d", display_rotation);
				Logger2.exception(CameraDevice.TAG, exception);
			}
			Logger2.infoFormat(CameraDevice.TAG, "Reoriented camera, device rotation: %d, sensor orientation: %d, picture rotation: %d",
					rotation, sensor_orientation, picture_rotation);
		}
		void restartPreview() {
			stopPreviewAndClearCallbacks();
			startPreview();
		}
		void setPreviewTexture3(SurfaceTexture texture) {
			try {
				camera.setPreviewTexture(texture);
				updatePreviewCallbacks();
			} catch (IOException exception) {
				Logger2.errorWithCause(CameraDevice.TAG, "Error setting the preview texture.", exception);
			}
		}
		void setPreviewDisplay3(SurfaceHolder holder) {
			try {
				camera.setPreviewDisplay(holder);
				updatePreviewCallbacks();
			} catch (IOException exception) {
				Logger2.errorWithCause(CameraDevice.TAG, "Error setting surface holder.", exception);
			}
		}
		void reconnectAndStart() {
			reconnect();
			startPreview();
		}
		void autoFocus2(final ToggleListener callback) {
			camera.autoFocus(new Camera.AutoFocusCallback() {
				@Override
				public void onAutoFocus(boolean success, Camera focused_camera) {
					dispatchFlashChanged(success);
					if (callback != null) { callback.onToggled(success); }
				}
			});
		}
		/**
		 * The pool is sized before the preview starts, and callbacks are registered after it
		 * starts.
		 */
		void startPreview() {
			ensureBufferPool();
			camera.startPreview();
			updatePreviewCallbacks();
			dispatchPreviewStarted();
		}
		/**
		 * Each detach step has its own try, so a failing one does not prevent camera.release().
		 */
		void releaseCamera() {
			listeners.clear();
			releaseRecorder();
			stopPreviewAndClearCallbacks();
			try {
				camera.setPreviewDisplay(null);
			} catch (Exception exception) {
				Logger2.exception(CameraDevice.TAG, exception);
			}
			try {
				camera.setPreviewTexture(null);
			} catch (Exception exception) {
				Logger2.exception(CameraDevice.TAG, exception);
			}
			camera.setErrorCallback(null);
			if (surfaceView != null) {
				surfaceView.getHolder().removeCallback(surface_listener);
				surface_listener = null;
			}
			if (textureView != null) {
				TextureView.SurfaceTextureListener current_listener = textureView.getSurfaceTextureListener();
				if (current_listener != null && current_listener instanceof ForwardingSurfaceTextureListener) {
					((ForwardingSurfaceTextureListener) current_listener).setPrimaryListener(null);
				} else {
					textureView.setSurfaceTextureListener(null);
				}
			}
			camera.release();
			dispatchClosed();
		}
		void cancelAutoFocus2() {
			camera.cancelAutoFocus();
		}
		/**
		 * onPreviewCallbacksStopped dispatches the stopped event whatever the success flag is.
		 */
		void stopPreviewAndClearCallbacks() {
			camera.stopPreview();
			stopPreviewCallbacks(success -> onPreviewCallbacksStopped(success));
		}
		/**
		 * Only the JPEG callback is registered; the shutter and raw callbacks are null.
		 */
		void takePicture2() {
			camera.takePicture(null, null, self);
		}
	}
	/**
	 * Turns any RuntimeException from execute into a log entry and dispatchError(UNKNOWN), so one
	 * failing step does not end the handler thread.
	 */
	abstract class CameraTask implements Runnable {
		@Override
		public void run() {
			try {
				execute();
			} catch (RuntimeException ex) {
				Logger2.exception(TAG, ex);
				dispatchError(ErrorCode.UNKNOWN);
			}
		}
		protected abstract void execute();
	}
	interface FrameListener {
		FrameListener createPreviewListener();
		void onPreviewFrame(byte[] data, Camera camera);
		void onFrame(Picture frame);
		void onTextureUpdated(SurfaceTexture surface);
	}
	/**
	 * Texture updates are ignored by default; only TextureFrameListener samples the view.
	 */
	abstract static class BaseFrameListener implements FrameListener {

		final CameraController controller;
		BaseFrameListener(CameraController controller) {
			this.controller = controller;
		}

		@Override
		public void onTextureUpdated(SurfaceTexture surface) {

		}
	}
	class BufferFrameListener extends BaseFrameListener {
		BufferFrameListener(CameraController controller) {
			super(controller);
		}
		@Override
		public void onFrame(final Picture frame) {
			runOnHandlerThread(new CameraTask() {
				@Override
				protected void execute() {
					// Only arrays that belong to the pool are re-queued, so JPEG data or other
					// foreign arrays never enter the camera's buffer queue.
					byte[] frame_data = frame.getBuffer().array();
					if (frame_buffer_pool.containsBuffer(frame_data)) {
						controller.camera.addCallbackBuffer(frame_data);
					}
				}
			});
		}
		@Override
		public FrameListener createPreviewListener() {
			return new TextureFrameListener(controller);
		}
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			if (preview_size != null) {
				ByteBuffer buffer = frame_buffer_pool.getBuffer(data);
				if (buffer != null) {
					boolean flip_horizontally = getLensFacing() == LensFacing.FRONT;
					// Moving position to limit and flipping leaves limit unchanged and position 0,
					// so the whole buffer is readable; for example, limit 460800 gives a 0..460800
					// window.
					buffer.position(buffer.limit());
					buffer.flip();
					Picture frame = frame_processor.fromBuffer(buffer, preview_size, getWidth(), true, flip_horizontally);
					Picture picture = previewQueue.poll();
					previewQueue.offer(frame);
					if (picture != null) {
						onFrame(picture);
					}
				} else {
					Logger2.warn(TAG, "Skipping frame, buffer not found in collection.");
				}
			}
		}
	}
	class TextureFrameListener extends BufferFrameListener {
		// Set once preview callbacks deliver frames; texture sampling stops from then on.
		private final AtomicBoolean processing = new AtomicBoolean(false);
		private HandlerThread thread;
		private volatile Bitmap bitmap = null;
		private volatile ByteBuffer rgba_buffer = null;
		private volatile ByteBuffer yuv_buffer = null;
		private Handler handler;
		TextureFrameListener(CameraController controller) {
			super(controller);
			// Each instance owns its own render thread; stopRenderThread ends it when the listener
			// is swapped out or the controller closes.
			this.thread = new HandlerThread(String.format("CameraSurfaceTexturePreviewThread-%s", getId()), Process.THREAD_PRIORITY_BACKGROUND);
			this.thread.start();
			this.handler = new Handler(thread.getLooper());
		}
		@Override
		public void onFrame(final Picture frame) {
			super.onFrame(frame);
		}
		@Override
		public FrameListener createPreviewListener() {
			stopRenderThread();
			return new BufferFrameListener(controller);
		}
		@Override
		public void onTextureUpdated(SurfaceTexture surface) {
			// The view is sampled only until the first preview callback sets processing.
			if (!processing.get()) {
				int orig_height = 500;
				CameraSize size = CameraSize.of(textureView.getWidth(), textureView.getHeight());
				// The bitmap is 500 wide and the height scales 500 by the view's
				// inverseAspectRatio; for example, 0.5625 gives 281.25, rounded to 281 and then
				// bumped to the even 282.
				int height = Math.round(orig_height * size.inverseAspectRatio);
				if (height % 2 != 0) { height++; }
				// The same monitor guards the render task, so the bitmap and buffers are not
				// reallocated or refilled while a conversion reads them.
				synchronized (this) {
					if (bitmap == null || bitmap.getHeight() != height) {
						bitmap = Bitmap.createBitmap(orig_height, height, Bitmap.Config.ARGB_8888);
						int rgba_size = ImageUtils.calculateBufferSizeForRgba(bitmap);
						int yuv_size = ImageUtils.calculateBufferSizeForYuv(bitmap);
						rgba_buffer = ByteBuffer.allocateDirect(rgba_size);
						yuv_buffer = ByteBuffer.allocateDirect(yuv_size);
					}
					textureView.getBitmap(bitmap);
				}
				if (bitmap != null) {
					// Conversion runs on this listener's own thread; the handler here is the inner
					// field, not the controller's.
					handler.post(new CameraTask() {
						@Override protected void execute() {
							try {
								synchronized (TextureFrameListener.this) {
									boolean flip_horizontally = isFront();
									int bitmap_width = bitmap.getWidth();
									int bitmap_height = bitmap.getHeight();
									ImageUtils utils = new ImageUtils();
									bitmap.copyPixelsToBuffer(rgba_buffer);
									rgba_buffer.flip();
									if (flip_horizontally) { utils.flipX(rgba_buffer, bitmap_width, bitmap_height); }
									utils.convertRgbaToYuv(rgba_buffer, yuv_buffer, bitmap_width, bitmap_height);
									Picture frame = frame_processor.fromBuffer(yuv_buffer, CameraSize.of(bitmap.getWidth(), bitmap.getHeight()), 0, true, flip_horizontally);
									Picture picture = previewQueue.poll();
									previewQueue.offer(frame);
									if (picture != null) { TextureFrameListener.this.onFrame(picture); }
								}
							} catch (Exception exception) {
								Logger2.errorWithCause(TAG, exception.getMessage(), exception);
							}
						}
					});
				}
			}
		}
		/**
		 * Drops pending conversions, quits the thread and waits up to 144 ms for it to end.
		 */
		void stopRenderThread() {
			handler.removeCallbacksAndMessages(null);
			thread.quit();
			try {
				thread.join(12 * 12);
			} catch (InterruptedException e) {
				Logger2.exception(TAG, e);
			}
		}
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			// The first preview callback permanently stops texture sampling for this listener.
			processing.compareAndSet(false, true);
			super.onPreviewFrame(data, camera);
		}
	}
}
