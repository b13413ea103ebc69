/*
 * Handles an "rtp" command that teleports either the sender or one named online player to a random
 * x/z within configured bounds, at a height found by climbing from a configured y until an air
 * block. onEnable writes default messages and limits into the config, and onCommand reads them
 * each time it runs. The coordinate, world, location and random fields are shared by all calls and
 * overwritten on each command. Replies go to the sender as chat, or to standard output in some
 * branches when the sender is not a player.
 */
package de.torvador.rtp;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
		/**
		 * Fetched when the plugin object is built; onEnable adds defaults to this same object, so
		 * the keys that onCommand reads resolve later.
		 */
		FileConfiguration config = getConfig();
		/**
		 * Overwritten on every command; they only carry the latest teleport target.
		 */
		int x, y, z;
		World w;
		Location loc;
		Random r;

	@Override
	public void onEnable() {
		System.out.println("Random TP Plugin created by Halvard42");
		getServer().getPluginManager().registerEvents(this, this);
		//Defaults
		config.addDefault("sender_not_player_error", "You need to be a Player to use this Command.");
		config.addDefault("player_teleport_message", "You got teleported to: ");
		config.addDefault("no_permission", "You dont have this Permission!");
		config.addDefault("other_player_teleport_message", "You got random teleported to: ");
		config.addDefault("other_player_random_teleported", "You teleported: ");
		config.addDefault("max_arg_error", "You can only teleport one Player!");
		config.addDefault("unknown_player", "This Player is not online.");
		config.addDefault("max_x_value", 1000);
		config.addDefault("max_z_value", 1000);
		config.addDefault("y_value", 70);
		// Copies any missing default keys into the live config so that saveConfig writes them out;
		// values already set in the file are kept.
		config.options().copyDefaults(true);
		saveConfig();
	}
	
	@Override
	public void onDisable() {
		System.out.println("Thank you for using Random TP by Halvard42");
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Any other label skips everything and falls through to return false.
		if(label.equalsIgnoreCase("rtp")) {
			if (args.length == 0) {
					if(sender.hasPermission("rtp.teleport")) {
							if (sender instanceof Player) {
								Player player = (Player) sender;
								
								r = new Random();
								
								// nextInt(bound) yields 0 to bound-1, so with 1000 the result lies
								// between 0 and 999 and is never negative; a bound of zero or less
								// makes nextInt throw.
								x = r.nextInt(config.getInt("max_x_value"));
								z = r.nextInt(config.getInt("max_z_value"));
								// Climbing starts at y_value, 70 by default, at the chosen x/z.
								y = findAirHeight(player, x, config.getInt("y_value"), z, w);
								
								w = player.getWorld();
								
								loc = new Location(w, x, y, z);
								
								player.teleport(loc);
								// The reply reads, for example, the configured prefix followed by
								// "512/70/301".
								sender.sendMessage(config.getString("player_teleport_message") + x + "/" + y + "/" + z);
								return true;
							} else {
								System.out.println(config.getString("sender_not_player_error"));
								return true;
							}
							
					} else {
						sender.sendMessage(config.getString("no_permission"));
						return true;
					}
			} else if (args.length == 1) {
				if(sender.hasPermission("rtp.teleport.others")) {
					// Bukkit.getPlayer returns null when no online player matches the name.
					Player choosedPlayer = Bukkit.getPlayer(args[0]);
					
					if(choosedPlayer == null) {
						if(!(sender instanceof Player)) {
							System.out.println(config.getString("unknown_player"));
							return true;
						}
						sender.sendMessage(config.getString("unknown_player"));
						return true;
					} else {
						
							
							w = choosedPlayer.getWorld();
							
							r = new Random();
							
							x = r.nextInt(config.getInt("max_x_value"));
							z = r.nextInt(config.getInt("max_z_value"));
							y = findAirHeight(choosedPlayer, x, config.getInt("y_value"), z, w);
							
							loc = new Location(w, x, y, z);
							
							choosedPlayer.teleport(loc);
							choosedPlayer.sendMessage(config.getString("other_player_teleport_message") + x + "/" +y + "/" + z);
							// The console gets only the target name, while a player sender also
							// gets the coordinates after a separator.
							if(!(sender instanceof Player)) {
								System.out.println(config.getString("other_player_random_teleported") + args[0]);
							} else {
								sender.sendMessage(config.getString("other_player_random_teleported") + args[0] + "  /  " + x + "/" +y + "/" + z);
							}
							return true;
							
						
					}
				} else {
					if(!(sender instanceof Player)) {
						System.out.println(config.getString("no_permission"));
						return true;
					} else {
						sender.sendMessage(config.getString("no_permission"));
						return true;
					}
				}
			} else {
				if(!(sender instanceof Player)) {
					System.out.println(config.getString("max_arg_error"));
					return true;
				} else {
					sender.sendMessage(config.getString("max_arg_error"));
					return true;
				}
			}
			
		}
		// Returning false for unhandled labels lets Bukkit show the command's usage text.
		return false;
	}
	
	/**
	 * Returns a height at (x, z) in the player's world; the w argument is not read. If the block
	 * at y is air, y comes back unchanged. Otherwise the step grows by one each pass: 70 solid checks
	 * 71, then 73, and returns the first of them that is air.
	 */
	public int findAirHeight(Player player, int x, int y, int z, World w) {
		int newY = y;
		int i = 1;
		Block checkedBlock = player.getWorld().getBlockAt(x, y, z);
		
		// Any kind of air ends the loop.
		while(!checkedBlock.getType().isAir()) {
			newY = newY + i;
			checkedBlock = player.getWorld().getBlockAt(x, newY, z);
			
			i++;
		}
		return newY;
		
	}

}
