/*
 * Reflectively returns the index-th declared field of the owner's class whose type is exactly
 * type, made accessible; it returns null when ControlState's flag is non-zero, the class is null,
 * no field matches or any Throwable occurs.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldFinder2 implements FieldAccessor2 {
	private final int index;
	private Class type = null;
	private ReflectClass owner = null;

	@Override
	public Field getField() {
		int flag = ControlState.getFlag();
		Class<?> clazz = owner.getType();
		if (flag != 0 || clazz == null) {
			return null;
		}

		try {
			Field[] fields = clazz.getDeclaredFields();

			int found = 0;

			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				// Matching uses ==, so fields of a subtype are not counted.
				if (field.getType() == type) {
					if (found == index) {
						field.setAccessible(true);
						return field;
					}
					found++;
				}
			}

			return null;
		} catch (Throwable e) {
			return null;
		}
	}

	public FieldFinder2(ReflectClass owner, Class type, int index) {
		super();
		this.owner = owner;
		this.type = type;
		this.index = index;
	}

	public FieldFinder2(ReflectClass owner, Class type) {
		this(owner, type, 0);
	}

}
