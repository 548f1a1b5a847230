/*
 * Contract the presenter uses to push experiment row models to the screen.
 */
package experiments3

import app.ui.base.StatefulView

interface ExperimentsView : StatefulView {

    fun showExperiments(experiments: List<ExperimentUI>)
}
