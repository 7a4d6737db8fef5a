// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import lombok.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.*;
import org.bukkit.scoreboard.Scoreboard;

@Getter
@Setter
public class Player extends OfflinePlayer implements CommandSender {
    private final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(new ItemStack[36], "Inventory");
    private boolean op, online;
    private double maxHealth = 20;
    private Inventory openInventory;
    private Scoreboard scoreboard;
    private Player killer;

    public Player(String name) { super(UUID.nameUUIDFromBytes(name.getBytes()), name); }
    public void print(String text) { System.out.println("[" + getName() + "] " + ChatColor.stripColor(text)); }
    public boolean hasPermission(String name) { return op || Bukkit.getPluginManager().getDefaultPermissions().contains(name); }

    public void sendMessage(String message) {
        messages.add(ChatColor.stripColor(message));
        print(message);
    }

    public void setMaxHealth(double health) {
        if (health <= 0) throw new IllegalArgumentException("Max health must be greater than 0");
        maxHealth = health;
    }

    public void closeInventory() {
        if (openInventory != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openInventory));
        openInventory = null;
    }

    /**
     * Replaces any open inventory without an InventoryCloseEvent for it, unlike Bukkit, which
     * closes the previous one first.
     */
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        print("opened " + inventory);
    }

    public void kickPlayer(String message) {
        print("kicked: " + message);
        quit();
    }

    public void quit() {
        closeInventory();
        online = false;
        Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(this));
    }
}
