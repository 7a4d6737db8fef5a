/*
 * Exposes each player's cached hearts, kills and deaths to PlaceholderAPI under the lifesteal
 * identifier, as %lifesteal_hearts%, %lifesteal_kills% and %lifesteal_deaths%.
 */
package com.peltara.managers;

import com.peltara.LifeStealCore;
import com.peltara.models.PlayerData;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

public class PlaceholderManager extends PlaceholderExpansion {

    private final LifeStealCore plugin;

    public PlaceholderManager(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getIdentifier() {
        return "lifesteal";
    }

    @Override
    public String onRequest(OfflinePlayer player, String params) {
        // A player with no record gets one created by getPlayerData.
        PlayerData data = plugin.getDataManager().getPlayerData(player.getUniqueId());
        return switch (params) {
            case "hearts" -> String.valueOf(data.getHearts());
            case "kills" -> String.valueOf(data.getKills());
            case "deaths" -> String.valueOf(data.getDeaths());
            // A null return marks the parameter as unknown, and PlaceholderAPI then leaves the
            // placeholder text unchanged.
            default -> null;
        };
    }
}
