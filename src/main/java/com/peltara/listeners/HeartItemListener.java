/*
 * Turns a right-clicked heart item into one extra heart. Both right-click actions, on air and on a
 * block, qualify by their name prefix. The event is cancelled so the item's normal use does not
 * happen, and a player already at hearts.maximum (20 when unset) is told so and keeps the item.
 */
package com.peltara.listeners;

import com.peltara.LifeStealCore;
import com.peltara.utils.MessageUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class HeartItemListener implements Listener {

    private final LifeStealCore plugin;

    public HeartItemListener(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        ItemStack item = event.getItem();
        if (!event.getAction().name().startsWith("RIGHT_CLICK") || !plugin.getItemManager().isHeartItem(item)) {
            return;
        }

        event.setCancelled(true);
        Player player = event.getPlayer();

        if (plugin.getHeartManager().getHearts(player) >= plugin.getConfigManager().getConfig().getInt("hearts.maximum", 20)) {
            MessageUtil.send(player, plugin.getConfigManager().getMessage("max-hearts-reached"));
            return;
        }

        // The stack shrinks by one only after the cap check passes, so a refused use costs
        // nothing.
        item.setAmount(item.getAmount() - 1);
        plugin.getHeartManager().addHearts(player, 1);
        MessageUtil.send(player, plugin.getConfigManager().getMessage("heart-used"));
    }
}
