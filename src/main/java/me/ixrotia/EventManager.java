/*
 * Turns eggs and arrows into explosions for players who have the matching permission or are op,
 * but only while the matching toggle in Main is on. Both handlers use the explosion power held by
 * Main, which the /ep command changes while the server runs.
 */
package me.ixrotia;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;

public class EventManager implements Listener {
	
	Main plugin;
	
	public EventManager(Main instance) {
		plugin = instance;
	}
	
    @EventHandler
    public void eggExplosion(PlayerEggThrowEvent e) {
    	Player player = e.getPlayer();
        // Both the permission-or-op check and the global toggle must pass, and the toggle starts
        // false until /ep egg flips it.
        if ((player.hasPermission(plugin.explodingEggs) || player.isOp()) && plugin.explodingeggs == true) {
        	Location loc = e.getEgg().getLocation();
                e.getPlayer().getWorld().createExplosion(loc, plugin.explosionpower);
                // Turns off hatching, so the egg spawns no chick.
                e.setHatching(false);
                e.getEgg().setBounce(true);
            }
        
    }
    
    @EventHandler
    public void arrowExplosion(ProjectileHitEvent e) {
        // Arrows fired by anything other than a player have a non-Player shooter and are ignored.
        if (e.getEntity() instanceof Arrow && e.getEntity().getShooter() instanceof Player) {
        	Player player = ((Player)e.getEntity().getShooter());
        	
        	if ((player.hasPermission(plugin.explodingArrows) || player.isOp()) && plugin.explodingarrows == true) {
			Location loc = e.getEntity().getLocation();
                e.getEntity().getWorld().createExplosion(loc, plugin.explosionpower);
                // Removes the arrow after the blast so it does not stay lodged where it hit.
                e.getEntity().remove();
        	}
        }
    }
    
}
