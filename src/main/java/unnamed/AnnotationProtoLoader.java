/*
 * Turns annotations and constant values stored as protobuf extensions on serialized declaration
 * messages into AnnotationInfo lists and constant objects. Each load method picks one extension
 * field from the shared AnnotationProtocol and reads it from the given message. It passes every
 * entry to the one AnnotationReader built in the constructor, resolving names through either the
 * container's nameResolver or a table passed in. A missing extension list becomes an empty result,
 * so the list-returning methods never return null. Property delegate fields, backing fields and
 * extension receivers always yield the empty list, and nothing is cached between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

import org.jetbrains.annotations.NotNull;

public final class AnnotationProtoLoader implements AnnotationLoader {
    @NotNull
    public final AnnotationReader annotationDeserializer;
    @NotNull
    public final AnnotationProtocol protocol;

    /**
     * Arguments are null-checked before use; module and notFoundClasses go only to the
     * AnnotationReader and are not kept on this object.
     */
    public AnnotationProtoLoader(@NotNull ModuleInfo module, @NotNull NotFoundClasses notFoundClasses, @NotNull AnnotationProtocol protocol) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(notFoundClasses, "notFoundClasses");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        this.protocol = protocol;
        this.annotationDeserializer = new AnnotationReader(module, notFoundClasses);
    }

    /**
     * Returns null when the propertyConstant extension is absent. Otherwise the raw argument value
     * is handed to resolveAnnotationValue together with expectedType and the container's name
     * table, and whatever that returns is the result.
     */
    @Override
    public Object loadPropertyConstant(MemberContainer container, ProtoBuf$Property proto, TypeInfo expectedType) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(expectedType, "expectedType");
        ProtoBuf$Annotation.Argument.Value value = ProtoBufUtilKt.getExtensionOrNull(proto, this.protocol.propertyConstant);
        if (value == null) {
            return null;
        }
        return this.annotationDeserializer.resolveAnnotationValue(expectedType, value, container.nameResolver);
    }

    /**
     * Returns the shared empty list for any property once the null checks pass; no extension is
     * read.
     */
    @Override
    @NotNull
    public List<AnnotationInfo> loadPropertyDelegateFieldAnnotations(@NotNull MemberContainer container, @NotNull ProtoBuf$Property proto) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(proto, "proto");
        return EmptyList.INSTANCE;
    }

    /**
     * Reads the classAnnotation extension of the class proto and decodes each entry in stored
     * order, giving one AnnotationInfo per stored annotation. For example, two stored annotations
     * give a two-element list, and none gives an empty list.
     */
    @Override
    @NotNull
    public List<AnnotationInfo> loadClassAnnotations(@NotNull MemberContainer.ClassContainer container) {
        Intrinsics.checkNotNullParameter(container, "container");
        Iterable extension = (List) container.classProto.getExtension(this.protocol.classAnnotation);
        if (extension == null) {
            extension = EmptyList.INSTANCE;
        }
        // The capacity argument only presizes the list; the loop below fills it.
        ArrayList<AnnotationInfo> annotations = new ArrayList<>(CommonUtils.collectionSizeOrDefault(extension, 10));
        for (ProtoBuf$Annotation annotation : (Iterable<ProtoBuf$Annotation>) extension) {
            annotations.add(this.annotationDeserializer.deserializeAnnotation(annotation, container.nameResolver));
        }
        return annotations;
    }

    /**
     * Names resolve through the nameResolver argument rather than a container, so the table passed
     * in decides how the annotation class names in this type message are read.
     */
    @Override
    @NotNull
    public List<AnnotationInfo> loadTypeAnnotations(@NotNull ProtoBuf$Type proto, @NotNull NameTable nameResolver) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Iterable extension = (List) proto.getExtension(this.protocol.typeAnnotation);
        if (extension == null) {
            extension = EmptyList.INSTANCE;
        }
        ArrayList<AnnotationInfo> annotations = new ArrayList<>(CommonUtils.collectionSizeOrDefault(extension, 10));
        for (ProtoBuf$Annotation annotation : (Iterable<ProtoBuf$Annotation>) extension) {
            annotations.add(this.annotationDeserializer.deserializeAnnotation(annotation, nameResolver));
        }
        return annotations;
    }

    /**
     * Same decoding as class annotations, but from the enumEntryAnnotation extension of the entry,
     * with names taken from the container's table.
     */
    @Override
    @NotNull
    public List<AnnotationInfo> loadEnumEntryAnnotations(@NotNull MemberContainer container, @NotNull ProtoBuf$EnumEntry proto) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(proto, "proto");
        Iterable extension = (List) proto.getExtension(this.protocol.enumEntryAnnotation);
        if (extension == null) {
            extension = EmptyList.INSTANCE;
        }
        ArrayList<AnnotationInfo> annotations = new ArrayList<>(CommonUtils.collectionSizeOrDefault(extension, 10));
        for (ProtoBuf$Annotation annotation : (Iterable<ProtoBuf$Annotation>) extension) {
            annotations.add(this.annotationDeserializer.deserializeAnnotation(annotation, container.nameResolver));
        }
        return annotations;
    }

    @Override
    @NotNull
    public List<AnnotationInfo> loadPropertyBackingFieldAnnotations(@NotNull MemberContainer container, @NotNull ProtoBuf$Property proto) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(proto, "proto");
        // Backing-field annotations are never read here. This method always returns an empty
        // list.
        return EmptyList.INSTANCE;
    }

    /**
     * Picks the extension by message type. Constructors and functions each have one annotation
     * extension and ignore kind, while properties need kind to choose between the property itself,
     * its getter and its setter. Any other message type, or a property paired with an unsupported
     * kind, raises IllegalStateException instead of returning an empty list.
     */
    @Override
    @NotNull
    public List<AnnotationInfo> loadCallableAnnotations(@NotNull MemberContainer container, @NotNull ProtoMessage proto, @NotNull AnnotatedCallableKind kind) {
        Iterable extension;
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(kind, "kind");
        if (proto instanceof ProtoBuf$Constructor) {
            extension = (List) ((ProtoBuf$Constructor) proto).getExtension(this.protocol.constructorAnnotation);
        } else if (proto instanceof ProtoBuf$Function) {
            extension = (List) ((ProtoBuf$Function) proto).getExtension(this.protocol.functionAnnotation);
        } else if (proto instanceof ProtoBuf$Property) {
            // This relies on the enum's declaration order. Ordinals 1, 2 and 3 select the
            // property, getter and setter extensions. Reordering the enum constants
            // silently changes which extension is read.
            int ordinal = kind.ordinal();
            if (ordinal == 1) {
                extension = (List) ((ProtoBuf$Property) proto).getExtension(this.protocol.propertyAnnotation);
            } else if (ordinal == 2) {
                extension = (List) ((ProtoBuf$Property) proto).getExtension(this.protocol.propertyGetterAnnotation);
            } else if (ordinal == 3) {
                extension = (List) ((ProtoBuf$Property) proto).getExtension(this.protocol.propertySetterAnnotation);
            } else {
                // Reached for a property whose kind has any ordinal other than 1, 2 or 3, such as
                // ordinal 0.
                throw new IllegalStateException("Unsupported callable kind with property proto".toString());
            }
        } else {
            throw new IllegalStateException(Intrinsics.stringPlus("Unknown message: ", proto).toString());
        }
        // A null extension list counts as no annotations, the same as in the other loaders.
        if (extension == null) {
            extension = EmptyList.INSTANCE;
        }
        ArrayList<AnnotationInfo> annotations = new ArrayList<>(CommonUtils.collectionSizeOrDefault(extension, 10));
        for (ProtoBuf$Annotation annotation : (Iterable<ProtoBuf$Annotation>) extension) {
            annotations.add(this.annotationDeserializer.deserializeAnnotation(annotation, container.nameResolver));
        }
        return annotations;
    }

    /**
     * Annotations come from the valueParameterAnnotation extension of the parameter proto itself
     * and are decoded with the container's name table.
     */
    @Override
    @NotNull
    public List<AnnotationInfo> loadValueParameterAnnotations(@NotNull MemberContainer container, @NotNull ProtoMessage callableProto, @NotNull AnnotatedCallableKind kind, int parameterIndex, @NotNull ProtoBuf$ValueParameter proto) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(callableProto, "callableProto");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(proto, "proto");
        Iterable extension = (List) proto.getExtension(this.protocol.valueParameterAnnotation);
        if (extension == null) {
            extension = EmptyList.INSTANCE;
        }
        ArrayList<AnnotationInfo> annotations = new ArrayList<>(CommonUtils.collectionSizeOrDefault(extension, 10));
        for (ProtoBuf$Annotation annotation : (Iterable<ProtoBuf$Annotation>) extension) {
            annotations.add(this.annotationDeserializer.deserializeAnnotation(annotation, container.nameResolver));
        }
        return annotations;
    }

    /**
     * Always returns the shared empty list once the null checks pass; no extension is read for
     * extension receivers.
     */
    @Override
    @NotNull
    public List<AnnotationInfo> loadExtensionReceiverAnnotations(@NotNull MemberContainer container, @NotNull ProtoMessage proto, @NotNull AnnotatedCallableKind kind) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(kind, "kind");
        return EmptyList.INSTANCE;
    }

    /**
     * Reads the typeParameterAnnotation extension and resolves names through the passed table, as
     * loadTypeAnnotations does.
     */
    @Override
    @NotNull
    public List<AnnotationInfo> loadTypeParameterAnnotations(@NotNull ProtoBuf$TypeParameter proto, @NotNull NameTable nameResolver) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Iterable extension = (List) proto.getExtension(this.protocol.typeParameterAnnotation);
        if (extension == null) {
            extension = EmptyList.INSTANCE;
        }
        ArrayList<AnnotationInfo> annotations = new ArrayList<>(CommonUtils.collectionSizeOrDefault(extension, 10));
        for (ProtoBuf$Annotation annotation : (Iterable<ProtoBuf$Annotation>) extension) {
            annotations.add(this.annotationDeserializer.deserializeAnnotation(annotation, nameResolver));
        }
        return annotations;
    }
}
