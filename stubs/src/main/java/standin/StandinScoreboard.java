// Stand-in for a Bukkit scoreboard with its one objective: a title and entries with scores.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class StandinScoreboard implements Scoreboard, Objective {

	private final Map<String, Integer> scores = new LinkedHashMap<>();
	private String title = "";

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		return this;
	}

	@Override
	public void setDisplaySlot(DisplaySlot slot) {
	}

	@Override
	public void setDisplayName(String displayName) {
		title = displayName;
	}

	@Override
	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}

	/** The sidebar as a player sees it: the title, then each score and entry, highest first. */
	public List<String> lines() {
		List<String> lines = new ArrayList<>();
		lines.add(title);
		scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
				.forEach(e -> lines.add(e.getValue() + "  " + e.getKey()));
		return lines;
	}
}
