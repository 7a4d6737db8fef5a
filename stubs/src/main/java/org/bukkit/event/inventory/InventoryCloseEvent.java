// Stand-in for Bukkit's InventoryCloseEvent.
package org.bukkit.event.inventory;

@lombok.Getter
@lombok.RequiredArgsConstructor
public class InventoryCloseEvent {
    /**
     * Carries no player, unlike Bukkit's getPlayer().
     */
    private final org.bukkit.inventory.Inventory inventory;
}
