/*
 * Models one annotation constructor parameter backed by annotation method c: its name and type
 * come from c, its index is d, and b() returns the owning constructor b.
 */
package kotlin.reflect.jvm.internal

import java.lang.reflect.Method
import kotlin.reflect.KParameter
import kotlin.reflect.KType

internal class JavaAnnotationConstructorParameter(
    @JvmField val b: JavaAnnotationConstructor,
    @JvmField val c: Method,
    @JvmField val d: Int
) : ReflectKParameter() {
    override val annotations: List<Annotation>
        get() = throw NullPointerException()

    override val index: Int
        get() = d

    override fun b(): ReflectKCallable = b

    override val name: String
        get() = c.name

    override val kind: KParameter.Kind
        get() = KParameter.Kind.VALUE

    override val type: KType by lazy(LazyThreadSafetyMode.PUBLICATION) { c.genericReturnType.createRuntimeKType() }

    override fun a(): Boolean = name == "value" && c.returnType.isArray

    /**
     * True only when the annotation method declares a default value; f() gives the same answer.
     */
    override fun o(): Boolean = c.defaultValue != null

    override fun f(): Boolean = o()
}
