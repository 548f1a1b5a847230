/*
 * Serializable enum whose two constants mark a buy action as offered or paid.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
enum class MessageActionBuyState {
    OFFERED, PAID
}
