@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlin.reflect.jvm.internal.KClassImpl

/**
 * The KClassImpl that a KClassImpl.Data belongs to: the outer instance the compiler keeps in the
 * synthetic field this$0, which Kotlin source cannot name.
 */
internal val KClassImpl<*>.Data.`this$0`: KClassImpl<*>
    get() = javaClass.getDeclaredField("this\$0").also { it.isAccessible = true }.get(this) as KClassImpl<*>
