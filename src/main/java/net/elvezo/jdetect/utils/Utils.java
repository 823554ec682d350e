/*
 * Builds alert text from the configured template when messages are enabled and broadcasts it only
 * to holders of jdetect.notify. The template's & colour codes are translated before broadcasting.
 */
package net.elvezo.jdetect.utils;

import net.elvezo.jdetect.JDetect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {

    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }


    public static void notify(Player player, int clicks, JDetect.ClickType type) {
        if (JDetect.getInstance().getConfig().getBoolean("messages-enabled")) {
            String message = JDetect.getInstance().getConfig().getString("notification-message");
            // The type name becomes %TYPE%, for example CONSISTENCY, followed by the count and the
            // player name in that order.
            message = replace(message, type.toString().toUpperCase(), "%TYPE%");
            message = replace(message,String.valueOf(clicks), "%CLICKS%");
            message = replace(message, player.getName(), "%PLAYER%");
            Bukkit.broadcast(color(message), "jdetect.notify");
        }
    }

    private static String replace(String toReplace, String newString, String target) {
        // Replaces every occurrence of target and returns the text unchanged when target is
        // absent.
        if(toReplace.contains(target)) toReplace = toReplace.replace(target, newString);
        return toReplace;
    }

}
