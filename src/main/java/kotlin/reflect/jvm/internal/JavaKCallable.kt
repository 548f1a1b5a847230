/*
 * Supplies the shared reflection answers for callables backed by a Java Member d, deriving
 * visibility, modality and package-private status from d's modifier bits, and annotations from the
 * member returned by v().
 */
package kotlin.reflect.jvm.internal

import java.lang.reflect.AnnotatedElement
import java.lang.reflect.Member
import java.lang.reflect.Modifier
import kotlin.reflect.KVisibility
import kotlin.reflect.jvm.internal.impl.km.Modality

internal abstract class JavaKCallable<R>(
    @JvmField val c_3: KDeclarationContainerImpl,
    @JvmField val d: Member,
    @JvmField val e: Any?,
    overriddenStorage: KCallableOverriddenStorage
) : ReflectKCallableImpl<R>(overriddenStorage) {
    final override fun l(): KDeclarationContainerImpl = c_3

    final override fun A(): Any? = e

    final override val annotations: List<Annotation>
        get() {
            val element = v().member as? AnnotatedElement ?: return emptyList()
            return kotlin.reflect.jvm.internal.t(element.annotations.toList())
        }

    final override val visibility: KVisibility?
        get() = when {
            // Protected and package-private members both map to null, since only public and
            // private get a visibility here.
            Modifier.isPublic(d.modifiers) -> KVisibility.PUBLIC
            Modifier.isPrivate(d.modifiers) -> KVisibility.PRIVATE
            else -> null
        }

    final override val isSuspend: Boolean = false

    /**
     * A non-null a.b takes precedence; otherwise the checks run in order, so e(d) returning true
     * yields FINAL even when d is abstract.
     */
    override fun n(): Modality = a.b ?: when {
        Modifier.isFinal(d.modifiers) -> Modality.FINAL
        kotlin.reflect.jvm.internal.e(d) -> Modality.FINAL
        Modifier.isAbstract(d.modifiers) -> Modality.ABSTRACT
        else -> Modality.OPEN
    }

    // Package-private members carry none of the public, protected or private modifiers
    final override fun t(): Boolean {
        val modifiers = d.modifiers
        return !Modifier.isPublic(modifiers) && !Modifier.isProtected(modifiers) && !Modifier.isPrivate(modifiers)
    }
}
