// Stand-in for Bukkit 1.12.2's org.bukkit.plugin.ServicesManager (called members only).
package org.bukkit.plugin;

public interface ServicesManager {

	<T> void register(Class<T> service, T provider, Plugin plugin);

	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
