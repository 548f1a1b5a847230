/*
 * Builds one plan's view from Android views rather than Compose. A header shows the plan's name in
 * black, its description, and its period as the label. Below it, a footer's call to action shows
 * the subscribe text with the formatted price. Tapping it sends Checkout for the plan's id, which
 * the view model turns into navigation to the checkout. The plan comes from the serialized
 * argument set by newInstance.
 */
package cabifygoplandetail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cabifygomvi.CydazaGoIntent
import cabifygomvi.CydazaGoPlan
import cabifygomvi.send
import com.cydaza.rider.R
import com.cydaza.rider.presentation.cabifygo.plan.view.CydazaGoPlanFooter
import com.cydaza.rider.presentation.cabifygo.plan.view.CydazaGoPlanHeaderView
import planstate.FooterCta
import planstate.FooterState
import planstate.PlanHeader

/** One Cydaza Go plan: its head (name, what it gives, its period) and its button to the checkout. */
class CydazaGoPlanDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val plan = requireArguments().getSerializable(PLAN) as CydazaGoPlan
        val context = requireContext()
        val header = CydazaGoPlanHeaderView(context).apply {
            // The description and period may be null and are passed to the header as they are.
            bind(PlanHeader(title = plan.name, titleColor = Color.BLACK, description = plan.description, label = plan.period))
        }
        val footer = CydazaGoPlanFooter(context).apply {
            bindState(FooterState(cta = FooterCta(getString(R.string.cydaza_go_subscribe), plan.priceFormatted))) {
                // The view model looks the id up again among its loaded plans, so a plan missing
                // from that list leads nowhere.
                send(CydazaGoIntent.Checkout(plan.id))
            }
        }
        // A white vertical stack, with the header on top and the footer directly below it.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(header)
            addView(footer)
        }
    }

    companion object {
        private const val PLAN = "plan"

        fun newInstance(plan: CydazaGoPlan) = CydazaGoPlanDetailFragment().apply { arguments = bundleOf(PLAN to plan) }
    }
}
