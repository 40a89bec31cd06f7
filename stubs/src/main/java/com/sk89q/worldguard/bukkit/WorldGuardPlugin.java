// Stand-in for WorldGuard 6.2's com.sk89q.worldguard.bukkit.WorldGuardPlugin: one region manager a world.
package com.sk89q.worldguard.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.protection.managers.RegionManager;

public class WorldGuardPlugin extends JavaPlugin {

	private static WorldGuardPlugin inst;
	private final Map<String, RegionManager> managers = new HashMap<>();

	public WorldGuardPlugin() {
		inst = this;
	}

	public static WorldGuardPlugin inst() {
		return inst;
	}

	public RegionManager getRegionManager(World world) {
		// Each world gets an empty in-memory manager; nothing is loaded from disk, unlike
		// WorldGuard.
		return managers.computeIfAbsent(world.getName(), name -> new RegionManager());
	}
}
