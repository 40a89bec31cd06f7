/*
 * Keeps player ranks and levels in the plugin's data config under the player's name, and the rank
 * list and chat formats in its ranks config, saving after each change. The plugin comes from a
 * static field the constructor sets, so one must be built before any call.
 */
package me.atm.ranks;

import java.util.List;

import me.atm.commands.Ranks;
import me.atm.main.Main;

import org.bukkit.entity.Player;

public class Methods {
	  private static Main pl;
	  
	  public Methods(Main plugin){
	    pl = plugin;
	  }
    
      public static String getRank(Player p){
    	return Ranks.color(pl.data.getString(p.getName() + ".rank"));
      }
      
      public static int getLevel(Player p){
      	return pl.data.getInt(p.getName() + ".level");
       }
     
    public static boolean hasRank(Player p, String rank){
    	// Compares against the rank after Ranks.color, so the argument must be in that form.
    	if(getRank(p).equals(rank)){
    		return true;
    	}else{
    		return false;
    	}
    }
    
    
    public static void createRank(String rank){
    	List<String> ranks = pl.ranks.getStringList("Ranks");
    	pl.ranks.set("rank." + rank + ".format", "&3[%level%] &4[" + rank + "] %baan% &f%speler%:");
        ranks.add(rank);
    	pl.ranks.set("Ranks", ranks);
    	pl.saveRank();
    }
    public static void deleteRank(String rank){
    	List<String> ranks = pl.ranks.getStringList("Ranks");
    	ranks.remove(rank);
    	pl.ranks.set("Ranks", ranks);
    	pl.ranks.set("rank." + rank, null);
    	pl.saveRank();
    }
    public static void rankPlayer(String p, String rank){
    	pl.data.set(p + ".rank", rank);
    	pl.saveData();
    }
}
