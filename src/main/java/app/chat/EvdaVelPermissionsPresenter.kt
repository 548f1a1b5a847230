/*
 * Permission dialog events as a Flow, plus journey, resume and clear hooks.
 */
package app.chat

import kotlinx.coroutines.flow.Flow

interface EvdaVelPermissionsPresenter {

    val events: Flow<ChatDialogEvent>

    fun onJourneyChanged(journeyId: String)

    fun onResume()

    fun clear()
}
