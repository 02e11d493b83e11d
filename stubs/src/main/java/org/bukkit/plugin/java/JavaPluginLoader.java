// Stand-in of the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public class JavaPluginLoader{

    /**
     * Reads plugin.yml from the class path, creates its main class with the data folder
     * pluginsFolder/name, and enables it.
     */
    public static JavaPlugin loadPlugin(Server server, File pluginsFolder) throws Exception{
        Map<String, Object> description;
        try(InputStream in = JavaPluginLoader.class.getClassLoader().getResourceAsStream("plugin.yml")){
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin)Class.forName((String)description.get("main")).newInstance();
        plugin.server = server;
        plugin.dataFolder = new File(pluginsFolder, (String)description.get("name"));
        plugin.onEnable();
        return plugin;
    }
}
