// Stand-in for the relocated XSeries XMaterial.
package com.peltara.libs.com.cryptomorin.xseries;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public enum XMaterial {
    /**
     * Only six constants, unlike the full XSeries list.
     */
    BARRIER, EMERALD, ENCHANTED_BOOK, PLAYER_HEAD, RED_DYE, REDSTONE;

    public ItemStack parseItem() { return new ItemStack(Material.valueOf(name())); }
}
