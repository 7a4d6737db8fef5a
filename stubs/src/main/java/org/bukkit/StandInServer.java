// Stand-in for the game server, its ServicesManager and a Vault Economy; the start class.
package org.bukkit;

import java.io.File;
import java.util.*;
import lombok.Getter;
import me.clip.placeholderapi.PlaceholderAPI;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

@Getter
public class StandInServer implements Economy {
    final Map<String, Player> players = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final ScoreboardManager scoreboardManager = new ScoreboardManager();
    final BanList banList = new BanList();
    final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { System.out.println(ChatColor.stripColor(message)); }
        public boolean hasPermission(String name) { return true; }
    };
    private final Map<UUID, Double> balances = new HashMap<>();
    private final JavaPlugin plugin;

    public StandInServer(File folder) throws ReflectiveOperationException {
        Bukkit.server = this;
        pluginManager.getPlugins().put("Vault", this);
        pluginManager.getPlugins().put("PlaceholderAPI", new PlaceholderAPI());
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.setDataFolder(new File(folder, "plugins/" + description.get("name")));
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> plugin.getCommands().put(name, new Command()));
        ((Map<String, Map<String, ?>>) description.get("permissions")).forEach((name, permission) -> {
            // Only a default of true is honoured; Bukkit also accepts op, not op and false.
            if (Boolean.TRUE.equals(permission.get("default"))) pluginManager.getDefaultPermissions().add(name);
        });
        plugin.onEnable();
    }

    public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getUniqueId(), 0.0); }
    public void withdrawPlayer(OfflinePlayer player, double amount) { depositPlayer(player, -amount); }
    public void depositPlayer(OfflinePlayer player, double amount) { balances.merge(player.getUniqueId(), amount, Double::sum); }

    /**
     * The server acts as its own services manager.
     */
    public StandInServer getServicesManager() { return this; }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return service == Economy.class ? new RegisteredServiceProvider<>(service.cast(this)) : null;
    }

    public Player player(String name) {
        return Objects.requireNonNull(Bukkit.getPlayer(name), name + " is not online");
    }

    public boolean run(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("stop")) return false;
        // A banned name is refused with a printed line, and no login event fires as it would in
        // Bukkit.
        if (words[0].equals("join") && banList.isBanned(words[1])) System.out.println(words[1] + " is banned");
        else if (words[0].equals("join")) {
            Player player = players.computeIfAbsent(words[1].toLowerCase(), key -> new Player(words[1]));
            player.setOnline(true);
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (words.length > 1 && words[1].startsWith("/")) {
            String[] args = line.substring(line.indexOf('/') + 1).split(" +");
            CommandSender sender = words[0].equals("console") ? console : player(words[0]);
            Command command = plugin.getCommand(args[0]);
            if (command == null) sender.sendMessage("Unknown command.");
            else command.getExecutor().onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
        } else if (words.length > 1) {
            Player player = player(words[1]);
            switch (words[0]) {
                case "op" -> player.setOp(true);
                case "quit" -> player.quit();
                case "kill" -> {
                    player.setKiller(words.length > 2 ? player(words[2]) : null);
                    // The death event fires directly, without the damage that precedes a death in
                    // Bukkit.
                    pluginManager.callEvent(new PlayerDeathEvent(player));
                }
                case "use" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(Integer.parseInt(words[2]))));
                case "click" -> {
                    if (player.getOpenInventory() != null) pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2])));
                }
                case "money" -> depositPlayer(player, Double.parseDouble(words[2]));
                case "inv" -> player.print(player.getInventory() + ", max health " + player.getMaxHealth() + ", balance " + getBalance(player));
                case "papi" -> player.print(PlaceholderAPI.setPlaceholders(player, line.trim().split(" +", 3)[2]));
                case "board" -> {
                    Objective objective = player.getScoreboard().getObjective();
                    if (objective != null && objective.getDisplaySlot() == DisplaySlot.SIDEBAR) player.print(objective.getDisplayName() + " " + objective.getScores().keySet());
                }
                default -> System.out.println("Unknown verb.");
            }
        }
        return true;
    }

    public void stop() {
        plugin.onDisable();
        scheduler.cancelTasks();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        StandInServer server = new StandInServer(new File("."));
        Scanner input = new Scanner(System.in);
        boolean running = true;
        while (running && input.hasNextLine()) {
            try {
                running = server.run(input.nextLine());
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
        server.stop();
    }
}
