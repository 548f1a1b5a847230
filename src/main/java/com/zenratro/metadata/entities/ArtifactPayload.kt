package com.zenratro.metadata.entities

import app.capture2.CaptureClassType
import app.detection.fps.ByteUtils

/**
 * Contains the certified artifact payload.
 * @param bytes bytes of the artifact
 * @param artifactClass class of the artifact
 */
class ArtifactPayload(
    bytes: ByteArray,
    artifactClass: CaptureClassType
) {
    private val hashAlgorithm = "SHA-256"

    // Result of verification of the artifact.
    var verified: Boolean
    var payload: ByteArray

    init {
        val classByteArray = ByteUtils.encodeAscii(artifactClass.className)
        val classHash = IntegrityCalculation.hashString(classByteArray, hashAlgorithm)
        val hashLength = classHash.size
        val typeHash = bytes.takeLast(hashLength).toByteArray()
        // A verified artifact ends with the hash of its class name.
        if (typeHash.contentEquals(classHash)) {
            payload = bytes.dropLast(hashLength).toByteArray()
            verified = true
        } else {
            payload = bytes
            verified = false
        }
    }
}
