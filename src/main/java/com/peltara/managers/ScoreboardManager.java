/*
 * Gives each player a personal sidebar listing hearts, kills and deaths, rebuilt from scratch on
 * every update and skipped while scoreboard.enabled is false. reloadAll first returns everyone to
 * the main scoreboard and then rebuilds, so with the setting off, players end up with no sidebar.
 */
package com.peltara.managers;

import com.peltara.LifeStealCore;
import com.peltara.models.PlayerData;
import com.peltara.utils.MessageUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {

    private final LifeStealCore plugin;

    public ScoreboardManager(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    public void update(Player player) {
        if (!plugin.getConfigManager().getConfig().getBoolean("scoreboard.enabled", true)) {
            return;
        }

        PlayerData data = plugin.getDataManager().getPlayerData(player.getUniqueId());
        // A new scoreboard per call leaves no stale lines, because each stat is part of an entry's
        // text, so "Hearts: 10" and "Hearts: 11" would otherwise sit side by side.
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective objective = scoreboard.registerNewObjective("lifesteal", "dummy",
                MessageUtil.colorize(plugin.getConfigManager().getConfig().getString("scoreboard.title", "&c&lLifeSteal")));
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        // The scores 3, 2 and 1 only order the lines, putting hearts on top and deaths at the
        // bottom.
        objective.getScore(MessageUtil.colorize("&cHearts: &f" + data.getHearts())).setScore(3);
        objective.getScore(MessageUtil.colorize("&aKills: &f" + data.getKills())).setScore(2);
        objective.getScore(MessageUtil.colorize("&7Deaths: &f" + data.getDeaths())).setScore(1);
        player.setScoreboard(scoreboard);
    }

    public void reloadAll() {
        disableAll();
        Bukkit.getOnlinePlayers().forEach(this::update);
    }

    public void disableAll() {
        Bukkit.getOnlinePlayers().forEach(player -> player.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard()));
    }
}
