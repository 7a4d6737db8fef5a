// Stand-in for Bukkit's RegisteredServiceProvider.
package org.bukkit.plugin;

@lombok.Getter
@lombok.RequiredArgsConstructor
public class RegisteredServiceProvider<T> {
    private final T provider;
}
