// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

@lombok.Getter
public class Scoreboard {
    private Objective objective;

    /**
     * Replaces; Bukkit rejects duplicate names.
     */
    public Objective registerNewObjective(String name, String criteria, String displayName) { return objective = new Objective(displayName); }
}
