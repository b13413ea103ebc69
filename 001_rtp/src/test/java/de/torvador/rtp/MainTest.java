/*
 * Runs commands through the stub server and checks the printed output: a permitted player is
 * teleported where its message says, an edited config is used and saved with six keys, and players
 * without permission and the console are refused.
 */
package de.torvador.rtp;

import static org.bukkit.Server.run;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class MainTest {

	File config = new File("plugins/RandomTP/config.yml");

	@Before
	public void clean() {
		// Removing the config before each test makes the plugin start from its defaults.
		config.delete();
	}

	Map<String, Object> saved() throws Exception {
		return new Yaml().load(Files.readString(config.toPath()));
	}

	@Test
	public void teleportsWithinConfig() throws Exception {
		String shown = run("Steve rtp", "Steve:rtp.teleport");
		// The backreferences require the chat message to repeat the x and z actually teleported
		// to.
		assertTrue(shown.matches("(?s).*Steve teleported to (\\d{1,3})/70/(\\d{1,3})\n\\[Steve] You get teleported to: \\1/70/\\2\n.*"));
		assertEquals(6, saved().size());

		Files.writeString(config.toPath(), "max_x_value: 1\nmax_z_value: 1\ny_value: 5\n");
		assertTrue(run("Steve rtp", "Steve:rtp.teleport").contains("Steve teleported to 0/5/0\n[Steve] You get teleported to: 0/5/0\n"));
		assertEquals(5, saved().get("y_value"));
		assertEquals(6, saved().size());
	}

	@Test
	public void refusesWithoutPermissionOrPlayer() throws Exception {
		String shown = run("Bob rtp\nconsole rtp", "Bob");
		assertTrue(shown.contains("[Bob] You dont have this Permission!\nYou need to be a Player to use this Command.\n"));
		assertFalse(shown.contains("teleported to"));
	}
}
