/*
 * Marker type whose class serves as the key for popping stored onboarding view state.
 */
package onboarding2

import app.ui.base.StatefulView

interface OnboardingRoute : StatefulView
