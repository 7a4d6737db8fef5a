/*
 * Opens the heart shop for a player holding lifesteal.shop by showing the inventory of a newly
 * built HeartShopGUI. The console gets the player-only message and players without the permission
 * get no-permission, both prefixed by ConfigManager. Every path returns true, so Bukkit never
 * prints the command's usage text.
 */
package com.peltara.commands;

import com.peltara.LifeStealCore;
import com.peltara.guis.HeartShopGUI;
import com.peltara.utils.MessageUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HeartShopCommand implements CommandExecutor {

    private final LifeStealCore plugin;

    public HeartShopCommand(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            MessageUtil.send(sender, plugin.getConfigManager().getMessage("player-only"));
            return true;
        }

        Player player = (Player) sender;

        if (!player.hasPermission("lifesteal.shop")) {
            MessageUtil.send(sender, plugin.getConfigManager().getMessage("no-permission"));
            return true;
        }

        player.openInventory(new HeartShopGUI(plugin).getInventory());
        return true;
    }
}
