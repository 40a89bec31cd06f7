// Stand-in for Bukkit 1.12.2's org.bukkit.inventory.InventoryView.
package org.bukkit.inventory;

public abstract class InventoryView {
}
