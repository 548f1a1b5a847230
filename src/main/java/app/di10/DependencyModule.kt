/*
 * Holds one dependency module's definitions and instance factories, keyed by strings built from a
 * type, qualifier and scope qualifier. Identity comes from an id generated per instance, so two
 * modules are equal only when they are the same object.
 */
package app.di10

import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory as c_2
import org.koin.core.instance.SingleInstanceFactory as e_2
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.mp.KoinPlatformTools
import org.koin.mp.generateId

class DependencyModule(private val isInitiallyLoaded: Boolean = false) {
    private val moduleId = KoinPlatformTools.generateId()
    var definitions = hashSetOf<e_2<*>>()
        private set
    val instanceFactories: HashMap<String, c_2<*>> = hashMapOf()

    val scopes = hashSetOf<a_2>()
    val includedModules: List<DependencyModule> = arrayListOf()

    fun isCreatedAtStart() = isInitiallyLoaded

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other == null || DependencyModule::class.java != other.javaClass -> false
            else -> moduleId == (other as DependencyModule).moduleId
        }

    override fun hashCode(): Int = moduleId.hashCode()

    /**
     * Save instance factory
     */
    fun registerFactory(instanceFactory: c_2<*>) {
        instanceFactory.beanDefinition.run {
            // A later factory with the same type, qualifier and scope key replaces the earlier one
            // in the map.
            val mapping = indexKey(primaryType, qualifier, scopeQualifier)
            putInstanceFactory(mapping, instanceFactory)
        }
    }

    fun registerSecondaryTypes(instanceFactory: c_2<*>) {
        instanceFactory.beanDefinition.run {
            // Each secondary type gets its own key pointing at the same factory, so a lookup by
            // any of those types finds it.
            secondaryTypes.forEach { clazz ->
                val mapping = indexKey(clazz, qualifier, scopeQualifier)
                putInstanceFactory(mapping, instanceFactory)
            }
        }
    }

    fun addDefinition(instanceFactory: e_2<*>) {
        // A factory already in the set is not added a second time.
        definitions.add(instanceFactory)
    }

    @PublishedApi
    internal fun putInstanceFactory(mapping: String, factory: c_2<*>) {
        instanceFactories[mapping] = factory
    }
}
