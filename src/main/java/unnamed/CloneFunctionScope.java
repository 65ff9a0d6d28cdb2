/*
 * A Kotlin reflection member scope that declares exactly one function, clone, for its containing
 * class. The function is built as an open, protected declaration with no type or value parameters;
 * its dispatch receiver is the class itself and it returns Any.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;

import org.jetbrains.annotations.NotNull;

/**
 * 声明 clone 函数的成员作用域
 */
public final class CloneFunctionScope extends GivenFunctionsMemberScope {

    @NotNull
    public static final CloneFunctionScope INSTANCE = null;

    @NotNull
    public static final Identifier CLONE_NAME;

    static {
        // The name looked up when the scope is asked for declared functions.
        Identifier cloneName = Identifier.of("clone");
        CLONE_NAME = cloneName;

    }

    public CloneFunctionScope(@NotNull StorageManager storageManager, @NotNull ClassDescriptor containingClass) {
        super(storageManager, containingClass);
    }

    @Override
    @NotNull
    public List<FunctionDescriptor> computeDeclaredFunctions() {
        // Marked as a DECLARATION with NO_SOURCE because the function is built here and has no
        // source element behind it.
        ClonedFunctionDescriptor clonedFunctionDescriptor = ClonedFunctionDescriptor.create(this.containingClass,
                BuiltInNames.Companion.DEFAULT, CLONE_NAME, CallableMemberDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE);
        // Null extension receiver, the class as dispatch receiver, then empty type-parameter and
        // value-parameter lists.
        clonedFunctionDescriptor.initialize(
                null,
                this.containingClass.getThisAsReceiverParameter(),
                EmptyList.INSTANCE,
                EmptyList.INSTANCE,
                DescriptorUtilsKt.getBuiltIns(this.containingClass).getAnyType(),
                Modality.OPEN,
                Visibility.PROTECTED);
        // The scope always holds this one function.
        return CommonUtils.listOf(clonedFunctionDescriptor);
    }
}
