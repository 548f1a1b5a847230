/*
 * Wraps the picture data, its resolution and its orientation in a new SimplePicture on every call,
 * passing all three through unchanged.
 */
package com.talbetro.camera.picture;

import com.talbetro.camera.resolution.Resolution;

import picture.SimplePicture;

/**
 * Creates simple pictures.
 */
public class SimplePictureFactory implements PictureFactory {

    @Override
    public Picture create(Object pictureData, Resolution pictureResolution, int orientation) {
        return new SimplePicture(pictureData, pictureResolution, orientation);
    }
}
