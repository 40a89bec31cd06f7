// Stand-in for Bukkit 1.12.2's org.bukkit.scoreboard.Scoreboard (called members only).
package org.bukkit.scoreboard;

public interface Scoreboard {

	Objective registerNewObjective(String name, String criteria);
}
