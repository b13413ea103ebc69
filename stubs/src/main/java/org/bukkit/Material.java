package org.bukkit;

/** Stand-in for the Bukkit API's block types. */
public enum Material {
	AIR, STONE
}
