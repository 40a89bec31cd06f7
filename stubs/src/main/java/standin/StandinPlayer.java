// Stand-in for a player on the server: a name at the console; what they receive is printed.
package standin;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class StandinPlayer implements Player {

	private final String name;
	private final UUID id;
	private final PrintStream out;
	private final StandinInventory inventory = new StandinInventory("Inventory", 36);
	private StandinInventory openInventory;
	private StandinScoreboard scoreboard = new StandinScoreboard();
	boolean online;
	boolean op;
	Location location;

	public StandinPlayer(String name, Location location, PrintStream out) {
		this.name = name;
		this.location = location;
		this.out = out;
		id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return id;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	/** Every permission once op'd, none before. */
	@Override
	public boolean hasPermission(String permission) {
		// Bukkit also grants non-ops permissions that default to true and denies ops those that
		// default to false; here op alone decides.
		return op;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The inventory open on the player's screen: their own when none is opened. */
	public StandinInventory getOpenInventory() {
		return openInventory == null ? inventory : openInventory;
	}

	@Override
	public InventoryView openInventory(Inventory open) {
		openInventory = (StandinInventory) open;
		return new InventoryView() {
		};
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public void setScoreboard(Scoreboard board) {
		scoreboard = (StandinScoreboard) board;
	}

	public List<String> getSidebar() {
		return scoreboard.lines();
	}

	/**
	 * Bukkit resends the inventory to the client; this does nothing.
	 */
	@Override
	public void updateInventory() {
	}
}
