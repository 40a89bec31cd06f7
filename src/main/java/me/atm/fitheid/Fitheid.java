/*
 * Returns the constant 100 from getFitheid, whatever player is passed.
 */
package me.atm.fitheid;

import org.bukkit.entity.Player;

public class Fitheid {
	
	
	public static int getFitheid(Player p) {
		
		return 100;
	}
	
}
