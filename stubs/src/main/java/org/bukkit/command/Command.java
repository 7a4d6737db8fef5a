// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

@lombok.Data
public class Command {
    private CommandExecutor executor;
}
