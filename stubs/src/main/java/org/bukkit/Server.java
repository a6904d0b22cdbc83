// Stand-in for the Bukkit server, the host that runs the plug-in; not the real server. It loads
// plugins/*.jar by their plugin.yml and keeps players, ops, commands, events and a tick scheduler,
// driven by console lines from standard input (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(ChatColor.stripColor(message));
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    private static final class Task {
        private final Runnable runnable;
        private final long period;
        private long next;

        private Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    /** A server whose plug-ins keep their data in folder/plugins. */
    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            try {
                server.execute(line);
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
        server.stop();
    }

    /** Makes the plug-in whose plugin.yml the loader holds, registers its commands and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map<Object, Object>) description.getOrDefault("commands", Map.of())).keySet()) {
            commands.put(name.toString().toLowerCase(), new Command(name.toString()));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** Runs one console line. */
    public void execute(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> {
                Player player = new Player(words[1]);
                players.put(words[1], player);
                // An unset join message stays null here and nothing is shown, whereas Bukkit fills
                // in the server's default join line first.
                PlayerJoinEvent event = new PlayerJoinEvent(player);
                pluginManager.callEvent(event);
                show(event.getJoinMessage());
            }
            case "quit" -> {
                PlayerQuitEvent event = new PlayerQuitEvent(online(words[1]));
                pluginManager.callEvent(event);
                show(event.getQuitMessage());
                players.remove(words[1]);
            }
            case "move" -> pluginManager.callEvent(new PlayerMoveEvent(online(words[1])));
            case "hit" -> {
                Player victim = online(words[2]);
                double damage = Double.parseDouble(words[3]);
                // A dead player takes no hits; the damage lands after the event.
                if (victim.getHealth() > 0) {
                    pluginManager.callEvent(new EntityDamageByEntityEvent(online(words[1]), victim, damage));
                    victim.setHealth(Math.max(0, victim.getHealth() - damage));
                }
            }
            case "respawn" -> online(words[1]).setHealth(20);
            case "op" -> ops.add(words[1]);
            case "tick" -> tick(Integer.parseInt(words[1]));
            default -> {
                if (words[0].startsWith("/")) {
                    dispatch(console, words);
                } else if (words.length > 1 && words[1].startsWith("/")) {
                    dispatch(online(words[0]), Arrays.copyOfRange(words, 1, words.length));
                } else {
                    System.out.println("Unknown command");
                }
            }
        }
    }

    private Player online(String name) {
        if (!players.containsKey(name)) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return players.get(name);
    }

    private void show(String message) {
        if (message != null) {
            System.out.println(ChatColor.stripColor(message));
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        Command command = commands.get(label.toLowerCase());
        if (command == null || command.getExecutor() == null) {
            System.out.println("Unknown command");
            return;
        }
        try {
            command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Lets count ticks pass, running each task that is due. */
    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            tick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.next == tick) {
                    task.next += task.period;
                    try {
                        task.runnable.run();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void schedule(Runnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, tick + Math.max(delay, 1), period));
    }

    /** Disables the plug-ins. */
    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /**
     * A plain map lookup, so the name must match exactly, including case, unlike Bukkit, which
     * ignores case.
     */
    public Player getPlayerExact(String name) {
        return players.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        // A copy taken at the moment of the call, whereas Bukkit's getOnlinePlayers gives a live,
        // read-only view.
        return new ArrayList<>(players.values());
    }

    public boolean isOp(String name) {
        return ops.contains(name);
    }
}
