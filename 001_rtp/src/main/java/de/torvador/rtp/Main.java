/*
 * Teleports a permitted player to a random spot in their current world when they run "rtp". On
 * enable, default messages and coordinate bounds are added to the config and saved. The command
 * handler reads those values on every call and keeps the chosen coordinates in instance fields.
 */
package de.torvador.rtp;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	FileConfiguration config = getConfig();

	int x;
	int y;
	int z;
	World w;
	Location loc;
	Random r;


	/* Plugin starter */
	public void onEnable() {
		System.out.println("Random TP Plugin created by Kestrel42");
		getServer().getPluginManager().registerEvents(this, this);

		//default variables
		config.addDefault("sender_not_player_error", "You need to be a Player to use this Command.");
		config.addDefault("player_teleport_message", "You get teleported to: ");
		config.addDefault("no_permission", "You dont have this Permission!");
		config.addDefault("max_x_value", 1000);
		config.addDefault("max_z_value", 1000);
		config.addDefault("y_value", 70);
		// With copyDefaults enabled, saveConfig writes any missing defaults into the file and
		// keeps values already set there.
		config.options().copyDefaults(true);
		saveConfig();
	}


	/* Plugin stopper */
	public void onDisable() {
		System.out.println("Thank you for using Random TP by Kestrel42");
	}


	/* Commands handler */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(label.equalsIgnoreCase("rtp")) {
			if(sender.hasPermission("rtp.teleport")){
				// Non-player senders such as the console get the error printed to standard output,
				// not sent as a message.
				if(!(sender instanceof Player)){
					System.out.println(config.getString("sender_not_player_error"));
					return true;
				} else {
					Player player = (Player) sender;
					r = new Random();
					// nextInt(bound) returns 0 to bound-1, so the default 1000 gives x in 0..999;
					// a zero or negative max_x_value makes it throw IllegalArgumentException.
					x = r.nextInt(config.getInt("max_x_value"));
					// Height is the fixed config value (70 by default), whatever the terrain at
					// x/z.
					y = config.getInt("y_value");
					z = r.nextInt(config.getInt("max_z_value"));
					w = player.getWorld();
					loc = new Location(w, x, y, z);
					player.teleport(loc);
					sender.sendMessage(config.getString("player_teleport_message") + x + "/" + y + "/" + z);
					return true;
				}
			} else {
				sender.sendMessage(config.getString("no_permission"));
				return true;
			}
		}
		// Returning false for any other label lets Bukkit show the command's usage text.
		return false;
	}
}
