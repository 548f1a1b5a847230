/*
 * Flattens a tree of modules into one set, and builds the error for a clashing definition.
 */
package app.di10

import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory as c_2

/**
 * Adds each module and, recursively, the modules it includes to [set].
 */
internal fun collectModules(modules: List<DependencyModule>, set: MutableSet<DependencyModule>) {
    // Depth-first: a module is added before the modules it includes; repeats are kept once, by
    // module id.
    modules.forEach { module ->
        set.add(module)
        collectModules(module.includedModules, set)
    }
}

fun flattenModules(modules: List<DependencyModule>): Set<DependencyModule> =
    mutableSetOf<DependencyModule>().apply {
        collectModules(modules, this)
    }

/**
 * Always throws, naming the definition and its key.
 */
@PublishedApi
internal fun throwDefinitionOverride(factory: c_2<*>, mapping: String): Unit =
    throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
