package airline.loyalty

import dialog.SelectionOption
import kotlinx.collections.immutable.ImmutableList

/**
 * The program selector dialog while it is open: the options it lists.
 */
data class SelectorDialogState(
    val options: ImmutableList<SelectionOption>
)
