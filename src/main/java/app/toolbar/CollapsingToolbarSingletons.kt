/*
 * Supplies shared preview content for two collapsing toolbar containers: a lazy-list variant and a
 * column variant. Slot lambdas live as vals in an object, so every preview receives the same
 * instances. The lazy variant fills its list through populateLazyListFun. The column variant
 * renders the same fifteen filler texts plus one long final text through loremColumnContentSlot.
 * Both put a disabled "Guardar" text in the actions slot.
 */
package app.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeAccess

/**
 * Each val is initialized once, when the object is first accessed, and holds no mutable state.
 */
internal object CollapsingToolbarSingletons {
    // Empty slot contents
    val onTopFun: @Composable RowScope.() -> Unit = { }
    val onBottomFun: @Composable RowScope.() -> Unit = { }
    val onMidFun: @Composable RowScope.() -> Unit = { }
    val onFirstColumnFun: @Composable ColumnScope.() -> Unit = { }
    val onSecondColumnFun: @Composable ColumnScope.() -> Unit = { }
    /**
     * Unlike the other empty slots, this one has no Row or Column receiver, so it fits slots typed
     * as a plain composable.
     */
    val onEmptyFun: @Composable () -> Unit = { }

    // 15 filler items followed by one long final item
    val populateLazyListFun = { scope: LazyListScope ->
        repeat(15) { scope.item { SingletonComposeFuns.loremLazyItemText() } }

        scope.item { SingletonComposeFuns.lastLazyItemText() }
    }

    /**
     * Only saveButtonRow calls this, from a clickable whose enabled flag is false, so taps do not
     * reach it.
     */
    val noopClick = { }

    /**
     * Plays the same role as noopClick for the lazy-list preview's action, as a separate instance.
     */
    val noopLazyClick = { }
}

/**
 * Private, so only the preview functions in this file can call these composables.
 */
private object SingletonComposeFuns {
    @Composable
    fun loremLazyItemText() {
        Text(
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et",
            modifier = Modifier.padding(16.dp),
            color = ThemeAccess.colors.text(),
            style = ThemeAccess.typography.body()
        )
    }

    @Composable
    fun lastLazyItemText() {
        Text(
            "This is the last item and it is also a very long one, meaning it will be wrapped to two lines",
            modifier = Modifier.padding(16.dp),
            color = ThemeAccess.colors.text(),
            style = ThemeAccess.typography.body()
        )
    }

    /**
     * The 64 dp box draws a circular background filling its bounds.
     */
    @Composable
    fun circleBox() = Box(
        Modifier
            .size(64.dp)
            .background(ThemeAccess.colors.bubbleBackground(), CircleShape)
    )

    @Composable
    fun saveButtonRow() {
        // clickable comes before padding, so its hit area would include the 16 dp horizontal
        // padding. With enabled set to false, clicks are ignored.
        Text(
            "Guardar",
            modifier = Modifier
                .clickable(enabled = false) {
                    CollapsingToolbarSingletons.noopClick()
                }
                .padding(horizontal = 16.dp),
            color = ThemeAccess.colors.actionText(),
            style = ThemeAccess.typography.body()
        )
    }

    @Composable
    fun lazySaveRowSlot() {
        Text(
            "Guardar",
            modifier = Modifier
                .clickable(enabled = false) {
                    CollapsingToolbarSingletons.noopLazyClick()
                }
                .padding(horizontal = 16.dp),
            color = ThemeAccess.colors.actionText(),
            style = ThemeAccess.typography.body()
        )
    }
}

/**
 * For example, populateLazyListFun adds 15 filler items plus one last item, so this list shows 16
 * rows. Items are composed lazily as they scroll into view.
 */
@Composable
internal fun titledToolbarPreviewSlot() = LazyCollapsingToolbarContainer(
    Modifier.fillMaxSize(),
    backgroundColor = ThemeAccess.colors.bubbleBackground(),
    title = "This is a very very very long title",
    titleStyle = TitleStyle(
        ThemeAccess.typography.title(),
        ThemeAccess.colors.text()
    ),
    subtitle = "This is the subtitle",
    content = CollapsingToolbarSingletons.populateLazyListFun,
    actions = { SingletonComposeFuns.lazySaveRowSlot() }
)

@Composable
internal fun ColumnScope.loremColumnContentSlot() {
    // Emits the same 15 plus 1 texts as populateLazyListFun, but eagerly inside the column, so all
    // 16 compose together.
    repeat(15) {
        Text(
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et",
            modifier = Modifier.padding(16.dp),
            color = ThemeAccess.colors.text(),
            style = ThemeAccess.typography.body()
        )
    }

    Text(
        "This is the last item and it is also a very long one, meaning it will be wrapped to two lines",
        modifier = Modifier.padding(16.dp),
        color = ThemeAccess.colors.text(),
        style = ThemeAccess.typography.body()
    )
}

/**
 * Unlike titledToolbarPreviewSlot, it passes no background color or title style and adds a center
 * circle.
 */
@Composable
internal fun toolbarPreviewSlot() = CollapsingToolbarContainer(
    Modifier.fillMaxSize(),
    title = "This is a very very very long title",
    subtitle = "This is the subtitle",
    actions = { SingletonComposeFuns.saveButtonRow() },
    centerContent = { SingletonComposeFuns.circleBox() },
    content = { loremColumnContentSlot() }
)
