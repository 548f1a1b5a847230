package app.sca.contract

import kotlin.reflect.KClass
import kotlin.reflect.KType
import serialhelpers.makeNullable
import serialinternals.ApiModule
import serialinternals.JourneyRouteFactory
import serialinternals.SerializerChecks
import serialinternals.ThreadScheduler
import serialmodules.SerializersModuleProvider

/**
 * Four lookup caches, one per combination of nullable and generic. Each cache is filled by the
 * lambda it is given, keyed by class and, for the generic ones, by the type-argument list as well.
 */
object SerializerFactory {
    @JvmField
    val nonNullSerializer: JourneyRouteFactory<out Any> = ThreadScheduler.createCache { kClass ->
        findSerializer(kClass)
    }

    @JvmField
    val nullableSerializer: JourneyRouteFactory<Any> = ThreadScheduler.createCache { kClass ->
        findNullableSerializer(kClass)
    }

    @JvmField
    val nonNullGenericSerializer: ApiModule<out Any> = ThreadScheduler.createParametrizedCache { kClass, list ->
        createGenericSerializer(kClass, list)
    }

    @JvmField
    val nullableGenericSerializer: ApiModule<Any> = ThreadScheduler.createParametrizedCache { kClass, list ->
        createNullableGenericSerializer(kClass, list)
    }

    /**
     * Creates a serializer for a parameterized class from the serializers of its type arguments.
     *
     * This is a non-nullable serializer: it will NOT automatically handle
     * nullable instances of the generic type.
     *
     * @param rawClass The generic class
     * @param typeParams The type arguments of the class
     * @return A serializer for the generic type, or null if creation fails
     */
    @Suppress("UNCHECKED_CAST")
    fun createGenericSerializer(
        rawClass: KClass<*>,
        typeParams: List<KType>,
    ): TypeSerializer<*>? {
        // `!!` turns a null list into a NullPointerException, so this method returns null only
        // when createCustomSerializer does.
        val paramSerializers = SerializersModuleProvider.default().serializersOfTypes(typeParams, true)!!
        // The classifier lambda reads typeParams[0] only when it is invoked. An empty typeParams
        // list throws IndexOutOfBoundsException at that point.
        return (rawClass as KClass<Any>).createCustomSerializer(paramSerializers) { typeParams[0].classifier }
    }

    @Suppress("UNCHECKED_CAST")
    fun createNullableGenericSerializer(rawClass: KClass<*>, typeParams: List<KType>): TypeSerializer<*>? {
        val paramSerializers = SerializersModuleProvider.default().serializersOfTypes(typeParams, true)!!
        // Only a built serializer is wrapped as nullable. A null result stays null.
        return (rawClass as KClass<Any>).createCustomSerializer(paramSerializers) { typeParams[0].classifier }?.makeNullable()
    }

    /**
     * Create a serializer for a regular (non-generic) class
     *
     * @param kClass The class to serialize
     * @return A non-nullable serializer
     */
    fun findSerializer(kClass: KClass<*>): TypeSerializer<*>? {
        // Look up a serializer for the class first
        kClass.serializerOfClass()?.let { return it }
        // Fall back to class serializer only if supported
        if (!SerializerChecks.isSupported(kClass)) return null
        // Reached only when the class has no serializer of its own and SerializerChecks accepts
        // it.
        return ClassSerializer(kClass)
    }

    /**
     * Create a serializer for a regular (non-generic) class
     *
     * @param kClass The class to serialize
     * @return A nullable serializer
     */
    fun findNullableSerializer(kClass: KClass<*>): TypeSerializer<*>? {
        // Same lookup order as findSerializer: the class's own serializer first, then
        // ClassSerializer if the class is supported.
        val baseSerializer = kClass.serializerOfClass()
            ?: (if (SerializerChecks.isSupported(kClass)) ClassSerializer(kClass) else null)
        return baseSerializer?.makeNullable()
    }

    /**
     * Returns the cached serializer for a class.
     *
     * @param selectedType The class type to find a serializer for
     * @param isNullable Whether the serializer should handle nullable values
     * @return A serializer for the specified type, or null if creation fails
     */
    @Suppress("UNCHECKED_CAST")
    fun serializerFor(
        selectedType: KClass<Any>,
        isNullable: Boolean,
    ): TypeSerializer<Any>? = if (isNullable) {
        nullableSerializer.get(selectedType)
    } else {
        // The cast is needed because nonNullSerializer is declared `out Any`. nullableSerializer
        // already yields Any.
        nonNullSerializer.get(selectedType) as TypeSerializer<Any>?
    }

    /**
     * Returns the cached result for a parameterized class.
     *
     * @param selectedType The generic class
     * @param typeParams The type arguments of the class
     * @param isNullable Whether the serializer should handle nullable values
     */
    fun genericSerializerFor(
        selectedType: KClass<Any>,
        typeParams: List<KType>,
        isNullable: Boolean,
    ): Any? = if (isNullable) {
        // The result is untyped, so callers must cast it to the serializer type they expect.
        nullableGenericSerializer.get(selectedType, typeParams)
    } else {
        nonNullGenericSerializer.get(selectedType, typeParams)
    }
}
