package camera.parameters;

/**
 * Turns the camera enums into the values the camera API takes.
 */
public interface ValueMapper {
    Object toAntibandingValue(AntibandingMode param);

    Object toColorEffectValue(ColorEffect param);

    Object toFlashModeValue(FlashMode param);

    Object toFocusModeValue(SensorInfo param);

    Object toRecordingHintValue(RecordingHint param);

    Object toVideoStabilizationValue(VideoStabilization param);
}
