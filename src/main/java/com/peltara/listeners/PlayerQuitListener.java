/*
 * Saves all cached player data and the whole ban set to the database whenever any player leaves,
 * not only the leaver's record.
 */
package com.peltara.listeners;

import com.peltara.LifeStealCore;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

    private final LifeStealCore plugin;

    public PlayerQuitListener(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        plugin.getDataManager().saveData();
    }
}
