package org.bukkit.command;

/** Stand-in for the Bukkit API's Command: the command's name. */
public class Command {

	public final String name;

	public Command(String name) {
		this.name = name;
	}
}
