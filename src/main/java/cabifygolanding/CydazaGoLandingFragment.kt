/*
 * Shows the landing view for a rider without a subscription: a close button, the name passed to
 * newInstance, and a button leading to the plans. Both buttons only send intents (Close and
 * ShowPlans) to the hosting activity. The view model then decides where to go, so this fragment
 * keeps no state of its own.
 */
package cabifygolanding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cabifygomvi.CydazaGoIntent
import cabifygomvi.cydazaGoContent
import cabifygomvi.send
import com.cydaza.rider.R

/** Cydaza Go's first view for a rider without a subscription: its name, and the way to its plans. */
class CydazaGoLandingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        cydazaGoContent {
            Column(Modifier.padding(16.dp)) {
                TextButton(onClick = { send(CydazaGoIntent.Close) }) { Text(stringResource(R.string.close)) }
                // A null name is stored as null in the bundle, and orEmpty then shows an empty
                // text instead of failing.
                Text(requireArguments().getString(NAME).orEmpty())
                Button(onClick = { send(CydazaGoIntent.ShowPlans) }) { Text(stringResource(R.string.cydaza_go_see_plans)) }
            }
        }

    companion object {
        private const val NAME = "name"

        fun newInstance(name: String?) = CydazaGoLandingFragment().apply { arguments = bundleOf(NAME to name) }
    }
}
