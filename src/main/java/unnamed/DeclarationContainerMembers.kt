/*
 * Reaches into kotlin-reflect internals from this package: the suppression lets it name internal
 * declarations, and where that is not enough, Java reflection opens protected or package-private
 * members by making them accessible. members looks up getMembers by its exact parameter types and
 * takes the enum type from the belonginess value itself, so callers pass one of the two constants
 * below.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/** MemberBelonginess.INHERITED and DECLARED, whose protected enum class Java code cannot name. */
@JvmField
internal val INHERITED: Any = KDeclarationContainerImpl.MemberBelonginess.INHERITED
@JvmField
internal val DECLARED: Any = KDeclarationContainerImpl.MemberBelonginess.DECLARED

/**
 * The callables of scope that belonginess (INHERITED or DECLARED) accepts:
 * KDeclarationContainerImpl.getMembers, which is protected and so is called through reflection.
 */
@Suppress("UNCHECKED_CAST")
internal fun KDeclarationContainerImpl.members(scope: MemberScope, belonginess: Any): Collection<KCallableImpl<*>> =
    KDeclarationContainerImpl::class.java
        .getDeclaredMethod("getMembers", MemberScope::class.java, (belonginess as Enum<*>).declaringJavaClass)
        .also { it.isAccessible = true }
        .invoke(this, scope, belonginess) as Collection<KCallableImpl<*>>

/**
 * A field declared on owner's own class, read through reflection: for the fields of the
 * package-private KPackageImpl.Data, which other packages cannot name.
 */
fun declaredField(owner: Any, name: String): Any? =
    owner.javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(owner)
