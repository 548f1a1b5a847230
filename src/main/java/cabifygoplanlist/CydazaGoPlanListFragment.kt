/*
 * Lists the plans passed to newInstance, each as a full-width clickable row with its name and
 * price. Tapping a row sends SelectPlan with that plan's id. The view model then finds the plan
 * among its loaded ones and navigates to its detail, so the ids shown here must match that list.
 */
package cabifygoplanlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cabifygomvi.CydazaGoIntent
import cabifygomvi.CydazaGoPlan
import cabifygomvi.cydazaGoContent
import cabifygomvi.send

/** Cydaza Go's plans, each with its price; tapping one opens it. */
class CydazaGoPlanListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val plans = requireArguments().getSerializable(PLANS) as List<CydazaGoPlan>
        return cydazaGoContent {
            Column(Modifier.padding(16.dp)) {
                plans.forEach { plan ->
                    Column(Modifier.fillMaxWidth().clickable { send(CydazaGoIntent.SelectPlan(plan.id)) }.padding(vertical = 8.dp)) {
                        Text(plan.name)
                        // The period is appended after a slash only when present. For example,
                        // price "9.99" and period "month" give "9.99 / month"; without a period,
                        // only the price shows.
                        Text(plan.priceFormatted + (plan.period?.let { " / $it" } ?: ""))
                    }
                }
            }
        }
    }

    companion object {
        private const val PLANS = "plans"

        /**
         * The list is copied into an ArrayList so the bundle stores it as a Serializable. An empty
         * list shows an empty column.
         */
        fun newInstance(plans: List<CydazaGoPlan>) = CydazaGoPlanListFragment().apply { arguments = bundleOf(PLANS to ArrayList(plans)) }
    }
}
