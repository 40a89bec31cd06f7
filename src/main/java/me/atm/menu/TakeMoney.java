/*
 * Handles the bottom button row of the same menu: clicks on slots 37 to 42 turn matching items in
 * the player's inventory back into balance, and slot 43 does this for all six items at once. The
 * handler finds the menu by title the same way Menu does, cancels the click, picks the worth for
 * the slot and hands the material to takeMoneyOne or takeMoneyMore. Both helpers remove items,
 * credit the balance through Main.addMoney and return the amount credited for the deposit message.
 * Menu.openGUI1 then runs to refresh the display counts.
 */
package me.atm.menu;

import me.atm.commands.Ranks;
import me.atm.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class TakeMoney implements Listener{
	
	/**
	 * Static and assigned only by the constructor, which therefore has to run before the first
	 * click arrives.
	 */
	private static Main pl;
	public TakeMoney(Main plugin) {
		TakeMoney.pl = plugin;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		if(!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase(pl.menu.getString("MenuName"))) {
			return;
		}
		
		// The click is cancelled before the item checks, so neither buttons nor display items can
		// be moved.
		e.setCancelled(true);
		if((e.getCurrentItem() == null) || (e.getCurrentItem().getType() == Material.AIR) || (!e.getCurrentItem().hasItemMeta())) {
			return;
		}
		
		int diamondWorth = pl.menu.getInt("Worth.diamond");
		int emeraldWorth = pl.menu.getInt("Worth.emerald");
		int ironWorth = pl.menu.getInt("Worth.iron");
		int goldBlockWorth = pl.menu.getInt("Worth.goldBlock");
		int goldIngotWorth = pl.menu.getInt("Worth.goldIngot");
		int goldNuggetWorth = pl.menu.getInt("Worth.goldNugget");
		
		// Slots 37 to 42 map to the deposit buttons in the order diamond, emerald, iron, gold
		// block, gold ingot, gold nugget; other slots, including the top row that Menu handles, do
		// nothing here.
		switch(e.getSlot()) {
		case 37:
			// A shift-click deposits every matching stack and a plain click deposits one item;
			// either way the message reports what was credited, which is 0 if the player held
			// none.
			if(e.isShiftClick()) {
				int amount = takeMoneyMore(diamondWorth, p, new ItemStack(Material.DIAMOND_BLOCK));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			} else {
				int amount = takeMoneyOne(diamondWorth, p, new ItemStack(Material.DIAMOND_BLOCK));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			}
			Menu.openGUI1(p);
			break;
		case 38:
			if(e.isShiftClick()) {
				int amount = takeMoneyMore(emeraldWorth, p, new ItemStack(Material.EMERALD_BLOCK));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			} else {
				int amount = takeMoneyOne(emeraldWorth, p, new ItemStack(Material.EMERALD_BLOCK));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			}
			Menu.openGUI1(p);
			break;
		case 39:
			if(e.isShiftClick()) {
				int amount = takeMoneyMore(ironWorth, p, new ItemStack(Material.IRON_BLOCK));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			} else {
				int amount = takeMoneyOne(ironWorth, p, new ItemStack(Material.IRON_BLOCK));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			}
			Menu.openGUI1(p);
			break;
		case 40:
			if(e.isShiftClick()) {
				int amount = takeMoneyMore(goldBlockWorth, p, new ItemStack(Material.GOLD_BLOCK));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			} else {
				int amount = takeMoneyOne(goldBlockWorth, p, new ItemStack(Material.GOLD_BLOCK));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			}
			Menu.openGUI1(p);
			break;
		case 41:
			if(e.isShiftClick()) {
				int amount = takeMoneyMore(goldIngotWorth, p, new ItemStack(Material.GOLD_INGOT));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			} else {
				int amount = takeMoneyOne(goldIngotWorth, p, new ItemStack(Material.GOLD_INGOT));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			}
			Menu.openGUI1(p);
			break;
		case 42:
			if(e.isShiftClick()) {
				int amount = takeMoneyMore(goldNuggetWorth, p, new ItemStack(Material.GOLD_NUGGET));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			} else {
				int amount = takeMoneyOne(goldNuggetWorth, p, new ItemStack(Material.GOLD_NUGGET));
				p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			}
			Menu.openGUI1(p);
			break;
		// Deposit-all adds up six full deposits, each crediting the balance on its own; with 2
		// diamond blocks worth 100 each and 5 gold nuggets worth 1 each, it credits 200 and 5 and
		// reports 205.
		case 43:
			int dia = takeMoneyMore(diamondWorth, p, new ItemStack(Material.DIAMOND_BLOCK));
			int emerald = takeMoneyMore(emeraldWorth, p, new ItemStack(Material.EMERALD_BLOCK));
			int iron = takeMoneyMore(ironWorth, p, new ItemStack(Material.IRON_BLOCK));
			int gblock = takeMoneyMore(goldBlockWorth, p, new ItemStack(Material.GOLD_BLOCK));
			int g = takeMoneyMore(goldIngotWorth, p, new ItemStack(Material.GOLD_INGOT));
			int gnugget = takeMoneyMore(goldNuggetWorth, p, new ItemStack(Material.GOLD_NUGGET));
			int amount = dia + emerald + iron + gblock + g + gnugget;
			p.sendMessage(Ranks.color(pl.messages.getString("menu.deposit").replaceAll("%amount%", "" + amount)));
			Menu.openGUI1(p);
			break;
		default:break;
		
		}
		
	}
	
	/**
	 * Matches on material only, ignoring name and meta, and credits amount times cost for each
	 * matching stack; for example, stacks of 64 and 10 at cost 100 give 7400. The balance is
	 * raised once, after the scan.
	 */
	public int takeMoneyMore(int cost, Player p, ItemStack it) {
		int total = 0;
		for(ItemStack item : p.getInventory().getContents()) {
			if(item != null) {
				if(item.getType() == it.getType()) {
					p.getInventory().remove(item);
					total = total + item.getAmount() * cost;
				}
			}
		}
		Main.addMoney(p, total);
		return total;
	}
	
	/**
	 * Takes a single item from the first matching stack: a stack of one is removed, a larger stack
	 * is lowered by one, and cost is credited. With no match the total stays 0, and addMoney is
	 * still called with 0.
	 */
	public int takeMoneyOne(int cost, Player p, ItemStack it) {
		int total = 0;
		for(ItemStack item : p.getInventory().getContents()) {
			if(item != null) {
				if(item.getType() == it.getType()){
					if(item.getAmount() == 1) {
						p.getInventory().remove(item);
						total = cost;
						break;
					}
					item.setAmount(item.getAmount() - 1);
					total = cost;
					break;
				}
			}
		}
		Main.addMoney(p, total);
		return total;
	}
	
	
}
