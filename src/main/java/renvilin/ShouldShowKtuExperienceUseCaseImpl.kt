/*
 * Gives true only while the banner count is below the limit and the KTU_EXPERIENCE flag is active.
 * Because of `&&`, the flag is not read once the count has reached the limit.
 */
package renvilin

import featureflag2.FeatureFlagKey
import featureflag2.FeatureFlagResource

class ShouldShowKtuExperienceUseCaseImpl(
    private val ixdeNiaResource: IxdeNiaResource,
    private val featureFlagResource: FeatureFlagResource,
) : ShouldShowKtuExperienceUseCase {
    override fun execute(): Boolean =
        ixdeNiaResource.getBannerCount() < AS_WALLET_KTU_FEATURE_MAX_APPEARANCE &&
                featureFlagResource.getFlag(FeatureFlagKey.KTU_EXPERIENCE).isActive()

    companion object {
        // Exclusive upper bound: with the flag active, a count of 3 gives true and a count of 4
        // gives false.
        const val AS_WALLET_KTU_FEATURE_MAX_APPEARANCE = 4
    }
}
