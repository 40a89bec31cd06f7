// Stand-in for a WorldGuard cuboid region, as `rg define` makes it: x and z bounds, every height.
package standin;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class CuboidRegion extends ProtectedRegion {

	private final int minX;
	private final int minZ;
	private final int maxX;
	private final int maxZ;

	public CuboidRegion(String id, int x1, int z1, int x2, int z2) {
		super(id);
		minX = Math.min(x1, x2);
		maxX = Math.max(x1, x2);
		minZ = Math.min(z1, z2);
		maxZ = Math.max(z1, z2);
	}

	@Override
	public boolean contains(int x, int y, int z) {
		return x >= minX && x <= maxX && z >= minZ && z <= maxZ;
	}
}
