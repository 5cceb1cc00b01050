// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class AbstractArrow extends Entity {
	private double damage = 2;
	private boolean critical;
	private int pierceLevel, knockbackStrength;

	public AbstractArrow(Location location) {
		super("arrow", location);
	}

	public double getDamage() {
		return damage;
	}

	public boolean isCritical() {
		return critical;
	}

	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	public int getPierceLevel() {
		return pierceLevel;
	}

	public void setPierceLevel(int pierceLevel) {
		this.pierceLevel = pierceLevel;
	}

	public int getKnockbackStrength() {
		return knockbackStrength;
	}

	public void setKnockbackStrength(int knockbackStrength) {
		this.knockbackStrength = knockbackStrength;
	}
}
