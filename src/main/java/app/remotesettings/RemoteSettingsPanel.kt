/*
 * Renders the remote settings as a lazy, scrollable list, one row per item in RemoteSettingsState.
 * Each row shows an optional local-override banner, the key and the current variant. It passes the
 * tapped item to onItemClick only when the setting is editable, and the screen keeps no state
 * beyond its remembered click helpers.
 */
package app.remotesettings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import divider.RiderDivider
import theme4.AppTheme

@Composable
fun RemoteSettingsPanelScreen(
    modifier: Modifier = Modifier,
    viewState: RemoteSettingsState,
    onItemClick: (RemoteSettingUI) -> Unit,
) {
    // Lets this Compose list take part in nested scrolling with an enclosing View-based scrolling
    // parent, so the two share scroll deltas.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollInterop),
        contentPadding = PaddingValues(16.dp),
    ) {
        itemsIndexed(viewState.remoteSettings) { index, remoteSetting ->
            RemoteSettingItem(remoteSetting = remoteSetting, onItemClick = onItemClick)
            // Puts dividers only between rows: with three settings, indices 0 and 1 get one, and
            // index 2, the lastIndex, does not.
            if (index != viewState.remoteSettings.lastIndex) {
                RiderDivider(modifier = Modifier.padding(vertical = 8.dp))
            }
        }
    }
}

@Composable
fun RemoteSettingItem(
    modifier: Modifier = Modifier,
    remoteSetting: RemoteSettingUI,
    onItemClick: (RemoteSettingUI) -> Unit,
) {
    // Chains onto the caller's modifier, so its settings apply first; padding comes after
    // clickable, so the tap target and ripple also cover the padded area.
    val modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable(
            interactionSource = remember {
                MutableInteractionSource()
            },
            indication = ripple(
                color = AppTheme.colors.rippleColor(),
            ),
            enabled = remoteSetting.isEditable,
            onClick = remember(remoteSetting, onItemClick) {
                {
                    onItemClick.invoke(remoteSetting)
                }
            },
        )
        .padding(8.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner animates in and out when overrideLocally changes instead of appearing
        // abruptly.
        AnimatedVisibility(visible = remoteSetting.overrideLocally) {
            Text(
                text = "Settings overriden locally",
                color = AppTheme.colors.textColor(),
                style = AppTheme.typography.titleStyle(),
            )
        }
        Text(
            text = remoteSetting.key,
            color = AppTheme.colors.textColor(),
            style = AppTheme.typography.titleStyle(),
        )
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = remoteSetting.variant,
            color = AppTheme.colors.textColor(),
            style = AppTheme.typography.bodyStyle(),
        )
    }
}
