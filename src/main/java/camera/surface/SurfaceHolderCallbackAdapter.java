/*
 * Gives all three SurfaceHolder.Callback methods empty bodies, so a subclass overrides only the
 * surface events it needs.
 */
package camera.surface;

import android.view.SurfaceHolder;

public abstract class SurfaceHolderCallbackAdapter
        implements SurfaceHolder.Callback {

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // nop
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // nop
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // nop
    }
}
