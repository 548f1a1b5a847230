package app.di10

import pu0.b_2
import di.instance.c_2
import di.instance.e_2
import app.value.a_2

class DependencyModule(private val _createdAtStart: Boolean = false) {
    private val moduleId = bv0.c_2.a.c()
    var definitions = hashSetOf<e_2<*>>()
        private set
    val instanceFactories: HashMap<String, c_2<*>> = hashMapOf()

    val scopes = hashSetOf<a_2>()
    val includedModules: List<DependencyModule> = arrayListOf()

    fun isCreatedAtStart() = _createdAtStart

    /**
     * Equality rests on moduleId alone, so modules with identical contents stay distinct.
     */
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
        instanceFactory.f().run {
            val mapping = b_2.a(c(), d(), e())
            putInstanceFactory(mapping, instanceFactory)
        }
    }

    /**
     * Each secondary type gets its own mapping to the same factory.
     */
    fun registerSecondaryTypes(instanceFactory: c_2<*>) {
        instanceFactory.f().run {
            f().forEach { clazz ->
                val mapping = b_2.a(clazz, d(), e())
                putInstanceFactory(mapping, instanceFactory)
            }
        }
    }

    fun addDefinition(instanceFactory: e_2<*>) {
        // Definitions equal to one already held are ignored by the HashSet.
        definitions.add(instanceFactory)
    }

    @PublishedApi
    internal fun putInstanceFactory(mapping: String, factory: c_2<*>) {
        // Any factory already stored under this mapping is replaced without a check.
        instanceFactories[mapping] = factory
    }
}
