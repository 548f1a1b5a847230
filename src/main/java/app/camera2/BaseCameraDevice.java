/*
 * Holds the shared state of a camera device: size, rotation, lens facing, recording flag, frame
 * delivery mode and a focus measurement tracker. It also fans each lifecycle event out to the
 * registered CameraListener objects. Most dispatch methods wrap one listener call in a
 * ListenerAction and pass it to postToListeners, which hands a Runnable to MainThreadPoster.post;
 * dispatchStarted and dispatchConfigured instead call forEachListener directly on the caller's
 * thread. Several dispatchers update stateTracker before notifying anyone, and both paths walk an
 * array snapshot of the listener list.
 */
package app.camera2;

import android.media.MediaRecorder;

import app.detection.fps.MainThreadPoster;
import camera.focus.FocusMeasurementGroup;
import camera.picture.Picture;
import camera.size.CameraSize;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unused")
public abstract class BaseCameraDevice implements CameraDevice {
    /**
     * These default to 0 until a setter or subclass assigns them; getWidth and getRotation read
     * them back, while height has only a setter here.
     */
    public int width = 0;
    public int height = 0;
    public int rotation = 0;

    public LensFacing lensFacing;
    /**
     * Atomic so isRecording can be read on any thread while another thread flips it; nothing in
     * this class ever sets it, so the transitions belong to subclasses or callers.
     */
    public AtomicBoolean recording = new AtomicBoolean(false);

    /**
     * Several dispatchers update this before their listeners run: resetAll on configured and
     * stopped, recordStartTimes on started, startAll on released, and endAll with the flag on
     * flash change.
     */
    public FocusMeasurementGroup stateTracker = new FocusMeasurementGroup();

    /**
     * Synchronized so that add, remove and toArray do not interleave; because dispatch iterates
     * over a toArray copy, a listener may add or remove listeners during a callback without
     * disturbing the pass in progress.
     */
    public List<CameraListener> listeners =
            Collections.synchronizedList(new LinkedList<CameraListener>());

    /**
     * Volatile so a mode set on one thread is seen by a thread calling getFrameDelivery; it starts
     * as PULL.
     */
    public volatile FrameDelivery frameDelivery = FrameDelivery.PULL;

    @Override
    public void setFrameDelivery(FrameDelivery delivery) {
        this.frameDelivery = delivery;
    }

    /**
     * Static bridge called from the Runnable that postToListeners posts; it only delegates to
     * forEachListener on the given device.
     */
    public static void invokeForEach(BaseCameraDevice dev, ListenerAction action) {
        dev.forEachListener(action);
    }

    /**
     * Holds one listener callback; each dispatcher binds its arguments into an anonymous
     * implementation.
     */
    public interface ListenerAction {
        void invoke(CameraListener listener);
    }

    public void dispatchRecorderReady(final MediaRecorder recorder) {
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onRecorderReady(BaseCameraDevice.this, recorder);
            }
        });
    }

    public void dispatchRecordingStarted(final MediaRecorder recorder) {
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onRecordingStarted(BaseCameraDevice.this, recorder);
            }
        });
    }

    public void dispatchPreviewStarted() {
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onPreviewStarted(BaseCameraDevice.this);
            }
        });
    }

    /**
     * Unlike most dispatchers, this runs the listeners synchronously on the caller's thread after
     * stateTracker records start times, so an exception from a listener reaches the caller.
     */
    public void dispatchStarted(final Picture capture) {
        stateTracker.recordStartTimes();

        forEachListener(new ListenerAction() {
            public void invoke(CameraListener listener) {
                listener.onStarted(BaseCameraDevice.this, capture);
            }
        });
    }

    /**
     * Also synchronous: the tracker is reset first, and every listener has received onConfigured
     * before this method returns.
     */
    public void dispatchConfigured(final Picture capture) {
        stateTracker.resetAll();

        forEachListener(new ListenerAction() {
            public void invoke(CameraListener listener) {
                listener.onConfigured(BaseCameraDevice.this, capture);
            }
        });
    }

    public void dispatchOpening() {
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onOpening(BaseCameraDevice.this);
            }
        });
    }

    public void dispatchClosed() {
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onClosed(BaseCameraDevice.this);
            }
        });
    }

    public void dispatchResolutionChanged(final CameraSize size) {
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onResolutionChanged(BaseCameraDevice.this, size);
            }
        });
    }

    public void dispatchOpened() {
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onOpened(BaseCameraDevice.this);
            }
        });
    }

    public void dispatchRecordingStopped() {
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onRecordingStopped(BaseCameraDevice.this);
            }
        });
    }

    /**
     * The tracker is reset at once, but listeners only hear onStopped when the posted Runnable
     * runs.
     */
    public void dispatchStopped() {
        stateTracker.resetAll();
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onStopped(BaseCameraDevice.this);
            }
        });
    }

    public int getWidth() {
        return width;
    }

    public FrameDelivery getFrameDelivery() {
        return frameDelivery;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isFront() {
        return lensFacing == LensFacing.FRONT;
    }

    public void setLensFacing(LensFacing facing) {
        lensFacing = facing;
    }

    public void setWidth(int w) {
        width = w;
    }

    public void setHeight(int h) {
        height = h;
    }

    public void setRotation(int r) {
        rotation = r;
    }

    // Invokes the action on a snapshot of the listeners, most recently added first.
    public final void forEachListener(ListenerAction action) {
        // Skips the array copy when nothing is registered. Example: with A, B and C added in that
        // order, objs is [A, B, C] and idx runs 2, 1, 0, so C, B and A are called in that order.
        if (!listeners.isEmpty()) {
            Object[] objs = listeners.toArray();

            for (int idx = objs.length - 1; idx >= 0; --idx) {
                action.invoke((CameraListener) objs[idx]);
            }
        }
    }

    /**
     * The emptiness check happens now, but the snapshot is taken only when the Runnable runs. A
     * listener added after posting but before running is therefore notified, while an event
     * dispatched while the list was empty is never posted at all.
     */
    public final void postToListeners(final ListenerAction action) {
        if (!listeners.isEmpty()) {
            MainThreadPoster.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            invokeForEach(BaseCameraDevice.this, action);
                        }
                    });
        }
    }

    public void dispatchCaptureRequested() {
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onCaptureRequested(BaseCameraDevice.this);
            }
        });
    }

    public void dispatchError(final ErrorCode err) {
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onError(BaseCameraDevice.this, err);
            }
        });
    }

    /**
     * endAll receives the same flag that the listeners are later given.
     */
    public void dispatchFlashChanged(final boolean enabled) {
        stateTracker.endAll(enabled);
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onFlashChanged(BaseCameraDevice.this, enabled);
            }
        });
    }

    public void dispatchReleased() {
        stateTracker.startAll();

        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onReleased(BaseCameraDevice.this);
            }
        });
    }

    public void dispatchRecorderStopped(final MediaRecorder recorder) {
        postToListeners(new ListenerAction() {
            @Override
            public void invoke(CameraListener listener) {
                listener.onRecorderStopped(BaseCameraDevice.this, recorder);
            }
        });
    }

    @Override
    public boolean isRecording() {
        return recording.get();
    }

    @Override
    public LensFacing getLensFacing() {
        return lensFacing;
    }

    /**
     * The list does not reject duplicates, so a listener added twice is called twice per event;
     * removeListener drops only the first occurrence.
     */
    @Override
    public void addListener(CameraListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(CameraListener listener) {
        listeners.remove(listener);
    }
}
