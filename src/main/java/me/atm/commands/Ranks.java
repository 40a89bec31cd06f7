/*
 * Routes rank subcommands for player senders. Each branch checks its own atm.rank node or atm.*,
 * then the argument count, and replies with message keys passed through color(). Existence checks
 * read the "Ranks" string list in pl.ranks directly, while creating, deleting and assigning go
 * through Methods. remove skips Methods and writes "<player>.rank" into pl.data itself, and info
 * reads "rank.<name>.format" from pl.ranks. As in Jobs, pl is static and only the constructor
 * fills it.
 */
package me.atm.commands;

import me.atm.main.Main;
import me.atm.ranks.Methods;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /rank and /ranks with the subcommands help, create, delete, add, remove and info. Only
 * players can use these commands.
 */
public class Ranks implements CommandExecutor {

    private static Main pl;

    public Ranks (Main plugin) {
        pl = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // For any other command name the method sends nothing and still returns true.
        if (cmd.getName().equalsIgnoreCase("rank") || cmd.getName().equalsIgnoreCase("ranks")) {
            // Non-player senders get a plain, uncoloured refusal.
            if (sender instanceof Player) {
                Player p = (Player) sender;

                // With no arguments or "help", the seven help.rank lines l1 to l7 are sent in
                // order.
                if (args.length == 0 || args[0].equalsIgnoreCase("help")) {

                    sender.sendMessage(color(pl.messages.getString("help.rank.l1")));
                    sender.sendMessage(color(pl.messages.getString("help.rank.l2")));
                    sender.sendMessage(color(pl.messages.getString("help.rank.l3")));
                    sender.sendMessage(color(pl.messages.getString("help.rank.l4")));
                    sender.sendMessage(color(pl.messages.getString("help.rank.l5")));
                    sender.sendMessage(color(pl.messages.getString("help.rank.l6")));
                    sender.sendMessage(color(pl.messages.getString("help.rank.l7")));

                } else {

                    // Every branch checks the permission before the argument count, so a sender
                    // without the node gets noPerms even for a malformed command.
                    if (args[0].equalsIgnoreCase("create")) {
                        if (!sender.hasPermission("atm.rank.create") && !sender.hasPermission("atm.*")) {
                            sender.sendMessage(color(pl.messages.getString("noPerms")));
                        } else {
                            // create needs exactly one name after it; a name split over extra
                            // words gets the usage line.
                            if (args.length == 2) {
                                // contains compares exactly and case-sensitively, so "vip" and
                                // "VIP" count as different ranks.
                                if (!pl.ranks.getStringList("Ranks").contains(args[1])) {
                                    Methods.createRank(args[1]);
                                    sender.sendMessage(color(pl.messages.getString("rankCreated")));
                                } else {
                                    sender.sendMessage(color(pl.messages.getString("rankExist")));
                                }

                            } else {
                                // The usage suffix is appended after color(), so it does not go
                                // through the & conversion.
                                sender.sendMessage(color(pl.messages.getString("wrongUsage")) + " /rank create <rank>");
                            }
                        }

                    } else if (args[0].equalsIgnoreCase("delete")) {
                        if (!sender.hasPermission("atm.rank.delete") && !sender.hasPermission("atm.*")) {
                            sender.sendMessage(color(pl.messages.getString("noPerms")));
                        } else {
                            if (args.length == 2) {
                                // Deleting needs the rank to be listed, so an unknown name gets
                                // rankNotExist and Methods.deleteRank is never reached.
                                if (pl.ranks.getStringList("Ranks").contains(args[1])) {
                                    Methods.deleteRank(args[1]);
                                    sender.sendMessage(color(pl.messages.getString("rankDeleted")));
                                } else {
                                    sender.sendMessage(color(pl.messages.getString("rankNotExist")) + " ");
                                }

                            } else {
                                sender.sendMessage(color(pl.messages.getString("wrongUsage")) + " /rank delete <rank>");
                            }
                        }

                    } else if (args[0].equalsIgnoreCase("add")) {

                        if (!sender.hasPermission("atm.rank.add") && !sender.hasPermission("atm.*")) {
                            sender.sendMessage(color(pl.messages.getString("noPerms")));
                        } else {

                            if (args.length == 3) {

                                // Only the rank is checked. args[1] goes to Methods.rankPlayer as
                                // typed, and playerRanked is sent whenever the rank is listed.
                                if (pl.ranks.getStringList("Ranks").contains(args[2])) {

                                    Methods.rankPlayer(args[1], args[2]);

                                    sender.sendMessage(color(pl.messages.getString("playerRanked")) + " ");

                                } else {
                                    sender.sendMessage(color(pl.messages.getString("rankNotExist")) + " ");
                                }


                            } else {
                                sender.sendMessage(color(pl.messages.getString("wrongUsage")) + " /rank add <player> <rank>");
                            }

                        }

                    } else if (args[0].equalsIgnoreCase("remove")) {

                        if (!sender.hasPermission("atm.rank.remove") && !sender.hasPermission("atm.*")) {
                            sender.sendMessage(color(pl.messages.getString("noPerms")));
                        } else {

                            if (args.length == 2) {
                            
                            	// The player's rank goes back to "Default", the rank every player
                            	// starts with. This branch sends no message back.
                            	pl.data.set(args[1] + ".rank", "Default");
                            	// Uses the same pl.data store and "<player>." key prefix as Meth's
                            	// "<player>.baan" entries, and saves straight after the write.
                            	pl.saveData();

                            } else {
                                sender.sendMessage(color(pl.messages.getString("wrongUsage")) + " /rank remove <player>");
                            }

                        }

                    } else if (args[0].equalsIgnoreCase("info")) {

                        if (!sender.hasPermission("atm.rank.info") && !sender.hasPermission("atm.*")) {
                            sender.sendMessage(color(pl.messages.getString("noPerms")));
                        } else {

                            if (args.length == 2) {

                                // info needs the rank name in the list. The header and labels
                                // below are fixed ChatColor text, not message keys.
                                if (pl.ranks.getStringList("Ranks").contains(args[1])) {

                                    sender.sendMessage(ChatColor.YELLOW + "=_=_=_=_=_=_=_=" + ChatColor.RED + args[1] + ChatColor.YELLOW + "=_=_=_=_=_=_=_=");
                                    // The stored format goes through color(), so its & codes show
                                    // as colours in the reply.
                                    sender.sendMessage(ChatColor.YELLOW + "Chat: " + color(pl.ranks.getString("rank." + args[1] + ".format")));

                                    sender.sendMessage(ChatColor.YELLOW + "Permissions:");
                                    // TODO: get all permissions
                                    sender.sendMessage(ChatColor.RED + "  Coming soon");

                                } else {
                                    sender.sendMessage(color(pl.messages.getString("rankNotExist")) + " ");
                                }



                            } else {
                                sender.sendMessage(color(pl.messages.getString("wrongUsage")) + " /rank info <rank>");
                            }

                        }


                    }

                }
            } else {
                sender.sendMessage("Only players can use this");
            }

        }

        // Always true, so unknown subcommands get no reply and Bukkit's usage text is never shown.
        return true;

    }

    /**
     * Does the same conversion as Jobs.color, and Salaris calls this copy. A "&&" in a stored
     * message comes out as a literal "&".
     */
    public static String color(String s) {

        s = s.replaceAll("&", "§");
        s = s.replaceAll("§§", "&");

        return s;
    }

}
