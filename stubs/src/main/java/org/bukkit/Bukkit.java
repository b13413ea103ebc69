package org.bukkit;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API's static access to the running server. */
public final class Bukkit {

	static Server server = new Server();

	public static Server getServer() {
		return server;
	}

	/* The online player of that name, else null */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}
}
