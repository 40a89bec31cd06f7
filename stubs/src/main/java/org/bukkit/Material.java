// Stand-in for Bukkit 1.12.2's org.bukkit.Material (the kinds ATM uses).
package org.bukkit;

public enum Material {
	AIR, BARRIER, DIAMOND_BLOCK, DROPPER, EMERALD_BLOCK, GOLD_BLOCK, GOLD_INGOT, GOLD_NUGGET, IRON_BLOCK,
	RED_SANDSTONE_STAIRS, STAINED_GLASS_PANE, STICK
}
