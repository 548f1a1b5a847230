package options

import pu0.a_2
import pu0.e_2

fun <T> e_2<T>.configure(options: (a_2<T>.() -> Unit)?): e_2<T> {
    if (options != null) {
        // d() is recorded before the options run, so b().f is called only when they change it.
        val definition = a().f()
        val previousValue = definition.d()

        options.invoke(definition)

        if (definition.d() != previousValue) {
            b().f(a())
        }

        if (definition.f().isNotEmpty()) {
            b().g(a())
        }

        if (definition.g() && a() is ru0.e_2<*>) {
            b().h(a() as ru0.e_2<*>)
        }
    }
    return this
}
