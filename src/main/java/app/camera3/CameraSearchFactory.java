/*
 * Each create call returns a new search task that shares one selection, so every task writes its
 * chosen camera id into that object.
 */
package app.camera3;

import app.camera2.RequestBuilder;
import app.camera2.RequestBuilderFactory;

public class CameraSearchFactory implements RequestBuilderFactory {
  public final CameraSelection config;

  public CameraSearchFactory(CameraSelection config) {
    this.config = config;
  }

  @Override
  public RequestBuilder create() {
    return new CameraSearchTask(config);
  }
}
