/*
 * Zero-argument function that wraps each type-parameter descriptor in a KTypeParameterImpl, keeps
 * the descriptors' order and builds a new list on every call. Kind 0 reads the type parameters of
 * a KCallableImpl's descriptor, and kind 1 the declared type parameters of a KClassImpl.Data
 * descriptor. Any other kind throws NullPointerException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.KTypeParameterImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public final class TypeParameterListProvider extends kotlin.jvm.internal.Lambda<List<? extends KTypeParameterImpl>> implements kotlin.jvm.functions.Function0<List<? extends KTypeParameterImpl>> {
    public final int kind;
    public final Object owner;

    @Override
    public final List<? extends KTypeParameterImpl> invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            Iterable iterable = ((kotlin.reflect.jvm.internal.KClassImpl.Data) owner).getDescriptor().getDeclaredTypeParameters();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(iterable, "descriptor.declaredTypeParameters");
            // collectionSizeOrDefault presizes the list to the source's size when it is a
            // Collection and to 10 otherwise; an empty source gives an empty list.
            ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) iterable) {
                list.add(new KTypeParameterImpl(parameter));
            }
            return list;
        }
        // Kind 0 uses getTypeParameters where kind 1 uses getDeclaredTypeParameters; either list
        // is wrapped as returned, with no filtering.
        Iterable iterable = ((kotlin.reflect.jvm.internal.KCallableImpl) owner).getDescriptor().getTypeParameters();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(iterable, "descriptor.typeParameters");
        ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) iterable) {
            list.add(new KTypeParameterImpl(parameter));
        }
        return list;
    }

    public TypeParameterListProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
