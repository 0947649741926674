/*
 * Rewrites each uncancelled chat message so that ampersand codes become section-sign formatting
 * codes, then drops the original and rebroadcasts the result with a green prefix and the sender's
 * display name. onChat rebuilds the two parallel code lists, runs Check, then reads the
 * outputMessage and outputMessageSize fields that Check leaves behind, so those fields hold
 * meaningful values only right after Check. A message with no visible characters once codes and
 * spaces are discounted is swallowed rather than broadcast.
 */
package fr.ElsaVio.ColoredChat.Server;

import fr.ElsaVio.ColoredChat.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListener implements Listener {

    private main main;
    public ChatListener(main main){
        this.main = main;
    }

    /**
     * Index i of ColorSend is the typed code that gets replaced by index i of ColorShow, so both
     * lists must keep the same length and order.
     */
    private ArrayList<String> ColorSend = new ArrayList<>();
    private ArrayList<String> ColorShow = new ArrayList<>();
    private String outputMessage;
    private int outputMessageSize;

    @EventHandler
    public void onChat(PlayerChatEvent event){

        // Respects another listener's cancellation: the message is left alone and not rebroadcast.
        if(event.isCancelled()){
            return;
        }
        Player player = event.getPlayer();
        String message = event.getMessage();

        CreateColorList();

        Check(message);

        // Cancelled even when nothing is broadcast, so an empty message or one like "&4 &c" (4 - 4
        // = 0 visible characters) vanishes entirely.
        event.setCancelled(true);

        if(outputMessageSize != 0){
            Bukkit.broadcastMessage("§2>> §f" + player.getDisplayName() + ": " + outputMessage);
        }
    }

    public void Check(String message){

        outputMessage = message;
        // Counts non-space characters, then takes 2 off for each code found; "&4hi&4" gives
        // 6 - 4 = 2.
        outputMessageSize = message.replace(" ","").length();

        for(int i = 0;i < ColorSend.size();i++){

            if(outputMessage.contains(ColorSend.get(i))){
                // Removing one code shortens the string by 2 per occurrence, so every repeat of
                // the same code is discounted.
                outputMessageSize -= outputMessage.length() - outputMessage.replace(ColorSend.get(i), "").length();
                outputMessage = outputMessage.replace(ColorSend.get(i),ColorShow.get(i));
            }
        }
    }

    public void CreateColorList(){

        ColorSend.clear();
        ColorShow.clear();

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
        ColorSend.add("&0");
        ColorSend.add("&r");
        ColorSend.add("&l");
        ColorSend.add("&o");
        ColorSend.add("&n");
        ColorSend.add("&m");
        ColorSend.add("&k");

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
        ColorShow.add("§k");
    }
}
