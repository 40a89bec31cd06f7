/*
 * Builds a 45-slot menu that shows a player's balance as stacks of six ore items and lets them
 * withdraw money as those items by clicking the top row. openGUI1 reads the balance from Main and
 * the worths and names from the plugin's menu config, splits the balance into item counts, lays
 * out a display row, a divider row and a button row, and opens the menu. onInventoryClick finds
 * the menu by its title and cancels every click in it. It turns clicks on slots 0 to 5 into
 * withdrawals, then reopens the menu so the counts match the new balance. Menu must be constructed
 * before openGUI1 runs, because that is where the static plugin reference is set.
 */
package me.atm.menu;

import me.atm.commands.Ranks;
import me.atm.main.Main;
import me.atm.scoreboard.sb;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Menu implements Listener{
	
	/**
	 * Shared by the static openGUI1 and the instance handler; only the constructor assigns it, so
	 * openGUI1 cannot read config until a Menu has been created.
	 */
	private static Main pl;
	public Menu(Main plugin){
		Menu.pl = plugin;
	}
	
	
	/**
	 * The counts shown in slots 0 to 5 are how many of each item the balance would buy, not items
	 * the player holds.
	 */
	public static void openGUI1(Player p){
		// A balance of -1 makes the method return before any inventory is built, so no menu opens.
		int money = Main.getMoney(p);
		int diamond = 0;
		int emerald = 0;
		int iron = 0;
		int gblock = 0;
		int gold = 0;
		int gnugget = 0;
		
		// Worths are read from config on every call, so changed values apply the next time the
		// menu opens.
		int diamondWorth = pl.menu.getInt("Worth.diamond");
		int emeraldWorth = pl.menu.getInt("Worth.emerald");
		int ironWorth = pl.menu.getInt("Worth.iron");
		int goldBlockWorth = pl.menu.getInt("Worth.goldBlock");
		int goldIngotWorth = pl.menu.getInt("Worth.goldIngot");
		int goldNuggetWorth = pl.menu.getInt("Worth.goldNugget");
		
		// Each pass takes one unit of the first item, in the fixed order diamond, emerald, iron,
		// gold block, gold ingot, gold nugget, whose worth still fits, then starts over. With
		// worths 100, 50, 10, 5, 2, 1 and a balance of 267, this gives 2 diamond, 1 emerald, 1
		// iron, 1 gold block and 1 gold ingot, and stops at 0. Priority comes from this order, not
		// from the size of each worth, and every worth must be above zero for the balance to
		// shrink.
		while(true) {
			// Given positive worths, this can only match on the first pass, because later passes
			// subtract only worths that fit and keep money at zero or above.
			if(money == -1)
				return;
			if(money == 0) {
				break;
			}
			if(money >= diamondWorth) {
				diamond++;
				money -= diamondWorth;
				continue;
			} else if(money >= emeraldWorth) {
				emerald++;
				money -= emeraldWorth;
				continue;
			} else if(money >= ironWorth) {
				iron++;
				money -= ironWorth;
				continue;
			} else if(money >= goldBlockWorth) {
				gblock++;
				money -= goldBlockWorth;
				continue;
			} else if(money >= goldIngotWorth) {
				gold++;
				money -= goldIngotWorth;
				continue;
			} else if(money >= goldNuggetWorth) {
				gnugget++;
				money -= goldNuggetWorth;
				continue;
			} else {
				// remaining balance is below every item's worth
				break;
			}
		}
		
		// The title is the raw MenuName config string; both click listeners recognise the menu by
		// comparing against that same string.
		Inventory inv = Bukkit.createInventory(null, 45, pl.menu.getString("MenuName"));
		
		// Each display stack's amount is its count from the split, and display slot i in 0 to 5
		// matches withdraw case i in onInventoryClick.
		ItemStack diamondStack = new ItemStack(Material.DIAMOND_BLOCK, diamond);
		ItemMeta diamondMeta = diamondStack.getItemMeta();
		ItemStack emeraldStack = new ItemStack(Material.EMERALD_BLOCK, emerald);
		ItemMeta emeraldMeta = emeraldStack.getItemMeta();
		ItemStack ironStack = new ItemStack(Material.IRON_BLOCK, iron);
		ItemMeta ironMeta = ironStack.getItemMeta();
		ItemStack goldBlockStack = new ItemStack(Material.GOLD_BLOCK, gblock);
		ItemMeta goldBlockMeta = goldBlockStack.getItemMeta();
		ItemStack goldIngotStack = new ItemStack(Material.GOLD_INGOT, gold);
		ItemMeta goldIngotMeta = goldIngotStack.getItemMeta();
		ItemStack goldNuggetStack = new ItemStack(Material.GOLD_NUGGET, gnugget);
		ItemMeta goldNuggetMeta = goldNuggetStack.getItemMeta();
		
		
		// Names come from the name.* config keys, passed through Ranks.color; the click handlers
		// ignore items without meta, so setting meta here is what makes these slots respond.
		diamondMeta.setDisplayName(Ranks.color(pl.menu.getString("name.diamond")));
		diamondStack.setItemMeta(diamondMeta);
		emeraldMeta.setDisplayName(Ranks.color(pl.menu.getString("name.emerald")));
		emeraldStack.setItemMeta(emeraldMeta);
		ironMeta.setDisplayName(Ranks.color(pl.menu.getString("name.iron")));
		ironStack.setItemMeta(ironMeta);
		goldBlockMeta.setDisplayName(Ranks.color(pl.menu.getString("name.goldBlock")));
		goldBlockStack.setItemMeta(goldBlockMeta);
		goldIngotMeta.setDisplayName(Ranks.color(pl.menu.getString("name.goldIngot")));
		goldIngotStack.setItemMeta(goldIngotMeta);
		goldNuggetMeta.setDisplayName(Ranks.color(pl.menu.getString("name.goldNugget")));
		goldNuggetStack.setItemMeta(goldNuggetMeta);
		
		inv.setItem(0, diamondStack);
		inv.setItem(1, emeraldStack);
		inv.setItem(2, ironStack);
		inv.setItem(3, goldBlockStack);
		inv.setItem(4, goldIngotStack);
		inv.setItem(5, goldNuggetStack);
		
		// The bottom-row buttons use the same materials and names with an amount of one; TakeMoney
		// reacts to them by slot number, not by item.
		ItemStack diamondButton = new ItemStack(Material.DIAMOND_BLOCK);
		ItemMeta diamondButtonMeta = diamondButton.getItemMeta();
		ItemStack emeraldButton = new ItemStack(Material.EMERALD_BLOCK);
		ItemMeta emeraldButtonMeta = emeraldButton.getItemMeta();
		ItemStack ironButton = new ItemStack(Material.IRON_BLOCK);
		ItemMeta ironButtonMeta = ironButton.getItemMeta();
		ItemStack goldBlockButton = new ItemStack(Material.GOLD_BLOCK);
		ItemMeta goldBlockButtonMeta = goldBlockButton.getItemMeta();
		ItemStack goldIngotButton = new ItemStack(Material.GOLD_INGOT);
		ItemMeta goldIngotButtonMeta = goldIngotButton.getItemMeta();
		ItemStack goldNuggetButton = new ItemStack(Material.GOLD_NUGGET);
		ItemMeta goldNuggetButtonMeta = goldNuggetButton.getItemMeta();
		
		// Slots 27 to 35 hold the divider, 36 and 44 the barrier labelled QUIT, 37 to 42 the six
		// deposit buttons and 43 the deposit-all stick; slots 6 to 26 stay empty.
		ItemStack divider = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta dividerMeta = divider.getItemMeta();
		ItemStack barrier = new ItemStack(Material.BARRIER);
		ItemMeta barrierMeta = barrier.getItemMeta();
		ItemStack depositAllButton = new ItemStack(Material.STICK);
		ItemMeta depositAllButtonMeta = depositAllButton.getItemMeta();
		
		
		diamondButtonMeta.setDisplayName(Ranks.color(pl.menu.getString("name.diamond")));
		diamondButton.setItemMeta(diamondButtonMeta);
		emeraldButtonMeta.setDisplayName(Ranks.color(pl.menu.getString("name.emerald")));
		emeraldButton.setItemMeta(emeraldButtonMeta);
		ironButtonMeta.setDisplayName(Ranks.color(pl.menu.getString("name.iron")));
		ironButton.setItemMeta(ironButtonMeta);
		goldBlockButtonMeta.setDisplayName(Ranks.color(pl.menu.getString("name.goldBlock")));
		goldBlockButton.setItemMeta(goldBlockButtonMeta);
		goldIngotButtonMeta.setDisplayName(Ranks.color(pl.menu.getString("name.goldIngot")));
		goldIngotButton.setItemMeta(goldIngotButtonMeta);
		goldNuggetButtonMeta.setDisplayName(Ranks.color(pl.menu.getString("name.goldNugget")));
		goldNuggetButton.setItemMeta(goldNuggetButtonMeta);
		barrierMeta.setDisplayName(ChatColor.RED + "QUIT");
		barrier.setItemMeta(barrierMeta);
		dividerMeta.setDisplayName(ChatColor.GREEN + "Storten");
		divider.setItemMeta(dividerMeta);
		depositAllButtonMeta.setDisplayName(ChatColor.WHITE + "§lStort alles");
		depositAllButton.setItemMeta(depositAllButtonMeta);
		
		inv.setItem(27, divider);
		inv.setItem(28, divider);
		inv.setItem(29, divider);
		inv.setItem(30, divider);
		inv.setItem(31, divider);
		inv.setItem(32, divider);
		inv.setItem(33, divider);
		inv.setItem(34, divider);
		inv.setItem(35, divider);
		inv.setItem(36, barrier);
		inv.setItem(37, diamondButton);
		inv.setItem(38, emeraldButton);
		inv.setItem(39, ironButton);
		inv.setItem(40, goldBlockButton);
		inv.setItem(41, goldIngotButton);
		inv.setItem(42, goldNuggetButton);
		inv.setItem(43, depositAllButton);
		inv.setItem(44, barrier);

		p.openInventory(inv);
	}
	
	/**
	 * Bukkit calls this for every inventory click on the server; it acts only on this menu.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		// Color codes are stripped from the title and case is ignored before comparing with
		// MenuName, so clicks in any other inventory pass through untouched.
		if(!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase(pl.menu.getString("MenuName")))
			return;

		Player p = (Player)event.getWhoClicked();
		// The click is cancelled before the checks below, so no display or button item can be
		// taken out, even on clicks those checks then ignore.
		event.setCancelled(true);
		// Empty slots and items without meta stop here. Clicks in the player's own inventory have
		// raw slots of 45 and up, so an item there that has meta goes on to the default case.
		if((event.getCurrentItem() == null) || (event.getCurrentItem().getType() == Material.AIR) || (!event.getCurrentItem().hasItemMeta())) {
			return;
		}
		
		int diamondWorth = pl.menu.getInt("Worth.diamond");
		int emeraldWorth = pl.menu.getInt("Worth.emerald");
		int ironWorth = pl.menu.getInt("Worth.iron");
		int goldBlockWorth = pl.menu.getInt("Worth.goldBlock");
		int goldIngotWorth = pl.menu.getInt("Worth.goldIngot");
		int goldNuggetWorth = pl.menu.getInt("Worth.goldNugget");
		
		// Raw slots 0 to 5 are the menu's display row, and each case withdraws its own item. A
		// shift-click repeats the withdrawal, while a plain click takes one unit.
		switch(event.getRawSlot()) {
		case 0: 
			// Shift-click buys one block per pass while the balance covers the worth and a slot is
			// free; unlike the other cases, this one has no 64-item cap.
			if(event.isShiftClick()) {
				int count = 0;
				while(true) {
					if(Main.getMoney(p) >= diamondWorth) {
						// With no empty slot the method returns at once: neither the menu refresh
						// nor the message runs, but units already bought stay debited and given.
						if(p.getInventory().firstEmpty() == -1)
							return;
						Main.removeMoney(p, diamondWorth);
						p.getInventory().addItem(new ItemStack(Material.DIAMOND_BLOCK));
						p.updateInventory();
						count++;
					} else {
						break;
					}
				}
				// Reopening rebuilds the display counts from the reduced balance.
				openGUI1(p);
				// The reported amount is the total debited; for example, 3 blocks at a worth of
				// 100 report 300.
				int amount = count * diamondWorth;
				p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + amount)));
			} else {
				// A plain click withdraws one unit only when both the balance and a free slot
				// allow it; otherwise nothing changes, but the menu still reopens.
				if(Main.getMoney(p) >= diamondWorth && p.getInventory().firstEmpty() != -1) {
					Main.removeMoney(p, diamondWorth);
					p.getInventory().addItem(new ItemStack(Material.DIAMOND_BLOCK));
					p.updateInventory();
					p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + diamondWorth)));
				}
				openGUI1(p);
			}
			break;
			
		case 1:
			if(event.isShiftClick()) {
				int count = 0;
				while(true) {
					if(Main.getMoney(p) >= emeraldWorth) {
						if(p.getInventory().firstEmpty() == -1)
							return;
						// Since count starts at 0, the check count > 63 ends the loop after 64
						// units.
						if(count > 63)
							break;
						Main.removeMoney(p, emeraldWorth);
						p.getInventory().addItem(new ItemStack(Material.EMERALD_BLOCK));
						p.updateInventory();
						count++;
					} else {
						break;
					}
				}
				openGUI1(p);
				int amount = count * emeraldWorth;
				p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + amount)));
			} else {
				if(Main.getMoney(p) >= emeraldWorth && p.getInventory().firstEmpty() != -1) {
					Main.removeMoney(p, emeraldWorth);
					p.getInventory().addItem(new ItemStack(Material.EMERALD_BLOCK));
					p.updateInventory();
					p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + emeraldWorth)));
				}
				openGUI1(p);
			}
			break;
			
		case 2:
			if(event.isShiftClick()) {
				int count = 0;
				while(true) {
					if(Main.getMoney(p) >= ironWorth) {
						if(p.getInventory().firstEmpty() == -1)
							return;
						if(count > 63)
							break;
						Main.removeMoney(p, ironWorth);
						p.getInventory().addItem(new ItemStack(Material.IRON_BLOCK));
						p.updateInventory();
						count++;
					} else {
						break;
					}
				}
				openGUI1(p);
				int amount = count * ironWorth;
				p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + amount)));
			} else {
				if(Main.getMoney(p) >= ironWorth && p.getInventory().firstEmpty() != -1) {
					Main.removeMoney(p, ironWorth);
					p.getInventory().addItem(new ItemStack(Material.IRON_BLOCK));
					p.updateInventory();
					p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + ironWorth)));
				}
				openGUI1(p);
			}
			break;
			
		case 3:
			if(event.isShiftClick()) {
				int count = 0;
				while(true) {
					if(Main.getMoney(p) >= goldBlockWorth) {
						if(p.getInventory().firstEmpty() == -1)
							return;
						if(count > 63)
							break;
						Main.removeMoney(p, goldBlockWorth);
						p.getInventory().addItem(new ItemStack(Material.GOLD_BLOCK));
						p.updateInventory();
						count++;
					} else {
						break;
					}
				}
				openGUI1(p);
				int amount = count * goldBlockWorth;
				p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + amount)));
			} else {
				if(Main.getMoney(p) >= goldBlockWorth && p.getInventory().firstEmpty() != -1) {
					Main.removeMoney(p, goldBlockWorth);
					p.getInventory().addItem(new ItemStack(Material.GOLD_BLOCK));
					p.updateInventory();
					p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + goldBlockWorth)));
				}
				openGUI1(p);
			}
			break;
			
		case 4:
			if(event.isShiftClick()) {
				int count = 0;
				while(true) {
					if(Main.getMoney(p) >= goldIngotWorth) {
						if(p.getInventory().firstEmpty() == -1)
							return;
						if(count > 63)
							break;
						Main.removeMoney(p, goldIngotWorth);
						p.getInventory().addItem(new ItemStack(Material.GOLD_INGOT));
						p.updateInventory();
						count++;
					} else {
						break;
					}
				}
				openGUI1(p);
				int amount = count * goldIngotWorth;
				p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + amount)));
			} else {
				if(Main.getMoney(p) >= goldIngotWorth && p.getInventory().firstEmpty() != -1) {
					Main.removeMoney(p, goldIngotWorth);
					p.getInventory().addItem(new ItemStack(Material.GOLD_INGOT));
					p.updateInventory();
					p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + goldIngotWorth)));
				}
				openGUI1(p);
			}
			break;
			
		case 5:
			if(event.isShiftClick()) {
				int count = 0;
				while(true) {
					if(Main.getMoney(p) >= goldNuggetWorth) {
						if(p.getInventory().firstEmpty() == -1)
							return;
						if(count > 63)
							break;
						Main.removeMoney(p, goldNuggetWorth);
						p.getInventory().addItem(new ItemStack(Material.GOLD_NUGGET));
						p.updateInventory();
						count++;
					} else {
						// In the nugget case, running out of balance sends the message, reopens
						// the menu and returns here, so the lines after the loop run only after
						// the 64-unit cap is reached.
						int amount = count * goldNuggetWorth;
						p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + amount)));
						openGUI1(p);
						return;
					}
				}
				openGUI1(p);
				int amount = count * goldNuggetWorth;
				p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + amount)));
			} else {
				if(Main.getMoney(p) >= goldNuggetWorth && p.getInventory().firstEmpty() != -1) {
					Main.removeMoney(p, goldNuggetWorth);
					p.getInventory().addItem(new ItemStack(Material.GOLD_NUGGET));
					p.updateInventory();
					p.sendMessage(Ranks.color(pl.messages.getString("menu.withdraw").replaceAll("%amount%", "" + goldNuggetWorth)));
				}
				openGUI1(p);
			}
			break;
			
		// Any other slot whose item has meta lands here, including the barriers, the dividers,
		// TakeMoney's deposit buttons and the player's own items, and is passed to sb.scoreboard.
		default: sb.scoreboard(p);
		
		}
		
		
	}
	
	
	
}
