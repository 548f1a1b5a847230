package app.evdavel.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.ThemeTokens

/**
 * Draws a call state: its image, title, subtitle, the elapsed time of an ongoing call, and one
 * button per action; pressing a button sends that action's intent to onAction.
 */
@Composable
fun CallScreen(
    modifier: Modifier = Modifier,
    state: CallScreenState,
    onAction: (HomeAction) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeTokens.colors.background)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(48.dp))
            Image(
                painter = painterResource(state.image),
                contentDescription = null,
                modifier = Modifier.size(96.dp),
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(state.title),
                style = ThemeTokens.typography.h3,
                color = ThemeTokens.colors.textPrimary,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(state.subtitle),
                style = ThemeTokens.typography.body,
                color = ThemeTokens.colors.textSecondary,
            )
            // Only an ongoing call has a counter.
            state.timeCounter?.let { counter ->
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = counter,
                    style = ThemeTokens.typography.bodyLead,
                    color = ThemeTokens.colors.textPrimary,
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            state.actions.forEach { action ->
                Column(
                    modifier = Modifier.clickable { onAction(action.intent) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(action.icon),
                        contentDescription = stringResource(action.text),
                        modifier = Modifier.size(64.dp),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(action.text),
                        style = ThemeTokens.typography.caption,
                        color = ThemeTokens.colors.textPrimary,
                    )
                }
            }
        }
    }
}
