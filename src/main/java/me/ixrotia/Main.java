/*
 * Plugin entry point that holds the state EventManager reads: two toggles and an explosion power.
 * onEnable registers the listener and three permissions, then saves the config with defaults
 * copied in. onCommand handles /explodingprojectiles and /ep. No argument or an unknown subcommand
 * prints help, arrow and egg flip their toggle and report the new state, and size parses an
 * integer into the power. Each subcommand needs its own permission or op.
 */
package me.ixrotia;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Set in a field initializer, so getServer() runs while the plugin object is being built,
	 * before onEnable.
	 */
	public PluginManager pm = this.getServer().getPluginManager();
	
	 /**
	  * Registered with the server in onEnable and checked both by the commands and by
	  * EventManager.
	  */
	 public Permission explodingEggs = new Permission("explodingprojectiles.eggs");
	 public Permission explodingArrows = new Permission("explodingprojectiles.arrows");
	 public Permission explosionPower = new Permission("explodingprojectiles.power");
	 
	 FileConfiguration config;
	 /**
	  * Flipped by /ep egg and /ep arrow. They start false, so no projectile explodes until a
	  * toggle is turned on, and each toggle applies to every player at once.
	  */
	 boolean explodingeggs = false;
	 boolean explodingarrows = false;
	 /**
	  * Set by /ep size and passed as the power to createExplosion for both eggs and arrows, so
	  * "/ep size 4" gives power 4 explosions.
	  */
	 public int explosionpower = 0;
	 public String serverString = ChatColor.DARK_GRAY + "[" + ChatColor.RED + "EP" + ChatColor.DARK_GRAY + "] ";
	 public String noPermission = serverString + ChatColor.DARK_GRAY + "No Permission";
	 
	 public void onEnable() {
		 getLogger().info("Plugin Enabled");
		 
		 // EventManager keeps this instance, which is how it sees the toggles and power that
		 // commands change.
		 pm.registerEvents(new EventManager(this), this);
		 
		 pm.addPermission(explodingEggs);
		 pm.addPermission(explodingArrows);
		 pm.addPermission(explosionPower);
		 
		 config  = this.getConfig();
			
			// With copyDefaults on, saveConfig writes any default values into the saved config
			// file.
			config.options().copyDefaults(true);
			
			saveConfig();
	 }
	 
	 public void onDisable() {
		 
		 getLogger().info("Plugin Disabled");
		 
	 }
	 
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			// Returning false when neither name matches lets the server handle the command as
			// unhandled.
			if (cmd.getName().equalsIgnoreCase("explodingprojectiles") || cmd.getName().equalsIgnoreCase("ep")) {
				if (args.length == 0) {
					sender.sendMessage(ChatColor.DARK_GRAY + "-- " + ChatColor.RED + "Exploding Projectiles v0.5" + ChatColor.DARK_GRAY + " --");
					sender.sendMessage(ChatColor.RED + "/ep " + ChatColor.DARK_GRAY + "arrow " + ChatColor.GRAY + "- Toggle Arrow Explosions");
					sender.sendMessage(ChatColor.RED + "/ep " + ChatColor.DARK_GRAY + "egg " + ChatColor.GRAY + "- Toggle Egg Explosions");
					sender.sendMessage(ChatColor.RED + "/ep " + ChatColor.DARK_GRAY + "size " + ChatColor.RED + "<amount> " + ChatColor.GRAY + "- Change Explosion Size");
					return true;
				}
				if (args.length > 0) {
					if (args[0].equalsIgnoreCase("arrow")) {
						if (sender.hasPermission(explodingArrows) || sender.isOp()) {
							// The new state is the opposite of the old one, so running the command
							// twice restores it.
							explodingarrows = !explodingarrows;
							
							if (explodingarrows == true) {
								sender.sendMessage(serverString + ChatColor.DARK_GRAY + "Exploding Arrows " + ChatColor.RED + "Enabled");
								return true;
							} else if (explodingarrows == false) {
								sender.sendMessage(serverString + ChatColor.DARK_GRAY + "Exploding Arrows " + ChatColor.RED + "Disabled");
								return true;
							}
						} else if (!sender.hasPermission(explodingArrows) || !sender.isOp()) {
							sender.sendMessage(noPermission);
							return true;
						}
					}
					else if (args[0].equalsIgnoreCase("egg")) {
						if (sender.hasPermission(explodingEggs) || sender.isOp()) {
							explodingeggs = !explodingeggs;
							
							if (explodingeggs == true) {
								sender.sendMessage(serverString + ChatColor.DARK_GRAY + "Exploding Eggs " + ChatColor.RED + "Enabled");
								return true;
							} else if (explodingeggs == false) {
								sender.sendMessage(serverString + ChatColor.DARK_GRAY + "Exploding Eggs " + ChatColor.RED + "Disabled");
								return true;
							}
						} else if (!sender.hasPermission(explodingEggs) || !sender.isOp()) {
							sender.sendMessage(noPermission);
							return true;
						}
						
					}
					else if (args[0].equalsIgnoreCase("size")) {
						if (sender.hasPermission(explosionPower) || sender.isOp()) {
							// Needs exactly one value after size: "/ep size" or "/ep size 3 4"
							// only prints usage.
							if (args.length == 2) {
								try {
									// Any int is accepted, including zero or negative values,
									// while text such as "big" throws NumberFormatException and
									// shows usage.
									int amount = Integer.parseInt(args[1]);
									explosionpower = amount;
									sender.sendMessage(serverString + ChatColor.DARK_GRAY + "Explosion Power Set To " + ChatColor.RED + amount);
									return true;
								} catch (NumberFormatException ex) {
									sender.sendMessage(serverString + ChatColor.DARK_GRAY + "Usage: " + ChatColor.RED + "/ep size <amount>");
									return true;
								}
							} else {
								sender.sendMessage(serverString + ChatColor.DARK_GRAY + "Usage: " + ChatColor.RED + "/ep size <amount>");
								return true;
							}
						} else if (!sender.hasPermission(explosionPower) || !sender.isOp()) {
							sender.sendMessage(noPermission);
							return true;
						}
					} else {
						// An unrecognised subcommand gets the same help text as no arguments.
						sender.sendMessage(ChatColor.DARK_GRAY + "-- " + ChatColor.RED + "Exploding Projectiles v0.5" + ChatColor.DARK_GRAY + " --");
						sender.sendMessage(ChatColor.RED + "/ep " + ChatColor.DARK_GRAY + "arrow " + ChatColor.GRAY + "- Toggle Arrow Explosions");
						sender.sendMessage(ChatColor.RED + "/ep " + ChatColor.DARK_GRAY + "egg " + ChatColor.GRAY + "- Toggle Egg Explosions");
						sender.sendMessage(ChatColor.RED + "/ep " + ChatColor.DARK_GRAY + "size " + ChatColor.RED + "<amount> " + ChatColor.GRAY + "- Change Explosion Size");
						return true;
					}
				}
				
			}
			return false;
			
		}

}
