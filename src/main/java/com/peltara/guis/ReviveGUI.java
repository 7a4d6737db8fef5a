/*
 * Shows a menu in which a player spends a revive book to bring back an eliminated player. The
 * constructor lists the DataManager's banned players as heads in a 54-slot inventory and registers
 * the instance as a listener. A click by the owning user maps the clicked head's name back to a
 * banned UUID and unbans that player in DataManager and the server's name ban list. It then sets
 * that player's hearts to the configured revive amount and lowers the book stack by one. Closing
 * the inventory unregisters the listener.
 */
package com.peltara.guis;

import com.peltara.LifeStealCore;
import com.peltara.libs.com.cryptomorin.xseries.XMaterial;
import com.peltara.libs.com.cryptomorin.xseries.XSound;
import com.peltara.models.PlayerData;
import com.peltara.utils.ItemBuilder;
import com.peltara.utils.MessageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ReviveGUI implements Listener {
    
    private final LifeStealCore plugin;
    private final Player user;
    private final ItemStack reviveBook;
    private final Inventory inventory;
    
    public ReviveGUI(LifeStealCore plugin, Player user, ItemStack reviveBook) {
        this.plugin = plugin;
        this.user = user;
        this.reviveBook = reviveBook;
        this.inventory = Bukkit.createInventory(null, 54, MessageUtil.colorize("&c&lRevive Player"));
        setupItems();
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    
    private void setupItems() {
        // Copied into a list so the heads are laid out in one fixed pass over the banned set.
        List<UUID> bannedPlayers = new ArrayList<>(plugin.getDataManager().getBannedPlayers());
        
        if (bannedPlayers.isEmpty()) {
            ItemStack noPlayers = new ItemBuilder(XMaterial.BARRIER.parseItem())
                    .setName("&cNo Eliminated Players")
                    .setLore(Arrays.asList("&7There are no players to revive!"))
                    .build();
            // With nobody to revive, a single barrier goes in slot 22, the middle of the third
            // row.
            inventory.setItem(22, noPlayers);
            return;
        }
        
        int slot = 0;
        for (UUID uuid : bannedPlayers) {
            // Only the first 54 banned players get a head; any beyond that cannot be picked from
            // this menu.
            if (slot >= 54) break;
            
            String playerName = Bukkit.getOfflinePlayer(uuid).getName();
            if (playerName == null) playerName = "Unknown";
            
            // A head carries only the name in its display text and no UUID, which is why the click
            // handler matches heads back to players by name.
            ItemStack playerHead = new ItemBuilder(XMaterial.PLAYER_HEAD.parseItem())
                    .setName("&e" + playerName)
                    .setLore(Arrays.asList(
                            "&7Click to revive this player!",
                            "",
                            "&c&lWARNING:",
                            "&7This will consume the revive book!"
                    ))
                    .build();
            
            inventory.setItem(slot, playerHead);
            slot++;
        }
    }
    
    public Inventory getInventory() {
        return inventory;
    }
    
    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        if (event.getInventory().equals(inventory)) HandlerList.unregisterAll(this);
    }
    
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!event.getInventory().equals(inventory)) return;
        event.setCancelled(true);
        
        // Clicks by anyone other than the player who opened the book are cancelled and ignored.
        if (!event.getWhoClicked().equals(user)) return;
        
        ItemStack clickedItem = event.getCurrentItem();
        // The barrier item also has a display name; its stripped text matches no banned player's
        // name, so clicking it ends in the player-not-found message.
        if (clickedItem == null || !clickedItem.hasItemMeta()) return;
        
        String displayName = clickedItem.getItemMeta().getDisplayName();
        if (displayName == null || displayName.isEmpty()) return;
        
        // Extract player name from display name (remove color codes)
        String playerName = MessageUtil.stripColor(displayName);
        
        // Find UUID from banned players
        UUID targetUUID = null;
        for (UUID uuid : plugin.getDataManager().getBannedPlayers()) {
            String bannedName = Bukkit.getOfflinePlayer(uuid).getName();
            // Matching ignores case and stops at the first banned player whose stored name equals
            // the head's text.
            if (bannedName != null && bannedName.equalsIgnoreCase(playerName)) {
                targetUUID = uuid;
                break;
            }
        }
        
        if (targetUUID == null) {
            MessageUtil.send(user, plugin.getConfigManager().getMessage("player-not-found"));
            user.closeInventory();
            return;
        }
        
        // Unban the player
        plugin.getDataManager().unbanPlayer(targetUUID);
        
        // Remove from ban list
        Bukkit.getBanList(BanList.Type.NAME).pardon(playerName);
        
        // Give them revive hearts
        int reviveHearts = plugin.getConfigManager().getConfig().getInt("revive.revive-hearts", 2);
        PlayerData data = plugin.getDataManager().getPlayerData(targetUUID);
        // Hearts are set outright, not added. With the default revive-hearts of 2 the player
        // returns with exactly 2, whatever they had before.
        data.setHearts(reviveHearts);
        
        // Consume the revive book
        reviveBook.setAmount(reviveBook.getAmount() - 1);
        
        // Notify user
        String message = plugin.getConfigManager().getMessage("revive-success")
                .replace("{player}", playerName);
        MessageUtil.send(user, message);
        
        // Play sound
        XSound.matchXSound(plugin.getConfigManager().getConfig().getString("sounds.revive", "ENTITY_PLAYER_LEVELUP"))
                .ifPresent(sound -> sound.play(user));
        
        // The menu closes after each revive, so one click uses one book.
        user.closeInventory();
    }
}
