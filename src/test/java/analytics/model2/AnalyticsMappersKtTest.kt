package analytics.model2

import analytics.model.toAnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 44 (support chat): the messaging analytics events, stored and sent as DTOs, keep each identifier in its own
 * field, so a stored event read back is the event that was stored (and is removed once its batch is sent).
 */
class AnalyticsMappersKtTest {

    private val event = AnalyticsEvent(
        buid = "business-1", uuid = "user-7", version = "2.1.0", channel = "android", timestamp = "2026-01-05T10:00:00Z",
        acceptLanguage = "es", userAction = UserAction("conversation", "open", "support", Value("14", "chat", "agent", "phone", "rider", "menu")),
    )

    @Test
    fun eachIdentifierGoesToItsOwnFieldAndComesBack() {
        val dto = event.toAnalyticsConfig()

        assertEquals("business-1", dto.buid)
        assertEquals("user-7", dto.uuid)
        assertEquals(event, dto.toAnalyticsEvent())
    }
}
