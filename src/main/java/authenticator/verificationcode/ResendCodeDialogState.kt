/*
 * Holds what ResendCodeDialogView needs to draw: the texts, the ordered resend options, and
 * whether cancel appears, which it does by default.
 */
package authenticator.verificationcode

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class ResendCodeDialogState(
    val title: String = "",
    val description: String = "",
    val options: PersistentList<ResendCodeDialogOptionState> = persistentListOf(),
    val isCancelOptionVisible: Boolean = true
)
