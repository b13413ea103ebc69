package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's JavaPlugin: its config is plugins/<name in plugin.yml>/config.yml. */
public abstract class JavaPlugin {

	final File configFile = new File("plugins/" + new Yaml().<Map<String, Object>>load(getClass().getClassLoader().getResourceAsStream("plugin.yml")).get("name"), "config.yml");
	final FileConfiguration config = new FileConfiguration();

	public JavaPlugin() {
		// Unlike Bukkit, which reads config.yml lazily on the first getConfig call, this stub
		// reads it at construction.
		config.load(configFile);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save(configFile);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
