// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileConfiguration {
	/**
	 * Only top-level keys are found; Bukkit also resolves dotted paths into nested sections.
	 */
	Map<String, Object> values = new HashMap<>();

	public boolean getBoolean(String path) {
		return values.get(path) instanceof Boolean value && value;
	}

	public int getInt(String path) {
		return values.get(path) instanceof Number value ? value.intValue() : 0;
	}

	public double getDouble(String path) {
		return values.get(path) instanceof Number value ? value.doubleValue() : 0;
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		return values.get(path) instanceof List<?> value ? value.stream().map(String::valueOf).toList() : List.of();
	}
}
