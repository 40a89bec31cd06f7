// Stand-in for Vault 1.7's net.milkbowl.vault.economy.EconomyResponse: the amount moved and the balance after.
package net.milkbowl.vault.economy;

public class EconomyResponse {

	public final double amount;
	public final double balance;

	public EconomyResponse(double amount, double balance) {
		this.amount = amount;
		this.balance = balance;
	}
}
