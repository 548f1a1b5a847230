package proactive.model

import app.json.serializers.EnumSerializer as EnumWithDefaultSerializer
import kotlinx.serialization.Serializable

/**
 * Class captures what target from the device is referenced in the Expression of the Rule.
 */
@Serializable(Target2.TargetSerializer::class)
internal enum class Target2 {
    PATH,
    PAGE_TITLE,
    USER_TYPE,
    LANGUAGE,
    /**
     * Default for the serializer below; removing or renaming it breaks decoding of unrecognised
     * targets.
     */
    UNKNOWN;

    // Values that are not known decode to UNKNOWN.
    internal object TargetSerializer :
        EnumWithDefaultSerializer<Target2>(Target2.entries.toTypedArray(), Target2.UNKNOWN)
}
