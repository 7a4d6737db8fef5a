/*
 * Keeps each known player's hearts, kills and deaths, plus the set of eliminated players, in
 * memory and copies them to and from the players and banned_players tables. Callers change the
 * PlayerData objects from getPlayerData in place, so edits reach the database only when saveData
 * runs.
 */
package com.peltara.managers;

import com.peltara.LifeStealCore;
import com.peltara.models.PlayerData;
import com.peltara.utils.MessageUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

public class DataManager {

    private final LifeStealCore plugin;
    private final Map<UUID, PlayerData> playerData = new ConcurrentHashMap<>();
    @Getter
    private final Set<UUID> bannedPlayers = ConcurrentHashMap.newKeySet();

    public DataManager(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    public synchronized void loadData() {
        playerData.clear();
        bannedPlayers.clear();
        try (Statement statement = plugin.getDatabaseManager().getConnection().createStatement()) {
            ResultSet players = statement.executeQuery("SELECT * FROM players");
            while (players.next()) {
                // Columns are read by position, in the order DatabaseManager created them: uuid,
                // hearts, kills, deaths.
                PlayerData data = getPlayerData(UUID.fromString(players.getString(1)));
                data.setHearts(players.getInt(2));
                data.setKills(players.getInt(3));
                data.setDeaths(players.getInt(4));
            }
            // Reusing the Statement closes the first ResultSet, which has been fully read by this
            // point.
            ResultSet banned = statement.executeQuery("SELECT * FROM banned_players");
            while (banned.next()) {
                bannedPlayers.add(UUID.fromString(banned.getString(1)));
            }
        } catch (SQLException e) {
            MessageUtil.log("&cCould not load data: " + e.getMessage());
        }
    }

    public synchronized void saveData() {
        Connection connection = plugin.getDatabaseManager().getConnection();
        try (PreparedStatement players = connection.prepareStatement("INSERT OR REPLACE INTO players VALUES (?, ?, ?, ?)");
             PreparedStatement banned = connection.prepareStatement("INSERT INTO banned_players VALUES (?)");
             Statement statement = connection.createStatement()) {
            // With auto-commit off, the upserts, the delete and the re-inserts are committed
            // together.
            connection.setAutoCommit(false);
            for (PlayerData data : playerData.values()) {
                players.setString(1, data.getUuid().toString());
                players.setInt(2, data.getHearts());
                players.setInt(3, data.getKills());
                players.setInt(4, data.getDeaths());
                players.executeUpdate();
            }
            // Emptying the table first makes it mirror the set, so unbanned players drop out and a
            // plain INSERT meets no duplicate keys.
            statement.executeUpdate("DELETE FROM banned_players");
            for (UUID uuid : bannedPlayers) {
                banned.setString(1, uuid.toString());
                banned.executeUpdate();
            }
            connection.commit();
        } catch (SQLException e) {
            MessageUtil.log("&cCould not save data: " + e.getMessage());
        }
    }

    public PlayerData getPlayerData(UUID uuid) {
        // An unknown UUID gets a fresh PlayerData, which is cached and therefore included in later
        // saves.
        return playerData.computeIfAbsent(uuid, PlayerData::new);
    }

    /**
     * Sorts by hearts, highest first, and keeps at most limit entries; with hearts 5, 9, 2 and 7
     * and a limit of 3, the result is 9, 7, 5.
     */
    public List<Map.Entry<UUID, PlayerData>> getTopPlayers(int limit) {
        return playerData.entrySet().stream()
                .sorted((a, b) -> b.getValue().getHearts() - a.getValue().getHearts())
                .limit(limit)
                .toList();
    }

    /**
     * Only the in-memory set changes; the table follows at the next saveData.
     */
    public void banPlayer(UUID uuid) {
        bannedPlayers.add(uuid);
    }

    public void unbanPlayer(UUID uuid) {
        bannedPlayers.remove(uuid);
    }
}
