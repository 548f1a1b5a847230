/*
 * Draws a service details section in Compose: a headline title, then one row per ServiceInfoUI in
 * list order, then an optional caption footer. Each row puts its title at the left edge and its
 * value at the right. Both texts use the error colour when needAttention is set and the primary
 * text colour otherwise.
 */
package serviceinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

@Composable
fun ServiceInfoView(modifier: Modifier = Modifier, serviceInfos: List<ServiceInfoUI> = emptyList(), footer: String? = null) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.prev_journey_service_details_title),
            color = CydazaThemeAccess.colors.textPrimary,
            style = CydazaThemeAccess.typography.headline
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // With an empty list the inner column has no children, leaving the headline and any
            // footer.
            serviceInfos.forEach { serviceInfo ->
                val color = if (serviceInfo.needAttention) {
                    CydazaThemeAccess.colors.error
                } else {
                    CydazaThemeAccess.colors.textPrimary
                }
                // SpaceBetween with full width pushes the value to the far right however short the
                // title is.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = serviceInfo.title,
                        color = color,
                        style = CydazaThemeAccess.typography.body
                    )
                    Text(
                        text = serviceInfo.value,
                        color = color,
                        style = CydazaThemeAccess.typography.body
                    )
                }
            }
        }

        // A null footer adds neither the spacer nor the text. The spacer is itself a child of the
        // outer spacedBy(8.dp) column, so the gap between the rows and the footer is 8 + 8 + 8 =
        // 24dp.
        footer?.let {
            Spacer(Modifier.height(8.dp))
            Text(
                text = it,
                color = CydazaThemeAccess.colors.secondary,
                style = CydazaThemeAccess.typography.caption
            )
        }
    }
}
