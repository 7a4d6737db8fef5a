// Stand-in for Bukkit's entry point.
package org.bukkit;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    static StandInServer server;

    public static StandInServer getServer() { return server; }
    public static PluginManager getPluginManager() { return server.pluginManager; }
    public static BukkitScheduler getScheduler() { return server.scheduler; }
    public static ScoreboardManager getScoreboardManager() { return server.scoreboardManager; }
    public static BanList getBanList(BanList.Type type) { return server.banList; }
    public static CommandSender getConsoleSender() { return server.console; }
    /**
     * The owner is ignored here; Bukkit makes it the inventory's holder.
     */
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(new ItemStack[size], title); }

    public static List<Player> getOnlinePlayers() {
        return server.players.values().stream().filter(Player::isOnline).toList();
    }

    /**
     * Only exact names match here, ignoring case; Bukkit also matches name prefixes.
     */
    public static Player getPlayer(String name) {
        Player player = server.players.get(name.toLowerCase());
        return player != null && player.isOnline() ? player : null;
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        for (Player player : server.players.values()) {
            if (player.getUniqueId().equals(uuid)) return player;
        }
        return new OfflinePlayer(uuid, null);
    }
}
