/*
 * Holds composables that show parts of the suggestion picker on their own. One draws the policy
 * logo image, centred across the full width. One renders SuggestionListContent with fixed sample
 * state and callbacks that do nothing. One shows the close-style back icon.
 */
package location.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import app.collections.immutable.persistentListOf
import theme3.ThemeAccess

internal object PickSuggestionListSingletons {

  @Composable
  fun GooglePolicyLogo(scope: AnimatedVisibilityScope) {
    Image(
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp),
      painter = painterResource(R.drawable.ic_google_policy_logo),
      alignment = Alignment.Center,
      contentDescription = null,
    )
  }

  /**
   * Uses a hard-coded state with query "query", an empty suggestion list and Google attribution
   * on. Every callback is an empty lambda, so taps here change nothing.
   */
  @Composable
  fun PickSuggestionListContent() {
    SuggestionListContent(
      modifier = Modifier,
      state = LocationPickerListState(
        query = "query",
        suggestions = persistentListOf(),
        isPoweredByGoogle = true,
      ),
      onQueryChange = {},
      onBackClick = {},
      onLocationOnMapClick = {},
      onErrorGettingSuggestionsClick = {},
      onSeeMoreResultsClick = {},
      onLocationElementClick = {},
    )
  }

  /**
   * The close drawable gets the back accessibility label and the theme's icon tint, so screen
   * readers announce it as back.
   */
  @Composable
  internal fun PickSuggestionBackIcon() {
    Icon(
      painter = painterResource(R.drawable.ic_close_16),
      contentDescription = stringResource(R.string.accessibilitylabel_back),
      tint = ThemeAccess.colors.iconTint,
    )
  }
}
