/*
 * Returns true only for TREATMENT. DEFAULT and CONTROL both give false.
 */
package experiments2

fun SocialAuthVariant.isTreatment() = SocialAuthVariant.TREATMENT == this
