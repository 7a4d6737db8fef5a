/*
 * Reports a player's heart count, read through HeartManager, by filling {player} and {hearts} into
 * the hearts-info message. With an argument it reports on that online player; without one it
 * reports on the sender, which must then be a player.
 */
package com.peltara.commands;

import com.peltara.LifeStealCore;
import com.peltara.utils.MessageUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HeartsCommand implements CommandExecutor {

    private final LifeStealCore plugin;

    public HeartsCommand(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("lifesteal.hearts")) {
            MessageUtil.send(sender, plugin.getConfigManager().getMessage("no-permission"));
            return true;
        }

        Player target = args.length > 0 ? Bukkit.getPlayer(args[0]) : sender instanceof Player ? (Player) sender : null;
        if (target == null) {
            // The key tells the two null cases apart: a named player who is not online gives
            // player-not-found, while the console with no name gives player-only.
            MessageUtil.send(sender, plugin.getConfigManager().getMessage(args.length > 0 ? "player-not-found" : "player-only"));
            return true;
        }

        String message = plugin.getConfigManager().getMessage("hearts-info")
                .replace("{player}", target.getName())
                .replace("{hearts}", String.valueOf(plugin.getHeartManager().getHearts(target)));
        MessageUtil.send(sender, message);
        return true;
    }
}
