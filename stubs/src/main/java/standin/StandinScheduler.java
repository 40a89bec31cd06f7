// Stand-in for the Bukkit scheduler: repeating tasks counted in ticks, advanced by the server's clock or by tests.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandinScheduler implements BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private long now;

	/** A task runs first after its delay (a delay of 0 on the next tick), then every period. */
	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, now + delay, period));
		return tasks.size();
	}

	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			now++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.next <= now) {
					task.next = now + task.period;
					try {
						task.run.run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private static final class Task {

		private final Runnable run;
		private final long period;
		private long next;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}
}
