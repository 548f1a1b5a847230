/*
 * Pairs an output configuration with a typed options object, both set only through setters. The
 * type parameters tie a subclass to one device type and one options class.
 */
package app.camera2;

import camera.parameters.CameraOptions;
import camera.output.OutputConfig;

@SuppressWarnings("unused")
public abstract class ConfigurableBase<C extends CameraDevice, B extends CameraOptions> {
    public OutputConfig output;
    public B options;

    public void setOptions(B options) {
        this.options = options;
    }

    public void setOutput(OutputConfig output) {
        this.output = output;
    }
}
