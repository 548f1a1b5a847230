package camera.parameters;

/**
 * Antibanding (light flicker) mode of the camera.
 */
public enum AntibandingMode {
    AUTO, FIFTY_HZ, SIXTY_HZ, NONE
}
