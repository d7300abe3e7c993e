/*
 * Zero-argument function that lists the callable members of a reflected Kotlin class or package.
 * It hands DeclarationContainerMembersKt.members the owning container, a MemberScope and either
 * the DECLARED or the INHERITED marker, all chosen by kind. Kinds 0 to 3 pair the class's member
 * or static scope with one of the two markers. Kind 4 handles a package.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.ReflectProperties;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class DescriptorMembersProvider extends kotlin.jvm.internal.Lambda<Collection<? extends KCallableImpl<?>>> implements kotlin.jvm.functions.Function0<Collection<? extends KCallableImpl<?>>> {
    public final int kind;
    public final Object owner;

    @Override
    public final Collection<? extends KCallableImpl<?>> invoke() {
        // Both markers are read up front; each branch passes exactly one of them.
        Object inherited = DeclarationContainerMembersKt.INHERITED;
        Object declared = DeclarationContainerMembersKt.DECLARED;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            // Any kind outside 0 to 4 throws NullPointerException.
                            throw null;
                        }
                        // Kind 4 reads the owner's this$0 and scope$delegate values through
                        // declaredField, then invokes the LazySoftVal to get the package
                        // MemberScope it lists with the declared marker.
                        KPackageImpl packageImpl = (KPackageImpl) DeclarationContainerMembersKt.declaredField(owner, "this$0");
                        ReflectProperties.LazySoftVal scopeDelegate = (ReflectProperties.LazySoftVal) DeclarationContainerMembersKt.declaredField(owner, "scope$delegate");
                        return DeclarationContainerMembersKt.members(packageImpl, (MemberScope) scopeDelegate.invoke(), declared);
                    }

                    // Kind 3: static scope with the inherited marker.
                    KClassImpl outer = KClassDataOwnerKt.getThis$0((KClassImpl.Data) owner);
                    return DeclarationContainerMembersKt.members(outer, outer.getStaticScope$kotlin_reflection(), inherited);
                }

                // Kind 2: member scope with the inherited marker.
                KClassImpl outer = KClassDataOwnerKt.getThis$0((KClassImpl.Data) owner);
                return DeclarationContainerMembersKt.members(outer, outer.getMemberScope$kotlin_reflection(), inherited);
            }

            // Kind 1: static scope with the declared marker.
            KClassImpl outer = KClassDataOwnerKt.getThis$0((KClassImpl.Data) owner);
            return DeclarationContainerMembersKt.members(outer, outer.getStaticScope$kotlin_reflection(), declared);
        }

        // Kind 0: member scope with the declared marker.
        KClassImpl outer = KClassDataOwnerKt.getThis$0((KClassImpl.Data) owner);
        return DeclarationContainerMembersKt.members(outer, outer.getMemberScope$kotlin_reflection(), declared);
    }

    public DescriptorMembersProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
