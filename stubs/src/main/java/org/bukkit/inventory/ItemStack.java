// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.Objects;
import lombok.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@RequiredArgsConstructor
public class ItemStack {
    private final Material type;
    @Getter @Setter
    private int amount = 1;
    @Setter
    private ItemMeta itemMeta;

    public boolean hasItemMeta() { return itemMeta != null; }
    public ItemMeta getItemMeta() { return itemMeta != null ? itemMeta : new ItemMeta(); }

    /**
     * Compares only type and display name; Bukkit compares all meta too.
     */
    public boolean isSimilar(ItemStack other) {
        return other != null && other.type == type && Objects.equals(other.getItemMeta().getDisplayName(), getItemMeta().getDisplayName());
    }

    public String toString() { return amount + " " + type + (itemMeta == null ? "" : " " + itemMeta.getDisplayName()); }
}
