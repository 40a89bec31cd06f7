// Stand-in for WorldGuard 6.2's com.sk89q.worldguard.protection.regions.ProtectedRegion (called members only).
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldguard.domains.DefaultDomain;

public abstract class ProtectedRegion {

	private final String id;
	private final DefaultDomain owners = new DefaultDomain();
	private final DefaultDomain members = new DefaultDomain();

	/**
	 * Any id is kept unchecked; WorldGuard throws IllegalArgumentException for an invalid region
	 * id.
	 */
	protected ProtectedRegion(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public DefaultDomain getOwners() {
		return owners;
	}

	public DefaultDomain getMembers() {
		return members;
	}

	public abstract boolean contains(int x, int y, int z);
}
