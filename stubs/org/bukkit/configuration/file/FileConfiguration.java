// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
    public int getInt(String path) {
        // A missing key throws here, where Bukkit returns 0.
        return (int) values.get(path);
    }

    public boolean getBoolean(String path) {
        return (boolean) values.get(path);
    }

    public String getString(String path) {
        return (String) values.get(path);
    }
}
