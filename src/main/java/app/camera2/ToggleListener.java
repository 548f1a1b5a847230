/*
 * A single on/off callback; CameraDevice registers one such listener per feature, such as
 * exposure, zoom or torch.
 */
package app.camera2;

public interface ToggleListener {
    void onToggled(boolean enable);
}
