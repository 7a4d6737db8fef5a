/*
 * Shows the heart leaderboard. After a permission check it asks the DataManager for up to ten top
 * entries and sends a header, then one templated line per entry, numbered from 1 in the order
 * returned.
 */
package com.peltara.commands;

import com.peltara.LifeStealCore;
import com.peltara.models.PlayerData;
import com.peltara.utils.MessageUtil;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HeartTopCommand implements CommandExecutor {
    
    private final LifeStealCore plugin;
    
    public HeartTopCommand(LifeStealCore plugin) {
        this.plugin = plugin;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The leaderboard reuses the lifesteal.hearts permission rather than having its own.
        if (!sender.hasPermission("lifesteal.hearts")) {
            MessageUtil.send(sender, plugin.getConfigManager().getMessage("no-permission"));
            return true;
        }
        
        List<Map.Entry<UUID, PlayerData>> topPlayers = plugin.getDataManager().getTopPlayers(10);
        
        if (topPlayers.isEmpty()) {
            MessageUtil.send(sender, plugin.getConfigManager().getMessage("leaderboard-empty"));
            return true;
        }
        
        MessageUtil.send(sender, plugin.getConfigManager().getMessage("leaderboard-header"));
        
        int rank = 1;
        for (Map.Entry<UUID, PlayerData> entry : topPlayers) {
            // Names come from the server's offline player records, which can lack a name for a
            // UUID; those entries show as "Unknown".
            String playerName = Bukkit.getOfflinePlayer(entry.getKey()).getName();
            if (playerName == null) {
                playerName = "Unknown";
            }
            
            // Fills {rank}, {player} and {hearts}; for example, the second entry for a player with
            // 15 hearts gets rank 2 and hearts 15.
            String message = plugin.getConfigManager().getMessage("leaderboard-entry")
                    .replace("{rank}", String.valueOf(rank))
                    .replace("{player}", playerName)
                    .replace("{hearts}", String.valueOf(entry.getValue().getHearts()));
            
            MessageUtil.send(sender, message);
            rank++;
        }
        
        // Returns true on every path, so Bukkit never prints the command's usage text.
        return true;
    }
}
