// Stand-in for Bukkit 1.12.2's org.bukkit.scoreboard.ScoreboardManager (called members only).
package org.bukkit.scoreboard;

public interface ScoreboardManager {

	Scoreboard getNewScoreboard();
}
