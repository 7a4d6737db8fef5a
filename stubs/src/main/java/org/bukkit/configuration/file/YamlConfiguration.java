// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import lombok.*;
import org.yaml.snakeyaml.Yaml;

@RequiredArgsConstructor
public class YamlConfiguration {
    private final Map<?, ?> root;

    /**
     * A missing or unreadable file throws here, unlike Bukkit, which logs the error and returns an
     * empty configuration.
     */
    @SneakyThrows
    public static YamlConfiguration loadConfiguration(File file) {
        Map<?, ?> root = new Yaml().load(Files.readString(file.toPath()));
        return new YamlConfiguration(root == null ? Map.of() : root);
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    public String getString(String path, String def) { return Objects.toString(get(path), def); }
    public int getInt(String path, int def) { return get(path) instanceof Number value ? value.intValue() : def; }
    public double getDouble(String path, double def) { return get(path) instanceof Number value ? value.doubleValue() : def; }
    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean value ? value : def; }
}
