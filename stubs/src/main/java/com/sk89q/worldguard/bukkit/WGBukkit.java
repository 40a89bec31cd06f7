// Stand-in for WorldGuard 6.2's com.sk89q.worldguard.bukkit.WGBukkit (called members only).
package com.sk89q.worldguard.bukkit;

import org.bukkit.World;

import com.sk89q.worldguard.protection.managers.RegionManager;

public class WGBukkit {

	private WGBukkit() {
	}

	public static RegionManager getRegionManager(World world) {
		return WorldGuardPlugin.inst().getRegionManager(world);
	}
}
