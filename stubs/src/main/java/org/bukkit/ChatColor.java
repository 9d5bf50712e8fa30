// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three of Bukkit's colours exist in this stub.
	 */
	DARK_GRAY, RED, GRAY;

	@Override
	public String toString() {
		return "\u00a7" + "8c7".charAt(ordinal());
	}
}
