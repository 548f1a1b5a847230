/*
 * Passes each action through a replaceable middleware to an inner handler that feeds it to every
 * registered reducer. Afterwards it runs the subscribers of each reducer whose processAction
 * returned true. Reducers are keyed by their exact runtime class, so getState and subscribe need
 * the concrete reducer class.
 */
package com.solvidor.clientcore.redux

import kotlin.reflect.KClass
import kotlin.reflect.cast

class Store {
    private var reducers: Map<KClass<*>, Reducer<*>> = mapOf()
    private var middleware: Middleware = { _ -> { a -> a } }

    fun dispatch(action: Action<*>) {
        middleware {
            // Callbacks run only after every reducer has processed the action, so each sees all
            // updated states; a subscription added to two reducers runs twice.
            val subscriptionCallbacks = mutableListOf<StoredSubscription>()
            this.reducers.values.forEach { reducer ->
                val didChange = reducer.processAction(it)
                if (didChange) {
                    subscriptionCallbacks.addAll(reducer.subscribers)
                }
            }
            subscriptionCallbacks.forEach { sub ->
                sub.callback()
            }
            it
        }(action)
    }

    fun <A, B: Reducer<A>> getState(key: KClass<B>): A {
        // Throws if no reducer is stored under exactly this class, since cast rejects null.
        return key.cast(reducers[key]).state
    }

    fun setMiddleware(fn: (Store) -> Middleware) {
        middleware = fn(this)
    }

    internal fun setReducers(reducerListUnspecific: List<Reducer<*>>) {
        val map = mutableMapOf<KClass<*>, Reducer<out Any?>>()

        for (r in reducerListUnspecific) {
            val k = r::class
            // A later reducer of the same class replaces an earlier one.
            map[k] = r
        }

        reducers = map
    }

    fun <A, B: Reducer<A>> subscribe(key: KClass<B>, listener: () -> StoredSubscription): () -> Unit {
        val reducer = key.cast(reducers[key])
        // The listener runs once, immediately; the returned closure removes that same
        // subscription.
        val subscription = listener()
        reducer.subscribers.add(subscription)

        return { reducer.subscribers.remove(subscription) }
    }
}
