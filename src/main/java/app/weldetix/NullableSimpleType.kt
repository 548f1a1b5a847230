/*
 * Wraps a simple type so it always reports itself as nullable, and keeps that wrapper when the
 * delegate is replaced.
 */
package app.weldetix

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class NullableSimpleType(delegate: SimpleType) :
    DelegatingSimpleTypeImpl(delegate) {

    override fun isMarkedNullable(): Boolean = true

    override fun replaceDelegate(delegate: SimpleType): NullableSimpleType = NullableSimpleType(delegate)
}
