/*
 * Lists four lowercase voice channel kinds; the lowercase entry names need the suppression.
 */
package com.solvidor.clientcore.core.conversation

import com.solvidor.clientcore.utils.CustomExportEnum

@CustomExportEnum
@Suppress("EnumEntryName")
enum class VoiceChannelType {
    app, phone, sip, websocket
}
