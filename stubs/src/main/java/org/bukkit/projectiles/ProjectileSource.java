// Bukkit stand-in.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
