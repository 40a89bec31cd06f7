// Stand-in for Bukkit 1.12.2's org.bukkit.plugin.PluginManager (called members only).
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);

	Plugin getPlugin(String name);

	void disablePlugin(Plugin plugin);

	void callEvent(Event event);
}
