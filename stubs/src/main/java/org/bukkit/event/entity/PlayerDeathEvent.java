// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

@lombok.Getter
@lombok.RequiredArgsConstructor
public class PlayerDeathEvent {
    private final org.bukkit.entity.Player entity;
}
