/*
 * Checks the plug-in end to end: each test starts a ConsoleServer on a temporary data folder,
 * drives it with console lines such as spawn, block, shoot and tick, then asserts mob health,
 * where the arrow ended, particle counts and player messages. The assertions treat an arrow moved
 * to y -1000 as a converted shot, and an arrow still above ground, or no arrow at all for
 * fireworks, as a shot left alone.
 */
package oq.hitscanbows;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oq.hitscanbows.api.HitscanBowsAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.ConsoleServer;

class HitscanBowsTest {
	@TempDir
	Path dir;

	// Starts the server with settings.yml edited, then runs the console lines
	ConsoleServer start(String from, String to, String... lines) throws Exception {
		// The edited copy is written before the server exists, so the plug-in's load finds
		// settings.yml and keeps it instead of saving the default; start("", "") leaves the text
		// unchanged, because replacing the empty string with itself changes nothing.
		Files.writeString(dir.resolve("settings.yml"), new String(getClass().getResourceAsStream("/settings.yml").readAllBytes()).replace(from, to));
		ConsoleServer server = new ConsoleServer(dir.toFile());
		for (String line : lines) server.run(line);
		return server;
	}

	/**
	 * Index 0 of world.entities is always the player, so the first spawned mob is 1.
	 */
	static double health(ConsoleServer server, int mob) {
		return ((LivingEntity) server.world.entities.get(mob)).getHealth();
	}

	static double arrowY(ConsoleServer server) {
		return server.arrow.getLocation().toVector().getY();
	}

	@Test
	void bowShotAtMobIsHitscan() throws Exception {
		ConsoleServer server = new ConsoleServer(dir.toFile());
		assertTrue(Files.exists(dir.resolve("settings.yml")) && Files.exists(dir.resolve("messages.yml")));
		// With yaw -90 the player looks along +x from the eye at (0.5, 65.62, 0.5); the mob's box,
		// x 4.7 to 5.3 and y 64 to 65.8, crosses that ray before the block at x 10 does.
		server.run("spawn 5 64 0.5");
		server.run("block 10 65 0");
		server.run("shoot player bow 1");
		// Health falls from 20 to 14, so the test expects 6 damage from a force-1 bow shot.
		assertEquals(14, health(server, 1));
		assertEquals(-1000, arrowY(server));
		// particles is a TreeMap, so its keys come back sorted and the list comparison does not
		// depend on spawn order.
		assertEquals(List.of("ELECTRIC_SPARK", "REDSTONE 255,0,0"), List.copyOf(server.world.particles.keySet()));
	}

	@Test
	void blockHitMissAndCrossbowTurn() throws Exception {
		// The block spans x 10 to 11 and y 65 to 66, which covers the eye ray at y 65.62, so with
		// no mob present the shot stops at its face, x 10.
		ConsoleServer server = start("", "", "block 10 65 0", "shoot player bow 1 crit", "tick 9");
		assertEquals(10, server.arrow.getLocation().toVector().getX());
		assertTrue(server.arrow.isCritical());
		// The test expects the arrow's critical flag and velocity to be cleared on the tenth tick.
		server.run("tick 1");
		assertFalse(server.arrow.isCritical());
		assertEquals(0, server.arrow.getVelocity().length());
		// The block at z 0 to 1 still lies on the straight ray, yet this shot ends at y -1000,
		// while the block added at z -2 to -1 stops the next one at x 10, so the test expects the
		// crossbow ray to be turned toward negative z.
		server.run("shoot player crossbow 1.2");
		assertEquals(-1000, arrowY(server));
		assertEquals(397, server.world.particles.get("REDSTONE 255,0,0"));
		server.run("block 10 65 -2");
		server.run("shoot player crossbow 1.2");
		assertEquals(10, server.arrow.getLocation().toVector().getX(), 1e-9);
	}

