/*
 * Reapplies each joining player's stored heart count as max health and rebuilds their sidebar,
 * both through HeartManager.update.
 */
package com.peltara.listeners;

import com.peltara.LifeStealCore;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    private final LifeStealCore plugin;

    public PlayerJoinListener(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        plugin.getHeartManager().update(event.getPlayer());
    }
}
