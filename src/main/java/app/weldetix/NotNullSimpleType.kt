/*
 * Wraps a simple type so it always reports itself as not nullable, and keeps that wrapper when the
 * delegate is replaced.
 */
package app.weldetix

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class NotNullSimpleType(delegate: SimpleType) :
    DelegatingSimpleTypeImpl(delegate) {

    override fun isMarkedNullable(): Boolean = false

    override fun replaceDelegate(delegate: SimpleType): NotNullSimpleType = NotNullSimpleType(delegate)
}
