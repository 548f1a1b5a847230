// Stand-in for ML Kit's detected Face (face-detection is not served): the face's box, head
// angles and smiling probability (null when classification did not run).
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final Float smilingProbability;

    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY, Float smilingProbability) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.smilingProbability = smilingProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }
}
