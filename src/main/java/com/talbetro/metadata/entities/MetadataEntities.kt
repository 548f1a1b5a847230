package com.talbetro.metadata.entities

import app.capture2.CaptureAgentType
import app.capture2.CaptureClassType
import app.capture2.SessionToken
import com.zenratro.metadata.entities.IntegrityEnvelope

// The metadata's entities under the names the capture SDK gives them: the agent that captured,
// the class of the artifact and of its payloads, the integrity token and the signed image.

typealias Agent = CaptureAgentType

typealias ArtifactClass = CaptureClassType

typealias PayloadClass = CaptureClassType

typealias Integrity = SessionToken

typealias IntegrityImage = IntegrityEnvelope
