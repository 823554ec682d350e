// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Bukkit {
    static final Map<String, Player> players = new HashMap<>();

    public static Player getPlayer(String name) {
        return players.get(name);
    }

    /**
     * Prints to standard output, ignoring the permission Bukkit checks.
     */
    public static void broadcast(String message, String permission) {
        System.out.println(message);
    }
}
