// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import lombok.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class PluginManager {
    private final Map<String, Object> plugins = new HashMap<>();
    private final Set<String> defaultPermissions = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Object getPlugin(String name) { return plugins.get(name); }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    @SneakyThrows
    public void callEvent(Object event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            for (Method method : listener.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
                // Handler exceptions propagate and stop the dispatch; Bukkit logs them and keeps
                // calling other handlers.
                try {
                    method.invoke(listener, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
    }
}
