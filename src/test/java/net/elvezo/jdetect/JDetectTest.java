/*
 * Runs the plug-in end to end through the stub Server: each test writes an optional config, feeds
 * lines of player, action and click count on standard input, and compares the broadcasts printed
 * to standard output.
 */
package net.elvezo.jdetect;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Test;

public class JDetectTest {
    private static final Path CONFIG = Path.of("plugins/JDetect/config.yml");

    /**
     * Deleting the config first means a null config runs on the bundled defaults; capturing as
     * UTF-8 keeps the § colour sign intact for comparison.
     */
    private String run(String config, String input) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        if (config != null) Files.writeString(CONFIG, config);
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(null);
        return out.toString("UTF-8");
    }

    @Test
    public void config() throws Exception {
        run(null, "");
        // Lowers every value of 20 in the default config to 5, so 6 clicks are expected to fail
        // SPEED.
        String config = Files.readString(CONFIG).replace(": 20", ": 5");
        assertEquals("§cSteve §7failed SPEED (6 CPS)\n", run(config, "Steve LEFT_CLICK_AIR 6\n"));
        assertEquals(config, Files.readString(CONFIG));
    }

    @Test
    public void speed() throws Exception {
        assertEquals("§cSteve §7failed SPEED (21 CPS)\n", run(null, "Steve LEFT_CLICK_AIR 21\nAlex LEFT_CLICK_AIR 20\nBob LEFT_CLICK_BLOCK 30\n"));
    }

    @Test
    public void consistency() throws Exception {
        // A blank line advances 20 ticks, so Steve clicks 6 in each of four seconds while Alex
        // starts at 9.
        String seconds = "\nSteve LEFT_CLICK_AIR 6\nAlex LEFT_CLICK_AIR 6\n".repeat(3);
        assertEquals("§cSteve §7failed CONSISTENCY (6 CPS)\n", run(null, "Steve LEFT_CLICK_AIR 6\nAlex LEFT_CLICK_AIR 9\n" + seconds + "Bob LEFT_CLICK_AIR 6\n"));
    }

    @Test
    public void messagesDisabled() throws Exception {
        assertEquals("", run("clicks-to-notify: 1\nconsistency-check-seconds: 1\nmessages-enabled: false\n", "Steve LEFT_CLICK_AIR 9\n"));
    }
}
