/*
 * Translates between the library's enum options and the string constants that
 * android.hardware.Camera.Parameters uses. Each to...Value method maps one enum constant to its
 * platform string and returns null for any constant it does not list. parseValue goes the other
 * way: it picks a branch by the enum class, then matches the string. The parameters builder uses
 * the forward methods to set values, and the parameters info class uses parseValue to read back
 * the current focus mode.
 */
package app.camera3;

import android.hardware.Camera;

import camera.parameters.AntibandingMode;
import camera.parameters.ColorEffect;
import camera.parameters.FlashMode;
import camera.parameters.RecordingHint;
import camera.parameters.SensorInfo;
import camera.parameters.ValueMapper;
import camera.parameters.VideoStabilization;

public class CameraParameterMapper implements ValueMapper {
    @Override
    public Object toAntibandingValue(AntibandingMode param) {
        // A null param throws NullPointerException at the enum switch, so callers must pass a
        // non-null value.
        switch (param) {
            case AUTO:
                return Camera.Parameters.ANTIBANDING_AUTO;
            case FIFTY_HZ:
                return Camera.Parameters.ANTIBANDING_50HZ;
            case NONE:
                return Camera.Parameters.ANTIBANDING_OFF;
            case SIXTY_HZ:
                return Camera.Parameters.ANTIBANDING_60HZ;
            default:
                // Any other constant yields null; the builder then passes that null to
                // isSupported, which throws IllegalArgumentException.
                return null;
        }
    }

    @Override
    public Object toColorEffectValue(ColorEffect param) {
        switch (param) {
            case MONO:
                return Camera.Parameters.EFFECT_MONO;
            case NONE:
                return Camera.Parameters.EFFECT_NONE;
            default:
                return null;
        }
    }

    @Override
    public Object toFlashModeValue(FlashMode param) {
        switch (param) {
            case AUTO:
                return Camera.Parameters.FLASH_MODE_AUTO;
            case OFF:
                return Camera.Parameters.FLASH_MODE_OFF;
            case ON:
                return Camera.Parameters.FLASH_MODE_ON;
            case RED_EYE:
                return Camera.Parameters.FLASH_MODE_RED_EYE;
            case TORCH:
                return Camera.Parameters.FLASH_MODE_TORCH;
            default:
                return null;
        }
    }

    @Override
    public Object toFocusModeValue(SensorInfo param) {
        // SensorInfo constants map to focus-mode strings, for example CONTINUOUS_VIDEO gives
        // FOCUS_MODE_CONTINUOUS_VIDEO; an unlisted constant reaches default and yields null.
        switch (param) {
            case AUTO:
                return Camera.Parameters.FOCUS_MODE_AUTO;
            case CONTINUOUS_PICTURE:
                return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            case CONTINUOUS_VIDEO:
                return Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
            case EDOF:
                return Camera.Parameters.FOCUS_MODE_EDOF;
            case FIXED:
                return Camera.Parameters.FOCUS_MODE_FIXED;
            case INFINITY:
                return Camera.Parameters.FOCUS_MODE_INFINITY;
            default:
                return null;
        }
    }

    @Override
    public Object toRecordingHintValue(RecordingHint param) {
        switch (param) {
            case AUTO:
                // AUTO and NONE both map to SCENE_MODE_AUTO, so the builder requests the same
                // scene mode for either.
                return Camera.Parameters.SCENE_MODE_AUTO;
            case NONE:
                return Camera.Parameters.SCENE_MODE_AUTO;
            default:
                return null;
        }
    }

    @Override
    public Object toVideoStabilizationValue(VideoStabilization param) {
        switch (param) {
            case AUTO:
                // Both constants give WHITE_BALANCE_AUTO, and the builder passes this result to
                // setWhiteBalance.
                return Camera.Parameters.WHITE_BALANCE_AUTO;
            case NONE:
                return Camera.Parameters.WHITE_BALANCE_AUTO;
            default:
                return null;
        }
    }

    /**
     * Picks the branch by comparing the Class reference with ==, then matches value against the
     * platform strings. An unrecognised class, or a string with no matching case, falls through to
     * the final null. A null value throws NullPointerException at the string switch.
     */
    public Object parseValue(Class<?> enumClass, String value) {
        if (enumClass == AntibandingMode.class) {
            switch (value) {
                case Camera.Parameters.ANTIBANDING_AUTO:
                    return AntibandingMode.AUTO;
                case Camera.Parameters.ANTIBANDING_50HZ:
                    return AntibandingMode.FIFTY_HZ;
                case Camera.Parameters.ANTIBANDING_60HZ:
                    return AntibandingMode.SIXTY_HZ;
                case Camera.Parameters.ANTIBANDING_OFF:
                    return AntibandingMode.NONE;
            }
        } else if (enumClass == ColorEffect.class) {
            switch (value) {
                case Camera.Parameters.EFFECT_MONO:
                    return ColorEffect.MONO;
                case Camera.Parameters.EFFECT_NONE:
                    return ColorEffect.NONE;
            }
        } else if (enumClass == FlashMode.class) {
            switch (value) {
                case Camera.Parameters.FLASH_MODE_AUTO:
                    return FlashMode.AUTO;
                case Camera.Parameters.FLASH_MODE_OFF:
                    return FlashMode.OFF;
                case Camera.Parameters.FLASH_MODE_ON:
                    return FlashMode.ON;
                case Camera.Parameters.FLASH_MODE_RED_EYE:
                    return FlashMode.RED_EYE;
                case Camera.Parameters.FLASH_MODE_TORCH:
                    return FlashMode.TORCH;
            }
        } else if (enumClass == SensorInfo.class) {
            switch (value) {
                case Camera.Parameters.FOCUS_MODE_AUTO:
                    return SensorInfo.AUTO;
                case Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE:
                    return SensorInfo.CONTINUOUS_PICTURE;
                case Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO:
                    return SensorInfo.CONTINUOUS_VIDEO;
                case Camera.Parameters.FOCUS_MODE_EDOF:
                    return SensorInfo.EDOF;
                case Camera.Parameters.FOCUS_MODE_FIXED:
                    return SensorInfo.FIXED;
                case Camera.Parameters.FOCUS_MODE_INFINITY:
                    return SensorInfo.INFINITY;
            }
        } else if (enumClass == RecordingHint.class) {
            // Only SCENE_MODE_AUTO parses, and it parses to AUTO, so NONE never comes back from a
            // round trip through toRecordingHintValue.
            switch (value) {
                case Camera.Parameters.SCENE_MODE_AUTO:
                    return RecordingHint.AUTO;
            }
        } else if (enumClass == VideoStabilization.class) {
            switch (value) {
                // Only WHITE_BALANCE_AUTO is recognised here, and it parses to AUTO.
                case Camera.Parameters.WHITE_BALANCE_AUTO:
                    return VideoStabilization.AUTO;
            }
        }
        // Reached for an unknown class or any unmatched string; for example,
        // parseValue(String.class, anything) returns null.
        return null;
    }
}
