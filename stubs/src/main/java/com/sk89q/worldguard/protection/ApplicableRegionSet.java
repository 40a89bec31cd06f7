// Stand-in for WorldGuard 6.2's com.sk89q.worldguard.protection.ApplicableRegionSet (called members only).
package com.sk89q.worldguard.protection;

import java.util.Collection;
import java.util.Iterator;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

/**
 * Keeps the given order, where WorldGuard sorts by priority.
 */
public class ApplicableRegionSet implements Iterable<ProtectedRegion> {

	private final Collection<ProtectedRegion> regions;

	public ApplicableRegionSet(Collection<ProtectedRegion> regions) {
		this.regions = regions;
	}

	@Override
	public Iterator<ProtectedRegion> iterator() {
		return regions.iterator();
	}
}
