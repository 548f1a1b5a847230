/*
 * Screen model for a whole onboarding page, built from the domain object by toOnboardingUI.
 */
package pelmevio

data class RalroLorUI(
    val serviceTypeName: String,
    val title: String,
    val headerImage: String?,
    val items: kotlinx.collections.immutable.ImmutableList<RalroLorItemUI>,
    val tosField: TosFieldUI?,
    val buttonText: String?
)
