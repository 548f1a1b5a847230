package camera.surface;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * {@link TextureView.SurfaceTextureListener} implementation with no-op methods;
 * {@link #onSurfaceTextureDestroyed} returns false.
 */
public abstract class SurfaceTextureListenerAdapter implements TextureView.SurfaceTextureListener {

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // nop, default
    }

    /**
     * Under the TextureView contract, false means the view does not release the SurfaceTexture. A
     * subclass that keeps this default must release it itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // nop, default
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // nop, default
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // nop, default
    }

}
