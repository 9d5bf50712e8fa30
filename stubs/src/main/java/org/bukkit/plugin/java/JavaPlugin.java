// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import standin.StandInServer;

public abstract class JavaPlugin implements Plugin {
	private final StandInServer server = StandInServer.loading;

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger(server.dataFolder.getName());
	}

	/**
	 * Each call gives a new empty configuration, unlike Bukkit, which loads config.yml once and
	 * keeps it.
	 */
	public FileConfiguration getConfig() {
		return new FileConfiguration() {
		};
	}

	/** A new config.yml is empty. */
	public void saveConfig() {
		try {
			server.dataFolder.mkdirs();
			new File(server.dataFolder, "config.yml").createNewFile();
		} catch (IOException e) {
			getLogger().severe(e.toString());
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
