// Stand-in for Bukkit 1.12.2's org.bukkit.scoreboard.Score (called members only).
package org.bukkit.scoreboard;

public interface Score {

	void setScore(int score);
}
