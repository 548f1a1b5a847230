/*
 * Serializable fragment arguments: action type string, optional help link, drop-off flag.
 */
package app.feedback.acknowledgments

import java.io.Serializable

data class ValdeTroArguments(
    val action: String,
    val helpUrl: String?,
    val isDropOff: Boolean
) : Serializable
