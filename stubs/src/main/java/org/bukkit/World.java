// Bukkit stand-in.
package org.bukkit;

public interface World {
	boolean createExplosion(Location location, float power);
}
