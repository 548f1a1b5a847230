/*
 * Holds the fixed list of experiments that ExperimentResourceImpl walks to build and flag its own
 * list.
 */
package experiments

import experiments2.CheckoutV4Experiment
import experiments2.CheckoutV5Experiment
import experiments2.ClubRiderCancelExperiment
import experiments2.FakeExperiment
import experiments2.HelpContactFeatureFlag
import experiments2.NewHireV2Experiment
import experiments2.OnboardingExperiment
import experiments2.PaymentMethodsExperiment
import experiments2.SocialAuthConfigFlag
import experiments2.TabBarExperiment

object ExperimentRegistry {

    /**
     * The getter builds a fresh list on each read, but its entries are the same instances, so
     * flags set on them persist.
     */
    val all: List<Experiment<*>>
        get() = listOf(
            FakeExperiment,
            HelpContactFeatureFlag,
            SocialAuthConfigFlag,
            CheckoutV4Experiment,
            CheckoutV5Experiment,
            PaymentMethodsExperiment,
            NewHireV2Experiment,
            OnboardingExperiment,
            ClubRiderCancelExperiment,
            TabBarExperiment
        )
}
