// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final String name;
	private Location location;
	private Vector velocity = new Vector();
	private int fireTicks;

	public Entity(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	void show(String what) {
		System.out.println(name + " " + what);
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		show("teleported to " + to);
		return true;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
		show("velocity " + velocity);
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
		show("on fire for " + ticks + " ticks");
	}

	@Override
	public String toString() {
		return name;
	}
}
