package org.bukkit;

/** Stand-in for the Bukkit API's block types. */
public enum Material {
	AIR, VOID_AIR, STONE;

	public boolean isAir() {
		return name().endsWith("AIR");
	}
}
