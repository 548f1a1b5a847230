/*
 * Extension helpers that write the project's custom semantics keys onto a Compose semantics node,
 * where they can be read back from the semantics tree.
 */
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The Unit value carries no data; the key's presence alone marks the flag.
 */
fun SemanticsPropertyReceiver.setLoading() = set(
    key = SemanticsKeys.loadingKey,
    value = Unit
)

fun SemanticsPropertyReceiver.setError() = set(
    key = SemanticsKeys.errorKey,
    value = Unit
)

fun SemanticsPropertyReceiver.setSelectedIndex(index: Int) = set(
    key = SemanticsKeys.selectedIndexKey,
    value = index
)

fun SemanticsPropertyReceiver.setSelectedValue(value: String) = set(
    key = SemanticsKeys.selectedValueKey,
    value = value
)

fun SemanticsPropertyReceiver.setFeatured() = set(
    key = SemanticsKeys.featuredKey,
    value = Unit
)
