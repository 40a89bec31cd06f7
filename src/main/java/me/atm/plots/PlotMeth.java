/*
 * Looks up the WorldGuard regions at a player's location and turns the region id, owners and
 * online members into display strings, with "niemand" or "region" when nothing is found. The
 * plugin sits in a static field set by the constructor, which must run before getPlayerByUuid is
 * called.
 */
package me.atm.plots;

import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.UUID;

import me.atm.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlotMeth {
	
	  private static Main pl;
	  
	  public PlotMeth(Main plugin){
	    pl = plugin;
	  }

	  public static String getRegion(Player p)
	  {
	    String re = "region";
	    
	    // With several regions here, the id iterated last wins; with none, "region" stays.
	    for (ProtectedRegion r : WGBukkit.getRegionManager(p.getWorld()).getApplicableRegions(p.getLocation())) {
		     re =  r.getId();
	    }
	    return re;
	  }
	  
	  
	  
	  public static String getOwners(Player p) {
		    String s = "niemand";
		    
		    
		    for (ProtectedRegion r : WGBukkit.getRegionManager(p.getWorld()).getApplicableRegions(p.getLocation())) {
		    	
		    	// Each owner by UUID, online or not; of several owners, the last one is named.
		    	for (UUID u : r.getOwners().getUniqueIds())
		    		s = Bukkit.getOfflinePlayer(u).getName();
		    }
		    
		    return s;
		  }
	  public static String getMembers(Player p) {
		    String s = "niemand";
		    
		    
		    for (ProtectedRegion r : WGBukkit.getRegionManager(p.getWorld()).getApplicableRegions(p.getLocation())) {
		    	ArrayList<String> members = new ArrayList<String>();

		    	for (UUID u : r.getMembers().getUniqueIds())
		    	{
		    		
		    		Player target = Bukkit.getPlayer(u);
			    	// Offline members are left out, so a region whose members are all offline
			    	// yields no names.
			    	if (target != null && target.isOnline())
			    	{
			    
			    		members.add(target.getName());
			    	}
			    	
		    	}
		    	
		    	// Each region with online members overwrites the text of the one before.
		    	if (!members.isEmpty()) s = String.join(", ", members);
		    }
		    
		    return s;
		  }
	  
	  
	  public static Player getPlayerByUuid(UUID uuid)
		{
		 
		  
		    for (Player p : pl.getServer().getOnlinePlayers())
		    {
		      if (p.getUniqueId().equals(uuid))
		      {
		        return p;
		      }
		    }
		    // Thrown when no online player has this UUID.
		    throw new IllegalArgumentException();
		}
		  
}
