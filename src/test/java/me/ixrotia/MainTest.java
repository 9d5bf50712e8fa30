/*
 * Runs the plug-in from target/classes inside a fresh StandInServer for each test and compares all
 * printed text, with colour codes stripped, against the expected messages. The held string sets
 * the player's permissions, and "op" is one of them. Lines with a leading slash come from the
 * player, other command lines come from the console, and "egg x y z" or "arrow x y z" lands a
 * projectile at that point.
 */
package me.ixrotia;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.junit.Test;
import standin.StandInServer;

public class MainTest {
	static final String HELP = "-- Exploding Projectiles v0.5 --\n/ep arrow - Toggle Arrow Explosions\n"
			+ "/ep egg - Toggle Egg Explosions\n/ep size <amount> - Change Explosion Size\n";
	static final String P = "explodingprojectiles.";
	static final String EGGS = "[EP] Exploding Eggs ", ARROWS = "[EP] Exploding Arrows ";
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;
	Main main;

	/**
	 * Output is cleared first, so after a second start a test compares only the new server's
	 * lines.
	 */
	void start(String held) throws Exception {
		out.reset();
		server = new StandInServer(new File("target/classes"), List.of(held.split(" ")), new PrintStream(out, true, "UTF-8"));
		main = (Main) server.plugin;
	}

	String run(String... lines) throws Exception {
		server.run(new Scanner(String.join("\n", lines)));
		// Returns everything printed since start, not just this call's lines, with each section
		// sign and the character after it removed.
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	@Test
	public void loadsAndEnables() throws Exception {
		File config = new File("target/ExplodingProjectiles/config.yml");
		// The file is deleted first so that the check proves enabling writes it.
		config.delete();
		start("");
		assertTrue(config.exists());
		assertEquals(Set.of(P + "eggs", P + "arrows", P + "power"), server.permissions);
	}

	@Test
	public void helpUnderNameAndAliasForNoOrUnknownArgument() throws Exception {
		start("");
		assertEquals(HELP.repeat(3), run("/explodingprojectiles", "/ep", "/ep boom"));
	}

	@Test
	public void arrowToggles() throws Exception {
		start(P + "arrows");
		// Without a slash, the second line comes from the console, which holds every permission.
		assertEquals(ARROWS + "Enabled\n" + ARROWS + "Disabled\n", run("/ep arrow", "ep arrow"));
	}

	@Test
	public void eggToggles() throws Exception {
		start(P + "eggs");
		assertEquals(EGGS + "Enabled\n" + EGGS + "Disabled\n", run("/ep egg", "/ep egg"));
	}

	@Test
	public void sizeSetsPower() throws Exception {
		start(P + "power");
		assertEquals("[EP] Explosion Power Set To 3\n", run("/ep size 3"));
		assertEquals(3, main.explosionpower);
	}

	@Test
	public void eggExplodesWithoutHatching() throws Exception {
		start(P + "eggs");
		main.explosionpower = 4;
		assertEquals(EGGS + "Enabled\nExplosion at 10.0, 64.0, 5.0 with power 4.0\n", run("/ep egg", "egg 10 64 5"));
	}

	@Test
	public void arrowExplodesAndIsRemoved() throws Exception {
		start(P + "arrows");
		main.explosionpower = 4;
		assertEquals(ARROWS + "Enabled\nExplosion at 1.0, 2.0, 3.0 with power 4.0\n", run("/ep arrow", "arrow 1 2 3"));
	}

	@Test
	public void permissionOrOpIsNeeded() throws Exception {
		start("");
		assertEquals("[EP] No Permission\n".repeat(3), run("/ep arrow", "/ep egg", "/ep size 3"));
		start("op");
		assertEquals(ARROWS + "Enabled\n" + EGGS + "Enabled\n[EP] Explosion Power Set To 3\n",
				run("/ep arrow", "/ep egg", "/ep size 3"));
	}

	@Test
	public void sizeNeedsOneInteger() throws Exception {
		start(P + "power");
		assertEquals("[EP] Usage: /ep size <amount>\n".repeat(3), run("/ep size", "/ep size 3 4", "/ep size 4.5"));
		assertEquals(0, main.explosionpower);
	}

	@Test
	public void landingWithTogglesOffExplodesNothing() throws Exception {
		start(P + "eggs " + P + "arrows");
		// Both permissions are held but neither toggle is on, so the egg hatches and the arrow is
		// kept.
		assertEquals("The egg hatches\nThe arrow stays\n", run("egg 1 2 3", "arrow 1 2 3"));
	}

	@Test
	public void arrowNotShotByPlayerNeverExplodes() throws Exception {
		start("op");
		main.explodingarrows = true;
		// The event is raised directly, so the arrow's shooter is null rather than the player that
		// land would set.
		server.raise(new ProjectileHitEvent(server.new LandedArrow()));
		assertEquals("", run());
	}
}
