// Stand-in for the relocated XSeries XSound: a sound is printed.
package com.peltara.libs.com.cryptomorin.xseries;

import java.util.*;
import org.bukkit.entity.Player;

public enum XSound {
    ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_PLAYER_LEVELUP, ENTITY_VILLAGER_NO;

    public static Optional<XSound> matchXSound(String name) {
        return Arrays.stream(values()).filter(sound -> sound.name().equalsIgnoreCase(name)).findFirst();
    }

    public void play(Player player) { player.print("sound " + name()); }
}
