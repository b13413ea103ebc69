package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in for an online player: a name, the permissions given and its world. */
public class Player implements CommandSender {

	final String name;
	final Set<String> permissions;
	final World world;

	public Player(String name, World world, String... permissions) {
		this.name = name;
		this.world = world;
		this.permissions = Set.of(permissions);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Unlike Bukkit, which moves the player, this only prints the location and returns true.
	 */
	public boolean teleport(Location location) {
		System.out.println(name + " teleported to " + location);
		return true;
	}
}
