/*
 * Picasso transformation that hands each source bitmap to CircularBitmap and returns whatever its
 * buildBitmap call produces.
 */
package com.cydaza.rider.websocketservice.api.images;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class CircularTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        return new CircularBitmap(source).buildBitmap();
    }

    @Override
    public String key() {
        return getClass().getName();
    }

}
