// Stand-in for WorldGuard 6.2's com.sk89q.worldguard.domains.DefaultDomain: the players of a region by UUID.
package com.sk89q.worldguard.domains;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class DefaultDomain {

	private final Set<UUID> ids = new LinkedHashSet<>();

	public void addPlayer(UUID id) {
		ids.add(id);
	}

	public Set<UUID> getUniqueIds() {
		return ids;
	}
}
