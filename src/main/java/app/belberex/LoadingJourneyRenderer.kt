/*
 * Shows a placeholder row for an EmptyJourney item by inflating a fixed loading layout. No data is
 * bound, no click is wired, and render and onInflated do nothing.
 */
package app.belberex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.cydaza.rider.R

import app.ui.base.PositionedRenderer

import app.injector.EmptyJourney

@StabilityInferred(parameters = 0)
class LoadingJourneyRenderer : PositionedRenderer<EmptyJourney>() {

    override fun onViewReady(root: View?) {
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.renderer_user_journey_loading, parent, false)
    }

    override fun render() {
        //NoOp
    }

    override fun onInflated(rootView: View) {
        //NoOp
    }
}
