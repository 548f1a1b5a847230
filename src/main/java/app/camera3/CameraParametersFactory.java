/*
 * Creates a parameters builder for the controller given to setCamera. setCamera must be called
 * before create, because the builder reads parameters from that controller at construction.
 */
package app.camera3;

import camera.parameters.CameraOptions;
import camera.parameters.ParametersBuilder;

public class CameraParametersFactory implements CameraOptions {
  public CameraController camera;

  public CameraParametersFactory() {
  }

  @Override
  public ParametersBuilder create() {
    return new CameraParametersBuilder(camera);
  }

  public void setCamera(CameraController camera) {
    this.camera = camera;
  }
}
