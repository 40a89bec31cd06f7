/*
 * Keeps jobs in pl.baan as a "Jobs" name list plus per-job "chat" and "salaris" entries, and each
 * player's job as "<player>.baan" in pl.data. createJob appends a job without checking for
 * duplicates, since Jobs calls jobListed first, and sets a default tag and a salaris of 500.
 * removePlayer writes "Werkeloos". The static pl is set only by the constructor, so a Meth must
 * exist before any static method is called.
 */
package me.atm.jobs;

import java.util.List;

import me.atm.main.Main;

import org.bukkit.entity.Player;

public class Meth {
	
	private static Main pl;
	
	public Meth (Main plugin) {
		pl = plugin;
	}
	
	
	public static String getJob(Player p) {
		
		return pl.data.getString(p.getName() + ".baan");
	}
	
	public static String getJobChat(Player p) {
		return pl.baan.getString(getJob(p) + ".chat");
		
	}
	
	public static void createJob(String job) {
		
		List<String> jobs = pl.baan.getStringList("Jobs");
		
		jobs.add(job);
		
		pl.baan.set("Jobs", jobs);
		pl.baan.set(job + ".chat", "&8[&7" + job + "&8]");
		pl.baan.set(job + ".salaris", 500);
		pl.saveBaan();
		
	}
	
	public static boolean addPlayer(String p, String job) {
		
		if (jobListed(job)) {
			
			pl.data.set(p + ".baan", job);
			pl.saveData();
			
			return true;
			
		} else {
			
			return false;
			
		}
		
	}
        
        public static void removePlayer(String p) {
        pl.data.set(p + ".baan", "Werkeloos");
        pl.saveData();
	}
        
        public static boolean jobListed(String job) {
        	
        	if (pl.baan.getStringList("Jobs").contains(job)) {
        		
        		return true;
        		
        	} else {
        		
        		return false;
        		
        	}
        	
        }
	
}
