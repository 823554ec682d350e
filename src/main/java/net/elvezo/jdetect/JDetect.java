/*
 * Starts the click checker on enable. It stores a static instance, starts a click check task that
 * repeats every 20 ticks, registers the left-click listener and then writes the default config.
 */
package net.elvezo.jdetect;

import net.elvezo.jdetect.listeners.PlayerListener;
import net.elvezo.jdetect.task.ClickCheckTask;

import org.bukkit.plugin.java.JavaPlugin;

public class JDetect extends JavaPlugin {

    private static JDetect instance;

    private ClickCheckTask task;

    @Override
    public void onEnable() {
        // The instance is set first because the task's constructor reads config through
        // getInstance, and the listener fetches the task from it.
        instance = this;
        task = new ClickCheckTask();
        task.runTaskTimer(this, 0L, 20L);
        getServer().getPluginManager().registerEvents(new PlayerListener(), this);
        saveDefaultConfig();
    }


    public static JDetect getInstance() {
        return instance;
    }

    public ClickCheckTask getTask() {
        return task;
    }

    public enum ClickType { CONSISTENCY, SPEED }
}
