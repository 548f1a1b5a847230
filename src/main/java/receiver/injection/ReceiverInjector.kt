/*
 * Contract for injecting dependencies into a BroadcastReceiver of a given type.
 */
package receiver.injection

import android.content.BroadcastReceiver

interface ReceiverInjector<RECEIVER : BroadcastReceiver> {
    fun inject(receiver: RECEIVER)
}
