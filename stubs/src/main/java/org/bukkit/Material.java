// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material { BARRIER, EMERALD, ENCHANTED_BOOK, PLAYER_HEAD, RED_DYE, REDSTONE }
