/*
 * Admin command behind lifesteal.admin with two forms. reload calls the plugin's reload and then
 * confirms, and revivebook <player> adds a revive book from ItemManager to an online player's
 * inventory. Any other input gets the usage line, including a known word with the wrong number of
 * arguments such as "reload extra".
 */
package com.peltara.commands;

import com.peltara.LifeStealCore;
import com.peltara.utils.MessageUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LifeStealCommand implements CommandExecutor {

    private final LifeStealCore plugin;

    public LifeStealCommand(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("lifesteal.admin")) {
            MessageUtil.send(sender, plugin.getConfigManager().getMessage("no-permission"));
            return true;
        }

        // The word is matched ignoring case, so RELOAD and Reload both work.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            plugin.reload();
            MessageUtil.send(sender, plugin.getConfigManager().getMessage("reload-success"));
        } else if (args.length == 2 && args[0].equalsIgnoreCase("revivebook")) {
            Player target = Bukkit.getPlayer(args[1]);
            if (target == null) {
                MessageUtil.send(sender, plugin.getConfigManager().getMessage("player-not-found"));
                return true;
            }
            target.getInventory().addItem(plugin.getItemManager().createReviveBook());
            // {player} is filled from the found player's own name rather than from the argument as
            // typed.
            MessageUtil.send(sender, plugin.getConfigManager().getMessage("revivebook-given")
                    .replace("{player}", target.getName()));
        } else {
            MessageUtil.send(sender, "&cUsage: /lifesteal <reload|revivebook <player>>");
        }
        return true;
    }
}
