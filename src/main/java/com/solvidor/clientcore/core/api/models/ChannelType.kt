/*
 * Lists eleven channel kinds that can be serialized; each constant is written as the lowercase
 * text in its SerialName, so PSTN becomes "pstn".
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChannelType {
    /**
     * Renaming a constant keeps its serialized value, but editing a SerialName changes it.
     */
    @SerialName("app")
    APP,
    @SerialName("phone")
    PHONE,
    @SerialName("pstn")
    PSTN,
    @SerialName("sip")
    SIP,
    @SerialName("vbc")
    VBC,
    @SerialName("websocket")
    WEBSOCKET,
    @SerialName("sms")
    SMS,
    @SerialName("mms")
    MMS,
    @SerialName("whatsapp")
    WHATSAPP,
    @SerialName("viber")
    VIBER,
    @SerialName("messenger")
    MESSENGER
}
