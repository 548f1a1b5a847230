/*
 * Declares the "chat_room_id" property key used by driver-contact journey events.
 */
package app.analytics.journey

internal data object ChatRoomId : JourneyEvent.JourneyProperty("chat_room_id")
