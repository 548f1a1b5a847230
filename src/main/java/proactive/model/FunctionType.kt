package proactive.model

import app.json.serializers.EnumSerializer as EnumWithDefaultSerializer
import kotlinx.serialization.Serializable

@Serializable(FunctionType.FunctionTypeSerializer::class)
/**
 * Captures what is the type of check that the Rules Expression represents.
 */
internal enum class FunctionType {
    CALL,
    /**
     * Default for the serializer below; removing it breaks decoding of unrecognised function
     * types.
     */
    UNKNOWN;

    // Values that are not known decode to UNKNOWN.
    internal object FunctionTypeSerializer :
        EnumWithDefaultSerializer<FunctionType>(FunctionType.entries.toTypedArray(), FunctionType.UNKNOWN)
}
