/*
 * Opens one SQLite connection to data.db in the plugin folder and creates the players and
 * banned_players tables if they are absent. initialize must run before getConnection is used, and
 * shutdown closes that shared connection. @SneakyThrows lets SQLException escape both methods
 * without being declared.
 */
package com.peltara.managers;

import com.peltara.LifeStealCore;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import lombok.Getter;
import lombok.SneakyThrows;

public class DatabaseManager {

    private final LifeStealCore plugin;
    @Getter
    private Connection connection;

    public DatabaseManager(LifeStealCore plugin) {
        this.plugin = plugin;
    }

    @SneakyThrows
    public void initialize() {
        connection = DriverManager.getConnection("jdbc:sqlite:" + new File(plugin.getDataFolder(), "data.db"));
        try (Statement statement = connection.createStatement()) {
            // The uuid primary key is what lets DataManager's INSERT OR REPLACE overwrite a
            // player's row.
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS players (uuid TEXT PRIMARY KEY, hearts INTEGER, kills INTEGER, deaths INTEGER)");
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS banned_players (uuid TEXT PRIMARY KEY)");
        }
    }

    @SneakyThrows
    public void shutdown() {
        connection.close();
    }
}
