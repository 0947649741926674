// Stand-in for the Bukkit server: loads one plug-in from its plugin.yml, takes lines from stdin
// ("Name: text" is that player's, any other the console's) and prints each message delivered.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private static final Pattern PLAYER_LINE = Pattern.compile("(\\w+): (.*)");

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender() {};
    private final JavaPlugin plugin;

    /** Reads plugin.yml from the class path, creates its main class and enables it. */
    public Server() throws ReflectiveOperationException {
        ClassLoader loader = getClass().getClassLoader();
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, ?> declared = (Map<String, ?>) description.getOrDefault("commands", Map.of());
        declared.keySet().forEach(name -> commands.put(name, new Command()));
        Bukkit.server = this;
        Class<?> main = Class.forName((String) description.get("main"), true, loader);
        plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
    }

    /** Runs one input line: a command, or a player's chat (the player joins on their first line). */
    public void line(String line) throws ReflectiveOperationException {
        CommandSender sender = console;
        Matcher playerLine = PLAYER_LINE.matcher(line);
        if (playerLine.matches()) {
            sender = players.computeIfAbsent(playerLine.group(1), Player::new);
            line = playerLine.group(2);
        }
        if (line.startsWith("/")) {
            String[] words = line.substring(1).split(" ");
            Command command = commands.get(words[0]);
            if (command != null && command.getExecutor() != null) {
                String[] args = Arrays.copyOfRange(words, 1, words.length);
                command.getExecutor().onCommand(sender, command, words[0], args);
            }
        } else if (sender instanceof Player) {
            PlayerChatEvent chat = new PlayerChatEvent((Player) sender, line);
            pluginManager.callEvent(chat);
            if (!chat.isCancelled()) {
                broadcastMessage("<" + chat.getPlayer().getName() + "> " + line);
            }
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    /** Starts the server with the plug-in on the class path; "stop" or end of input stops it. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            server.line(line);
        }
        server.stop();
    }
}
