package camera.size;

/**
 * Strategy to select a {@link CameraSize} from the supported resolutions.
 */
public interface SizeChooser extends SizeSelector { }
