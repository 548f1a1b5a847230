/*
 * Converts verification results to and from the Partial domain types, field for field. Steps and
 * status are carried as enum names and restored through fromName. toBuilder returns a Builder
 * rather than a finished result, so callers can add further steps or scores before calling build.
 */
package app.selfie.verification

import com.cydaza.rider.domain.lannevik.PartialLanneVikExternalProviderDenialReason
import com.cydaza.rider.domain.lannevik.PartialLanneVikResult

fun ExternalProviderDenialReason.toPartialDenialReason(): PartialLanneVikExternalProviderDenialReason {
    return PartialLanneVikExternalProviderDenialReason(
        idVerificationFailed = this.idVerificationFailed,
        livenessCheckFailed = this.livenessCheckFailed,
        facialRecognitionFailed = this.facialRecognitionFailed,
    )
}

/**
 * Enum values are stored by name, so FACE_SCAN becomes "FACE_SCAN" and toBuilder can restore it.
 */
fun LanneVikCaptureResult.toPartialResult(): PartialLanneVikResult {

    return PartialLanneVikResult(
        sessionId = sessionId,
        gender = gender,
        fullName = fullName,
        birthdate = birthdate,
        ocrData = ocrData,
        extendedUserScore = extendedUserScore,
        resultScore = resultScore,
        faceMatch = faceMatch,
        nameMatch = nameMatch,
        stepsDone = stepsDone.map { it.name }.toSet(),
        verificationStatus = this.resultStatus.name,
        denialReason = denialReason?.toPartialDenialReason()
    )
}

fun PartialLanneVikExternalProviderDenialReason.toDenialReason(): ExternalProviderDenialReason {
    return ExternalProviderDenialReason(
        idVerificationFailed = this.idVerificationFailed,
        livenessCheckFailed = this.livenessCheckFailed,
        facialRecognitionFailed = this.facialRecognitionFailed,
    )
}

/**
 * A step name with no matching SelfieStep makes !! throw, while an unrecognised status name maps
 * to UNKNOWN instead.
 */
fun PartialLanneVikResult.toBuilder(): LanneVikCaptureResult.Builder {
    return LanneVikCaptureResult.Builder()
        .setSessionId(sessionId)
        .setGender(gender)
        .setFullName(fullName)
        .setBirthdate(birthdate)
        .setOcrData(ocrData)
        .setExtendedUserScore(extendedUserScore)
        .setResultScore(resultScore)
        .setFaceMatch(faceMatch)
        .setNameMatch(nameMatch)
        .addSteps(stepsDone.map { SelfieStep.fromName(it)!! })
        .setResultStatus(VerificationStatus.fromName(verificationStatus))
        .setDenialReason(denialReason?.toDenialReason())
}
