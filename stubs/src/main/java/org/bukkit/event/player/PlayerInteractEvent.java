// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

@Getter
@RequiredArgsConstructor
public class PlayerInteractEvent {
    private final Player player;
    private final Action action;
    private final ItemStack item;
    /**
     * Just a flag, unlike Bukkit's use results.
     */
    @Setter
    private boolean cancelled;
}
