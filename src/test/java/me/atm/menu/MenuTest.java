/*
 * Tests the bank menu: using a dropper opens it with the player's balance split into six kinds of
 * block and item, and clicks on its slots withdraw or deposit them through the economy. Slots 0 to
 * 5 withdraw, slots 37 to 42 deposit, and the stick at 43 deposits every kind; balances are read
 * back with the money console command.
 */
package me.atm.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Objects;

import me.atm.ServerTest;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import standin.StandinInventory;
import standin.StandinPlayer;

class MenuTest extends ServerTest {

	/**
	 * Sets Steve's balance with the money console command and has him use a dropper, which opens
	 * the menu, then returns his player object.
	 */
	private StandinPlayer steve(String balance) {
		run("join Steve", "money Steve " + balance, "use Steve DROPPER");
		return server.player("Steve");
	}

	private String balance() {
		// money with only a name prints the balance as "Steve: $x.0".
		return run("money Steve").trim();
	}

	@Test
	void aDropperOpensTheMenuWithTheBalanceBrokenDown() {
		StandinInventory menu = steve("6621").getOpenInventory();
		assertEquals("Bank Automaat", menu.getName());
		// The counts split the balance into the six kinds, largest first; a diamond block is worth
		// 5000, so 6621 leaves 1621 for the other five.
		int[] counts = {1, 1, 1, 1, 2, 1};
		Material[] kinds = {Material.DIAMOND_BLOCK, Material.EMERALD_BLOCK, Material.IRON_BLOCK, Material.GOLD_BLOCK, Material.GOLD_INGOT, Material.GOLD_NUGGET};
		for (int i = 0; i < 6; i++) {
			assertEquals(kinds[i], menu.getItem(i).getType());
			assertEquals(counts[i], menu.getItem(i).getAmount());
			// Slots 37 to 42 hold the same six kinds in the same order, as deposit buttons.
			assertEquals(kinds[i], menu.getItem(37 + i).getType());
		}
		assertEquals(Material.STICK, menu.getItem(43).getType());
		assertEquals(Material.BARRIER, menu.getItem(36).getType());
		assertEquals(Material.BARRIER, menu.getItem(44).getType());
		run("join Alex", "use Alex RED_SANDSTONE_STAIRS");
		assertEquals("Bank Automaat", server.player("Alex").getOpenInventory().getName());
	}

	@Test
	void anotherBlockOpensNothing() {
		run("join Steve", "use Steve IRON_BLOCK");
		// The open view keeps its plain name, so no menu was opened.
		assertEquals("Inventory", server.player("Steve").getOpenInventory().getName());
	}

	@Test
	void withdrawTakesTheWorthAndGivesTheItem() {
		StandinPlayer steve = steve("6621");
		// One click on slot 0 withdraws one diamond block: 6621 - 5000 = 1621.
		assertTrue(run("click Steve 0").contains("[Steve] \u00a72Je hebt 5000 opgenomen!"));
		assertEquals("Steve: $1621.0", balance());
		assertEquals(Material.DIAMOND_BLOCK, steve.getInventory().getItem(0).getType());
		// The menu's diamond count drops to 0, since 1621 no longer covers a whole block.
		assertEquals(0, steve.getOpenInventory().getItem(0).getAmount());
	}

	@Test
	void aNamedItemInTheOwnHotbarWithdrawsNothing() {
		StandinPlayer steve = steve("6621");
		run("give Steve DIAMOND_BLOCK 1 Spaarpot");
		// Raw slot 72 lies below the menu, in Steve's own hotbar where the block named Spaarpot
		// sits; neither a plain nor a shift click there withdraws anything.
		assertFalse(run("click Steve 72", "click Steve 72 shift").contains("opgenomen"));
		assertEquals("Steve: $6621.0", balance());
		assertNull(steve.getInventory().getItem(1));
	}

	@Test
	void shiftWithdrawStopsAt64() {
		StandinPlayer steve = steve("1000");
		// Slot 4 is the gold ingot at 10 each; the shift click stops at one stack of 64, 640,
		// although 1000 would pay for 100.
		assertTrue(run("click Steve 4 shift").contains("[Steve] \u00a72Je hebt 640 opgenomen!"));
		assertEquals("Steve: $360.0", balance());
		assertEquals(64, steve.getInventory().getItem(0).getAmount());
		// Nothing spills into a second inventory slot.
		assertNull(steve.getInventory().getItem(1));
	}

	@Test
	void tooSmallABalanceWithdrawsNothing() {
		StandinPlayer steve = steve("4999");
		// 4999 is one short of a diamond block, so a plain click withdraws nothing, while a shift
		// click still reports 0.
		assertFalse(run("click Steve 0").contains("opgenomen"));
		assertTrue(run("click Steve 0 shift").contains("[Steve] \u00a72Je hebt 0 opgenomen!"));
		assertEquals("Steve: $4999.0", balance());
		assertNull(steve.getInventory().getItem(0));
	}

	@Test
	void depositTakesOneOrAllOfAKind() {
		StandinPlayer steve = steve("0");
		run("give Steve DIAMOND_BLOCK 2", "give Steve GOLD_INGOT 70");
		// A plain click on slot 37 deposits one of the two diamond blocks.
		assertTrue(run("click Steve 37").contains("[Steve] \u00a72Je hebt 5000 gestort!"));
		assertEquals(1, steve.getInventory().getItem(0).getAmount());
		// Shift on slot 41 takes all 70 ingots, from both their stacks: 70 × 10 = 700.
		assertTrue(run("click Steve 41 shift").contains("[Steve] \u00a72Je hebt 700 gestort!"));
		// 5000 from the block plus 700 from the ingots gives 5700.
		assertEquals("Steve: $5700.0", balance());
		assertNull(steve.getInventory().getItem(1));
		assertNull(steve.getInventory().getItem(2));
	}

	@Test
	void theStickDepositsEveryKindAndNamesTheSum() {
		StandinPlayer steve = steve("0");
		run("give Steve DIAMOND_BLOCK 1", "give Steve IRON_BLOCK 3", "give Steve GOLD_NUGGET 5");
		// The reported sum 6505 covers all three kinds given, the diamond block's 5000 among them.
		assertTrue(run("click Steve 43").contains("[Steve] \u00a72Je hebt 6505 gestort!"));
		assertEquals("Steve: $6505.0", balance());
		assertTrue(Arrays.stream(steve.getInventory().getContents()).allMatch(Objects::isNull));
		// With nothing left to deposit, a click on a deposit button still reports 0.
		assertTrue(run("click Steve 38").contains("[Steve] \u00a72Je hebt 0 gestort!"));
	}

	@Test
	void aClickInAnotherInventoryIsLeftAlone() {
		StandinPlayer steve = steve("6621");
		Inventory chest = server.createInventory(null, 9, "Kist");
		ItemStack named = new ItemStack(Material.DIAMOND_BLOCK);
		ItemMeta meta = named.getItemMeta();
		meta.setDisplayName("\u00a73Diamond Block");
		named.setItemMeta(meta);
		chest.setItem(0, named);
		// The click is fired directly on a chest titled Kist holding a named diamond block; it
		// must stay uncancelled and move no money.
		InventoryClickEvent click = new InventoryClickEvent(chest, chest, steve, 0, 0, false);
		server.callEvent(click);
		assertFalse(click.isCancelled());
		assertEquals("Steve: $6621.0", balance());
	}
}
