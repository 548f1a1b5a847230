/*
 * Models a rule condition as a sealed type with two cases, a function call or a fixed boolean, and
 * sends its JSON handling through ExpressionSerializer.
 */
package proactive.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import proactive.serialization.ExpressionSerializer

@Serializable(ExpressionSerializer::class)
/**
 * Expression part of the JsonRule that represents the condition branch of a Rule.
 */
internal sealed class Expression {

    /**
     * Args stay as raw JsonElement values, so arguments of any JSON shape are kept undecoded.
     */
    @Serializable
    @SerialName("ExpressionClass")
    data class FunctionCallExpression(
        val type: FunctionType,
        val function: ButtonType,
        val target: Target2,
        val args: List<JsonElement>
    ) : Expression()

    @Serializable
    @SerialName("BoolValue")
    class BoolExpression(val value: Boolean) : Expression()
}
