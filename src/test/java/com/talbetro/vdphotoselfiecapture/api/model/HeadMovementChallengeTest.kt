/*
 * These tests build token strings of three dot-separated parts. Only the middle part varies:
 * Base64 JSON naming the challenge kind and its moves. Token.getTokenFromJWS returns null when it
 * refuses the token. Target positions, frame thresholds and timeouts are tested on Action and
 * Challenge objects built directly, without a token.
 */
package com.talbetro.vdphotoselfiecapture.api.model

import com.talbetro.vdphotoselfiecapture.api.model.Action.ActionStatus
import facedetection.HeadPoseState.Orientation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/**
 * Job 51 (selfie capture with liveness): the head-movement challenge that the selfie screen (RalbeZoFragment) takes
 * from the server's signed token (Token.getTokenFromJWS): which challenges it accepts, the head position each move
 * aims at while reaching and returning, the frames a move must hold at the camera's frame rate, and the time each
 * move is given.
 */
@RunWith(RobolectricTestRunner::class)
class HeadMovementChallengeTest {

    /**
     * The type goes into the class field and the direction into the parameters.
     */
    private fun move(direction: String, type: String = Action.TYPE.MOVE_HEAD_AND_BACK) =
        """{"name":"m","class":"$type","parameters":{"direction":"$direction"}}"""

    /**
     * The kind defaults to "sequential", and the moves are joined into the actions array.
     */
    private fun token(vararg moves: String, kind: String = "sequential"): Token? {
        val payload = """{"schema":"s","id":"c-1","challenge":{"class":"$kind","actions":[${moves.joinToString(",")}]}}"""
        // The payload is Base64 encoded without trailing padding.
        val encoded = Base64.getEncoder().withoutPadding().encodeToString(payload.toByteArray())
        return Token.getTokenFromJWS("header.$encoded.signature")
    }

    private fun action(direction: String, type: String = Action.TYPE.MOVE_HEAD_AND_BACK) = Action("m", type, Parameters(direction))

    @Test
    fun aSignedSequenceOfHeadMovesIsAccepted() {
        val token = token(move("left"), move("bottom"))!!

        assertEquals("c-1", token.id)
        assertEquals(listOf("left", "bottom"), token.challenge.actions.map { it.parameters.direction })
    }

    @Test
    fun aChallengeOfAnotherKindIsRefused() {
        assertNull(token(move("left"), kind = "parallel"))
    }

    @Test
    fun aMoveOfAnUnknownKindOrDirectionIsRefused() {
        // One bad move refuses the whole token, whether its direction ("up") or its class
        // ("blink") is unknown.
        assertNull(token(move("left"), move("up")))
        assertNull(token(move("left", type = "blink")))
    }

    @Test
    fun whileReachingEachDirectionAimsAtItsSide() {
        val targets = listOf("left", "right", "top", "bottom")
            .map { Action.computeTargetPosition(action(it), ActionStatus.REACHING_POSITION) }

        assertEquals(listOf(Orientation.CENTER_LEFT, Orientation.CENTER_RIGHT, Orientation.TOP_CENTER, Orientation.BOTTOM_CENTER), targets)
    }

    @Test
    fun whileReturningEveryMoveAimsAtTheCentre() {
        // The assertion needs exactly four statuses besides REACHING_POSITION, and each of them
        // aims at the centre.
        val returning = ActionStatus.values().filter { it != ActionStatus.REACHING_POSITION }

        assertEquals(List(4) { Orientation.CENTER_CENTER }, returning.map { Action.computeTargetPosition(action("left"), it) })
    }

    @Test
    fun anUnknownMoveHasNoTarget() {
        // An unknown direction or type returns ERROR_UNKNOWN rather than throwing.
        assertEquals(Orientation.ERROR_UNKNOWN, Action.computeTargetPosition(action("up"), ActionStatus.REACHING_POSITION))
        assertEquals(Orientation.ERROR_UNKNOWN, Action.computeTargetPosition(action("left", "blink"), ActionStatus.REACHING_POSITION))
    }

    @Test
    fun theFramesAMoveMustHoldGrowWithTheCameraFrameRate() {
        // In each pair the invalidation count is 1.5 times the validation count (2→3, 4→6, 6→9,
        // 8→12). At 60 fps the validation count is 8, not 12, so it stops following fps/5 at high
        // rates.
        val thresholds = listOf(10, 20, 30, 60).map { fps ->
            action("left").apply { setValidationActionThresholdFromCameraFPS(fps) }
                .let { it.validationActionThreshold to it.invalidationActionThreshold }
        }

        assertEquals(listOf(2 to 3, 4 to 6, 6 to 9, 8 to 12), thresholds)
    }

    @Test
    fun theFirstMoveGetsItsOwnTimeoutAndTheOthersTheUsualOne() {
        val challenge = Challenge("sequential", arrayOf(action("left"), action("right"), action("top")))

        // The first value goes to the first move and the second to every later move, giving 8, 5,
        // 5.
        challenge.setTimeoutSeconds(8, 5)

        assertEquals(listOf(8, 5, 5), challenge.actions.map { it.timeoutSeconds })
    }
}
