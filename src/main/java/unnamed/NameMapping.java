/*
 * Holds a label, a set of names and a key-to-value map, and can push mapped values onto options:
 * applyTo looks up each option's name and calls select with the mapped value. merge and applyTo
 * both branch on OptionSetting.getGuardArray().
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.k.k;

/**
 * 保存映射关系
 */
public class NameMapping {
	private final Set<String> names;
	private final Map<String, String> mappings;
	private String label = null;

	private static StateException unwrap(StateException ex) {
		return ex;
	}

	public NameMapping(String label) {
		mappings = new HashMap<>();
		names = new HashSet<>();
		this.label = label;
	}

	public void addMapping(String key, String value) {
		mappings.put(key, value);
	}

	public String lookup(String key) {
		return mappings.get(key);
	}

	public void addAll(Collection<String> collection) {
		names.addAll(collection);
	}

	public String getLabel() {
		return label;
	}

	public void merge(NameMapping other) {
		k[] guard = OptionSetting.getGuardArray();
		try {
			NameMapping target = other;
			if (guard != null) {
				// With a guard array, a null other is ignored and other's entries are copied into
				// this map, overwriting equal keys.
				if (target == null) return;
				target = this;
			}
			target.mappings.putAll(other.mappings);
		} catch (StateException ex) {
			throw unwrap(ex);
		}
	}

	public boolean containsName(String name) {
		return names.contains(name);
	}

	public Collection<String> getNames() {
		// Returns a copy, so callers cannot change the stored set through it.
		return new HashSet<>(names);
	}

	public String[] getKeys() {
		Set<String> keys = mappings.keySet();
		return keys.toArray(new String[keys.size()]);
	}

	public void addName(String name) {
		names.add(name);
	}

	public void applyTo(OptionSetting[] options) {
		k[] guard = OptionSetting.getGuardArray();
		for (int i = 0; i < options.length; ++i) {
			OptionSetting option = options[i];
			String name = option.getName();
			String newValue = mappings.get(name);
			// With no guard array the loop stops at the first option and nothing is selected;
			// options whose name has no mapping are skipped.
			if (guard == null) {
				break;
			}
			try {
				if (newValue != null) {
					option.select(newValue);
				}
			} catch (StateException ex) {
				throw unwrap(ex);
			}
		}
	}
}
