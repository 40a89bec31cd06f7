// Stand-in for Bukkit 1.12.2's org.bukkit.plugin.java.JavaPlugin: what a server hands a plugin before it is created.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private static Server nextServer;
	private static PluginDescriptionFile nextDescription;
	private static File nextDataFolder;

	/**
	 * Bukkit gets these from its plugin class loader; here they come from the last init call, so
	 * init must run before each construction.
	 */
	private final Server server = nextServer;
	private final PluginDescriptionFile description = nextDescription;
	private final File dataFolder = nextDataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private boolean enabled;

	public JavaPlugin() {
		for (String name : description.getCommands().keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name, this));
		}
	}

	/** Called by the loader just before it creates the plugin's main class, as a server's class loader does. */
	public static void init(Server server, PluginDescriptionFile description, File dataFolder) {
		nextServer = server;
		nextDescription = description;
		nextDataFolder = dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Public here; Bukkit's is protected.
	 */
	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
