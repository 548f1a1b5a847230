/*
 * Holds a type parameter descriptor with its in and out projection types, and reports whether the
 * two projections are equal using the default KotlinTypeChecker from Kotlin reflection internals.
 * The fields are assigned only in the single explicit constructor.
 */
package typing.projection

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker

class TypeParameterProjection {
    /**
     * Returns true only when the checker finds inProjection and outProjection equal as types.
     */
    fun projectionsMatch(): Boolean {
        return KotlinTypeChecker.DEFAULT.equalTypes(inProjection, outProjection)
    }

    val typeParameter: TypeParameterDescriptor
    val inProjection: KotlinType
    val outProjection: KotlinType

    constructor(
        typeParameter: TypeParameterDescriptor,
        inProjection: KotlinType,
        outProjection: KotlinType
    ) {
        this.typeParameter = typeParameter
        this.inProjection = inProjection
        this.outProjection = outProjection
    }
}
