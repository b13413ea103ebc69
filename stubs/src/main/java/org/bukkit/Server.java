package org.bukkit;

import java.io.*;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, not rebuilt: loads the plugin of the plugin.yml on the class path,
 * makes a flat world (ground height -Dground=N, else 64) and the online players given as name or
 * name:perm,perm, then takes one command a line from standard input: sender command [args...].
 */
public class Server {

	final Map<String, Player> players = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		World world = new World(Integer.getInteger("ground", 64));
		for (String arg : args) {
			String[] parts = arg.split(":");
			server.players.put(parts[0], new Player(parts[0], world, parts.length > 1 ? parts[1].split(",") : new String[0]));
		}
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		CommandSender console = new CommandSender() {
			public boolean hasPermission(String permission) {
				return true;
			}

			public void sendMessage(String message) {
				System.out.println(message);
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			CommandSender sender = words[0].equals("console") ? console : server.players.get(words[0]);
			if (words.length < 2 || sender == null)
				System.out.println("Type: console|player command [args...]");
			else if (!commands.containsKey(words[1]))
				sender.sendMessage("Unknown command");
			else if (!plugin.onCommand(sender, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length)))
				sender.sendMessage(commands.get(words[1]).get("usage"));
		}
		plugin.onDisable();
	}

	/* For tests: runs main on these lines and players, and returns what it printed */
	public static String run(String lines, String... players) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(shown));
		try {
			main(players);
		} finally {
			System.setOut(out);
		}
		return shown.toString();
	}
}
