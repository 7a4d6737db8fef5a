/*
 * Shows a 27-slot shop menu in which a player buys or sells one heart for Vault money. The
 * constructor builds the inventory and registers the instance as a listener. Clicks in this
 * inventory are cancelled and routed by raw slot to buy (11), sell (15) or close (22). Closing it
 * unregisters the listener, so each opened menu stops receiving events. Prices are read from
 * config when the items are drawn and again on each click.
 */
package com.peltara.guis;

import com.peltara.LifeStealCore;
import com.peltara.libs.com.cryptomorin.xseries.XMaterial;
import com.peltara.libs.com.cryptomorin.xseries.XSound;
import com.peltara.utils.ItemBuilder;
import com.peltara.utils.MessageUtil;

import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HeartShopGUI implements Listener {
    
    private final LifeStealCore plugin;
    private final Inventory inventory;
    
    public HeartShopGUI(LifeStealCore plugin) {
        this.plugin = plugin;
        String title = MessageUtil.colorize(plugin.getConfigManager().getConfig().getString("shop.gui-title", "&c&lHeart Shop"));
        // A null holder and 27 slots give a plain three-row chest; the title comes from
        // shop.gui-title with color codes applied.
        this.inventory = Bukkit.createInventory(null, 27, title);
        setupItems();
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    
    private void setupItems() {
        // These prices only fill the lore text; handleBuy and handleSell read the config again
        // when charging.
        double buyPrice = plugin.getConfigManager().getConfig().getDouble("shop.buy-price", 1000.0);
        double sellPrice = plugin.getConfigManager().getConfig().getDouble("shop.sell-price", 500.0);
        
        ItemStack buyItem = new ItemBuilder(XMaterial.EMERALD.parseItem())
                .setName("&a&lBuy 1 Heart")
                .setLore(Arrays.asList(
                        "&7Price: &e$" + buyPrice,
                        "",
                        "&e&lCLICK TO BUY"
                ))
                .build();
        
        ItemStack sellItem = new ItemBuilder(XMaterial.REDSTONE.parseItem())
                .setName("&c&lSell 1 Heart")
                .setLore(Arrays.asList(
                        "&7Price: &e$" + sellPrice,
                        "",
                        "&e&lCLICK TO SELL"
                ))
                .build();
        
        ItemStack closeItem = new ItemBuilder(XMaterial.BARRIER.parseItem())
                .setName("&c&lClose")
                .setLore(Arrays.asList("&7Click to close"))
                .build();
        
        // These three slots must match the raw slot numbers tested in onInventoryClick, or clicks
        // would reach the wrong action.
        inventory.setItem(11, buyItem);
        inventory.setItem(15, sellItem);
        inventory.setItem(22, closeItem);
    }
    
    public Inventory getInventory() {
        return inventory;
    }
    
    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        // Compared against this instance's own inventory, so closing a different shop menu does
        // not unregister this listener.
        if (event.getInventory().equals(inventory)) HandlerList.unregisterAll(this);
    }
    
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!event.getInventory().equals(inventory)) return;
        
        // Every click in this menu is cancelled, so its display items cannot be taken or moved.
        event.setCancelled(true);
        
        if (!(event.getWhoClicked() instanceof Player)) return;
        
        Player player = (Player) event.getWhoClicked();
        // Raw slot so clicks in the player's own inventory don't match shop slots
        int slot = event.getRawSlot();
        
        if (slot == 11) {
            // Buy
            handleBuy(player);
        } else if (slot == 15) {
            // Sell
            handleSell(player);
        } else if (slot == 22) {
            // Close
            player.closeInventory();
        }
    }
    
    private void handleBuy(Player player) {
        Economy economy = plugin.getEconomy();
        // Without an economy provider the click does nothing and sends no message.
        if (economy == null) return;
        
        double price = plugin.getConfigManager().getConfig().getDouble("shop.buy-price", 1000.0);
        
        // Funds are checked before the heart cap, so a player who is short of money gets the funds
        // message even when already at the maximum.
        if (economy.getBalance(player) < price) {
            String message = plugin.getConfigManager().getMessage("shop-insufficient-funds")
                    .replace("{price}", String.valueOf(price));
            MessageUtil.send(player, message);
            XSound.ENTITY_VILLAGER_NO.play(player);
            return;
        }
        
        int currentHearts = plugin.getHeartManager().getHearts(player);
        // With the default maximum of 20, a player at 19 hearts can buy one, but a player at 20 is
        // refused.
        int maxHearts = plugin.getConfigManager().getConfig().getInt("hearts.maximum", 20);
        
        if (currentHearts >= maxHearts) {
            MessageUtil.send(player, plugin.getConfigManager().getMessage("max-hearts-reached"));
            XSound.ENTITY_VILLAGER_NO.play(player);
            return;
        }
        
        // Money is taken and then one heart is added, only after both checks have passed.
        economy.withdrawPlayer(player, price);
        plugin.getHeartManager().addHearts(player, 1);
        
        String message = plugin.getConfigManager().getMessage("shop-bought")
                .replace("{amount}", "1")
                .replace("{price}", String.valueOf(price));
        MessageUtil.send(player, message);
        
        // The sound name comes from config; matchXSound yields an Optional, so an unknown name
        // plays nothing instead of failing.
        XSound.matchXSound(plugin.getConfigManager().getConfig().getString("sounds.purchase", "ENTITY_EXPERIENCE_ORB_PICKUP"))
                .ifPresent(sound -> sound.play(player));
        
        // The menu closes after a purchase, so each opening allows one purchase.
        player.closeInventory();
    }
    
    private void handleSell(Player player) {
        Economy economy = plugin.getEconomy();
        if (economy == null) return;
        
        int currentHearts = plugin.getHeartManager().getHearts(player);
        // Selling uses the same floor as withdrawing. The check uses <=, so with a minimum of 1 a
        // player with 2 hearts can sell down to 1, but a player with 1 cannot sell.
        int minHearts = plugin.getConfigManager().getConfig().getInt("withdraw.minimum-hearts", 1);
        
        if (currentHearts <= minHearts) {
            MessageUtil.send(player, plugin.getConfigManager().getMessage("shop-cannot-sell"));
            XSound.ENTITY_VILLAGER_NO.play(player);
            return;
        }
        
        double price = plugin.getConfigManager().getConfig().getDouble("shop.sell-price", 500.0);
        
        // Money is paid out, then one heart is removed; no balance check is needed because the
        // shop pays the player.
        economy.depositPlayer(player, price);
        plugin.getHeartManager().removeHearts(player, 1);
        
        String message = plugin.getConfigManager().getMessage("shop-sold")
                .replace("{amount}", "1")
                .replace("{price}", String.valueOf(price));
        MessageUtil.send(player, message);
        
        XSound.matchXSound(plugin.getConfigManager().getConfig().getString("sounds.purchase", "ENTITY_EXPERIENCE_ORB_PICKUP"))
                .ifPresent(sound -> sound.play(player));
        
        // The menu closes after each sale, matching the buy path.
        player.closeInventory();
    }
}
