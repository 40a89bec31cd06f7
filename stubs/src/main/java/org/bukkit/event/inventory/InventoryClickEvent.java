// Stand-in for Bukkit 1.12.2's org.bukkit.event.inventory.InventoryClickEvent (called members only).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private final Inventory inventory;
	private final Inventory clicked;
	private final HumanEntity whoClicked;
	private final int rawSlot;
	private final int slot;
	private final boolean shiftClick;
	private boolean cancelled;

	/** The inventory on top of the view, the one clicked in, and the slot in the view and in the clicked one. */
	public InventoryClickEvent(Inventory inventory, Inventory clicked, HumanEntity whoClicked, int rawSlot, int slot, boolean shiftClick) {
		this.inventory = inventory;
		this.clicked = clicked;
		this.whoClicked = whoClicked;
		this.rawSlot = rawSlot;
		this.slot = slot;
		this.shiftClick = shiftClick;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public int getSlot() {
		return slot;
	}

	public boolean isShiftClick() {
		return shiftClick;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
