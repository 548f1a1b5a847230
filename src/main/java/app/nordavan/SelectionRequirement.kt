/*
 * Lists three requirement levels: None, RequireAddition and RequireSelection.
 */
package app.nordavan

enum class SelectionRequirement {
    None,
    RequireAddition,
    RequireSelection,
}
