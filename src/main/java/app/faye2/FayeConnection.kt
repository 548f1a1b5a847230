/*
 * Abstracts a server connection: lifecycle control, suspending message access and a navigator
 * channel.
 */
package app.faye2

import app.channel.AdvertisingNavigator
import app.model.Message

interface FayeConnection {

    fun connect()
    fun disconnect()
    suspend fun flushPending()
    suspend fun getMessage(messageId: String): Message
    fun getChannel() : AdvertisingNavigator
}
