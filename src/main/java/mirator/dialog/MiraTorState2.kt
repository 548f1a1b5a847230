/*
 * The three stages a dialog can be in, each a singleton with no data.
 */
package mirator.dialog

sealed class MiraTorState2 {
    data object Loading : MiraTorState2()
    data object Overview : MiraTorState2()
    data object Detail : MiraTorState2()
}
