/*
 * Marker type for the onboarding screen that extends StatefulView and adds no members.
 */
package app.documents.onboarding

import app.ui.base.StatefulView

interface DocumentOnBoardingMarker : StatefulView
