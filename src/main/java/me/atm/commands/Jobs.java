/*
 * Dispatches the job command's subcommands. Each branch checks the sender for its own atm.job node
 * or atm.*, then checks the argument count, then calls Meth to read or change the job list and
 * player jobs, and replies through color(). setsalaris makes no change itself: it rewrites the
 * arguments and passes them to the salaris executor. pl is a static field that only the
 * constructor fills, so a Jobs instance must be built before onCommand runs.
 */
package me.atm.commands;

import me.atm.jobs.Meth;
import me.atm.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /job and /baan with the subcommands help, create, add, remove and setsalaris. All text
 * comes from keys in pl.messages.
 */
public class Jobs implements CommandExecutor {



    private static Main pl;

    public Jobs (Main plugin) {
        pl = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // For any other command name the method sends nothing and still returns true.
        if (cmd.getName().equalsIgnoreCase("job") || cmd.getName().equalsIgnoreCase("baan")) {

            if (args.length == 0 || args[0].equalsIgnoreCase("help")) {

                sender.sendMessage(color(pl.messages.getString("help.job.l1")));
                sender.sendMessage(color(pl.messages.getString("help.job.l2")));
                sender.sendMessage(color(pl.messages.getString("help.job.l3")));
                sender.sendMessage(color(pl.messages.getString("help.job.l4")));
                sender.sendMessage(color(pl.messages.getString("help.job.l5")));
                sender.sendMessage(color(pl.messages.getString("help.job.l6")));

            } else {

                if (args[0].equalsIgnoreCase("create")) {

                    if (!sender.hasPermission("atm.job.create") && !sender.hasPermission("atm.*")) {
                        sender.sendMessage(color(pl.messages.getString("noPerms")));
                    } else {


                        if (args.length == 2) {

                            // The lookup is exact and case-sensitive, so with "Miner" listed, /job
                            // create miner still adds a second job.
                            if (!Meth.jobListed(args[1])) {

                                Meth.createJob(args[1]);
                                sender.sendMessage(color(pl.messages.getString("jobCreated")));

                            } else {

                                sender.sendMessage(color(pl.messages.getString("jobExist")));

                            }

                        } else {
                            // The usage suffix is appended after color(), so it does not go
                            // through the & conversion.
                            sender.sendMessage(color(pl.messages.getString("wrongUsage")) + " /job create <job>");
                       }
                    }

                } else if (args[0].equalsIgnoreCase("add")) {

                    if (!sender.hasPermission("atm.job.add") && !sender.hasPermission("atm.*")) {
                        sender.sendMessage(color(pl.messages.getString("noPerms")));
                    } else {

                        if (args.length == 3) {

                            if (Meth.jobListed(args[2])) {
                                // addPlayer runs the jobListed check again and returns false only
                                // when the job is missing, so both failure branches send
                                // jobNotExist.
                                if (!Meth.addPlayer(args[1], args[2])) {
                                    sender.sendMessage(color(pl.messages.getString("jobNotExist")));
                                } else {
                                    sender.sendMessage(color(pl.messages.getString("playerToJob"))); 
                                }
                            } else {
                                sender.sendMessage(color(pl.messages.getString("jobNotExist")));
                            }



                        } else {
                            sender.sendMessage(color(pl.messages.getString("wrongUsage")) + " /job add <player> <job>");
                        }

                    }

                } else if (args[0].equalsIgnoreCase("remove")) {

                    if (!sender.hasPermission("atm.job.remove") && !sender.hasPermission("atm.*")) {
                        sender.sendMessage(color(pl.messages.getString("noPerms")));
                    } else {

                        if (args.length == 2) {

                            // Nothing checks that the player exists: any name gets a baan entry,
                            // and noJob is sent either way.
                            Meth.removePlayer(args[1]);
                            sender.sendMessage(color(pl.messages.getString("noJob")));

                        } else {
                            sender.sendMessage(color(pl.messages.getString("wrongUsage")) + " /job remove <player>");
                        }

                    }

                } else if (args[0].equalsIgnoreCase("setsalaris")) {

                    // Handed over to /salaris setAmount, which checks the permission and the
                    // arguments and stores "<job>.salaris".
                    args[0] = "setAmount";
                    // The args[0] rewrite must come before this call, because Salaris branches on
                    // args[0]. Passing the salaris Command object makes Salaris's name check
                    // match. The label is still the one typed for /job, but Salaris never reads
                    // it. args[1] and args[2] keep their places as job and amount.
                    pl.getCommand("salaris").getExecutor().onCommand(sender, pl.getCommand("salaris"), commandLabel, args);

                }

            }

        }

        // Always true, so Bukkit never shows the registered usage text, and an unknown subcommand
        // gets no reply at all.
        return true;

    }


    /**
     * Turns & into the § colour prefix, then turns §§ back into &. For example "&&a" gives a
     * literal "&a", and "&7Hi" gives "§7Hi". s must not be null, or the first replaceAll throws.
     */
    public static String color(String s) {

        s = s.replaceAll("&", "§");
        s = s.replaceAll("§§", "&");

        return s;
    }

}
