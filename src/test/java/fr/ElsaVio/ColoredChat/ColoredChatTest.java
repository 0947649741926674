/*
 * Runs the plug-in end to end. Each test builds a fresh Server, which reads plugin.yml and enables
 * the plug-in's main class, then feeds it input lines through run. Every message a player receives
 * is printed as "[Name] text", so tests compare the captured System.out against the expected
 * deliveries.
 */
package fr.ElsaVio.ColoredChat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.ElsaVio.ColoredChat.cmd.client.ColorCommand;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ColoredChatTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // Redirecting before the Server is built means text printed while the plug-in is enabled
        // also lands in out, which the first test checks.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        server = new Server();
    }

    private String run(String... lines) throws Exception {
        // Clearing first makes each call return only its own lines' output.
        out.reset();
        for (String line : lines) {
            server.line(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enablesWithListenerAndColorCommandThenDisables() throws Exception {
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("ColoredChat v_1.0 is now enable !"));
        assertInstanceOf(ColorCommand.class, server.getCommand("color").getExecutor());
        // Even plain chat is cancelled and rebroadcast with the listener's prefix, not in the
        // "<Alice> hi" form.
        assertEquals("[Alice] §2>> §fAlice: hi\n", run("Alice: hi"));
        server.stop();
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("ColoredChat v_1.0 is now disable !"));
    }

    @Test
    void chatIsRebroadcastWithCodesUnlessOnlyCodes() throws Exception {
        // Bob joins on his first line, so later broadcasts reach Bob then Alice, in join order.
        run("Bob: hi");
        String colored = "§2>> §fAlice: §4hello §lworld\n";
        assertEquals("[Bob] " + colored + "[Alice] " + colored, run("Alice: &4hello &lworld"));
        // "&4 " counts 2 non-space characters and loses 2 for the code, so nothing is sent.
        assertEquals("", run("Alice: &4 "));
        PlayerChatEvent muted = new PlayerChatEvent(new Player("Alice"), "hi");
        muted.setCancelled(true);
        server.getPluginManager().callEvent(muted);
        // out is not reset here; it is empty only because the previous run printed nothing.
        assertEquals("", out.toString(StandardCharsets.UTF_8));
    }

    @Test
    void colorListReachesPlayerOnlyAndStaysTheSame() throws Exception {
        String list = run("Alice: /color");
        assertTrue(list.startsWith("[Alice] §2>> §6ColoredChat color code :\n"));
        assertTrue(list.contains("§4 &4") && list.contains("§r &r : reset"));
        assertEquals(list, run("Alice: /color"));
        assertEquals("", run("/color"));
    }

    @Test
    void repeatedCodesAreAllReplacedAndCounted() throws Exception {
        // "&kx&kx" counts 6 and loses 4 for two codes, leaving 2, so it is sent.
        assertEquals("[Alice] §2>> §fAlice: §kx§kx\n", run("Alice: &kx&kx"));
        assertEquals("", run("Alice: &4&4"));
    }
}
