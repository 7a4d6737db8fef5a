// Stand-in for PlaceholderAPI's PlaceholderExpansion.
package me.clip.placeholderapi.expansion;

import static me.clip.placeholderapi.PlaceholderAPI.EXPANSIONS;

public abstract class PlaceholderExpansion {
    public abstract String getIdentifier();
    public abstract String onRequest(org.bukkit.OfflinePlayer player, String params);
    /**
     * Returns nothing here; PlaceholderAPI's register returns a boolean.
     */
    public void register() { EXPANSIONS.put(getIdentifier(), this); }
    public void unregister() { EXPANSIONS.remove(getIdentifier()); }
}
