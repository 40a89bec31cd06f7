// Stand-in for Bukkit 1.12.2's org.bukkit.OfflinePlayer (called members only).
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

	boolean isOnline();

	String getName();

	UUID getUniqueId();
}
