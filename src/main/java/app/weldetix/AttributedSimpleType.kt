/*
 * Wraps a simple type and reports a fixed set of type attributes instead of the delegate's own.
 */
package app.weldetix

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

class AttributedSimpleType(
    delegate: SimpleType,
    private val attributes: TypeAttributes,
) : DelegatingSimpleTypeImpl(delegate) {

    override fun getAttributes(): TypeAttributes {
        return attributes
    }

    /**
     * Passes the same attributes to the new wrapper, so replacing the wrapped type never drops
     * them.
     */
    override fun replaceDelegate(delegate: SimpleType)
        : AttributedSimpleType = AttributedSimpleType(delegate, getAttributes())
}
