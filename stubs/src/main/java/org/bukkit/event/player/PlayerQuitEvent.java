// Stand-in for Bukkit's PlayerQuitEvent.
package org.bukkit.event.player;

@lombok.Getter
@lombok.RequiredArgsConstructor
public class PlayerQuitEvent {
    private final org.bukkit.entity.Player player;
}
