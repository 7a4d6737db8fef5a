/*
 * Turns some of a player's hearts into a heart item. The /withdraw handler checks sender type,
 * permission, the withdraw.enabled switch and the amount, then removes the hearts through
 * HeartManager and gives the item ItemManager builds for that amount.
 */
package com.peltara.commands;

import com.peltara.LifeStealCore;
import com.peltara.utils.MessageUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class WithdrawCommand implements CommandExecutor {
    
    private final LifeStealCore plugin;
    
    public WithdrawCommand(LifeStealCore plugin) {
        this.plugin = plugin;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            MessageUtil.send(sender, plugin.getConfigManager().getMessage("player-only"));
            return true;
        }
        
        Player player = (Player) sender;
        
        if (!player.hasPermission("lifesteal.withdraw")) {
            MessageUtil.send(sender, plugin.getConfigManager().getMessage("no-permission"));
            return true;
        }
        
        if (!plugin.getConfigManager().getConfig().getBoolean("withdraw.enabled", true)) {
            MessageUtil.send(sender, "&cWithdraw system is disabled!");
            return true;
        }
        
        if (args.length == 0) {
            MessageUtil.send(sender, "&cUsage: /withdraw <amount>");
            return true;
        }
        
        try {
            // Only the first argument is read and any extra ones are ignored; non-numeric input
            // throws and ends in the invalid-number message below.
            int amount = Integer.parseInt(args[0]);
            
            if (amount < 1) {
                MessageUtil.send(sender, plugin.getConfigManager().getMessage("withdraw-invalid-amount"));
                return true;
            }
            
            int currentHearts = plugin.getHeartManager().getHearts(player);
            int minHearts = plugin.getConfigManager().getConfig().getInt("withdraw.minimum-hearts", 1);
            
            // The player must keep at least withdraw.minimum-hearts. With a minimum of 1 and 5
            // hearts, withdrawing 4 leaves 1 and is allowed, while withdrawing 5 would leave 0 and
            // is refused.
            if (currentHearts - amount < minHearts) {
                MessageUtil.send(sender, plugin.getConfigManager().getMessage("withdraw-not-enough"));
                return true;
            }
            
            // firstEmpty returns -1 when no slot is free. The check comes before any hearts are
            // removed, so a full inventory costs the player nothing.
            if (player.getInventory().firstEmpty() == -1) {
                MessageUtil.send(sender, plugin.getConfigManager().getMessage("withdraw-inventory-full"));
                return true;
            }
            
            // Hearts are taken first, then the item for the same amount is created and added to
            // the slot found free above.
            plugin.getHeartManager().removeHearts(player, amount);
            
            ItemStack heartItem = plugin.getItemManager().createHeartItem(amount);
            player.getInventory().addItem(heartItem);
            
            String message = plugin.getConfigManager().getMessage("withdraw-success")
                    .replace("{amount}", String.valueOf(amount));
            MessageUtil.send(sender, message);
            
        } catch (NumberFormatException e) {
            MessageUtil.send(sender, plugin.getConfigManager().getMessage("invalid-number"));
        }
        
        return true;
    }
}
