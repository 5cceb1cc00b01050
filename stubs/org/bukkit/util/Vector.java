// Stand-in for the Bukkit API.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

public class Vector {
	private double x, y, z;

	public Vector() {
	}

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public Vector add(Vector v) {
		x += v.x;
		y += v.y;
		z += v.z;
		return this;
	}

	public Vector subtract(Vector v) {
		return add(v.clone().multiply(-1));
	}

	public Vector multiply(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	public Vector normalize() {
		return multiply(1 / length());
	}

	public Vector rotateAroundAxis(Vector axis, double angle) {
		Vector k = axis.clone().normalize();
		double cos = Math.cos(angle), dot = k.x * x + k.y * y + k.z * z;
		Vector cross = new Vector(k.y * z - k.z * y, k.z * x - k.x * z, k.x * y - k.y * x);
		return multiply(cos).add(cross.multiply(Math.sin(angle))).add(k.multiply(dot * (1 - cos)));
	}

	public Location toLocation(World world) {
		return new Location(world, x, y, z, 0, 0);
	}

	@Override
	public Vector clone() {
		return new Vector(x, y, z);
	}

	/**
	 * This gives two-decimal text in parentheses; Bukkit's Vector.toString joins the raw values
	 * with commas.
	 */
	@Override
	public String toString() {
		return String.format("(%.2f, %.2f, %.2f)", x, y, z);
	}
}
