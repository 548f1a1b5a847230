/*
 * Drives the experiments screen. It lists every experiment with its current variant, steps one
 * experiment to its next variant, or resets them all. It re-renders after each change. Reads go
 * through the variant provider, and single writes go through the setter. Resets go through the
 * initializer.
 */
package experiments3

import app.presentation.base.BasePresenter2
import experiments.ExperimentVariantProvider
import experiments.ExperimentVariantSetter
import experiments.ExperimentsInitializer
import experiments.GetExperimentsUseCase

class ExperimentsPresenter(
    private val getExperimentVariantUseCase: ExperimentVariantProvider,
    private val resetAllExperimentsLocallyUseCase: ExperimentsInitializer,
    private val saveExperimentVariantLocally: ExperimentVariantSetter,
    private val getAllExperimentsUseCase: GetExperimentsUseCase
) : BasePresenter2<ExperimentsView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        refreshExperiments()
    }

    // Element following current, wrapping around to the first; current itself for an empty list
    fun <T> List<T>.nextVariant(current: T) =
        if (this.isEmpty()) current else get((indexOf(current) + 1) % size)

    fun cycleVariant(targetExperiment: ExperimentUI) {
        // Looks the experiment up again by key, because the row model holds only display strings;
        // an unknown key saves nothing but still refreshes.
        getAllExperimentsUseCase.execute()
            .firstOrNull { it.key == targetExperiment.key }
            ?.let { experiment ->
                val currentVariant = getExperimentVariantUseCase.getVariant(experiment)
                // With variants [A, B, C], current B saves C and current C wraps to A; a current
                // value missing from the list gives indexOf -1, so A is saved.
                saveExperimentVariantLocally.setVariant(
                    experiment = experiment,
                    variant = experiment.variants.nextVariant(currentVariant)
                )
            }
        // Runs whether or not a variant was saved, so the rows reflect the stored state.
        refreshExperiments()
    }

    fun refreshExperiments() {
        // Does nothing while no view is attached; onViewAttached refreshes again once one
        // attaches.
        view?.let { uiView ->
            uiView.showExperiments(
                getAllExperimentsUseCase.execute()
                    .map { experiment ->
                        getExperimentVariantUseCase.getVariant(experiment).let { variant ->
                            experiment.toExperimentUi(
                                variantValue = variant.value,
                                variantDescription = variant.description
                            )
                        }
                    }
            )
        }
    }

    fun resetExperiments() {
        // Resets first, so the following refresh shows the restored variants.
        resetAllExperimentsLocallyUseCase.execute()
        refreshExperiments()
    }
}
