// Stand-in for Forge 47's ForgeConfigSpec, used to build and run the mod here; night-config reads and writes the
// TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {
    private final Map<List<String>, String> comments;
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(Map<List<String>, String> comments, List<ConfigValue<?>> values) {
        this.comments = comments;
        this.values = values;
    }

    /**
     * Host side: reads the file (created with its folders when missing), gives each entry that is
     * missing or not of its default's type the default, writes every entry in the order defined
     * with the comments, and from then on the values come from this file.
     */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig data = CommentedFileConfig.builder(file).preserveInsertionOrder().build();
        data.load();
        List<Object> read = new ArrayList<>();
        for (ConfigValue<?> value : values) {
            Object stored = data.get(value.path);
            read.add(value.defaultValue.getClass().isInstance(stored) ? stored : value.defaultValue);
        }
        data.clear();
        for (int i = 0; i < values.size(); i++) {
            data.set(values.get(i).path, read.get(i));
        }
        comments.forEach(data::setComment);
        data.save();
        data.close();
        config = data;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /** The comment goes above the next table pushed or value defined. */
        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            currentPath.add(name);
            takeComment(List.copyOf(currentPath));
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(key);
            takeComment(path);
            ConfigValue<T> value = new ConfigValue<>(List.copyOf(path), defaultValue);
            values.add(value);
            return value;
        }

        private void takeComment(List<String> path) {
            if (comment != null) {
                comments.put(path, comment);
                comment = null;
            }
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(comments, values);
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return spec.config.get(path);
        }
    }
}
