/*
 * Builds the heart and revive book items and recognises them by comparing a stack with a freshly
 * built one through isSimilar, which ignores stack size. The plugin passed to the constructor is
 * not kept.
 */
package com.peltara.managers;

import com.peltara.LifeStealCore;
import com.peltara.libs.com.cryptomorin.xseries.XMaterial;
import com.peltara.utils.ItemBuilder;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;

public class ItemManager {

    public ItemManager(LifeStealCore plugin) {
    }

    public ItemStack createHeartItem(int amount) {
        ItemStack item = new ItemBuilder(XMaterial.RED_DYE.parseItem())
                .setName("&c&lHeart")
                .setLore(Arrays.asList("&7Right-click to gain a heart"))
                .build();
        // The amount is set after building, so isHeartItem's one-item copy still matches a stack
        // of any size.
        item.setAmount(amount);
        return item;
    }

    public ItemStack createReviveBook() {
        return new ItemBuilder(XMaterial.ENCHANTED_BOOK.parseItem())
                .setName("&d&lRevive Book")
                .setLore(Arrays.asList("&7Right-click to revive an eliminated player"))
                .build();
    }

    public boolean isHeartItem(ItemStack item) {
        return createHeartItem(1).isSimilar(item);
    }

    public boolean isReviveBook(ItemStack item) {
        return createReviveBook().isSimilar(item);
    }
}
