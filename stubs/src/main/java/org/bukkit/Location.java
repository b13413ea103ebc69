package org.bukkit;

/** Stand-in for the Bukkit API's Location: a point; the world is not kept. */
public class Location {

	final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public String toString() {
		return (int) x + "/" + (int) y + "/" + (int) z;
	}
}
