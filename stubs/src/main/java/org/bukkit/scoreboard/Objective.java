// Stand-in for Bukkit 1.12.2's org.bukkit.scoreboard.Objective (called members only).
package org.bukkit.scoreboard;

public interface Objective {

	void setDisplaySlot(DisplaySlot slot);

	void setDisplayName(String displayName);

	Score getScore(String entry);
}
