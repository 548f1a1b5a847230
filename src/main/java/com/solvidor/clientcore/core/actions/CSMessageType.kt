/*
 * Lists the message types a message body may carry, each with a lowercase serial name for JSON.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CSMessageEventBodySerializer resolves these by uppercased constant name, not through the serial
 * names.
 */
@Serializable
internal enum class CSMessageType {
    @SerialName("text") TEXT,
    @SerialName("image") IMAGE,
    @SerialName("video") VIDEO,
    @SerialName("audio") AUDIO,
    @SerialName("file") FILE,
    @SerialName("vcard") VCARD,
    @SerialName("custom") CUSTOM,
    @SerialName("template") TEMPLATE,
    @SerialName("location") LOCATION
}
