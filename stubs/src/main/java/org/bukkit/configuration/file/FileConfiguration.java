// Bukkit stand-in.
package org.bukkit.configuration.file;

public abstract class FileConfiguration {
	/**
	 * A new options object is given on each call, unlike Bukkit, which keeps one per
	 * configuration.
	 */
	public FileConfigurationOptions options() {
		return new FileConfigurationOptions();
	}
}
