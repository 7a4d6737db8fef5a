// Stand-in for Bukkit's ScoreboardManager.
package org.bukkit.scoreboard;

@lombok.Getter
public class ScoreboardManager {
    private final Scoreboard mainScoreboard = new Scoreboard();

    public Scoreboard getNewScoreboard() { return new Scoreboard(); }
}
