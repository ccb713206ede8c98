/*
 * Contract for types that expose a reflective Field.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldAccessor2 {
    Field getField();
}
