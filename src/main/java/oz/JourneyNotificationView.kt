/*
 * Screen contract: shows a tapped journey notification and supplies the user component, or null if
 * there is none.
 */
package oz

import app.injector2.UserComponent
import app.ui.base.StatefulView
import com.cydaza.rider.service.model.JourneyNotification

interface JourneyNotificationView : StatefulView {
    fun showNotification(journeyNotification: JourneyNotification)
    fun getUserSession(): UserComponent?
}
