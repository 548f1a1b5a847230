package com.talbetro.camera.view;

import com.talbetro.camera.resolution.Resolution;

/**
 * A view that shows a camera preview and takes the shape of the preview's resolution, scaled.
 */
public interface AutoFitView {

    Resolution getResolution();

    void setResolution(Resolution resolution);

    float getScale();

    void setScale(float scale);

    /**
     * The shared part of the auto-fitting views: the resolution and scale they were given, and the
     * size that fits them into the space the view is offered.
     */
    class DefaultAutoFitView implements AutoFitView {

        private Resolution resolution;
        private float scale = 1f;

        @Override
        public Resolution getResolution() {
            return resolution;
        }

        @Override
        public void setResolution(Resolution resolution) {
            this.resolution = resolution;
        }

        @Override
        public float getScale() {
            return scale;
        }

        @Override
        public void setScale(float scale) {
            this.scale = scale;
        }

        /**
         * The largest size within the offered one that has the resolution's aspect ratio, times the
         * scale. With no resolution set (or an empty one) the offered size is kept, scaled.
         */
        public Resolution fit(Resolution offered) {
            int width = offered.width;
            int height = offered.height;
            if (resolution != null && resolution.width > 0 && resolution.height > 0) {
                if ((long) width * resolution.height < (long) height * resolution.width) {
                    height = (int) ((long) width * resolution.height / resolution.width);
                } else {
                    width = (int) ((long) height * resolution.width / resolution.height);
                }
            }
            return Resolution.create(Math.round(width * scale), Math.round(height * scale));
        }
    }
}
