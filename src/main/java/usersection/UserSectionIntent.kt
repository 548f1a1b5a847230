/*
 * Marker interface for the intents of the user-section screen.
 */
package usersection

import app.ui.base.StatefulView

sealed interface UserSectionIntent : StatefulView
