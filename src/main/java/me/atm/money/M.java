/*
 * Passes a player's money lookup straight through to the plugin's main class.
 */
package me.atm.money;

import me.atm.main.Main;

import org.bukkit.entity.Player;

public class M {
	public static int getMoney(Player p){
    	return Main.getMoney(p);
    }

}
