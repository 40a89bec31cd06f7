// Stand-in for Bukkit 1.12.2's org.bukkit.inventory.meta.ItemMeta (called members only).
package org.bukkit.inventory.meta;

public interface ItemMeta {

	String getDisplayName();

	void setDisplayName(String name);
}
