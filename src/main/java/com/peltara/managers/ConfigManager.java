/*
 * Loads config.yml and messages.yml from the data folder, first copying the bundled default when a
 * file is missing. loadConfigs must run before getConfig or getMessage.
 */
package com.peltara.managers;

import com.peltara.LifeStealCore;

import java.io.File;

import lombok.Getter;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

    private final LifeStealCore plugin;
    @Getter
    private YamlConfiguration config;
    private YamlConfiguration messages;

    public ConfigManager(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    public void loadConfigs() {
        config = load("config.yml");
        messages = load("messages.yml");
    }

    private YamlConfiguration load(String name) {
        File file = new File(plugin.getDataFolder(), name);
        if (!file.exists()) {
            plugin.saveResource(name, false);
        }
        return YamlConfiguration.loadConfiguration(file);
    }

    public String getMessage(String key) {
        // An unknown key is returned as itself after the prefix, so "foo" gives the prefix plus
        // "foo".
        return messages.getString("prefix", "") + messages.getString(key, key);
    }
}
