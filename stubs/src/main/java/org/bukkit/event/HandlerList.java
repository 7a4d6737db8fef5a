// Stand-in for Bukkit's HandlerList.
package org.bukkit.event;

public class HandlerList {
    public static void unregisterAll(Listener listener) { org.bukkit.Bukkit.getPluginManager().getListeners().remove(listener); }
}
