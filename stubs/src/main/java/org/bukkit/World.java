package org.bukkit;

import org.bukkit.block.Block;

/** Stand-in for a Minecraft world: flat, solid below the ground height, air from there up, void air above 319. */
public class World {

	final int ground;

	public World(int ground) {
		this.ground = ground;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(y > 319 ? Material.VOID_AIR : y < ground ? Material.STONE : Material.AIR);
	}
}
