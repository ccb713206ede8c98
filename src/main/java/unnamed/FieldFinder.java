/*
 * Reflection helpers that find a class's own declared fields, ignoring inherited ones. Fields are
 * picked by exact type, by position among fields of that type, by position after a given field, or
 * by their current value. Found fields are made accessible. Lookups that need a read or write wrap
 * the field name in a FieldHandle over a ReflectClass and pass it to FieldAccess. Most failures
 * return null instead of throwing.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FieldFinder
{
	/**
	 * Only fields declared directly on clazz are searched, and any exception gives null rather
	 * than an empty array.
	 */
	public static Field[] getFieldsOfType(final Class clazz, final Class type)
	{
		try
		{
			return filterFieldsByType(clazz.getDeclaredFields(), type);
		}
		catch (final Exception e)
		{
			return null;
		}
	}

	public static boolean trySetFieldValueAt(final Object target, final Class clazz, final Class type, final int index, final Object value) throws Exception
	{
		final FieldHandle handle = getFieldHandleAt(clazz, type, index);
		// True only when a handle exists, is present, and FieldAccess.setValue has set the field.
		return handle != null && handle.isPresent() && FieldAccess.setValue(target, handle, value);
	}

	/**
	 * The index counts only fields whose type is exactly type, in getDeclaredFields order, and a
	 * negative index returns null before the array is used.
	 */
	public static Field getFieldAt(final Class clazz, final Class type, final int index) throws Exception
	{
		final Field[] fields = getFieldsOfType(clazz, type);
		if (index < 0)
		{
			return null;
		}
		// With two matching fields, index 0 and 1 select them in declaration order and index 2
		// returns null.
		if (index < fields.length)
		{
			return fields[index];
		}
		return null;
	}

	/**
	 * Uses the same indexing as getFieldAt, but counts only matching fields declared after the
	 * given field.
	 */
	public static Field getFieldAfter(final Class clazz, final Field after, final Class type, final int index)
	{
		final Field[] fields = getFieldsAfter(clazz, after, type);
		if (index < 0)
		{
			return null;
		}
		if (index < fields.length)
		{
			return fields[index];
		}
		return null;
	}

	public static FieldHandle getFieldHandle(final Class clazz, final Class type) throws Exception
	{
		final Field field = findFirstFieldOfType(clazz, type);
		if (field == null)
		{
			return null;
		}
		// The handle is built from a class wrapper and the field's name, not from the Field object
		// itself.
		return new FieldHandle(new ReflectClass(clazz), field.getName());
	}

	public static Object getFieldValue(final Object target, final Class clazz, final Class type) throws Exception
	{
		final FieldHandle handle = getFieldHandle(clazz, type);
		// When there is no matching field, or the handle reports it is not present, the method
		// returns null without reading target.
		if (handle == null || !handle.isPresent())
		{
			return null;
		}
		return FieldAccess.getFieldValue(target, handle);
	}

	public static Field[] getFieldsAfter(final Class clazz, final Field after, final Class type)
	{
		try
		{
			final Field[] fields = clazz.getDeclaredFields();
			final List fieldList = Arrays.asList(fields);
			// indexOf relies on Field.equals, which compares declaring class, name and type, so a
			// Field from a separate lookup of the same member is still found.
			int startIndex = fieldList.indexOf(after);
			// an unknown start field yields an empty array
			if (startIndex < 0)
			{
				startIndex = 0;
			}
			else
			{
				// The sublist starts one past the given field, so that field is left out, and if
				// it is the last field the result is empty.
				final List remaining = fieldList.subList(startIndex + 1, fieldList.size());
				return filterFieldsByType((Field[]) remaining.toArray(new Field[remaining.size()]), type);
			}
			return new Field[startIndex];
		}
		catch (final Exception e)
		{
			return null;
		}
	}

	public static Object getFieldValueAt(final Object target, final Class clazz, final Class type, final int index) throws Exception
	{
		final FieldHandle handle = getFieldHandleAt(clazz, type, index);
		if (handle == null || !handle.isPresent())
		{
			return null;
		}
		return FieldAccess.getFieldValue(target, handle);
	}

	/**
	 * Matching uses == on the type, so a subclass or a boxed type does not match; the first hit is
	 * made accessible, and no match or an exception gives null.
	 */
	public static Field findFirstFieldOfType(final Class clazz, final Class type)
	{
		try
		{
			for (final Field field : clazz.getDeclaredFields())
			{
				if (field.getType() == type)
				{
					field.setAccessible(true);
					return field;
				}
			}
		}
		catch (final Exception e)
		{
			return null;
		}
		return null;
	}

	public static FieldHandle getFieldHandleAt(final Class clazz, final Class type, final int index) throws Exception
	{
		final Field field = getFieldAt(clazz, type, index);
		if (field == null)
		{
			return null;
		}
		return new FieldHandle(new ReflectClass(clazz), field.getName());
	}

	public static boolean setFieldValue(final Object target, final Class clazz, final Class type, final Object value) throws Exception
	{
		final FieldHandle handle = getFieldHandle(clazz, type);
		// Writes only the first declared field of the given type.
		return handle != null && handle.isPresent() && FieldAccess.setValue(target, handle, value);
	}

	/**
	 * Keeps fields of exactly type whose value on target equals value; a field whose static or
	 * instance kind does not suit target is skipped rather than read.
	 */
	public static Field[] filterFieldsByValue(final Object target, final Field[] fields, final Class type, final Object value)
	{
		try
		{
			final List matching = new ArrayList();
			for (int i = 0; i < fields.length; ++i)
			{
				final Field field = fields[i];
				if (field.getType() != type)
				{
					continue;
				}
				boolean valueMatches = false;
				final boolean isStatic = Modifier.isStatic(field.getModifiers());
				// instance fields need a target, static fields must be read without one
				if ((target != null || isStatic) && (target == null || !isStatic))
				{
					field.setAccessible(true);
					final Object fieldValue = field.get(target);
					// Two nulls match through ==, while a null on only one side never matches.
					if (fieldValue == value)
					{
						valueMatches = true;
					}
					else if (fieldValue != null && value != null)
					{
						valueMatches = fieldValue.equals(value);
					}
				}
				if (valueMatches)
				{
					matching.add(field);
				}
			}
			return (Field[]) matching.toArray(new Field[matching.size()]);
		}
		catch (final Exception e)
		{
			// Any reflection failure throws away the matches found so far and returns null.
			return null;
		}
	}

	public static Field[] filterFieldsByType(final Field[] fields, final Class type)
	{
		try
		{
			final List matching = new ArrayList();
			for (int i = 0; i < fields.length; ++i)
			{
				final Field field = fields[i];
				if (field.getType() == type)
				{
					// setAccessible lets later reads and writes reach private fields, and if it
					// fails the whole result becomes null.
					field.setAccessible(true);
					matching.add(field);
				}
			}
			return (Field[]) matching.toArray(new Field[matching.size()]);
		}
		catch (final Exception e)
		{
			return null;
		}
	}
}
