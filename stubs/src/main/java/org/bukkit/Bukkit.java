// Stand-in for Bukkit's Bukkit, Server and PluginManager, and a server whose console README tells.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final Set<String> players = new HashSet<>();
    private static final List<Listener> listeners = new ArrayList<>();

    public interface Server {
        PluginManager getPluginManager();
    }

    public interface PluginManager {
        void registerEvents(Listener listener, JavaPlugin plugin);
    }

    public static Server getServer() {
        // Ignores the plugin argument, whereas Bukkit ties each listener to its plugin.
        return () -> (listener, plugin) -> listeners.add(listener);
    }

    public static Player[] getOfflinePlayers() {
        return players.stream().map(name -> new Player(name, true)).toArray(Player[]::new);
    }

    public static CommandSender getConsoleSender() {
        return () -> "CONSOLE";
    }

    /**
     * Bukkit has no main; this loads plugin.yml's main class, then turns stdin lines into join and
     * quit events or commands.
     */
    public static void main(String[] args) throws Exception {
        players.clear();
        listeners.clear();
        JavaPlugin plugin = (JavaPlugin) Class.forName(new Yaml().<Map<String, String>>load(
                Bukkit.class.getResourceAsStream("/plugin.yml")).get("main")).getConstructor().newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            if (words[0].equals("join")) {
                call(new PlayerJoinEvent(new Player(words[1], !players.add(words[1]))));
            } else if (words[0].equals("quit")) {
                call(new PlayerQuitEvent(new Player(words[1], true)));
            } else if (words.length > 1) {
                CommandSender sender = words[0].equals("console") ? getConsoleSender() : new Player(words[0], true);
                plugin.onCommand(sender, () -> words[1], words[1], Arrays.copyOfRange(words, 2, words.length));
            }
        }
        plugin.onDisable();
    }

    private static void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
