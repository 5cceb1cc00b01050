// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class World {
	public final List<Block> blocks = new ArrayList<>();
	public final List<Entity> entities = new ArrayList<>();
	public final Map<String, Integer> particles = new TreeMap<>();

	public void spawnParticle(Particle particle, Location location, int count) {
		spawnParticle(particle, location, count, null);
	}

	public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
		String key = data instanceof Particle.DustOptions dust ? particle + " " + dust.color() : particle.toString();
		particles.merge(key, count, Integer::sum);
	}

	/**
	 * raySize, the fluid mode and ignorePassableBlocks are ignored, and every entity gets a fixed
	 * 0.6 by 1.8 by 0.6 box; Bukkit uses each entity's own box, widened by raySize.
	 */
	public RayTraceResult rayTrace(Location start, Vector direction, double maxDistance, FluidCollisionMode fluidCollisionMode,
			boolean ignorePassableBlocks, double raySize, Predicate<Entity> filter) {
		Vector from = start.toVector(), step = direction.clone().normalize();
		RayTraceResult nearest = null;
		double nearestDistance = maxDistance;
		for (Block block : blocks) {
			Vector min = block.getLocation().toVector();
			double distance = distanceToBox(from, step, min, min.clone().add(new Vector(1, 1, 1)));
			if (distance <= nearestDistance) {
				nearestDistance = distance;
				nearest = new RayTraceResult(from.clone().add(step.clone().multiply(distance)), block, null);
			}
		}
		for (Entity entity : entities) {
			Vector feet = entity.getLocation().toVector();
			double distance = distanceToBox(from, step, feet.clone().add(new Vector(-0.3, 0, -0.3)), feet.clone().add(new Vector(0.3, 1.8, 0.3)));
			if (distance <= nearestDistance && filter.test(entity)) {
				nearestDistance = distance;
				nearest = new RayTraceResult(from.clone().add(step.clone().multiply(distance)), null, entity);
			}
		}
		return nearest;
	}

	private static double distanceToBox(Vector from, Vector step, Vector min, Vector max) {
		double[] o = {from.getX(), from.getY(), from.getZ()}, d = {step.getX(), step.getY(), step.getZ()};
		double[] lo = {min.getX(), min.getY(), min.getZ()}, hi = {max.getX(), max.getY(), max.getZ()};
		double near = 0, far = Double.MAX_VALUE;
		for (int i = 0; i < 3; i++) {
			if (d[i] == 0) {
				if (o[i] < lo[i] || o[i] > hi[i]) return Double.MAX_VALUE;
				continue;
			}
			double t1 = (lo[i] - o[i]) / d[i], t2 = (hi[i] - o[i]) / d[i];
			near = Math.max(near, Math.min(t1, t2));
			far = Math.min(far, Math.max(t1, t2));
		}
		return near <= far ? near : Double.MAX_VALUE;
	}
}
