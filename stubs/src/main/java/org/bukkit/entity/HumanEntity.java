// Stand-in for Bukkit 1.12.2's org.bukkit.entity.HumanEntity (called members, with those of Entity).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity {

	String getName();

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);

	World getWorld();

	Location getLocation();

	UUID getUniqueId();
}
