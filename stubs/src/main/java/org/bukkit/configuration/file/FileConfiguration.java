package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's YAML configuration: values, and defaults for the keys unset. */
public class FileConfiguration {

	final Map<String, Object> values = new LinkedHashMap<>();
	final Map<String, Object> defaults = new LinkedHashMap<>();
	boolean copyDefaults;

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/* The options are kept on the configuration itself */
	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	Object get(String path) {
		return values.getOrDefault(path, defaults.get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}

	public void load(File file) {
		try {
			Map<String, Object> map = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
			if (map != null)
				values.putAll(map);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/* With copyDefaults the defaults of the keys unset are written too */
	public void save(File file) {
		Map<String, Object> map = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		map.putAll(values);
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(map));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
