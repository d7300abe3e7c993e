/*
 * Returns a value on demand through a zero-argument function: kind 1 returns the stored receiver
 * unchanged, and kind 0 finds the single instance of a Kotlin object class by reflection. For kind
 * 0, the receiver is a class-data holder from the Kotlin reflection internals that the file-level
 * suppression makes reachable. Classes that are not objects yield null, and any other kind throws
 * NullPointerException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import java.lang.reflect.Field
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

class ObjectInstanceGetter(private val kind: Int, private val receiver: Any) :
    Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                receiver
            }
            0 -> {
                val descriptor = (receiver as KClassImpl<*>.Data).descriptor

                var moduleData: Any? = null
                // Plain objects keep their instance in their own static INSTANCE field. A
                // companion outside the intrinsic mapping is instead read from the enclosing
                // class's field named after the companion.
                if (descriptor.kind === ClassKind.OBJECT) {
                    val field: Field
                    field = if (descriptor.isCompanionObject) {
                        if (!CompanionObjectMapping.INSTANCE.isMappedIntrinsicCompanionObject(descriptor)) {
                            (receiver).`this$0`.jClass
                                .enclosingClass
                                .getDeclaredField(descriptor.name.asString())
                        } else {
                            (receiver).`this$0`.jClass
                                .getDeclaredField("INSTANCE")
                        }
                    } else {
                        (receiver).`this$0`.jClass
                            .getDeclaredField("INSTANCE")
                    }
                    // A static field is read with a null receiver. A null value throws
                    // TypeCastException instead of being returned.
                    moduleData = field[null]
                    if (moduleData == null) {
                        throw TypeCastException("null cannot be cast to non-null type T")
                    }
                }
                moduleData
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
