/*
 * Builds a CameraOneQueryFactory from a new CameraOneConfig that holds a new
 * CameraOneParametersBuilderFactory and a new SimplePictureFactory. Each call to
 * createCameraQueryFactory creates all of these objects again.
 */
package com.talbetro.camera.one;

import com.talbetro.camera.CameraQueryFactory;
import com.talbetro.camera.CameraSystemFactory;
import com.talbetro.camera.picture.SimplePictureFactory;

import cameraone.CameraOneConfig;
import cameraone.CameraOneParametersBuilderFactory;
import cameraone.CameraOneQueryFactory;

/**
 * Factory to get a CameraOneQueryFactory.
 */
public class CameraOneCameraSystemFactory implements CameraSystemFactory {

    @Override
    public CameraQueryFactory createCameraQueryFactory() {
        CameraOneParametersBuilderFactory parametersBuilderFactory = new CameraOneParametersBuilderFactory();
        SimplePictureFactory pictureFactory = new SimplePictureFactory();
        CameraOneConfig config = new CameraOneConfig();
        config.setParametersBuilderFactory(parametersBuilderFactory);
        config.setPictureFactory(pictureFactory);
        // Both collaborators are set on the config before it is handed to the query factory.
        return new CameraOneQueryFactory(config);
    }
}
