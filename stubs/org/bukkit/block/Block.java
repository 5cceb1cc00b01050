// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
	private final Location corner;

	public Block(Location corner) {
		this.corner = corner;
	}

	public Location getLocation() {
		return corner.clone();
	}
}
