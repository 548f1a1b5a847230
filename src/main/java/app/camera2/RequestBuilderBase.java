/*
 * Stores the values passed to setEnabled and setLensFacing, returns this from each for chaining,
 * and leaves execute to subclasses.
 */
package app.camera2;

public abstract class RequestBuilderBase<C extends CameraDevice>
        implements RequestBuilder<C> {

    /**
     * Boxed, so null means setEnabled was never called; lensFacing is likewise null until it is
     * set.
     */
    public Boolean      enabled;

    public CameraDevice.LensFacing lensFacing;

    public RequestBuilderBase() {
    }

    @Override
    public RequestBuilder setEnabled(boolean enable) {
        enabled = enable;
        return this;
    }

    @Override
    public RequestBuilder setLensFacing(CameraDevice.LensFacing lensfacing) {
        lensFacing = lensfacing;
        return this;
    }
}
