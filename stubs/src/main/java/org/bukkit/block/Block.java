// Stand-in for Bukkit 1.12.2's org.bukkit.block.Block (called members only).
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

	Material getType();
}
