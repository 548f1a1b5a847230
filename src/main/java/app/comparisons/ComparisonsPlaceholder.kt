/*
 * Declares an empty internal class with no members or behavior.
 */
package app.comparisons

internal class ComparisonsPlaceholder
