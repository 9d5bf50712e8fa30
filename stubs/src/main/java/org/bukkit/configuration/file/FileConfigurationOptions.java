// Bukkit stand-in.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	/** There are no defaults. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
