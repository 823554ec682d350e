/*
 * Tallies left clicks per player name and, on each run, treats each tally as that second's click
 * count. addClick increments the tallies between runs. run appends each online player's tally to a
 * history list and flags counts above the configured limit. On runs where the shared counter
 * reaches a multiple of the configured seconds, run checks whether the history stayed unchanged
 * and then clears it. Tallies of online players are removed once read, so the next second counts
 * from zero.
 */
package net.elvezo.jdetect.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.elvezo.jdetect.JDetect;
import net.elvezo.jdetect.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ClickCheckTask extends BukkitRunnable {
    private Map<String,Integer> clicks;

    private Map<String, List<Integer>> previousClicks;

    private int counter;

    private int notifyClicks;

    private int seconds;

    public ClickCheckTask() {
        clicks = new HashMap<>();
        previousClicks = new HashMap<>();
        notifyClicks = JDetect.getInstance().getConfig().getInt("clicks-to-notify");
        // Used as a modulus in run, so it must be nonzero.
        seconds = JDetect.getInstance().getConfig().getInt("consistency-check-seconds");
    }


    @Override
    public void run() {
        for(Iterator<String> it = clicks.keySet().iterator(); it.hasNext();) {
            String name = it.next();
            Player player = Bukkit.getPlayer(name);
            // A name with no online player keeps its tally in the map, because it skips the
            // removal at the end.
            if(player == null) continue;
            if(!clicks.containsKey(name)) continue;
            List<Integer> oldClicks = previousClicks.containsKey(name) ? previousClicks.get(name) : new ArrayList<>();
            int currentClicks = clicks.get(name);
            oldClicks.add(currentClicks);
            previousClicks.put(name, oldClicks);
            // The counter is shared by all players, so the check fires on the same runs for
            // everyone. For example, with seconds 5 it fires on runs 0, 5 and 10, giving histories
            // of up to five samples.
            if(counter % seconds == 0) {
                // flag players whose clicks per second stayed identical over the check period
                boolean isSame = true;
                for(int i = oldClicks.size()-1; i > 0; i--) {
                    if(oldClicks.get(i) != oldClicks.get(i-1)) isSame = false;
                }
                // Needs at least two samples and a first sample above 3. For example, history
                // [5,5,5] flags, while [5,5,6] and [2,2,2] do not.
                if(isSame && oldClicks.size() > 1 && oldClicks.get(0) > 3) {
                    Utils.notify(player, currentClicks, JDetect.ClickType.CONSISTENCY);
                }
                previousClicks.remove(name);
            }
            if (currentClicks > notifyClicks) {
                Utils.notify(player, currentClicks, JDetect.ClickType.SPEED);
            }
            it.remove();
        }
        counter++;
    }

    public void addClick(Player player) {
        if(!clicks.containsKey(player.getName())) clicks.put(player.getName(), 1);
        else clicks.put(player.getName(), clicks.get(player.getName()) + 1);
    }
}
