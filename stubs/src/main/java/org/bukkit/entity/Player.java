// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.projectiles.ProjectileSource;

public interface Player extends CommandSender, ProjectileSource {
	boolean hasPermission(Permission permission);

	boolean isOp();

	World getWorld();
}
