package com.talbetro.camera.resolution;

import android.graphics.Point;

/**
 * A size in pixels: of a camera preview or picture, or of a view that shows one.
 */
public class Resolution {

    public final int width;
    public final int height;
    /**
     * The pixel count (width × height), by which resolutions are ranked.
     */
    public final int mp;

    private Resolution(int width, int height) {
        this.width = width;
        this.height = height;
        this.mp = width * height;
    }

    public static Resolution create(int width, int height) {
        return new Resolution(width, height);
    }

    /**
     * The same size as a Point: x is the width, y the height.
     */
    public Point toPoint() {
        return new Point(width, height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Resolution)) {
            return false;
        }
        Resolution other = (Resolution) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
