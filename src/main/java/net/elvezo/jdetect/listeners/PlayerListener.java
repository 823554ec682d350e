/*
 * Feeds each left click in the air into the plugin's shared click check task and ignores every
 * other interaction.
 */
package net.elvezo.jdetect.listeners;

import net.elvezo.jdetect.JDetect;
import net.elvezo.jdetect.task.ClickCheckTask;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerListener implements Listener {

    private ClickCheckTask task;

    public PlayerListener() {
        // The task must already exist when this runs, so the listener is registered only after
        // onEnable creates it.
        task = JDetect.getInstance().getTask();
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        if (e.getAction() != Action.LEFT_CLICK_AIR) return;
        task.addClick(e.getPlayer());
    }
}
