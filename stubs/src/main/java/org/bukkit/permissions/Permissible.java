// Stand-in for Bukkit 1.12.2's org.bukkit.permissions.Permissible (called members only).
package org.bukkit.permissions;

public interface Permissible {

	boolean hasPermission(String name);
}
