/*
 * Outer class of the feature id enum: builds its file descriptor at class load from the constants
 * InternalFeatureId declares (name and number each, in declaration order).
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;

/**
 * Holds one descriptor for the whole run of the program; nothing in the class changes it after the
 * static initializer finishes.
 */
public final class IdsProto {
    private static final Descriptors.FileDescriptor descriptor;

    private IdsProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        EnumDescriptorProto.Builder ids = EnumDescriptorProto.newBuilder().setName("InternalFeatureId");
        for (InternalFeatureId id : InternalFeatureId.values()) {
            // UNRECOGNIZED gets no entry, so the descriptor lists only the declared constants
            // other than it.
            if (id != InternalFeatureId.UNRECOGNIZED) {
                ids.addValue(EnumValueDescriptorProto.newBuilder().setName(id.name()).setNumber(id.getNumber()));
            }
        }
        // With the package edit.common, the enum's full name becomes
        // edit.common.InternalFeatureId.
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("edit/ids.proto")
                .setPackage("edit.common")
                .setSyntax("proto3")
                .addEnumType(ids)
                .build();
        try {
            descriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            // This is thrown from the static initializer, so the first use of IdsProto fails with
            // ExceptionInInitializerError and any later use fails with NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
    }
}
