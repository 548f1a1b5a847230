/*
 * Abstract ToggleListener that also carries a MediaRecorder; subclasses implement onToggled and
 * use the recorder given through setRecorder.
 */
package app.camera2;

@SuppressWarnings("unused")
public abstract class RecorderHolder implements ToggleListener {
    public android.media.MediaRecorder recorder;

    public void setRecorder(android.media.MediaRecorder newRecorder) {
        recorder = newRecorder;
    }
}
