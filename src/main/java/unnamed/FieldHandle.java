package unnamed;

import java.lang.reflect.Field;

/**
 * A field of a game class, found by name or (through FieldFinder2) as the n-th declared field of a
 * type; its static guards hold the values under which the callers take their normal path.
 */
public class FieldHandle {
    /**
     * The lookup runs once. A null result is cached too, so a failed lookup is never retried.
     */
    private final FieldAccessor2 finder;
    private Field field;
    private boolean resolved;

    public FieldHandle(ReflectClass owner, Class type, int index) {
        this.finder = new FieldFinder2(owner, type, index);
    }

    public FieldHandle(ReflectClass owner, String name) {
        // Any failure, including a missing field or refused access, gives a null field instead of
        // an exception.
        this.finder = () -> {
            try {
                Field field = owner.getType().getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        };
    }

    public Field getField() {
        if (!this.resolved) {
            this.field = this.finder.getField();
            this.resolved = true;
        }
        return this.field;
    }

    public boolean isPresent() {
        return this.getField() != null;
    }

    /**
     * Each guard always returns the same constant.
     */
    public static int getState() {
        return 0;
    }

    public static int verifyState() {
        return 1;
    }

    public static int checkState() {
        return 1;
    }

    public static int getMode() {
        return 1;
    }
}
