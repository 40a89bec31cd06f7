// Stand-in for Bukkit 1.12.2's org.bukkit.command.CommandSender (called members only).
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {

	void sendMessage(String message);

	String getName();
}
