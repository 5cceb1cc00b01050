// Stand-in for the Bukkit API.
package org.bukkit;

public enum Particle {
	ELECTRIC_SPARK, REDSTONE;

	public record DustOptions(Color color, float size) {
	}
}
