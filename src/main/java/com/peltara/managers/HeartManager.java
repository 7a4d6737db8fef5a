/*
 * Changes heart counts on the cached PlayerData and mirrors them onto the player as two health
 * points per heart, followed by a scoreboard refresh. removeHearts is addHearts with the amount
 * negated, and neither clamps the result.
 */
package com.peltara.managers;

import com.peltara.LifeStealCore;

import org.bukkit.entity.Player;

public class HeartManager {

    private final LifeStealCore plugin;

    public HeartManager(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    public int getHearts(Player player) {
        return plugin.getDataManager().getPlayerData(player.getUniqueId()).getHearts();
    }

    public void addHearts(Player player, int amount) {
        plugin.getDataManager().getPlayerData(player.getUniqueId()).setHearts(getHearts(player) + amount);
        update(player);
    }

    public void removeHearts(Player player, int amount) {
        addHearts(player, -amount);
    }

    // The server refuses a max health of 0.
    public void update(Player player) {
        int hearts = getHearts(player);
        if (hearts > 0) {
            // For example, 7 hearts gives a max health of 14; at 0 or below, the previous max
            // health stays.
            player.setMaxHealth(hearts * 2);
        }
        plugin.getScoreboardManager().update(player);
    }
}
