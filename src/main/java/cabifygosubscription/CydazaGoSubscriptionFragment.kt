/*
 * Shows the rider's subscription plan on a Compose screen hosted in a fragment, and turns taps
 * into intents passed to send. The close button sends Close, and the unsubscribe button sends
 * Unsubscribe with the reason the rider typed. newInstance writes the plan into the fragment
 * arguments and onCreateView reads it back, so the fragment is created through newInstance for
 * requireArguments to find them.
 */
package cabifygosubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cabifygomvi.CydazaGoIntent
import cabifygomvi.CydazaGoPlan
import cabifygomvi.cydazaGoContent
import cabifygomvi.send
import com.cydaza.rider.R

/** The rider's subscription: the plan they have; unsubscribing asks for their reason first. */
class CydazaGoSubscriptionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The untyped getSerializable is deprecated on newer platform levels, so the warning is
        // suppressed; the nullable cast lets a stored null plan come through as null.
        @Suppress("DEPRECATION")
        val plan = requireArguments().getSerializable(PLAN) as CydazaGoPlan?
        return cydazaGoContent {
            // The reason survives recomposition through remember, but it starts empty each time
            // the view is created.
            var reason by remember { mutableStateOf("") }
            Column(Modifier.padding(16.dp)) {
                TextButton(onClick = { send(CydazaGoIntent.Close) }) { Text(stringResource(R.string.close)) }
                Text(stringResource(R.string.cydaza_go_subscribed_to, plan?.name.orEmpty()))
                TextField(value = reason, onValueChange = { reason = it })
                // The button is enabled only once the reason holds a non-space character, and the
                // reason is trimmed before sending, so "  late  " is sent as "late".
                Button(onClick = { send(CydazaGoIntent.Unsubscribe(reason.trim())) }, enabled = reason.isNotBlank()) {
                    Text(stringResource(R.string.cydaza_go_unsubscribe))
                }
            }
        }
    }

    companion object {
        private const val PLAN = "plan"

        /**
         * A null plan is stored as it is, and the screen then shows an empty plan name.
         */
        fun newInstance(plan: CydazaGoPlan?) = CydazaGoSubscriptionFragment().apply { arguments = bundleOf(PLAN to plan) }
    }
}
