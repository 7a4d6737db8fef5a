/*
 * Translates & colour codes into section-sign codes before sending text to a command sender or,
 * prefixed with [LifeStealCore], to the console. stripColor translates first, so it removes both
 * kinds of code.
 */
package com.peltara.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class MessageUtil {

    public static String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static String stripColor(String text) {
        return ChatColor.stripColor(colorize(text));
    }

    public static void send(CommandSender sender, String message) {
        sender.sendMessage(colorize(message));
    }

    public static void log(String message) {
        Bukkit.getConsoleSender().sendMessage(colorize("[LifeStealCore] " + message));
    }
}
