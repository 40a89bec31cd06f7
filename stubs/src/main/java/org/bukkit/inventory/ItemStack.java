// Stand-in for Bukkit 1.12.2's org.bukkit.inventory.ItemStack: a kind, an amount and a display name.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private final Material type;
	private int amount;
	private Meta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy: changes reach the stack through setItemMeta. */
	public ItemMeta getItemMeta() {
		return new Meta(meta == null ? null : meta.name);
	}

	/**
	 * Bukkit gives false for empty meta; here any setItemMeta call, even with no name, makes this
	 * true.
	 */
	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * Unlike Bukkit, where null clears the meta, a null argument throws here.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = new Meta(itemMeta.getDisplayName());
		return true;
	}

	/** The same kind and display name, whatever the amount. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && Objects.equals(name(), stack.name());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, name());
	}

	@Override
	public ItemStack clone() {
		try {
			return (ItemStack) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	private String name() {
		return meta == null ? null : meta.name;
	}

	private static final class Meta implements ItemMeta {

		private String name;

		Meta(String name) {
			this.name = name;
		}

		@Override
		public String getDisplayName() {
			return name;
		}

		@Override
		public void setDisplayName(String name) {
			this.name = name;
		}
	}
}
