// Bukkit stand-in: loads one plug-in jar, is its one world and player, and plays typed lines.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, World, Player {
	public static StandInServer loading;

	public final File dataFolder;
	public final Set<String> permissions = new HashSet<>();
	public final JavaPlugin plugin;
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Map<String, List<String>>> commands;
	private final List<String> held;
	private final PrintStream out;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println(message);
		}

		public boolean hasPermission(Permission permission) {
			return true;
		}

		public boolean isOp() {
			return true;
		}
	};

	public StandInServer(File jar, List<String> held, PrintStream out) throws Exception {
		this.held = held;
		this.out = out;
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		dataFolder = new File(jar.getAbsoluteFile().getParentFile(), (String) yml.get("name"));
		commands = (Map<String, Map<String, List<String>>>) yml.get("commands");
		loading = this;
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		// The plug-in is enabled straight after construction, with no onLoad call first as Bukkit
		// makes.
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		new StandInServer(new File(args[0]), List.of(args).subList(1, args.length), out).run(new Scanner(System.in));
	}

	public void run(Scanner in) throws Exception {
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			String[] args = Arrays.copyOfRange(words, 1, words.length);
			if (!words[0].matches("egg|arrow")) {
				command(words[0].startsWith("/") ? this : console, words[0].replace("/", ""), args);
			} else if (words[0].equals("egg")) {
				PlayerEggThrowEvent event = new PlayerEggThrowEvent(this, land(new LandedEgg(), args));
				raise(event);
				if (event.isHatching()) {
					out.println("The egg hatches");
				}
			} else if (words[0].equals("arrow") && !land(new LandedArrow(), args).removed) {
				out.println("The arrow stays");
			}
		}
		plugin.onDisable();
	}

	private void command(CommandSender sender, String label, String[] args) {
		for (String name : commands.keySet()) {
			if (name.equals(label) || commands.get(name).get("aliases").contains(label)) {
				plugin.onCommand(sender, new Command(name) {
				}, label, args);
				return;
			}
		}
		out.println("Unknown command");
	}

	private <T extends Landed> T land(T projectile, String[] xyz) throws Exception {
		projectile.shooter = this;
		projectile.location = new Location(this, Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]),
				Double.parseDouble(xyz[2]));
		raise(new ProjectileHitEvent(projectile));
		return projectile;
	}

	public void raise(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in listener registration order, and within one listener in
				// reflection order, with no priorities as in Bukkit.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void addPermission(Permission permission) {
		permissions.add(permission.getName());
	}

	/**
	 * Only prints the point and power, so nothing in a world changes, and success is always
	 * reported.
	 */
	public boolean createExplosion(Location location, float power) {
		out.println("Explosion at " + location.getX() + ", " + location.getY() + ", " + location.getZ()
				+ " with power " + power);
		return true;
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public boolean hasPermission(Permission permission) {
		return held.contains(permission.getName());
	}

	public boolean isOp() {
		return held.contains("op");
	}

	public World getWorld() {
		return this;
	}

	public class Landed implements Projectile {
		ProjectileSource shooter;
		Location location;
		boolean removed;

		public ProjectileSource getShooter() {
			return shooter;
		}

		public Location getLocation() {
			return location;
		}

		public World getWorld() {
			return StandInServer.this;
		}

		public void remove() {
			removed = true;
		}

		public void setBounce(boolean bounce) {
		}
	}

	public class LandedArrow extends Landed implements Arrow {
	}

	public class LandedEgg extends Landed implements Egg {
	}
}
