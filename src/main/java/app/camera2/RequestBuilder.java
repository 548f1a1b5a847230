/*
 * Fluent builder: each setter returns a builder for chaining, and execute yields the typed device
 * or throws CameraException.
 */
package app.camera2;

import com.zenratro.camera.CameraException;

public interface RequestBuilder<C extends CameraDevice> {
    RequestBuilder setLensFacing(CameraDevice.LensFacing lensfacing);
    RequestBuilder setEnabled(boolean enable);
    C execute() throws CameraException;
}
