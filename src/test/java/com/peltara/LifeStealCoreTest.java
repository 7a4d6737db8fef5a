/*
 * Runs the plugin end to end inside StandInServer, built in a temporary folder. It feeds the
 * server lines such as "join Alice" or "Alice /hearts", then checks Alice's messages, items, max
 * health, balance and sidebar. The server is created on the first run call, so a test can write
 * config.yml beforehand, and each test stops it afterwards.
 */
package com.peltara;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class LifeStealCoreTest {
    @TempDir
    File folder;
    StandInServer server;
    Player alice;

    void run(String... lines) throws Exception {
        if (server == null) server = new StandInServer(folder);
        for (String line : lines) server.run(line);
        alice = Bukkit.getPlayer("Alice");
    }

    void told(String... texts) {
        // Substring search over everything received so far, so neither order nor which message
        // matched is checked.
        for (String text : texts) assertTrue(alice.getMessages().toString().contains(text), text);
    }

    /**
     * Writes PlayerData directly, so max health and the sidebar stay stale until the plugin next
     * refreshes them.
     */
    void hearts(String name, int hearts) {
        ((LifeStealCore) server.getPlugin()).getDataManager().getPlayerData(server.player(name).getUniqueId()).setHearts(hearts);
    }

    String board() {
        return ChatColor.stripColor(alice.getScoreboard().getObjective().getScores().keySet().toString());
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    @Test
    void dataSurvivesRestartAndAutoSave() throws Exception {
        Path config = folder.toPath().resolve("plugins/LifeStealCore/config.yml");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "auto-save:\n  interval: 1");
        run("join Alice", "Alice /withdraw 3");
        Thread.sleep(1500);
        // The first server is dropped without stop(), so onDisable never runs; the new server on
        // the same folder must still read the 7 hearts left after withdrawing 3.
        server.getScheduler().cancelTasks();
        server = null;
        run("join Alice", "Alice /hearts");
        told("Alice has 7 hearts.");
    }

    @Test
    void withdrawAndUseHeartItems() throws Exception {
        run("join Alice", "Alice /withdraw abc", "Alice /withdraw 0", "Alice /withdraw 10", "Alice /withdraw 3", "use Alice 0");
        told("Invalid number", "at least 1", "Not enough hearts");
        assertEquals(2, alice.getInventory().getItem(0).getAmount());
        // One of the three heart items was used: 7 + 1 = 8 hearts, giving a max health of 16 with
        // 2 items left.
        assertEquals(16, alice.getMaxHealth());
        assertEquals("8 0 %lifesteal_x%", PlaceholderAPI.setPlaceholders(alice, "%lifesteal_hearts% %lifesteal_kills% %lifesteal_x%"));
        hearts("Alice", 20);
        run("use Alice 0");
        told("maximum hearts");
        assertEquals(2, alice.getInventory().getItem(0).getAmount());
    }

    @Test
    void heartsAndLeaderboard() throws Exception {
        for (int i = 1; i < 12; i++) {
            run("join P" + i);
            hearts("P" + i, i);
        }
        run("join Alice", "Alice /hearts Bob", "Alice /hearts P3", "Alice /hearttop");
        // P1 to P11 hold 1 to 11 hearts and Alice holds 10, so P3 is tenth; the trailing bracket
        // means P3's line is the last message received.
        told("not found", "P3 has 3", "#1 P11 - 11", "#2 Alice - 10", "#10 P3 - 3]");
    }

    @Test
    void shopBuysAndSellsThroughVault() throws Exception {
        run("join Alice", "money Alice 1500", "Alice /heartshop", "click Alice 11", "Alice /heartshop", "click Alice 11", "click Alice 15");
        told("Bought", "costs $1000.0", "Sold");
        assertEquals(5, server.getPluginManager().getListeners().size());
        hearts("Alice", 1);
        run("Alice /heartshop", "click Alice 15");
        hearts("Alice", 20);
        run("click Alice 11");
        told("Not enough hearts to sell", "maximum hearts");
        // 1500 minus the 1000 purchase is 500, so ending at 1000 means the one sale paid 500 and
        // the refused actions moved nothing.
        assertEquals(1000, server.getBalance(alice));
    }

    @Test
    void killEliminatesAndReviveBookRevives() throws Exception {
        // Bob keeps 1 heart, so Alice's kill eliminates him and his rejoin is refused.
        run("join Alice", "join Bob", "Bob /withdraw 9", "kill Bob Alice", "join Bob", "Alice /lifesteal revivebook Alice");
        assertNull(Bukkit.getPlayer("Bob"));
        run("console /lifesteal revivebook Alice", "use Alice 0", "click Alice 0", "join Bob");
        told("No permission", "Revived Bob");
        assertEquals(5, server.getPluginManager().getListeners().size());
        assertNull(alice.getInventory().getItem(0));
        // A max health of 4 means Bob returned with 2 hearts.
        assertEquals(4, server.player("Bob").getMaxHealth());
        assertEquals("[Hearts: 11, Kills: 1, Deaths: 0]", board());
        hearts("Alice", 20);
        // At 20 hearts the kill adds no heart, and dying without a killer adds a death but costs
        // no heart.
        run("kill Bob Alice", "kill Alice");
        assertEquals("[Hearts: 20, Kills: 2, Deaths: 1]", board());
    }

    @Test
    void reloadKeepsChangesAndReadsConfig() throws Exception {
        run("join Alice", "op Alice", "Alice /lifesteal foo");
        Files.writeString(folder.toPath().resolve("plugins/LifeStealCore/config.yml"), "scoreboard:\n  enabled: false");
        run("Alice /withdraw 2", "Alice /lifesteal reload", "Alice /hearts");
        told("Usage: /lifesteal", "Reloaded", "Alice has 8");
        assertNull(alice.getScoreboard().getObjective());
    }
}
