/*
 * Only TREATMENT counts, and unlike the onboarding check the receiver here is non-null.
 */
package experiments2

fun TabBarVariant.isTreatment() = this == TabBarVariant.TREATMENT
