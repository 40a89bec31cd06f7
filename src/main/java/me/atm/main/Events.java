/*
 * Handles joins and block clicks. A joining player gets default rank, job and level entries in the
 * data file, which is saved at once. Right-clicking a dropper or red sandstone stairs opens Menu's
 * first GUI instead of the block's own action.
 */
package me.atm.main;

import me.atm.menu.Menu;
import me.atm.scoreboard.sb;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

@SuppressWarnings("deprecation")
public class Events implements Listener {
	
	private static Main pl;
	public Events(Main plugin) {
		pl = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		
		String pn = p.getName();
		
		// addDefault only fills keys the file lacks, because the data file has copyDefaults turned
		// on, so a returning player keeps their stored rank, job and level.
		pl.data.addDefault(pn + ".rank", "Default");
		pl.data.addDefault(pn + ".baan", "Werkeloos");
		pl.data.addDefault(pn + ".level", 1);
		
		pl.saveData();
		sb.scoreboard(p);
	}
	
	@EventHandler
	public void interact(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(e.getClickedBlock().getType().equals(Material.DROPPER) || e.getClickedBlock().getType().equals(Material.RED_SANDSTONE_STAIRS)){
				
				// Cancelling stops the block's normal right-click handling before the menu opens.
				e.setCancelled(true);
				Menu.openGUI1(e.getPlayer());
				
			}
		}
	}
}
