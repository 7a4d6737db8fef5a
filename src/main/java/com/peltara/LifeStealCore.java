/*
 * Runs the plugin's startup and shutdown. onEnable builds the config, database and data managers
 * in that order, then the heart, item and scoreboard managers. It then optionally hooks Vault's
 * economy and PlaceholderAPI, registers five commands and five listeners, and schedules a
 * repeating save. Each manager and handler gets this plugin instance, so all of them share the
 * single set of managers held here. onDisable saves data before shutting the database, then tears
 * down scoreboards and placeholders, each behind a null check in case enabling stopped partway.
 */
package com.peltara;

import com.peltara.commands.HeartShopCommand;
import com.peltara.commands.HeartTopCommand;
import com.peltara.commands.HeartsCommand;
import com.peltara.commands.LifeStealCommand;
import com.peltara.commands.WithdrawCommand;
import com.peltara.listeners.HeartItemListener;
import com.peltara.listeners.PlayerDeathListener;
import com.peltara.listeners.PlayerJoinListener;
import com.peltara.listeners.PlayerQuitListener;
import com.peltara.listeners.ReviveBookListener;
import com.peltara.managers.ConfigManager;
import com.peltara.managers.DataManager;
import com.peltara.managers.DatabaseManager;
import com.peltara.managers.HeartManager;
import com.peltara.managers.ItemManager;
import com.peltara.managers.PlaceholderManager;
import com.peltara.managers.ScoreboardManager;
import com.peltara.utils.MessageUtil;

import lombok.Getter;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Lombok generates a getter for every field, which is how commands, listeners and GUIs reach the
 * managers and the economy.
 */
@Getter
public class LifeStealCore extends JavaPlugin {
    
    private ConfigManager configManager;
    private DataManager dataManager;
    private HeartManager heartManager;
    private ItemManager itemManager;
    private ScoreboardManager scoreboardManager;
    private DatabaseManager databaseManager;
    private PlaceholderManager placeholderManager;
    private Economy economy;
    
    @Override
    public void onEnable() {
        // Taken before any setup so the final log line reports the whole enable time in
        // milliseconds.
        long startTime = System.currentTimeMillis();
        
        MessageUtil.log("&aInitializing LifeStealCore...");
        
        // Initialize managers
        configManager = new ConfigManager(this);
        // Configs load before anything else is built; startAutoSave later reads this config, so
        // configManager must exist by then.
        configManager.loadConfigs();
        
        // Initialized before the DataManager is created and loads, so data loading runs with the
        // database already set up.
        databaseManager = new DatabaseManager(this);
        databaseManager.initialize();
        
        dataManager = new DataManager(this);
        dataManager.loadData();
        
        heartManager = new HeartManager(this);
        itemManager = new ItemManager(this);
        scoreboardManager = new ScoreboardManager(this);
        
        // Setup Vault
        if (!setupEconomy()) {
            MessageUtil.log("&eVault not found! Shop features disabled.");
        } else {
            MessageUtil.log("&aVault hooked successfully!");
        }
        
        // Setup PlaceholderAPI
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            // Created only when PlaceholderAPI is present, otherwise the field stays null, which
            // is why onDisable checks it before unregistering.
            placeholderManager = new PlaceholderManager(this);
            placeholderManager.register();
            MessageUtil.log("&aPlaceholderAPI hooked successfully!");
        } else {
            MessageUtil.log("&ePlaceholderAPI not found! Placeholders disabled.");
        }
        
        // Register commands and listeners
        registerCommands();
        registerListeners();
        
        // Start auto-save task
        startAutoSave();
        
        long loadTime = System.currentTimeMillis() - startTime;
        MessageUtil.log("&aLifeStealCore enabled successfully! (" + loadTime + "ms)");
    }
    
    @Override
    public void onDisable() {
        MessageUtil.log("&cDisabling LifeStealCore...");
        
        // Save data
        if (dataManager != null) {
            // Saving runs before databaseManager.shutdown, so the save still happens while the
            // database is open.
            dataManager.saveData();
        }
        
        // Close database
        if (databaseManager != null) {
            databaseManager.shutdown();
        }
        
        // Disable scoreboards
        if (scoreboardManager != null) {
            scoreboardManager.disableAll();
        }
        
        // Unregister placeholders
        if (placeholderManager != null) {
            placeholderManager.unregister();
        }
        
        MessageUtil.log("&aLifeStealCore disabled successfully!");
    }
    
    private void registerCommands() {
        getCommand("lifesteal").setExecutor(new LifeStealCommand(this));
        getCommand("withdraw").setExecutor(new WithdrawCommand(this));
        getCommand("hearts").setExecutor(new HeartsCommand(this));
        getCommand("hearttop").setExecutor(new HeartTopCommand(this));
        getCommand("heartshop").setExecutor(new HeartShopCommand(this));
    }
    
    private void registerListeners() {
        Bukkit.getPluginManager().registerEvents(new PlayerDeathListener(this), this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(this), this);
        Bukkit.getPluginManager().registerEvents(new PlayerQuitListener(this), this);
        Bukkit.getPluginManager().registerEvents(new HeartItemListener(this), this);
        Bukkit.getPluginManager().registerEvents(new ReviveBookListener(this), this);
    }
    
    /**
     * Returns true only when the Vault plugin is loaded, an Economy provider is registered and
     * that provider is non-null; in every other case economy stays null, and the shop GUI returns
     * early on that null.
     */
    private boolean setupEconomy() {
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        
        economy = rsp.getProvider();
        return economy != null;
    }
    
    private void startAutoSave() {
        if (!configManager.getConfig().getBoolean("auto-save.enabled", true)) {
            return;
        }
        
        // The config value is in seconds and the scheduler counts 20 ticks per second, so the
        // default 300 becomes 6000 ticks, i.e. five minutes.
        int interval = configManager.getConfig().getInt("auto-save.interval", 300) * 20; // Convert to ticks
        
        // The same interval is both the initial delay and the period, so the first save happens
        // one full interval after enabling. auto-save.enabled and the interval are read only here,
        // so reload() never starts, stops or reschedules this task.
        Bukkit.getScheduler().runTaskTimerAsynchronously(this, () -> {
            if (dataManager != null) {
                dataManager.saveData();
                if (configManager.getConfig().getBoolean("debug", false)) {
                    MessageUtil.log("&aAuto-saved player data.");
                }
            }
        }, interval, interval);
    }
    
    /**
     * Reloads only config, data and scoreboards. Commands, listeners, Vault and PlaceholderAPI
     * hooks stay as set up in onEnable. Data is saved first, so no change is lost.
     */
    public void reload() {
        // Unlike onDisable, nothing here checks for null, so this must only be called after
        // onEnable has finished.
        configManager.loadConfigs();
        dataManager.saveData();
        dataManager.loadData();
        if (scoreboardManager != null) {
            scoreboardManager.reloadAll();
        }
    }
}
