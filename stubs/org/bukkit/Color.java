// Stand-in for the Bukkit API.
package org.bukkit;

public record Color(int red, int green, int blue) {
	public static final Color RED = new Color(255, 0, 0);

	/**
	 * There is no range check here, while Bukkit's fromRGB throws for a component outside 0 to
	 * 255.
	 */
	public static Color fromRGB(int red, int green, int blue) {
		return new Color(red, green, blue);
	}

	@Override
	public String toString() {
		return red + "," + green + "," + blue;
	}
}
