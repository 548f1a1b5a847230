/*
 * An outcome with exactly two values: SUCCESS or FALLBACK.
 */
package app.ui.base

enum class FallbackResult {
  SUCCESS, FALLBACK;
}
