/*
 * On a right-click, on air or on a block, with a revive book, cancels the book's normal use and
 * opens a new ReviveGUI built with the clicking player and the held book.
 */
package com.peltara.listeners;

import com.peltara.LifeStealCore;
import com.peltara.guis.ReviveGUI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class ReviveBookListener implements Listener {

    private final LifeStealCore plugin;

    public ReviveBookListener(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (!event.getAction().name().startsWith("RIGHT_CLICK") || !plugin.getItemManager().isReviveBook(event.getItem())) {
            return;
        }

        event.setCancelled(true);
        event.getPlayer().openInventory(new ReviveGUI(plugin, event.getPlayer(), event.getItem()).getInventory());
    }
}
