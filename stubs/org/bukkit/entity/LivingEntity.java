// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {
	private double health = 20;

	public LivingEntity(String name, Location location) {
		super(name, location);
	}

	public Location getEyeLocation() {
		return getLocation().add(new Vector(0, 1.62, 0));
	}

	public double getHealth() {
		return health;
	}

	/**
	 * This subtracts the raw amount; Bukkit also applies armour and fires a damage event.
	 */
	public void damage(double amount, Entity source) {
		health = Math.max(0, health - amount);
		show("takes " + amount + " damage from " + source + ", health left " + health);
	}
}
