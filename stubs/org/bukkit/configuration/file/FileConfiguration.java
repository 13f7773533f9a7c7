// Stand-in for the Minecraft server's Bukkit API: a plug-in's config.yml over its bundled defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public FileConfiguration(Reader defaults, File file) throws IOException {
        load(this.defaults, defaults);
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                load(values, reader);
            }
        }
    }

    private static void load(Map<String, Object> map, Reader reader) {
        Map<String, Object> loaded = new Yaml().load(reader);
        if (loaded != null) {
            map.putAll(loaded);
        }
    }

    /** The owner's value, else the bundled default, else null. */
    public String getString(String path) {
        // Paths are looked up only as top-level keys. Bukkit splits a dotted path into nested
        // sections.
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value == null ? null : value.toString();
    }

    public Options options() {
        return new Options();
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    /** Writes the owner's values, after the defaults that they lack when copyDefaults is set. */
    public void save(File file) throws IOException {
        Map<String, Object> saved = new LinkedHashMap<>();
        if (copyDefaults) {
            saved.putAll(defaults);
        }
        saved.putAll(values);
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(options).dump(saved).getBytes(StandardCharsets.UTF_8));
    }
}
