/*
 * Wraps an SDP text string, tagged as either an offer or an answer.
 */
package com.solvidor.clientcore.core.conversation

sealed class MediaDescription {

    abstract val sdp: String
    class Answer(override val sdp: String) : MediaDescription()
    class Offer(override val sdp: String): MediaDescription()
}
