/*
 * Sets the chat prefix for each player: on every chat event the sender's rank format from the
 * ranks file is filled with job tag, name and level, colored, and used as the message format.
 */
package me.atm.main;

import me.atm.commands.Ranks;
import me.atm.jobs.Meth;
import me.atm.ranks.Methods;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatHandler implements Listener {
	
	private static Main pl;
	public ChatHandler(Main plugin){
		pl = plugin;
	}
	
	@EventHandler
	public void chatEvent(AsyncPlayerChatEvent e){
		
		Player p = e.getPlayer();
		
		// %2$s is the event's slot for the message text; the sender's name is already placed in
		// the prefix through %speler%.
		e.setFormat(getFormat(p) + " %2$s");
		
	}
	
	public static String getFormat(Player p){
		// The rank name stored per player in the data file selects the key rank.<rank>.format in
		// the ranks file.
		String rank = pl.data.getString(p.getName() + ".rank");
		
		String format = pl.ranks.getString("rank." + rank + ".format");
		format = format.replaceAll("%baan%", Meth.getJobChat(p));
		format = format.replaceAll("%speler%", p.getName());
		format = format.replaceAll("%level%", "" + Methods.getLevel(p));
		format = Ranks.color(format);
		return format;
		
	}
	
}
