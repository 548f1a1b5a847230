package com.solvidor.clientcore.core.conversation

import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.SocketEvent
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * Job 21 (in-app VoIP call): the call's socket events as the client core's parse middleware decodes them: the
 * hangup code that the voice API turns into the hangup reason it reports, and the endpoint that a call's channel
 * comes from (an app user, an app with no user, a phone number), which the invite keeps as the caller.
 */
class CallEventDecodingTest {

    private val decoder = Json { ignoreUnknownKeys = true }

    private fun channel(from: String) = """{"id":"leg-1","type":"app","from":$from}"""

    private fun hangup(code: String = "LOCAL_HANGUP", from: String = """{"type":"app","user":"driver"}""") =
        decoder.decodeFromString(SocketEvent.serializer(), """{"type":"rtc:hangup","id":4,"cid":"conv-1","body":{
            "channel":${channel(from)},"bandwidth":{"bytes_in":1,"bytes_out":2},"reason":{"text":"t","code":"$code",
            "sip_code":200},"quality":{"mos_score":4.1,"quality_percentage":90,"jitter_min_var":0,"jitter_max_var":1,
            "jitter_loss_rate":0,"jitter_burst_rate":0,"flaw_total":0,"packet_cnt":10,"packet_loss_perc":0},
            "direction":"inbound"}}""") as RTCHangupEvent

    private fun reasonOf(code: String) = hangup(code).body.reason.code

    @Test
    fun everyRemoteEndIsARemoteHangup() {
        assertEquals(listOf(CallCompleteReason.RemoteHangup, CallCompleteReason.RemoteHangup, CallCompleteReason.RemoteHangup),
            listOf("REMOTE_BUSY", "REMOTE_REJECTED", "REMOTE_NO_ANSWER").map(::reasonOf))
    }

    @Test
    fun localEndsAndTimersKeepTheirOwnReasons() {
        assertEquals(listOf(CallCompleteReason.LocalHangup, CallCompleteReason.LocalCancel, CallCompleteReason.RingTimeout,
            CallCompleteReason.MaxLength), listOf("LOCAL_HANGUP", "LOCAL_CANCEL", "RING_TIMER", "LENGTH_TIMER").map(::reasonOf))
    }

    @Test
    fun anUnlistedCodeIsUnknownRatherThanAFailure() {
        val event = hangup("SOMETHING_NEW")

        assertEquals(CallCompleteReason.Unknown, event.body.reason.code)
        assertEquals(200, event.body.reason.sip_code)
    }

    @Test
    fun anAppEndpointIsTheUserOrTheAppWithNoUser() {
        assertEquals(AppChannelEndpoint("driver"), hangup().body.channel.from)
        assertSame(AppChannelEndpointNoUser, hangup(from = """{"type":"app"}""").body.channel.from)
    }

    @Test
    fun aPhoneEndpointKeepsItsNumber() {
        assertEquals(PhoneChannelEndpoint("34600111222"), hangup(from = """{"type":"phone","number":"34600111222"}""").body.channel.from)
    }
}
