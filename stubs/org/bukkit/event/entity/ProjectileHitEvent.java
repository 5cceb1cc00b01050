// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {
	/**
	 * Both arguments are dropped; Bukkit's event keeps them and returns them through getters.
	 */
	public ProjectileHitEvent(Entity projectile, Entity hitEntity) {
	}
}
