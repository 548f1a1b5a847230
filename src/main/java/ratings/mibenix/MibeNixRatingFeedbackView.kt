/*
 * View contract for the feedback screen: a map view that renders a prompt configuration.
 */
package ratings.mibenix

import app.userprompt.UserPromptViewConfiguration
import ui.map.MapView2

interface MibeNixRatingFeedbackView : MapView2 {

    fun renderConfiguration(configuration: UserPromptViewConfiguration)
}
