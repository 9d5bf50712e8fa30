// Bukkit stand-in.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);

	void addPermission(Permission permission);
}
