/*
 * Fans each TextureView surface callback out to as many as two delegates, calling primary first
 * and then secondary and skipping either one when it is null. Either delegate can be replaced at
 * any time through its setter, and the next callback goes to whatever listener is current then.
 */
package camera.surface;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class ForwardingSurfaceTextureListener
        implements TextureView.SurfaceTextureListener {
    public TextureView.SurfaceTextureListener primary;
    public TextureView.SurfaceTextureListener secondary;

    public void setPrimaryListener(TextureView.SurfaceTextureListener listener) {
        primary = listener;
    }

    public void setSecondaryListener(TextureView.SurfaceTextureListener listener) {
        secondary = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (primary != null) {
            primary.onSurfaceTextureAvailable(surface, width, height);
        }

        if (secondary != null) {
            secondary.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    /**
     * Always returns true and ignores both delegates' results. That tells TextureView to release
     * the SurfaceTexture itself, so a delegate that returns false does not change the outcome.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (primary != null) {
            primary.onSurfaceTextureDestroyed(surface);
        }

        if (secondary != null) {
            secondary.onSurfaceTextureDestroyed(surface);
        }

        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (primary != null) {
            primary.onSurfaceTextureSizeChanged(texture, width, height);
        }

        if (secondary != null) {
            secondary.onSurfaceTextureSizeChanged(texture, width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        if (primary != null) {
            primary.onSurfaceTextureUpdated(texture);
        }

        if (secondary != null) {
            secondary.onSurfaceTextureUpdated(texture);
        }
    }
}
