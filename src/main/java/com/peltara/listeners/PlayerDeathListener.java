/*
 * Applies the lifesteal rule on each player death: the victim gains a death, and when a player did
 * the killing the killer gains a kill and, below hearts.maximum, a heart, while the victim loses
 * one. A victim who reaches zero hearts is banned and kicked.
 */
package com.peltara.listeners;

import com.peltara.LifeStealCore;
import com.peltara.models.PlayerData;
import com.peltara.utils.MessageUtil;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {

    private final LifeStealCore plugin;

    public PlayerDeathListener(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player victim = event.getEntity();
        Player killer = victim.getKiller();
        PlayerData victimData = plugin.getDataManager().getPlayerData(victim.getUniqueId());
        victimData.setDeaths(victimData.getDeaths() + 1);

        if (killer == null) {
            plugin.getScoreboardManager().update(victim);
            return;
        }

        PlayerData killerData = plugin.getDataManager().getPlayerData(killer.getUniqueId());
        killerData.setKills(killerData.getKills() + 1);
        if (killerData.getHearts() < plugin.getConfigManager().getConfig().getInt("hearts.maximum", 20)) {
            plugin.getHeartManager().addHearts(killer, 1);
        } else {
            // At the cap the kill still counts; the scoreboard is refreshed here because
            // addHearts, which would otherwise do it, is skipped.
            plugin.getScoreboardManager().update(killer);
        }
        plugin.getHeartManager().removeHearts(victim, 1);

        // This reads the count that removeHearts just changed: 1 heart becomes 0 and eliminates
        // the victim, while 2 becomes 1 and does not.
        if (victimData.getHearts() > 0) {
            return;
        }

        plugin.getDataManager().banPlayer(victim.getUniqueId());
        Bukkit.getBanList(BanList.Type.NAME).addBan(victim.getName(), "Eliminated", null, null);
        // getMessage returns raw & codes and kickPlayer does not translate them, hence the
        // explicit colorize.
        victim.kickPlayer(MessageUtil.colorize(plugin.getConfigManager().getMessage("eliminated")));
    }
}
