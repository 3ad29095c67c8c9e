// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {

    public double getDouble(String path) { return ((Number) values.get(path)).doubleValue(); }

    public int getInt(String path) { return ((Number) values.get(path)).intValue(); }

    /**
     * A missing path gives the text "null" here; Bukkit returns null.
     */
    public String getString(String path) { return String.valueOf(values.get(path)); }
}
