// Stand-in for Bukkit 1.12.2's org.bukkit.plugin.Plugin (the members the server calls).
package org.bukkit.plugin;

public interface Plugin {

	PluginDescriptionFile getDescription();

	boolean isEnabled();
}
