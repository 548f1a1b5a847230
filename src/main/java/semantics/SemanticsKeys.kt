package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Projects' keys for semantics
 *
 * @param errorKey Semantics.Key used to determine error state
 * @param positiveTextKey Semantics.Key used to determine that a text is positive
 * @param selectedIndexKey Semantics.Key used to pass the selected index
 * @param selectedValueKey Semantics.Key used to pass the selected value
 * @param loadingKey Semantics.Key used to determine that the component is loading
 */
object SemanticsKeys {
    /**
     * Unit keys act as flags: a node either carries the key or not, so checks look for its
     * presence rather than a value.
     */
    val loadingKey: SemanticsPropertyKey<Unit> = SemanticsPropertyKey("Loading")
    val errorKey: SemanticsPropertyKey<Unit> = SemanticsPropertyKey("Error")
    val positiveTextKey: SemanticsPropertyKey<Unit> = SemanticsPropertyKey("PositiveText")
    val selectedIndexKey: SemanticsPropertyKey<Int> = SemanticsPropertyKey("SelectedIndex")
    val selectedValueKey: SemanticsPropertyKey<String> = SemanticsPropertyKey("SelectedValue")
    /**
     * Flag marking a component as featured, set through setFeatured.
     */
    val featuredKey: SemanticsPropertyKey<Unit> = SemanticsPropertyKey("Featured")
}
