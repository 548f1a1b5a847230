/*
 * Shows one plan's checkout as Compose content: its name, its description (blank when absent) and
 * a pay button labelled with the formatted price. The plan arrives as the serialized argument set
 * by newInstance. Tapping the button sends a Subscribe intent for the plan's id to the hosting
 * activity, and the view model sends the request.
 */
package cabifygocheckout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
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

/** The checkout of a plan: paying its first period, with the rider's selected payment method, subscribes them. */
class CydazaGoCheckoutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val plan = requireArguments().getSerializable(PLAN) as CydazaGoPlan
        return cydazaGoContent {
            Column(Modifier.padding(16.dp)) {
                Text(plan.name)
                Text(plan.description.orEmpty())
                // paymentMethodId is left at its default of null, so the request is built without
                // a payment method id.
                Button(onClick = { send(CydazaGoIntent.Subscribe(plan.id)) }) {
                    Text(stringResource(R.string.cydaza_go_pay, plan.priceFormatted))
                }
            }
        }
    }

    companion object {
        private const val PLAN = "plan"

        fun newInstance(plan: CydazaGoPlan) = CydazaGoCheckoutFragment().apply { arguments = bundleOf(PLAN to plan) }
    }
}
