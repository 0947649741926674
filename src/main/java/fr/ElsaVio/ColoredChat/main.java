/*
 * Plugin entry point. On enable it prints a banner to standard output, registers ChatListener for
 * chat events and installs ColorCommand as the executor of the color command, handing each this
 * plugin instance. On disable it only prints a closing banner.
 */
package fr.ElsaVio.ColoredChat;

import fr.ElsaVio.ColoredChat.Server.ChatListener;
import fr.ElsaVio.ColoredChat.cmd.client.ColorCommand;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    public void onEnable() {

        System.out.println("\n#########################################\n" +
                           "##                                     ##\n" +
                           "##  ColoredChat v_1.0 is now enable !  ##\n" +
                           "##                                     ##\n" +
                           "#########################################\n");

        // A fresh listener with its own code lists is created on every enable.
        getServer().getPluginManager().registerEvents(new ChatListener(this), this);
        getCommand("color").setExecutor(new ColorCommand(this));
    }

    public void onDisable() {

        System.out.println("\n##########################################\n" +
                           "##                                      ##\n" +
                           "##  ColoredChat v_1.0 is now disable !  ##\n" +
                           "##                                      ##\n" +
                           "##########################################\n");
    }
}
