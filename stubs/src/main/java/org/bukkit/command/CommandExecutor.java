// Stand-in for the Bukkit API: runs a command for its sender, with the label typed and the args.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
