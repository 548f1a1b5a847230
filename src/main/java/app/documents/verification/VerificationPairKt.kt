/*
 * Names the two halves of a profile-and-status pair. The status is null for an empty document
 * list.
 */
package app.documents.verification

typealias VerificationPair = Pair<VerificationProfile, Document2.DocumentStatus?>

fun VerificationPair.statusOf(): Document2.DocumentStatus? = second

fun VerificationPair.verificationTypeOf(): VerificationProfile = first
