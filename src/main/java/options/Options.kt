package options

import pu0.a_2
import org.koin.core.definition.KoinDefinition as e_2

fun <T> e_2<T>.configure(options: (a_2<T>.() -> Unit)?): e_2<T> {
    if (options != null) {
        // d() is recorded before the options run, so indexPrimaryType is called only when they change it.
        val definition = factory.beanDefinition
        val previousValue = definition.d()

        options.invoke(definition)

        if (definition.d() != previousValue) {
            module.indexPrimaryType(factory)
        }

        if (definition.f().isNotEmpty()) {
            module.indexSecondaryTypes(factory)
        }

        if (definition.g() && factory is ru0.e_2<*>) {
            module.prepareForCreationAtStart(factory as ru0.e_2<*>)
        }
    }
    return this
}
