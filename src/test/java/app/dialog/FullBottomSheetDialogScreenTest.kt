/*
 * Composes FullBottomSheetDialogScreen in a plain activity with one action whose shadow is off,
 * then inspects the merged semantics tree directly. No node may be disabled. Invoking the Retry
 * node's click action must hand the action's id to its callback. composeRoot finds the view that
 * hosts the composition.
 */
package app.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.AppTheme
import java.time.Duration

/**
 * The full bottom-sheet dialog (the error and cancel-confirmation sheets): each action is a button the rider can tap.
 */
@RunWith(RobolectricTestRunner::class)
class FullBottomSheetDialogScreenTest {

    @Test
    fun aPrimaryActionWithoutShadowIsEnabledAndTapReportsItsId() {
        // Stays empty unless onClicked runs, so the final check tells a real tap from none.
        var tapped = ""
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        screen.setContent {
            AppTheme(darkTheme = false) {
                FullBottomSheetDialogScreen(
                    configuration = BottomSheetDialogConfiguration(
                        title = "Payment failed",
                        description = "Try another card",
                        image = null,
                        actions = listOf(BottomSheetDynamicOptionItem("retry", "Retry", shadowEnabled = false, onClicked = { tapped = it }))
                    ),
                    dismissAction = {}
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the buttons' 500 ms click throttle

        // mergingEnabled = true folds a button's text into its clickable node, so the node found
        // by its text also carries OnClick.
        val nodes = screen.composeRoot().semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        assertFalse(nodes.any { it.config.contains(SemanticsProperties.Disabled) })
        // single fails if no node, or more than one, shows Retry as its text.
        nodes.single { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Retry" }
            .config[SemanticsActions.OnClick].action!!()
        assertEquals("retry", tapped)
    }
}

/** The screen's composition (setContent's view). */
private fun ComponentActivity.composeRoot(): RootForTest {
    // Depth-first search from the decor view, returning the first view that is a RootForTest. The
    // !! below fails if setContent added none.
    fun find(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return find(window.decorView)!!
}
