// Stand-in of the Bukkit server API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration{
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values){
        this.values = values;
    }

    /**
     * The value as text, or null for a key that is not there.
     */
    public String getString(String path){
        Object value = values.get(path);
        return value != null ? value.toString() : null;
    }
}
