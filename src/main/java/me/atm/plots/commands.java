/*
 * Answers /plot for a player with three yellow lines from PlotMeth, each looked up by that player:
 * the region name in a header, then its owners and its members. Any other sender is refused.
 */
package me.atm.plots;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /plot: the region the player stands in, its owner and its members, from PlotMeth.
 */
public class commands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			
			sender.sendMessage(ChatColor.YELLOW + "=_=_=_=_=_=_=_=" + ChatColor.RED + PlotMeth.getRegion(p) + ChatColor.YELLOW + "=_=_=_=_=_=_=_=");
			sender.sendMessage(ChatColor.YELLOW + "Eigenaar: " + PlotMeth.getOwners(p));
			sender.sendMessage(ChatColor.YELLOW + "Leden: " + PlotMeth.getMembers(p));
			
		} else {
			sender.sendMessage("Only players can use this");
		}
		
		// Returning true in both branches keeps Bukkit from printing the command's usage message.
		return true;
	}
	
}