	@Test
	void filteredShotsStayArrows() throws Exception {
		// Each case flips one setting by text replacement, or in the last case fires a firework,
		// and expects no particles; the mob at z 5 is off the player's +x ray, and the mob: false
		// case makes that mob the shooter.
		String[][] cases = {{"player: true", "player: false", "shoot player bow 1"}, {"mob: true", "mob: false", "shoot 1 bow 1"},
				{"bow: true", "bow: false", "shoot player bow 1"}, {"crossbow: true", "crossbow: false", "shoot player crossbow 1"},
				{"permission: false", "permission: true", "shoot player bow 1"}, {"", "", "shoot player crossbow 1 firework"}};
		for (String[] c : cases) {
			ConsoleServer server = start(c[0], c[1], "spawn 0.5 64 5", c[2]);
			assertTrue(server.world.particles.isEmpty(), c[1]);
			// A firework shot leaves server.arrow null, so the first half of this check passes.
			assertTrue(server.arrow == null || arrowY(server) > 0, c[1]);
		}
		ConsoleServer server = start("", "");
		// A registered condition that returns true keeps even a shot that passes every setting as
		// a plain arrow.
		HitscanBowsAPI.instance.registerCondition(e -> true);
		server.run("shoot player bow 1");
		assertTrue(arrowY(server) > 0);
	}

	@Test
	void cancelledHitSkipsDamageOnly() throws Exception {
		ConsoleServer server = start("", "", "spawn 5 64 0.5");
		// Cancelling every ProjectileHitEvent has to stop the damage, so health stays 20, but it
		// does not stop the arrow's move to y -1000.
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onHit(ProjectileHitEvent e) {
				e.setCancelled(true);
			}
		}, server.plugin);
		server.run("shoot player bow 1");
		assertEquals(20, health(server, 1));
		assertEquals(-1000, arrowY(server));
	}

	@Test
	void flamePunchArrowBurnsAndPushesSideways() throws Exception {
		ConsoleServer server = start("", "", "spawn 5 64 0.5", "shoot player bow 1 flame punch 1");
		LivingEntity mob = (LivingEntity) server.world.entities.get(1);
		// The 100 fire ticks come from the shoot line's flame word, which the server sets on the
		// arrow, and the test expects the mob to get the same count.
		assertEquals(100, mob.getFireTicks());
		assertEquals("(0.60, 0.00, 0.00)", mob.getVelocity().toString());
	}

	@Test
	void piercingOneHitsTwoMobs() throws Exception {
		// Mobs at x 3, 5 and 7 lie on one ray; pierce level 1 lets the shot pass the first mob and
		// stop in the second, so only the third keeps 20 health.
		ConsoleServer server = start("", "", "spawn 3 64 0.5", "spawn 5 64 0.5", "spawn 7 64 0.5", "shoot player crossbow 1 pierce 1");
		assertEquals(List.of(14.0, 14.0, 20.0), List.of(health(server, 1), health(server, 2), health(server, 3)));
		assertEquals(-1000, arrowY(server));
		// After a shot whose pierce level exceeds the number of mobs on the ray, the plug-in's
		// per-arrow piercing records must be empty again.
		server.run("shoot player crossbow 1 pierce 5");
		assertTrue(((HitscanBows) server.plugin).eutils.piercingArrows.isEmpty());
	}

	@Test
	void reloadReadsEditedFiles() throws Exception {
		// The perm line grants hitscan.reload, which the server checks before it passes /hsreload
		// to the plug-in.
		ConsoleServer server = start("", "", "perm hitscan.reload");
		// The file is edited after the plug-in has loaded it, so only the reload can bring in
		// laser: false; the next shot is still converted but draws no particles.
		Files.writeString(dir.resolve("settings.yml"), Files.readString(dir.resolve("settings.yml")).replace("laser: true", "laser: false"));
		server.run("/hsreload");
		assertEquals("§8[§6HitscanBows§8] §7Settings and messages reloaded.", server.player.messages.get(0));
		server.run("shoot player bow 1");
		assertEquals(-1000, arrowY(server));
		assertTrue(server.world.particles.isEmpty());
		// negateformat at the start of a message leaves messageformat out
		Files.writeString(dir.resolve("messages.yml"), Files.readString(dir.resolve("messages.yml")).replace("reloaded: '", "reloaded: '-!"));
		server.run("/hitscanreload");
		assertEquals("Settings and messages reloaded.", server.player.messages.get(1));
	}

	@Test
	void itemSettingConvertsOnlyTheHitscanItem() throws Exception {
		// The held word shoots the last item in the inventory, here the bow that /hitscanitem just
		// added; with item: true only that named bow is converted, and a plain bow stays an arrow.
		ConsoleServer server = start("item: false", "item: true", "perm hitscan.item", "/hitscanitem", "shoot player held 1");
		assertEquals(-1000, arrowY(server));
		server.run("shoot player bow 1");
		assertTrue(arrowY(server) > 0);
	}
}
