/*
 * Implements TypeSystemOperations as one shared object whose methods, except areEqualTypes,
 * forward their arguments unchanged to static methods of RandomHelper, passing this as the first
 * argument. areEqualTypes does its own work: it null-checks its arguments, rejects any
 * SimpleTypeModel that is not a ClassicSimpleType with an IllegalArgumentException, and then
 * compares the two with ParamChecks.areEqual. The class declares no field other than INSTANCE, so
 * the one instance can serve every caller.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassicTypeSystemContext implements TypeSystemOperations {
    /**
     * Shared instance; with no per-instance fields there is nothing to configure, so callers use
     * this rather than constructing their own.
     */
    @NotNull
    public static final ClassicTypeSystemContext INSTANCE = new ClassicTypeSystemContext();

    @Override
    @NotNull
    public TypeVariance getVariance(@NotNull TypeParameterModel parameter) {
        // Like the other delegating methods, this adds no logic of its own: the context itself and
        // the argument go straight to RandomHelper.
        return RandomHelper.getVariance(this, parameter);
    }

    @Override
    @NotNull
    public SimpleTypeModel upperBound(@NotNull ResolvedTypeModel type) {
        return RandomHelper.upperBound(this, type);
    }

    @Override
    public boolean areEqualTypes(@NotNull SimpleTypeModel first, @NotNull SimpleTypeModel second) {
        // Null checks run before the type checks, so a null argument fails here under the name
        // 'c1' or 'c2' instead of reaching the instanceof tests.
        ParamChecks.checkParameter(this, "this");
        ParamChecks.checkParameter(first, "c1");
        ParamChecks.checkParameter(second, "c2");
        // Only ClassicSimpleType values are accepted; any other implementation fails with a
        // message starting 'ClassicTypeSystemContext couldn't handle: ' followed by the value,
        // which StringBuilderHelper.finishWithClass completes.
        if (!(first instanceof ClassicSimpleType)) {
            String message = StringBuilderHelper.finishWithClass(first, StringBuilderHelper.newBuilder("ClassicTypeSystemContext couldn't handle: ", first, ", "));
            throw new IllegalArgumentException(message.toString());
        }
        if (!(second instanceof ClassicSimpleType)) {
            String message = StringBuilderHelper.finishWithClass(second, StringBuilderHelper.newBuilder("ClassicTypeSystemContext couldn't handle: ", second, ", "));
            throw new IllegalArgumentException(message.toString());
        }
        // Both arguments are known to be ClassicSimpleType here, and equality is left to
        // ParamChecks.areEqual on the objects as given, with no unwrapping or conversion.
        return ParamChecks.areEqual(first, second);
    }

    @Override
    @NotNull
    public TypeModel getTypeFromArgument(@NotNull TypeArgumentModel argument) {
        return RandomHelper.getTypeFromArgument(this, argument);
    }

    @Override
    @Nullable
    public FlexibleTypeModel asSimpleType(@NotNull TypeModel type) {
        return RandomHelper.asSimpleType(this, type);
    }

    @Override
    @Nullable
    public CapturedTypeModel asCapturedType(@NotNull ResolvedTypeModel type) {
        return RandomHelper.asCapturedType(this, type);
    }

    @Override
    public boolean isStubType(@NotNull ResolvedTypeModel type) {
        return RandomHelper.isStubType(this, type);
    }

    @Override
    @NotNull
    public TypeModel getErasedUpperBound(@NotNull TypeParameterModel parameter) {
        return RandomHelper.getErasedUpperBound(this, parameter);
    }

    @Override
    @NotNull
    public ResolvedTypeModel getRepresentativeType(@NotNull TypeModel type) {
        // A null type is rejected here under the name 'receiver' before RandomHelper is reached;
        // isInlineClass and lowerBoundIfFlexible guard their argument the same way.
        ParamChecks.checkParameter(this, "this");
        ParamChecks.checkParameter(type, "receiver");
        ParamChecks.checkParameter(this, "this");
        ParamChecks.checkParameter(type, "receiver");
        return RandomHelper.getRepresentativeType(this, type);
    }

    @Override
    public boolean isNothingType(@NotNull SimpleTypeModel type) {
        return RandomHelper.isNothingType(this, type);
    }

    @Override
    public boolean isInlineClass(@NotNull TypeModel type) {
        ParamChecks.checkParameter(this, "this");
        ParamChecks.checkParameter(type, "receiver");
        ParamChecks.checkParameter(this, "this");
        ParamChecks.checkParameter(type, "receiver");
        return RandomHelper.isInlineClass(this, type);
    }

    @Override
    @NotNull
    public TypeParameterModel getParameter(@NotNull TypeModel type, int i) {
        // The index i is not range-checked here; it is passed straight to RandomHelper, as is the
        // index in getArgument.
        return RandomHelper.getParameter(this, type, i);
    }

    @Override
    public int argumentsCount(@NotNull TypeModel type) {
        return RandomHelper.argumentsCount(this, type);
    }

    public boolean hasConstructor(@NotNull TypeModel type, @NotNull ClassIdentifier classId) {
        return RandomHelper.hasConstructor(this, type, classId);
    }

    @Override
    @NotNull
    public SimpleTypeModel lowerBoundIfFlexible(@NotNull TypeModel type) {
        ParamChecks.checkParameter(this, "this");
        ParamChecks.checkParameter(type, "receiver");
        ParamChecks.checkParameter(this, "this");
        ParamChecks.checkParameter(type, "receiver");
        return RandomHelper.lowerBoundIfFlexible(this, type);
    }

    @Override
    @NotNull
    public ResolvedTypeModel withNullability(@NotNull ResolvedTypeModel type, boolean z) {
        return RandomHelper.withNullability(this, type, z);
    }

    @Override
    @NotNull
    public TypeArgumentModel getArgument(@NotNull SimpleTypeModel type, int i) {
        return RandomHelper.getArgument(this, type, i);
    }

    @Override
    @NotNull
    public TypeModel getUnsubstitutedUnderlying(@NotNull TypeModel type) {
        return RandomHelper.getUnsubstitutedUnderlying(this, type);
    }

    @Override
    @Nullable
    public TypeArgumentModel getTypeParameterOf(@NotNull SimpleTypeModel type) {
        return RandomHelper.getTypeParameterOf(this, type);
    }

    @Override
    @Nullable
    public TypeModel getOriginal(@NotNull TypeModel type) {
        return RandomHelper.getOriginal(this, type);
    }

    @Override
    @NotNull
    public ResolvedTypeModel createCapturedType(@NotNull FlexibleTypeModel type) {
        return RandomHelper.createCapturedType(this, type);
    }

    @Override
    public boolean areIdentical(@NotNull ResolvedTypeModel first, @NotNull ResolvedTypeModel second) {
        return RandomHelper.areIdentical(this, first, second);
    }

    @Override
    public boolean isStarProjection(@NotNull TypeParameterModel parameter) {
        return RandomHelper.isStarProjection(this, parameter);
    }

    @Override
    @Nullable
    public ResolvedTypeModel getTypeOf(@NotNull TypeModel type) {
        return RandomHelper.getTypeOf(this, type);
    }

    @Override
    public boolean isCapturedTypeOf(@NotNull TypeModel type) {
        return RandomHelper.isCapturedTypeOf(this, type);
    }

    @Override
    public boolean isPrimitive(@NotNull ResolvedTypeModel type) {
        return RandomHelper.isPrimitive(this, type);
    }

    @Override
    @NotNull
    public ResolvedTypeModel createFlexible(@NotNull FlexibleTypeModel type) {
        return RandomHelper.createFlexible(this, type);
    }
}
