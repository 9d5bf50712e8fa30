// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;

public class PlayerEggThrowEvent {
	private final Player player;
	private final Egg egg;
	private boolean hatching = true;

	/**
	 * Bukkit's constructor also takes hatching, hatch count and type, while here hatching just
	 * starts true.
	 */
	public PlayerEggThrowEvent(Player player, Egg egg) {
		this.player = player;
		this.egg = egg;
	}

	public Player getPlayer() {
		return player;
	}

	public Egg getEgg() {
		return egg;
	}

	public boolean isHatching() {
		return hatching;
	}

	public void setHatching(boolean hatching) {
		this.hatching = hatching;
	}
}
