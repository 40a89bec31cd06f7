// Stand-in for Bukkit 1.12.2's org.bukkit.entity.Player (called members only).
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {

	void setScoreboard(Scoreboard scoreboard);

	void updateInventory();
}
