package camera.parameters;

/**
 * Flash mode of the camera; NONE leaves the camera's own setting.
 */
public enum FlashMode {
    NONE, AUTO, OFF, ON, RED_EYE, TORCH
}
