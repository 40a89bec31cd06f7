// Stand-in for Bukkit 1.12.2's org.bukkit.command.Command (called members only).
package org.bukkit.command;

public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
