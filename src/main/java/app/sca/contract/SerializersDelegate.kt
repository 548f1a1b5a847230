/*
 * Extension functions that act as public entry points for serializer lookups. Each one passes its
 * arguments straight to a build* function or to Single and adds no logic. SerializerFactory uses
 * serializersOfTypes and createCustomSerializer for generic classes, and serializerOfClass for
 * non-generic ones.
 */
package app.sca.contract

import java.lang.reflect.Type
import kotlin.PublishedApi
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import serialmodules.SerializerRegistry

@PublishedApi
internal fun SerializerRegistry.findSerializerByClass(kClass: KClass<*>): TypeSerializer<*>? =
    this.buildSerializerByClass(kClass)

/**
 * provideClassifier is passed on without being called. SerializerFactory supplies the classifier
 * of the first type argument.
 */
fun KClass<Any>.createCustomSerializer(
    typeParams: List<TypeSerializer<Any>>,
    provideClassifier: () -> KClassifier?,
): TypeSerializer<out Any>? =
    buildCustomSerializer(typeParams, provideClassifier)

fun <T : Any> KClass<T>.serializerByClass(): TypeSerializer<T>? =
    buildClassSerializer()

fun KType.serializerOfType(): TypeSerializer<Any>? =
    buildSerializerOfType()

fun SerializerRegistry.serializerOfJavaType(type: Type): TypeSerializer<Any>? =
    Single.serializerOfJavaType(this, type)

fun SerializerRegistry.serializerOfKType(type: KType): TypeSerializer<Any>? =
    buildSerializerOfKType(type)

fun <T : Any> KClass<T>.serializerOfClass(): TypeSerializer<T>? =
    this.buildSerializerOfClass()

fun KType.serializerOfKTypeNoContext(): TypeSerializer<Any>? =
    buildSerializerOfKTypeNoContext()

fun SerializerRegistry.serializerOfJavaTypeWithContext(type: Type): TypeSerializer<Any>? =
    Single.serializerOfJavaTypeWithContext(this, type)

fun SerializerRegistry.serializerOfKTypeWithContext(type: KType): TypeSerializer<Any>? =
    buildSerializerOfKTypeWithContext(type)

/**
 * SerializerFactory passes true for failOnMissingTypeArgSerializer and applies !! to the list it
 * gets back.
 */
fun SerializerRegistry.serializersOfTypes(types: List<KType>, failOnMissingTypeArgSerializer: Boolean): List<TypeSerializer<Any>>? =
    buildSerializersOfTypes(types, failOnMissingTypeArgSerializer)
