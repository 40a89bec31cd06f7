/*
 * Builds a fresh sidebar scoreboard for one player from the configured "Stringlist", filling
 * placeholders with world, rank, level, job, money and player count. It then shows the board to
 * that player, replacing any board they had. The plugin comes from a static field the constructor
 * sets, which must happen before scoreboard is called.
 */
package me.atm.scoreboard;

import me.atm.fitheid.Fitheid;
import me.atm.jobs.Meth;
import me.atm.main.Main;
import me.atm.money.M;
import me.atm.ranks.Methods;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class sb {
	  private static Main pl;
	  
	  public sb(Main plugin){
	    pl = plugin;
	  }
	  public static void scoreboard(Player p) {
		   
	    

			ScoreboardManager manager = Bukkit.getScoreboardManager();
			Scoreboard scoreboard = manager.getNewScoreboard();
			// A dummy objective is only changed by code, so the scores set below stay as given.
			Objective obj = scoreboard.registerNewObjective("Board", "dummy");   
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);
			// Capped at 15: the title and 14 lines, the rest left out. With 4 lines, the first is the
			// title and the rest score 3, 2, 1 from the top.
			int i = pl.scoreboard.getStringList("Stringlist").size();
			 if (i > 15){
			 	i = 15;
			 }
			 for (String s : pl.scoreboard.getStringList("Stringlist")){
				   String n = s.replaceAll("<world>", p.getWorld().getName());
				   n = n.replaceAll("<wereld>", p.getWorld().getName());
			   n = n.replaceAll("<fitheid>", "" + Fitheid.getFitheid(p));
			   n = n.replaceAll("<spelernaam>", "" + p.getName());
			   n = n.replaceAll("<speler>", "" + p.getName());
			   n = n.replaceAll("<naam>", "" + p.getName());
			   n = n.replaceAll("<rank>", "" + Methods.getRank(p));
			   n = n.replaceAll("<level>", "" + Methods.getLevel(p));
			   n = n.replaceAll("<online>", "" + pl.getServer().getOnlinePlayers().size());
			   n = n.replaceAll("<baan>", "" + Meth.getJob(p));
			   n = n.replaceAll("<money>", "" + M.getMoney(p));
			   n = n.replaceAll("<geld>", "" + M.getMoney(p));
		
				   	// Turns & into the color sign, then a doubled one back into &, so "&&" in the
				   	// config prints as "&".
				   	n = n.replaceAll("&", "\u00a7");
		  			n = n.replaceAll("\u00a7\u00a7", "&");
		  			
		  			// the first line of the list becomes the sidebar title
		  			if(i == Math.min(pl.scoreboard.getStringList("Stringlist").size(), 15)){
		  				obj.setDisplayName(n);
		  			}else if(i > 0){
		  				// Lines with the same text share one entry, so a later one takes the lower
		  				// score.
		  				obj.getScore(n).setScore(i);
		  			}
		  			
		  			i--;
			}
			p.setScoreboard(scoreboard);
		    
		    
	  }
}
