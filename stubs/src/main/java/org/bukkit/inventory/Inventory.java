// Stand-in for Bukkit 1.12.2's org.bukkit.inventory.Inventory (called members only).
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	int getSize();

	String getName();

	void setItem(int index, ItemStack item);

	ItemStack getItem(int index);

	int firstEmpty();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void remove(ItemStack item);

	ItemStack[] getContents();
}
