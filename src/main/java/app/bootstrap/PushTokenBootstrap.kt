/*
 * Hands the device push token to every injected PushTokenSender from two sources. The first is
 * whatever the token source emits once subscribed at startup. The second is each later
 * NEW_PUSH_TOKEN auth event. Neither subscription's disposable is stored; each is passed to
 * ignore.
 */
package app.bootstrap

import android.app.Application
import app.bundle.OptionalStringSource
import app.pushtoken.PushTokenSender
import app.disposal.ignore
import app.startup.ApplicationBootstrap
import auth.events.AuthEvent
import auth.events.AuthEventStream
import auth.events.AuthEventType
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class PushTokenBootstrap(
    private val getPushTokenUseCase: OptionalStringSource,
    private val tokenAwareEntities: Set<@JvmSuppressWildcards PushTokenSender>,
    private val notificationCenter: AuthEventStream
) : ApplicationBootstrap {
    override fun initialize(application: Application) {
        val pushToken = getPushTokenUseCase.execute()
        val disposePushToken = pushToken.subscribe {
            onPushTokenReceived(it)
        }
        disposePushToken.ignore()
        val disposablePushTokenObservable = notificationCenter.eventsOf(AuthEventType.NEW_PUSH_TOKEN)
            .ofType(AuthEvent.NewPushToken::class.java)
            .subscribe {
                onNewPushToken(it)
            }
        disposablePushTokenObservable.ignore()
    }

    private fun onPushTokenReceived(token: Optional<String>) {
        // An empty Optional is skipped, so no sender is called for it.
        token.getOrNull()?.let { deviceToken ->
            tokenAwareEntities.forEach {
                it.setPushToken(deviceToken)
            }
        }
    }

    private fun onNewPushToken(event: AuthEvent.NewPushToken) {
        tokenAwareEntities.forEach {
            it.setPushToken(event.token)
        }
    }
}
