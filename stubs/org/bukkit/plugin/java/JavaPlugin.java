// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;

    private File configFile;

    private FileConfiguration config;

    public void init(Server server, String name) throws IOException {
        this.server = server;
        configFile = new File("plugins/" + name, "config.yml");
        // Reads the file or else the bundled one, without Bukkit's fallback to bundled defaults
        // for keys the file lacks.
        config = new FileConfiguration(new Yaml().load(configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml")));
    }

    public abstract void onEnable();

    public Server getServer() {
        return server;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) try {
            configFile.getParentFile().mkdirs();
            Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
