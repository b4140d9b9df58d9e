// Stand-in for Forge's config spec, read with night-config.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    // A value missing from the file keeps its default
    public void load(Path file) {
        // A missing file reads as empty; Forge creates one with defaults.
        Config toml = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        for (ConfigValue<?> value : values) {
            value.value = toml.getOrElse(value.path, value.defaultValue);
        }
    }

    public static class ConfigValue<T> {
        String path;
        Object defaultValue;
        Object value;

        public T get() {
            return (T) value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * Dropped here; Forge writes comments into the file.
         */
        public Builder comment(String comment) {
            return this;
        }

        /**
         * min and max are ignored; Forge resets out-of-range values to defaults.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(), path, defaultValue);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(), path, defaultValue);
        }

        private <V extends ConfigValue<?>> V add(V value, String path, Object defaultValue) {
            value.path = path;
            value.defaultValue = defaultValue;
            value.value = defaultValue;
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }
}
