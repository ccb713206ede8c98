/*
 * Holds reflective handles on fields of game classes and the helpers that read, write and call
 * through them. Each handle names an owner class, a field type and an index among that owner's
 * fields of that type. The handle searches only on its first getField call and keeps the outcome,
 * found or not, for every later call. A field or method that is not found makes getFieldValue
 * return null, setValue return false and callBoolean return false, so callers can go on without
 * it. Any IllegalAccessException, and in callBoolean any ReflectiveOperationException, is rethrown
 * as StateException carrying only the exception's text.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

/**
 * Handles on the game's fields that are not public, each the n-th declared field of a type in its
 * class, and the reads and writes through them.
 */
public class FieldAccess {
    /**
     * Building these constants runs when FieldAccess is first initialised, but no field is
     * searched for until the handle is first used.
     */
    public static final FieldHandle rendererModel = new FieldHandle(new ReflectClass(net.minecraft.client.F.r.class), net.minecraft.client.w.E.class, 0);
    public static final FieldHandle secondRendererModel = new FieldHandle(new ReflectClass(net.minecraft.client.F.r.class), net.minecraft.client.w.az.class, 0);
    public static final FieldHandle b8 = new FieldHandle(new ReflectClass(net.minecraft.client.F.r.class), net.minecraft.client.w.a7.class, 0);
    public static final FieldHandle featureASetting = new FieldHandle(new ReflectClass(net.minecraft.client.F.j.class), net.minecraft.client.w.y.class, 0);
    public static final FieldHandle featureBSetting = new FieldHandle(new ReflectClass(net.minecraft.client.F.i.class), net.minecraft.client.w.z.class, 0);
    public static final FieldHandle mobRendererModel = new FieldHandle(new ReflectClass(net.minecraft.client.F.m.class), net.minecraft.client.w.z.class, 0);
    public static final FieldHandle dH = new FieldHandle(new ReflectClass(net.minecraft.client.F.p.class), net.minecraft.client.w.aB.class, 0);
    public static final FieldHandle boatModel = new FieldHandle(new ReflectClass(net.minecraft.client.r.w.class), net.minecraft.client.w.I.class, 0);
    public static final FieldHandle livingRendererModel = new FieldHandle(new ReflectClass(net.minecraft.client.r.t.class), net.minecraft.client.w.G.class, 0);
    /**
     * Same owner and type as the line above but index 1, so it picks the second field of that type
     * rather than the first.
     */
    public static final FieldHandle handModel = new FieldHandle(new ReflectClass(net.minecraft.client.r.t.class), net.minecraft.client.w.G.class, 1);
    public static final FieldHandle model = new FieldHandle(new ReflectClass(net.minecraft.client.r.aS.class), net.minecraft.client.w.a7.class, 0);
    public static final FieldHandle rendererModelField = new FieldHandle(new ReflectClass(net.minecraft.client.r.r.class), net.minecraft.client.w.j.class, 0);
    public static final FieldHandle RENDERER_MODEL = new FieldHandle(new ReflectClass(net.minecraft.client.r.aF.class), net.minecraft.client.w.R.class, 0);
    public static final FieldHandle ENTITY_MODEL_PART = new FieldHandle(new ReflectClass(net.minecraft.client.w.J.class), net.minecraft.client.w.f.class, 0);
    /**
     * The array class f[] is a different type from f, so its index counts only the array fields
     * and starts again at 0 even though the owner also has a single f field.
     */
    public static final FieldHandle ENTITY_MODEL_PARTS = new FieldHandle(new ReflectClass(net.minecraft.client.w.J.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle LEFT_ARM = new FieldHandle(new ReflectClass(net.minecraft.client.w.aY.class), net.minecraft.client.w.f.class, 0);
    public static final FieldHandle RIGHT_ARM = new FieldHandle(new ReflectClass(net.minecraft.client.w.aY.class), net.minecraft.client.w.f.class, 1);
    public static final FieldHandle MODEL_PART = new FieldHandle(new ReflectClass(net.minecraft.client.w.Q.class), net.minecraft.client.w.f.class, 0);
    public static final FieldHandle MODEL_PARTS = new FieldHandle(new ReflectClass(net.minecraft.client.w.Q.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle SHADOWED_MODEL_PART = new FieldHandle(new ReflectClass(net.minecraft.client.w.K.class), net.minecraft.client.w.f.class, 0);
    public static final FieldHandle SHADOWED_MODEL_ALT_PART = new FieldHandle(new ReflectClass(net.minecraft.client.w.K.class), net.minecraft.client.w.f.class, 1);
    public static final FieldHandle SHADOWED_MODEL_PARTS = new FieldHandle(new ReflectClass(net.minecraft.client.w.K.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle SHADOWED_MODEL_ALT_PARTS = new FieldHandle(new ReflectClass(net.minecraft.client.w.K.class), net.minecraft.client.w.f[].class, 1);
    public static final FieldHandle boatParts = new FieldHandle(new ReflectClass(net.minecraft.client.w.I.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle chestModelFields = new FieldHandle(new ReflectClass(net.minecraft.client.w.D.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle firstModelPart = new FieldHandle(new ReflectClass(net.minecraft.client.w.E.class), net.minecraft.client.w.f.class, 0);
    public static final FieldHandle secondModelPart = new FieldHandle(new ReflectClass(net.minecraft.client.w.E.class), net.minecraft.client.w.f.class, 1);
    public static final FieldHandle firstPartField = new FieldHandle(new ReflectClass(net.minecraft.client.w.t.class), net.minecraft.client.w.f.class, 0);
    public static final FieldHandle secondPartField = new FieldHandle(new ReflectClass(net.minecraft.client.w.t.class), net.minecraft.client.w.f.class, 1);
    public static final FieldHandle firstPrivatePartField = new FieldHandle(new ReflectClass(net.minecraft.client.w.aA.class), net.minecraft.client.w.f.class, 0);
    public static final FieldHandle secondPrivatePartField = new FieldHandle(new ReflectClass(net.minecraft.client.w.aA.class), net.minecraft.client.w.f.class, 1);
    public static final FieldHandle namedPart = new FieldHandle(new ReflectClass(net.minecraft.client.w.a8.class), net.minecraft.client.w.f.class, 0);
    public static final FieldHandle indexedParts = new FieldHandle(new ReflectClass(net.minecraft.client.w.a8.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle indexedPartsField = new FieldHandle(new ReflectClass(net.minecraft.client.w.aK.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle livingModelParts = new FieldHandle(new ReflectClass(net.minecraft.client.w.G.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle mobLayers = new FieldHandle(new ReflectClass(net.minecraft.client.w.H.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle modelParts = new FieldHandle(new ReflectClass(net.minecraft.client.w.S.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle modelRenderers = new FieldHandle(new ReflectClass(net.minecraft.client.w.aW.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle optionalModelPart = new FieldHandle(new ReflectClass(net.minecraft.client.w.az.class), net.minecraft.client.w.f.class, 0);
    public static final FieldHandle singlePartField = new FieldHandle(new ReflectClass(net.minecraft.client.w.w.class), net.minecraft.client.w.f.class, 0);
    public static final FieldHandle partArrayField = new FieldHandle(new ReflectClass(net.minecraft.client.w.w.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle prefixedParts = new FieldHandle(new ReflectClass(net.minecraft.client.w.aT.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle secondaryParts = new FieldHandle(new ReflectClass(net.minecraft.client.w.aT.class), net.minecraft.client.w.f[].class, 1);
    public static final FieldHandle primaryPartsField = new FieldHandle(new ReflectClass(net.minecraft.client.w.an.class), net.minecraft.client.w.f[].class, 0);
    public static final FieldHandle secondaryPartsField = new FieldHandle(new ReflectClass(net.minecraft.client.w.an.class), net.minecraft.client.w.f[].class, 1);
    public static final FieldHandle x = new FieldHandle(new ReflectClass(net.minecraft.client.w.L.class), net.minecraft.client.w.f[].class, 0);

    /**
     * The read runs on every call through the cached Field, so a value the game changes is seen
     * fresh each time. A null result means either that the field was not found or that it holds
     * null, and the caller cannot tell which.
     */
    public static Object getFieldValue(Object target, FieldHandle handle) {
        try {
            Field field = handle.getField();
            // For a static field Field.get ignores target, so null works there. For an instance
            // field, a null target throws NullPointerException and a target of the wrong class
            // throws IllegalArgumentException; neither is caught here and both reach the caller.
            return field == null ? null : field.get(target);
        } catch (IllegalAccessException e) {
            // Only the text of the exception goes into StateException, not the exception object
            // itself.
            throw new StateException(e.toString());
        }
    }

    /**
     * The field must hold an array. For example, a handle on an f[] field with index 2 returns
     * that array's third element. An index outside the array makes Array.get throw
     * ArrayIndexOutOfBoundsException, and a field that holds no array makes it throw
     * IllegalArgumentException.
     */
    public static Object getFieldValue(Object target, FieldHandle handle, int index) {
        Object array = getFieldValue(target, handle);
        return array == null ? null : Array.get(array, index);
    }

    /**
     * The result is true only when the field was found and the write ran, so false always means
     * nothing was written. A value of the wrong type makes Field.set throw
     * IllegalArgumentException, which is not caught here.
     */
    public static boolean setValue(Object target, FieldHandle handle, Object value) {
        try {
            Field field = handle.getField();
            if (field != null) {
                field.set(target, value);
            }
            return field != null;
        } catch (IllegalAccessException e) {
            throw new StateException(e.toString());
        }
    }

    /**
     * Arrays.equals is true when both arrays are null, or when they have the same length and equal
     * classes in the same order. For example, {int.class} against {Integer.class} is false, and so
     * is a reordered pair.
     */
    public static boolean areTypesEqual(Class[] wanted, Class[] actual) {
        return java.util.Arrays.equals(wanted, actual);
    }

    public static final FieldHandle targetField = new FieldHandle(new ReflectClass(net.minecraft.client.D.s.class), net.minecraft.client.D.g.class, 0);

    /**
     * Unlike the field handles, this method is found by its name rather than by position.
     */
    public static final ReflectiveMethod sideSolidCheck = new ReflectiveMethod(new ReflectClass(net.minecraft.ah.n.class), "isSideSolid");

    /** Calls the method on the target; false when the game has no such method. */
    public static boolean callBoolean(Object target, ReflectiveMethod method, Object... args) {
        try {
            // The lookup is left to ReflectiveMethod, which reports an absent method as null.
            java.lang.reflect.Method found = method.resolveMethod();
            // The && means the method is not invoked when it is absent. The cast unboxes the
            // result, so a null or non-Boolean return throws an uncaught NullPointerException or
            // ClassCastException. An exception thrown inside the invoked method arrives as
            // InvocationTargetException, a ReflectiveOperationException, and so becomes
            // StateException.
            return found != null && (Boolean) found.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new StateException(e.toString());
        }
    }
}
