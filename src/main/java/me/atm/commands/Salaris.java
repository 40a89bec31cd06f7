/*
 * Handles the salaris and salary commands. setAmount stores a whole-number salary under
 * "<job>.salaris" in pl.baan for a job that Meth lists, and setTime stores "salaryTime" in
 * pl.config. No arguments, "help" and unknown subcommands all print the four help.salaris lines.
 * For each change the value is set, a confirmation is sent, and then the matching save method is
 * called. Jobs also forwards its setsalaris subcommand here, with args[0] replaced by setAmount.
 */
package me.atm.commands;

import me.atm.jobs.Meth;
import me.atm.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Salaris implements CommandExecutor {
	
	
    private static Main pl;

    public Salaris(Main plugin) {
        pl = plugin;
    }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		
		if (cmd.getName().equalsIgnoreCase("salaris") || cmd.getName().equalsIgnoreCase("salary")) {
			
			if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
				
				// Messages go through Ranks.color, the same & conversion that Jobs and Ranks use.
				sender.sendMessage(Ranks.color(pl.messages.getString("help.salaris.l1")));
				sender.sendMessage(Ranks.color(pl.messages.getString("help.salaris.l2")));
				sender.sendMessage(Ranks.color(pl.messages.getString("help.salaris.l3")));
				sender.sendMessage(Ranks.color(pl.messages.getString("help.salaris.l4")));
				
			} else {
			
				if (args[0].equalsIgnoreCase("setAmount")) {
					
					if (!sender.hasPermission("atm.salaris.amount") && !sender.hasPermission("atm.*")) {
						sender.sendMessage(Ranks.color(pl.messages.getString("noPerms")));
					} else {
						
						// An amount that is not a whole number gets the usage line, and nothing is stored.
						if (args.length == 3 && args[2].matches("-?[0-9]{1,9}")) {
							
							// The arguments are checked before the job, so /salaris setAmount
							// Unknown abc gets the usage line, not jobNotExist.
							if (Meth.jobListed(args[1])) {
								
								// The regex allows at most nine digits, so the largest input,
								// 999999999, stays below Integer.MAX_VALUE and parseInt cannot
								// throw. A negative amount such as -50 also passes and is stored.
								int salaris = Integer.parseInt(args[2]);
								pl.baan.set(args[1] + ".salaris", salaris);
								sender.sendMessage(Ranks.color(pl.messages.getString("salaryChanged")));
								pl.saveBaan();
								
							} else {
								sender.sendMessage(Ranks.color(pl.messages.getString("jobNotExist")));
							}
							
						} else {
							
							sender.sendMessage(Ranks.color(pl.messages.getString("wrongUsage")) + " /salaris setAmount <baan> <salaris>");
							
						}
						
					}
					
				} else if (args[0].equalsIgnoreCase("setTime")) {
					
					// Same rule as setAmount, with the test written the other way round: either
					// atm.salaris.time or atm.* grants access.
					if (sender.hasPermission("atm.salaris.time") || sender.hasPermission("atm.*")) {
						
						if (args.length == 2 && args[1].matches("-?[0-9]{1,9}")) {
							
							// The usage text describes this value as minutes. Zero and negative
							// numbers are stored as given; anything else gets the usage line.
							pl.config.set("salaryTime", Integer.parseInt(args[1]));
							sender.sendMessage(Ranks.color(pl.messages.getString("salaryTimeChanged")));
							pl.saveConfigf();
							
						} else {
							
							sender.sendMessage(Ranks.color(pl.messages.getString("wrongUsage")) + " /salaris setTime <tijd in minuten>");
							
						}
						
					} else {
						sender.sendMessage(Ranks.color(pl.messages.getString("noPerms")));
					}
					
				} else {
					
					sender.sendMessage(Ranks.color(pl.messages.getString("help.salaris.l1")));
					sender.sendMessage(Ranks.color(pl.messages.getString("help.salaris.l2")));
					sender.sendMessage(Ranks.color(pl.messages.getString("help.salaris.l3")));
					sender.sendMessage(Ranks.color(pl.messages.getString("help.salaris.l4")));
					
				}
				
			}
			
		}
		
		
		return true;

		
		
	}
	
	

}
