// Stand-in for Bukkit 1.12.2's org.bukkit.scheduler.BukkitScheduler (called members only).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
}
