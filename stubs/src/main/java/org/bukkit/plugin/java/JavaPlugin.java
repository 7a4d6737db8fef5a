// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import lombok.*;
import org.bukkit.*;
import org.bukkit.command.Command;

@Getter
public abstract class JavaPlugin {
    @Setter
    private File dataFolder;
    private final Map<String, Command> commands = new HashMap<>();

    public abstract void onEnable();
    public abstract void onDisable();
    public StandInServer getServer() { return Bukkit.getServer(); }
    public Command getCommand(String name) { return commands.get(name); }

    /**
     * Ignores replace; an existing file throws, where Bukkit warns or overwrites.
     */
    @SneakyThrows
    public void saveResource(String path, boolean replace) {
        dataFolder.mkdirs();
        Files.copy(getClass().getResourceAsStream("/" + path), new File(dataFolder, path).toPath());
    }
}
