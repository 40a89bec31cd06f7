/*
 * Plugin entry point that ties the economy, listeners, commands, YAML files and timed tasks
 * together. Construction loads seven YAML files into public FileConfiguration fields that
 * listeners and commands read through their plugin reference. onEnable first requires a Vault
 * economy, then registers listeners and command executors, writes defaults with setupYML, creates
 * helper objects and starts a salary task and a periodic broadcast. The static econ field is
 * shared by getMoney, addMoney and removeMoney, so these work only after setupEconomy has
 * succeeded.
 */
package me.atm.main;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Logger;

import me.atm.commands.Jobs;
import me.atm.commands.Ranks;
import me.atm.commands.Salaris;
import me.atm.jobs.Meth;
import me.atm.menu.Menu;
import me.atm.menu.Money;
import me.atm.menu.TakeMoney;
import me.atm.plots.PlotMeth;
import me.atm.plots.commands;
import me.atm.ranks.Methods;
import me.atm.scoreboard.sb;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Set in onEnable only after the economy check passes and cleared in onDisable; outside that
	 * span getPlugin returns null.
	 */
	public static Plugin plugin;
	private static final Logger log = Logger.getLogger("Minecraft");
    /**
     * Stays null unless setupEconomy finds a provider; addMoney and removeMoney rely on it being
     * set.
     */
    public static Economy econ = null;
    
	/**
	 * Returns WorldGuard only when the plugin loaded under that name really is a WorldGuardPlugin,
	 * otherwise null.
	 */
	private WorldGuardPlugin getWorldGuard() {
	    Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
	    
	    // WorldGuard may not be loaded
	    if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
	        return null;
	    }
	    
	    return (WorldGuardPlugin) plugin;
	}
	
	public void onEnable(){
		
		getWorldGuard();
		// Without an economy the plugin disables itself and returns before anything is registered,
		// so plugin stays null and no task starts.
		if (!setupEconomy()) {
            log.severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
		plugin = this;
		//registered events
		getServer().getPluginManager().registerEvents(this, this);
		// Each listener receives this instance so it can reach the shared YAML fields.
		getServer().getPluginManager().registerEvents(new ChatHandler(this), this);
		getServer().getPluginManager().registerEvents(new Events(this), this);
        getServer().getPluginManager().registerEvents(new Menu(this), this);
        getServer().getPluginManager().registerEvents(new TakeMoney(this), this);
		//registered commands
        getCommand("rank").setExecutor(new Ranks(this));
		getCommand("ranks").setExecutor(new Ranks(this));
		getCommand("job").setExecutor(new Jobs(this));
		getCommand("baan").setExecutor(new Jobs(this));
		getCommand("plot").setExecutor(new commands());
		getCommand("salaris").setExecutor(new Salaris(this));
		getCommand("salary").setExecutor(new Salaris(this));
		//YML
		
		setupYML();
		// These objects are built only for their constructors; no reference to them is kept here.
		new sb(this);
		new Methods(this);
		new Meth(this);
		new Money();
		new PlotMeth(this);
		
		// Players already online, for example after a reload, fire no join event, so sb.scoreboard
		// is called for them here.
		for (Player p : Bukkit.getOnlinePlayers()){
			sb.scoreboard(p);
		}
		
		// getInt would give 0 for a missing key, but setupYML has just added the default of 5
		// minutes.
		int salarytime = config.getInt("salaryTime");
		
		// salaryTime is in minutes; the scheduler counts in ticks
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				for(Player p : Bukkit.getOnlinePlayers()){
						// Pay comes from the jobs file under <job>.salaris for the player's
						// current job; a job without that key pays 0.
						addMoney(p, baan.getInt(Meth.getJob(p) + ".salaris"));
						sb.scoreboard(p);
						p.sendMessage(ChatColor.GREEN + "Je hebt $" + baan.getInt(Meth.getJob(p) + ".salaris") + " salaris gekregen.");
				 }
				}
			}, salarytime*20*60L, salarytime*20*60L);
		// Repeats every 12000 ticks, 10 minutes at 20 ticks per second, and starts at once since
		// the delay is 0.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				for(Player p : Bukkit.getOnlinePlayers()){
						p.sendMessage(ChatColor.AQUA + "Deze server maakt gebruik van de " + ChatColor.GOLD + "MinetopiaATM "
							+ ChatColor.AQUA + "plugin." + "\nDownload hier GRATIS: " + ChatColor.GOLD + "http://download.example/atm");
				}
			}
		}, 0, 12000);
	}
	
	/**
	 * Truncates the Vault balance toward zero, so 12.99 becomes 12 and -3.7 becomes -3; with no
	 * economy it returns 1.
	 */
	public static int getMoney(Player p) {
		if (econ != null) {
			return doubleToInt(econ.getBalance(p));
        } else {
            return 1;
        }    
	}
	/**
	 * The int amount is widened to double for Vault.
	 */
	public static void addMoney(Player p, int amount) {
		econ.depositPlayer(p, amount);
    }
	public static void removeMoney(Player p, int amount) {
		econ.withdrawPlayer(p, amount);
    }
	public static int doubleToInt(Double d){
		return d.intValue();
	}
	/**
	 * Succeeds only if Vault is present and an Economy service is registered with a non-null
	 * provider; on success econ is set as a side effect.
	 */
	private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        if (econ != null)
        	return true;
        else
        	return false;
	}
	/**
	 * addDefault keeps any value already in a file, while set overwrites its key on every enable,
	 * so edits to uitleg and rank.Default.format are replaced at each start.
	 */
	public void setupYML(){
		
		//Scoreboard
		scoreboard.set("uitleg", "Gebruik <fitheid>, <wereld>, <world>, <money>, <geld>, <spelernaam>, <naam>, <speler>, <online>, <rank>, <baan> en <level>");
		// getStringList gives an empty list for a missing key; the appended lines only become the
		// default, so an existing Stringlist in the file wins.
		List<String> stringList = scoreboard.getStringList("Stringlist");
		// The blank lines differ in their number of spaces, which keeps every entry in the list
		// distinct.
		stringList.add("&6&lMinetopia"); stringList.add("&3&lWereld:  "); stringList.add(" <wereld>"); stringList.add(" ");
		stringList.add("&3&lOnline spelers:  "); stringList.add(" <online>/100"); stringList.add("");
		stringList.add("&3&lGeld:  "); stringList.add(" $<money>"); stringList.add("  ");
		stringList.add("&3&lbaan:  "); stringList.add(" <baan>"); stringList.add("   ");
		stringList.add("&3&lLevel:  "); stringList.add(" level <level>");
		scoreboard.addDefault("Stringlist", stringList);
		
		//Ranks
		List<String> rankList = ranks.getStringList("Ranks");
		rankList.add("Default");
		ranks.addDefault("Ranks", rankList);
		ranks.set("rank.Default.format", "&3[%level%] &8[&7Default&8] %baan% &f%speler%:&7");
		
		//Jobs
		List<String> jobList = ranks.getStringList("Jobs");
		jobList.add("Werkeloos");
		baan.addDefault("Jobs", jobList);
		baan.addDefault("Werkeloos" + ".chat", "&8[&7Werkeloos&8]");
		baan.addDefault("Werkeloos" + ".salaris", 100);		
		
		//Menu
		menu.addDefault("Worth.diamond", 5000);
		menu.addDefault("Worth.emerald", 1000);
		menu.addDefault("Worth.iron", 500);
		menu.addDefault("Worth.goldBlock", 100);
		menu.addDefault("Worth.goldIngot", 10);
		menu.addDefault("Worth.goldNugget", 1);
		menu.addDefault("name.diamond", "&3Diamond Block");
		menu.addDefault("name.emerald", "&2Emerald Block");
		menu.addDefault("name.iron", "&7Iron Block");
		menu.addDefault("name.goldBlock", "&6Gold Block");
		menu.addDefault("name.goldIngot", "&6Gold Ingot");
		menu.addDefault("name.goldNugget", "&6Gold Nugget");
		
		menu.addDefault("MenuName", "Bank Automaat");
		
		//Config
		config.addDefault("salaryTime", 5);
		
		//Messages
		messages.addDefault("noPerms", "&4Je hebt geen permissie om dit te doen!");
		messages.addDefault("wrongUsage", "&4Fout commandgebruik! &aGebruik: ");
		messages.addDefault("rankExist", "&4Deze rank bestaat al!");
		messages.addDefault("jobExist", "&4Deze baan bestaat al!");
		messages.addDefault("salaryChanged", "&2Het salaris voor deze baan is aangepast!");
		messages.addDefault("salaryTimeChanged", "&aDe tijd van het salaris is veranderd");
		messages.addDefault("rankNotExist", "&4Deze rank bestaat niet! &2 Maak een rank met /rank create <rank>");
		messages.addDefault("jobNotExist", "&4Deze baan bestaat niet! &2 Maak een baan met /baan create <baan>");
		messages.addDefault("rankCreated", "&aDe rank is gemaakt!");
		messages.addDefault("rankDeleted", "&aDe rank is verwijderd!");
		messages.addDefault("jobCreated", "&aDe baan is gemaakt!");
		messages.addDefault("playerRanked", "&aDe speler is toegevoegd aan de rank");
		messages.addDefault("playerToJob", "&aDe speler heeft nu een baan!");
		messages.addDefault("noJob", "&aDe speler heeft nu geen baan meer!");
		messages.addDefault("help.rank.l1", "&a============&cMinetopiaATM&a============");
		messages.addDefault("help.rank.l2", "&6/rank create <rank> &7- Maak een rank");
		messages.addDefault("help.rank.l3", "&6/rank delete <rank> &7- Verwijder een rank");
		messages.addDefault("help.rank.l4", "&6/rank add <player> <rank> &7- Voeg een speler toe");
		messages.addDefault("help.rank.l5", "&6/rank remove <player> &7- Verwijder iemands rank");
		messages.addDefault("help.rank.l6", "&6/rank info <rank> &7- Zie alle info over een rank");
		messages.addDefault("help.rank.l7", "&a============&cMinetopiaATM&a============");
		messages.addDefault("help.job.l1", "&a============&cMinetopiaATM&a============");
		messages.addDefault("help.job.l2", "&6/job create <job> &7- Maak een baan");
		messages.addDefault("help.job.l3", "&6/job add <player> <job> &7- Voeg een speler toe");
		messages.addDefault("help.job.l4", "&6/job remove <player> &7- Verwijder iemands baan");
		messages.addDefault("help.job.l5", "&6/job setsalaris <job> <salaris> &7- Verander het salaris van een baan");
		messages.addDefault("help.job.l6", "&a============&cMinetopiaATM&a============");
		messages.addDefault("help.salaris.l1", "&a============&cMinetopiaATM&a============");
		messages.addDefault("help.salaris.l2", "&6/salaris setAmount <baan> <hoeveelheid> &7- Zet het salaris per baan");
		messages.addDefault("help.salaris.l3", "&6/salaris setTime <time in minutes> &7- Zet de salaristijd in minuten");
		messages.addDefault("help.salaris.l4", "&a============&cMinetopiaATM&a============");
		//Bank messages
		messages.addDefault("menu.withdraw", "&2Je hebt %amount% opgenomen!");
		messages.addDefault("menu.deposit", "&2Je hebt %amount% gestort!");
		messages.addDefault("menu.quit", "&4Tot ziens!");
		
		
		
		// copyDefaults makes each save write defaults for keys the file lacks; for the data file
		// this is what lets the per-player join defaults reach disk.
		data.options().copyDefaults(true);
		config.options().copyDefaults(true);
		messages.options().copyDefaults(true);
		scoreboard.options().copyDefaults(true);
		baan.options().copyDefaults(true);
		ranks.options().copyDefaults(true);
		menu.options().copyDefaults(true);
		
		// Saving persists the defaults just added; an IOException is only printed, so enabling
		// continues.
		saveMenu();
		saveScoreboard();
		saveData();
		saveConfigf();
		saveScoreboard();
		saveMessages();
		saveBaan();
		saveRank();
	}
	
	/**
	 * Clearing the static handle makes getPlugin return null after disable.
	 */
	public void onDisable(){
		plugin = null;
	}
	
	public static Plugin getPlugin(){
		return plugin;
	}
	
	/**
	 * These fields are instance initializers, so all seven files load during construction, before
	 * onEnable runs; a missing file loads as an empty configuration.
	 */
	public File Cdata = new File(getDataFolder() + "/userdata.yml");
	public FileConfiguration data= YamlConfiguration.loadConfiguration(Cdata);
	
	public File Cconfig = new File(getDataFolder() + "/mainConfig.yml");
	public FileConfiguration config= YamlConfiguration.loadConfiguration(Cconfig);	
	
	public File Cmessages = new File(getDataFolder() + "/messages.yml");
	public FileConfiguration messages= YamlConfiguration.loadConfiguration(Cmessages);
	
	public File Cscoreboard = new File(getDataFolder() + "/scoreboard.yml");
	public FileConfiguration scoreboard= YamlConfiguration.loadConfiguration(Cscoreboard);
	
	public File Cbaan = new File(getDataFolder() + "/banen.yml");
	public FileConfiguration baan= YamlConfiguration.loadConfiguration(Cbaan);
	
	public File Cranks = new File(getDataFolder() + "/ranks.yml");
	public FileConfiguration ranks= YamlConfiguration.loadConfiguration(Cranks);
	
	public File Cmenu = new File(getDataFolder() + "/menu.yml");
	public FileConfiguration menu= YamlConfiguration.loadConfiguration(Cmenu);
	
	/**
	 * Each save helper writes one configuration back to the file it was loaded from; IOException
	 * is printed and not rethrown, so callers go on as if saved.
	 */
	public void saveData(){
		try {
			data.save(Cdata);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void saveConfigf(){
		try {
			config.save(Cconfig);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void saveScoreboard(){
		try {
			scoreboard.save(Cscoreboard);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void saveBaan(){
		try {
			baan.save(Cbaan);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void saveRank(){
		try {
			ranks.save(Cranks);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void saveMessages(){
		try {
			messages.save(Cmessages);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void saveMenu(){
		try {
			menu.save(Cmenu);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
