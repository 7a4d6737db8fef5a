// Stand-in for Bukkit's Inventory: an item of amount 0 leaves its slot empty.
package org.bukkit.inventory;

@lombok.RequiredArgsConstructor
public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    public ItemStack getItem(int slot) {
        ItemStack item = items[slot];
        return item == null || item.getAmount() < 1 ? null : item;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < items.length; slot++) {
            if (getItem(slot) == null) return slot;
        }
        return -1;
    }

    /**
     * Uses the first empty slot or drops the item; Bukkit merges stacks and returns leftovers.
     */
    public void addItem(ItemStack item) {
        int slot = firstEmpty();
        if (slot >= 0) items[slot] = item;
    }

    public String toString() {
        String text = title + ":";
        for (int slot = 0; slot < items.length; slot++) {
            if (getItem(slot) != null) text += " [" + slot + "] " + items[slot];
        }
        return text;
    }
}
