// Stand-in for the Bukkit API: a player's chat line; once cancelled, the server does not broadcast it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent {

    private final Player player;
    private final String message;
    private boolean cancelled;

    public PlayerChatEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
