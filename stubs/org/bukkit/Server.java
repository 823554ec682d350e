// Stand-in for a Bukkit server that runs the plug-in on clicks read from standard input.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.LongConsumer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();

    private final List<LongConsumer> tasks = new ArrayList<>();

    private long tick;

    public static void main(String[] args) throws Exception {
        Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        Server server = new Server();
        plugin.init(server, yml.get("name"));
        plugin.onEnable();
        server.run(1);
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            String[] words = in.nextLine().split(" ");
            if (words.length < 3) server.run(20);
            else for (int i = Integer.parseInt(words[2]); i > 0; i--) server.fire(new PlayerInteractEvent(Bukkit.players.computeIfAbsent(words[0], Player::new), Action.valueOf(words[1])));
        }
        server.run(20);
    }

    private void run(int ticks) {
        for (int i = 0; i < ticks; i++, tick++) tasks.forEach(task -> task.accept(tick));
    }

    private void fire(Object event) throws Exception {
        for (Listener listener : listeners) for (var method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
        }
    }

    public void runTaskTimer(Runnable task, long delay, long period) {
        long first = tick + delay;
        tasks.add(t -> { if (t >= first && (t - first) % period == 0) task.run(); });
    }

    /**
     * Returns the server itself, where Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }
}
