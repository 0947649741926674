/*
 * Answers the color command from a player with a single legend message of the chat formatting
 * codes. MsgCreate resets the header and both lists, then joins the lists index by index so each
 * typed code appears after the formatting it selects. The result stays in the message field, which
 * onCommand then sends.
 */
package fr.ElsaVio.ColoredChat.cmd.client;

import fr.ElsaVio.ColoredChat.main;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ColorCommand implements CommandExecutor {

    private main main;
    public ColorCommand(main main){
        this.main = main;
    }

    private ArrayList<String> ColorSend = new ArrayList<>();
    private ArrayList<String> ColorShow =  new ArrayList<>();
    private String message = "§2>> §6ColoredChat color code :\n";

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){

        // Non-player senders get no reply, yet true is still returned so no usage text appears.
        if(sender instanceof Player && label.equalsIgnoreCase("color")) {

            Player player = (Player)sender;
            MsgCreate();
            player.sendMessage(message);
        }
        return true;
    }

    public void MsgCreate(){

        ColorSend.clear();
        ColorShow.clear();
        // Resetting the header first keeps a repeated command from appending a second legend onto
        // the first.
        message = "§2>> §6ColoredChat color code :\n";

        ColorSend.add("&4");
        ColorSend.add("&c");
        ColorSend.add("&6");
        ColorSend.add("&e");
        ColorSend.add("&2");
        ColorSend.add("&a");
        ColorSend.add("&b");
        ColorSend.add("&3");
        ColorSend.add("&1");
        ColorSend.add("&9");
        ColorSend.add("&d");
        ColorSend.add("&5");
        ColorSend.add("&f");
        ColorSend.add("&7");
        ColorSend.add("&8");
        // Some entries carry extra text: the newline after &0 starts a second line, and each style
        // entry ends with §r so its style does not spill onto the next code.
        ColorSend.add("&0" + "\n");
        ColorSend.add("&r"  + " : reset");
        ColorSend.add("&l§r");
        ColorSend.add("&o§r");
        ColorSend.add("&n§r");
        ColorSend.add("&m§r");
        ColorSend.add(" : §k!!");

        ColorShow.add("§4");
        ColorShow.add("§c");
        ColorShow.add("§6");
        ColorShow.add("§e");
        ColorShow.add("§2");
        ColorShow.add("§a");
        ColorShow.add("§b");
        ColorShow.add("§3");
        ColorShow.add("§1");
        ColorShow.add("§9");
        ColorShow.add("§d");
        ColorShow.add("§5");
        ColorShow.add("§f");
        ColorShow.add("§7");
        ColorShow.add("§8");
        ColorShow.add("§0");
        ColorShow.add("§r");
        ColorShow.add("§l");
        ColorShow.add("§o");
        ColorShow.add("§n");
        ColorShow.add("§m");
        // This last pair swaps roles: together they give the literal &k, then a colon and "!!"
        // drawn in the §k style.
        ColorShow.add(" &k"  );

        // Index 0, for example, appends "§4 &4", so the player sees &4 written in the formatting
        // it selects.
        for(int i = 0;i < ColorSend.size();i++){
            message = message + ColorShow.get(i) + " " + ColorSend.get(i);
        }
    }
}
