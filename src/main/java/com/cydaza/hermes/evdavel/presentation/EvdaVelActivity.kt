/*
 * Activity that reads call arguments from its launch intent and passes them to a Compose navigator
 * under the app theme. Only the interlocutor id is required; the boolean flags default to false
 * and the call id may be null. The activity finishes when the navigator invokes onFinish.
 */
package com.cydaza.hermes.evdavel.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import theme.AppTheme
import app.utils.enableEdgeToEdge
import app.evdavel.CalneRiaArguments
import app.evdavel.EvdaVelAppNavigator as InAppVoiceAppNavigator

class EvdaVelActivity : ComponentActivity() {

    companion object {
        const val ARG_INTERLOCUTOR_ID = "ARG_INTERLOCUTOR_ID"
        const val ARG_IS_DRIVER_APP = "ARG_IS_DRIVER_APP"
        const val ARG_OUTGOING_CALL = "ARG_OUTGOING_CALL"
        const val ARG_CALL_ID = "ARG_CALL_ID"
    }

    /**
     * The !! depends on the require check in onCreate; calling this first with the extra missing
     * throws NullPointerException.
     */
    private fun createCallArguments() =
        CalneRiaArguments(
            interlocutorId = intent.getStringExtra(ARG_INTERLOCUTOR_ID)!!,
            isDriverApp = intent.getBooleanExtra(ARG_IS_DRIVER_APP, false),
            isOutgoingCall = intent.getBooleanExtra(ARG_OUTGOING_CALL, false),
            callId = intent.getStringExtra(ARG_CALL_ID),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // A missing id throws IllegalArgumentException here, before any content is set.
        require(intent.hasExtra(ARG_INTERLOCUTOR_ID)) {
            "EvdaVelActivity must be launched with Interlocutor ID argument"
        }

        setContent {
            AppTheme(false) {
                // Built inside the composable, so each recomposition reads the intent again.
                val callArguments = createCallArguments()
                InAppVoiceAppNavigator(
                    arguments = callArguments,
                    onFinish = { finish() },
                )
            }
        }
    }
}
