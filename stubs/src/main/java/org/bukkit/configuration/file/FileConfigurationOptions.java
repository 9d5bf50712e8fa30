// Bukkit stand-in.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	/** No defaults are set, so there are none to copy. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
