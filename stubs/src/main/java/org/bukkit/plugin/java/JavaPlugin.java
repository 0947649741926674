// Stand-in for the Bukkit API: the base class of a plug-in, which the stand-in server enables and disables.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** The command of that name declared in plugin.yml, or null. */
    public Command getCommand(String name) {
        return getServer().getCommand(name);
    }
}
