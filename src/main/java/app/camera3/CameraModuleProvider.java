/*
 * Wires the camera search pipeline: one selection gets a parameters factory as its options and a
 * new camera output, and the returned search factory wraps that selection for every request it
 * creates.
 */
package app.camera3;

import app.camera2.FactoryProvider;
import app.camera2.RequestBuilderFactory;
import camera.output.CameraOutput;

public class CameraModuleProvider implements FactoryProvider {

    @Override
    public RequestBuilderFactory getFactory() {
        CameraParametersFactory factory = new CameraParametersFactory();
        CameraOutput output = new CameraOutput();

        CameraSelection selection = new CameraSelection();
        selection.setOptions(factory);
        selection.setOutput(output);

        return new CameraSearchFactory(selection);
    }
}
