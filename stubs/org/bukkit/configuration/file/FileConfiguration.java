// Stand-in for the Bukkit server API: a plug-in's settings, read from its config.yml when it exists.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(File file) {
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				Map<String, Object> read = new Yaml().load(in);
				if (read != null) {
					values.putAll(read);
				}
			} catch (IOException e) {
				// A failed read throws here, while Bukkit's YAML loading logs the error and keeps
				// empty settings.
				throw new UncheckedIOException(e);
			}
		}
	}

	public void addDefault(String path, Object value) {
		values.putIfAbsent(path, value);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
