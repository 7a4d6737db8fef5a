// Stand-in for Bukkit's PlayerJoinEvent.
package org.bukkit.event.player;

@lombok.Getter
@lombok.RequiredArgsConstructor
public class PlayerJoinEvent {
    private final org.bukkit.entity.Player player;
}
