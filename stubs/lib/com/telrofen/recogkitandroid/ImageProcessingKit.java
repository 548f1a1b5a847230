// Stand-in for the recognition kit's ImageProcessingKit (com.telrofen.recogkitandroid), the
// vendor's native image measures, which no registry serves. The brightness is measured here in
// plain Java.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class ImageProcessingKit {

    private ImageProcessingKit() {
    }

    /** Mean brightness (0..255) of the middle third of the picture. */
    public static float getCenterBrightnessLevel(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        long sum = 0;
        int count = 0;
        for (int y = height / 3; y < 2 * height / 3; y++) {
            for (int x = width / 3; x < 2 * width / 3; x++) {
                int pixel = bitmap.getPixel(x, y);
                sum += (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                count++;
            }
        }
        return count == 0 ? 0f : (float) sum / count;
    }
}
