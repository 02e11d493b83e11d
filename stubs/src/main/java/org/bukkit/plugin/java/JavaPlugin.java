// Stand-in of the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{
    Server server;
    File dataFolder;
    private FileConfiguration config;

    public void onEnable(){
    }

    public Server getServer(){
        return server;
    }

    /**
     * Copies the bundled config.yml into the data folder, only when none is there.
     */
    public void saveDefaultConfig(){
        File file = new File(dataFolder, "config.yml");
        if(file.exists()){
            return;
        }
        dataFolder.mkdirs();
        try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")){
            Files.copy(in, file.toPath());
        }catch(IOException ex){
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * The data folder's config.yml, read on the first call.
     */
    public FileConfiguration getConfig(){
        if(config == null){
            try(InputStream in = Files.newInputStream(new File(dataFolder, "config.yml").toPath())){
                config = new FileConfiguration(new Yaml().load(in));
            }catch(IOException ex){
                throw new UncheckedIOException(ex);
            }
        }
        return config;
    }
}
