/*
 * Zero-argument lookup of the java.lang.reflect.Field behind a Kotlin property, chosen by kind.
 * Kinds 0 and 1 return a Java field only for delegated one- and two-receiver properties, and null
 * otherwise. Kind 2 maps the property to its JVM signature. A Java field signature is returned as
 * is. A Kotlin property has its field name decoded and is searched either in its declaring class
 * or in the enclosing class of its container. Accessor-based signatures give null. The flag
 * variable carries the class choice from the checks to the lookup.
 */
package unnamed;

import java.lang.reflect.Field;

import kotlin.reflect.jvm.internal.KProperty1Impl;
import kotlin.reflect.jvm.internal.RuntimeTypeMapper;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.KProperty2Impl;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public final class BackingFieldLookup extends kotlin.jvm.internal.Lambda<Field> implements kotlin.jvm.functions.Function0<Field> {
    public final int kind;
    public final Object target;

    @Override
    public final Field invoke() {
        // Any kind other than 0, 1 or 2 throws NullPointerException.
        int kind = this.kind;
        if (kind != 0) {
            // flag 1 sends the search to the enclosing class of the property's container; each
            // check below may drop it to 0.
            int flag = 1;
            if (kind != 1) {
                Field field = null;
                if (kind != 2) {
                    throw null;
                }
                // The branches below handle KotlinProperty, JavaField, JavaMethodProperty and
                // MappedKotlinProperty; any other signature throws NoWhenBranchMatchedException.
                kotlin.reflect.jvm.internal.JvmPropertySignature propertySignature = RuntimeTypeMapper.INSTANCE.mapPropertySignature(((KPropertyImpl)target).getDescriptor());
                if (propertySignature instanceof kotlin.reflect.jvm.internal.JvmPropertySignature.KotlinProperty) {
                    kotlin.reflect.jvm.internal.JvmPropertySignature.KotlinProperty property = (kotlin.reflect.jvm.internal.JvmPropertySignature.KotlinProperty) propertySignature;
                    PropertyDescriptor declaration = property.getDescriptor();
                    // Field signature decoded from the property's protobuf metadata; when it is
                    // null no class is searched and the result stays null.
                    kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature.Field signature = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil.INSTANCE.getJvmFieldSignature(property.getProto(), property.getNameResolver(), property.getTypeTable(), true);
                    if (signature != null) {
                        kotlin.reflect.jvm.internal.impl.name.FqName specialName = kotlin.reflect.jvm.internal.impl.load.java.JvmAbi.JVM_FIELD_ANNOTATION_FQ_NAME;
                        if (declaration == null) {
                            throw null;
                        }
                        PropertyDescriptorImpl declarationImpl = (PropertyDescriptorImpl) declaration;
                        // Fake overrides skip the companion checks and take flag 0.
                        if (declarationImpl.getKind() != kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                            kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor container = declarationImpl.getContainingDeclaration();
                            if (container == null) {
                                throw null;
                            }
                            int flag2;

                            // flag2 is 1 only for a companion object nested in a class or enum
                            // class that CompanionObjectMapping does not list as intrinsic; in
                            // that case flag stays 1.
                            if (kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isCompanionObject(container) && kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isClassOrEnumClass(container.getContainingDeclaration())) {
                                kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor)container;

                                flag2 = !kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping.INSTANCE.isMappedIntrinsicCompanionObject(classDescriptor) ? 1 : 0;
                            } else {
                                flag2 = 0;
                            }

                            // Otherwise a property of any other companion keeps flag 1 only when
                            // it or its backing field carries the JVM field annotation; a property
                            // outside a companion gets flag 0.
                            if (flag2 == 0) {
                                if (kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isCompanionObject(declarationImpl.getContainingDeclaration())) {
                                    kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor backingField = declarationImpl.getBackingField();

                                    // Example: annotated backing field gives false and keeps flag
                                    // 1; neither annotated gives true and sets flag 0; only the
                                    // property annotated gives false and keeps flag 1.
                                    if (backingField != null && backingField.getAnnotations().hasAnnotation(specialName) ? false : !declarationImpl.getAnnotations().hasAnnotation(specialName))
                                        flag = 0;
                                } else
                                    flag = 0;
                            }
                        } else {
                            flag = 0;
                        }
                        Class cls;
                        // flag 0 for a property not moved out of an interface companion searches
                        // the declaring class; a non-class container falls back to the property's
                        // container class.
                        if (flag == 0 && !kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil.isMovedFromInterfaceCompanion(property.getProto())) {
                            kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor container = ((kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl)declaration).getContainingDeclaration();
                            if (container instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) {
                                cls = UtilKt.toJavaClass((kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) container);
                            } else {
                                cls = ((KPropertyImpl)target).getContainer().getJClass();
                            }
                        } else {
                            // getEnclosingClass returns null for a top-level class, which leaves
                            // field null.
                            cls = ((KPropertyImpl)target).getContainer().getJClass().getEnclosingClass();
                        }

                        // getDeclaredField sees only fields declared on cls itself, not inherited
                        // ones; a missing name gives null instead of an exception.
                        if (cls != null) {
                            try {
                                field = cls.getDeclaredField(signature.getName());
                            } catch (NoSuchFieldException e) {
                                field = null;
                            }
                        }
                    }
                } else if (propertySignature instanceof kotlin.reflect.jvm.internal.JvmPropertySignature.JavaField) {
                    field = ((kotlin.reflect.jvm.internal.JvmPropertySignature.JavaField)propertySignature).getField();
                } else if (!(propertySignature instanceof kotlin.reflect.jvm.internal.JvmPropertySignature.JavaMethodProperty) && !(propertySignature instanceof kotlin.reflect.jvm.internal.JvmPropertySignature.MappedKotlinProperty))
                    throw new kotlin.NoWhenBranchMatchedException();
                // JavaMethodProperty and MappedKotlinProperty signatures reach here with field
                // still null.
                return field;
            }
            // Kind 1 returns getJavaField only for a delegated two-receiver property, and null
            // otherwise.
            return ((KProperty2Impl)target).getDescriptor().isDelegated() ? ((KProperty2Impl)target).getJavaField() : null;
        }
        // Kind 0 does the same for one-receiver properties.
        return ((KProperty1Impl)target).getDescriptor().isDelegated() ? ((KProperty1Impl)target).getJavaField() : null;
    }

    public BackingFieldLookup(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
