// Stand-in for Bukkit's scheduler: a daemon timer, 50 ms a tick.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Timer timer = new Timer(true);

    public void cancelTasks() { timer.cancel(); }

    public void runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task, long delay, long period) {
        timer.schedule(new TimerTask() {
            public void run() { task.run(); }
        }, delay * 50, period * 50);
    }
}
