/*
 * Links a Kotlin type to an optional parent node, forming a chain that ends at a null parent.
 */
package types.chain

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeNode(private val type: KotlinType, private val parent: TypeNode?) {

    fun getParent(): TypeNode? {
        return parent
    }

    fun getType(): KotlinType {
        return type
    }
}
