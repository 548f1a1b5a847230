package com.cydaza.rider.presentation.customviews.action_list

/**
 * One button of an [ActionListView]: its text, its kind (which picks the button's look) and what a
 * tap does.
 */
data class ActionItem(
    val title: String,
    val kind: ActionKind = ActionKind.NormalAction,
    val onClick: () -> Unit
)

/**
 * The kinds of [ActionItem]: a normal action, or one that reports or handles an error.
 */
sealed class ActionKind {
    object NormalAction : ActionKind()
    object ErrorAction : ActionKind()
}
