/*
 * Resolves a definition without caching: get goes straight to the base getOrCreate each time, so
 * drop has nothing to release and onClose passes null to the close callback.
 */
package di.instance

import di.definition.BeanDefinition
import di.scope.Scope

internal class FactoryInstance<T>(
    beanDefinition: BeanDefinition<T>
) : InstanceFactory<T>(beanDefinition) {
    override fun drop() {
        // do nothing
    }

    override fun onClose(scope: Scope?) {
        beanDefinition.definition.onClose?.let { it(null) }
    }

    override fun get(context: InstanceContext): T {
        return super.getOrCreate(context)
    }
}
