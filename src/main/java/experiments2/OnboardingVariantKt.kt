/*
 * The check is declared on a nullable receiver, so a null variant returns false.
 */
package experiments2

fun OnboardingVariant?.isTreatment() = this == OnboardingVariant.TREATMENT
