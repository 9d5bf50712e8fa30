// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.projectiles.ProjectileSource;

public interface Projectile {
	ProjectileSource getShooter();

	Location getLocation();

	World getWorld();

	void remove();

	void setBounce(boolean bounce);
}
