// Stand-in for the BlinkID SDK's Quadrilateral (not served): four corner points of a shape found
// in a camera frame. Written from the callers in src/main/java (com/microblink/entities/detectors):
// they build it from eight floats, the x and y of each corner in turn.
package com.microblink.geometry;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import java.util.Arrays;

public class Quadrilateral {

    private final float[] pointCoordinates;

    public Quadrilateral(@NonNull @Size(8) float[] pointCoordinates) {
        this.pointCoordinates = Arrays.copyOf(pointCoordinates, 8);
    }

    /** The corners' coordinates: x0, y0, x1, y1, x2, y2, x3, y3. */
    @NonNull
    public float[] getPointCoordinates() {
        return Arrays.copyOf(pointCoordinates, 8);
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("Quadrilateral{");
        for (int i = 0; i < 8; i += 2) {
            if (i > 0) {
                text.append(", ");
            }
            text.append('(').append(pointCoordinates[i]).append(", ").append(pointCoordinates[i + 1]).append(')');
        }
        return text.append('}').toString();
    }
}
