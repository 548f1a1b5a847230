package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

/**
 * Represents a user's channels.
 *
 * @property app In-App channels.
 * @property phone Phone channels.
 * @property pstn PSTN channels.
 * @property sip SIP channels.
 * @property vbc VBC channels.
 * @property websocket Websocket channels.
 * @property sms SMS channels.
 * @property mms MMS channels.
 * @property whatsapp WhatsApp channels.
 * @property viber Viber channels.
 * @property messenger Messenger channels.
 */
@Serializable
public data class UserChannels(
    val app: List<Channel>? = null,
    val phone: List<Channel>? = null,
    val pstn: List<Channel>? = null,
    val sip: List<Channel>? = null,
    val vbc: List<Channel>? = null,
    val websocket: List<Channel>? = null,
    val sms: List<Channel>? = null,
    val mms: List<Channel>? = null,
    val whatsapp: List<Channel>? = null,
    val viber: List<Channel>? = null,
    val messenger: List<Channel>? = null
) {
    /** True when no channel list is set. */
    internal fun isEmpty() = this == UserChannels()
}
