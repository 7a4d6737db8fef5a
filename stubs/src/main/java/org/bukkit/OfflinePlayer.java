// Stand-in for Bukkit's OfflinePlayer.
package org.bukkit;

@lombok.Getter
@lombok.RequiredArgsConstructor
public class OfflinePlayer {
    private final java.util.UUID uniqueId;
    private final String name;
}
