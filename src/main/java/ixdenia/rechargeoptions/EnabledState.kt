/*
 * Two-valued enum telling whether something is enabled or disabled.
 */
package ixdenia.rechargeoptions

enum class EnabledState {
    ENABLED,
    DISABLED
}
