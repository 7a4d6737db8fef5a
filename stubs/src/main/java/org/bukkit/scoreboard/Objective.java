// Stand-in for Bukkit's Objective.
package org.bukkit.scoreboard;

import java.util.*;
import lombok.*;

@Data
public class Objective {
    /**
     * This is final here, whereas Bukkit's Objective has setDisplayName.
     */
    private final String displayName;
    private final Map<String, Integer> scores = new LinkedHashMap<>();
    private DisplaySlot displaySlot;

    public Score getScore(String entry) { return score -> scores.put(entry, score); }
}
