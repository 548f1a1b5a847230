/*
 * Keeps one instance per definition. The first get creates and stores it, and later calls return
 * the stored value. onClose hands the instance to the close callback, then clears it so a later
 * get builds a new one.
 */
package di.instance

import app.runtime.Locks
import di.definition.BeanDefinition
import di.scope.Scope

class SingleInstance<T>(
    beanDefinition: BeanDefinition<T>
) : InstanceFactory<T>(beanDefinition) {
    private var instance: T? = null

    override fun get(context: InstanceContext): T {
        // Locking on this stops two threads from both creating the instance.
        Locks.synchronized(this) {
            if (!isCreated(context)) {
                instance = getOrCreate(context)
            }
        }
        return requireInstance()
    }

    override fun getOrCreate(context: InstanceContext): T {
        return if (instance == null) super.getOrCreate(context) else requireInstance()
    }

    fun requireInstance(): T =
        instance
            ?: throw IllegalStateException("Single instance created couldn't return value")

    override fun drop() {
        onClose()
    }

    override fun isCreated(context: InstanceContext?): Boolean {
        return instance != null
    }

    override fun onClose(scope: Scope?) {
        beanDefinition.definition.onClose?.let { it(instance) }
        instance = null
    }
}
