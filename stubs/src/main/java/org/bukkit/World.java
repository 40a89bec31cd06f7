// Stand-in for Bukkit 1.12.2's org.bukkit.World (called members only).
package org.bukkit;

public interface World {

	String getName();
}
