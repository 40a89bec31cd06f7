// Stand-in for the economy plugin that Vault hands on: balances in memory, starting at 0.
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

public class StandinEconomy implements Economy {

	private final Map<UUID, Double> balances = new HashMap<>();

	@Override
	public double getBalance(OfflinePlayer player) {
		return balances.getOrDefault(player.getUniqueId(), 0.0);
	}

	@Override
	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		setBalance(player, getBalance(player) + amount);
		return new EconomyResponse(amount, getBalance(player));
	}

	/**
	 * Never refuses: 5 minus 8 leaves -3, and the response has no success flag, unlike Vault's.
	 */
	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		setBalance(player, getBalance(player) - amount);
		return new EconomyResponse(amount, getBalance(player));
	}

	public void setBalance(OfflinePlayer player, double balance) {
		balances.put(player.getUniqueId(), balance);
	}
}
