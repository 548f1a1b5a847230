// Stand-in for the recognition kit's Face (com.telrofen.recogkitandroid): a face the native
// detector found, with its box, pose, eyes and the scores of the checks run on it.
package com.telrofen.recogkitandroid;

import android.graphics.PointF;

public class Face {
    public Rect rect = new Rect();
    public float yaw;
    public float roll;
    public float pitch;
    public PointF leftEye = new PointF();
    public PointF rightEye = new PointF();
    private double score = -1;
    private int errorCode;
    private boolean lenses;
    private boolean faceMask;
    private boolean spoof;

    /** The face's box in the frame, in pixels. */
    public static class Rect {
        public float x;
        public float y;
        public float width;
        public float height;
    }

    public float getHeadEulerAngleX() {
        return pitch;
    }

    public float getHeadEulerAngleY() {
        return yaw;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean hasLenses() {
        return lenses;
    }

    public boolean hasFaceMask() {
        return faceMask;
    }

    public boolean isSpoof() {
        return spoof;
    }
}
