/*
 * Per-player record of hearts, kills and deaths, keyed by UUID, with Lombok-generated accessors.
 */
package com.peltara.models;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerData {
    private final UUID uuid;
    private int hearts;
    private int kills;
    private int deaths;
    
    public PlayerData(UUID uuid) {
        this.uuid = uuid;
        this.hearts = 10; // Starting hearts
        this.kills = 0;
        this.deaths = 0;
    }
}
