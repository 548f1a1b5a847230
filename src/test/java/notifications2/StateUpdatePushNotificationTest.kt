package notifications2

import app.alvalin.UiStateName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Job 58 (push notifications): how a journey-state push's data becomes the notification that
 * QuaneVanNotificationHandler shows (StateUpdatePushNotificationApiModel.fromPayload, then toDomain): an active
 * ride state opens its own screen, any other known state opens home, an unknown event gives no notification, and
 * the hot-hire flag is read from "is_hothire".
 */
class StateUpdatePushNotificationTest {

    private fun push(vararg data: Pair<String, String>) = StateUpdatePushNotificationApiModel.fromPayload(mapOf(*data)).toDomain()

    @Test
    fun anActiveRideStateOpensItsOwnScreen() {
        val notification = push("title" to "Your driver is here", "body" to "Meet them outside", "journey_id" to "j-1",
            "rider_id" to "u-1", "event" to "pick up", "is_hothire" to "TRUE")

        assertEquals(StateUpdatePushNotification("Your driver is here", "Meet them outside", "j-1", "u-1",
            UiStateName.RhPickup, isHotHire = true), notification)
    }

    @Test
    fun anotherKnownStateOpensHomeAndMissingFieldsAreEmpty() {
        val notification = push("event" to "driver cancel", "is_hothire" to "yes")!!

        assertEquals(UiStateName.Home, notification.stateName)
        assertEquals(StateUpdatePushNotification("", "", "", "", UiStateName.Home, isHotHire = false), notification)
    }

    @Test
    fun anEventThatIsNoRideStateGivesNoNotification() {
        assertNull(push("journey_id" to "j-1", "event" to "pick_up"))
        assertNull(push("journey_id" to "j-1"))
    }
}
