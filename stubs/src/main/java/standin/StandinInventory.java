// Stand-in for a Bukkit inventory: a title and slots, stacks of up to 64.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinInventory implements PlayerInventory {

	private final String name;
	private final ItemStack[] slots;

	public StandinInventory(String name, int size) {
		this.name = name;
		slots = new ItemStack[size];
	}

	@Override
	public int getSize() {
		return slots.length;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setItem(int index, ItemStack item) {
		slots[index] = item == null ? null : item.clone();
	}

	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	@Override
	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/** Fills stacks of the same kind up to 64, then the first empty slots; gives back what found no room. */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int n = 0; n < items.length; n++) {
			int amount = items[n].getAmount();
			for (ItemStack stack : slots) {
				if (amount > 0 && items[n].isSimilar(stack) && stack.getAmount() < 64) {
					int moved = Math.min(amount, 64 - stack.getAmount());
					stack.setAmount(stack.getAmount() + moved);
					amount -= moved;
				}
			}
			for (int slot = firstEmpty(); amount > 0 && slot != -1; slot = firstEmpty()) {
				slots[slot] = items[n].clone();
				slots[slot].setAmount(Math.min(amount, 64));
				amount -= slots[slot].getAmount();
			}
			if (amount > 0) {
				ItemStack rest = items[n].clone();
				rest.setAmount(amount);
				left.put(n, rest);
			}
		}
		return left;
	}

	/** Removes every stack equal to the item: kind, name and amount. */
	@Override
	public void remove(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (item.equals(slots[i])) {
				slots[i] = null;
			}
		}
	}

	/** The stacks themselves, in a new array. */
	@Override
	public ItemStack[] getContents() {
		return slots.clone();
	}
}
