/*
 * Runs commands through the stub server over flat ground at the ground property's height and
 * checks the output: players land at ground level, the config saves ten keys, the console and
 * permitted players can teleport others, and bad targets, extra arguments, missing permission and
 * a console self-teleport are refused.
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
		config.delete();
		// The stub server reads this property on each run to build its world, so resetting it
		// stops one test's ground height from carrying into the next.
		System.setProperty("ground", "64");
	}

	Map<String, Object> saved() throws Exception {
		return new Yaml().load(Files.readString(config.toPath()));
	}

	/**
	 * The timeout fails the test rather than letting it hang if the run takes more than nine
	 * seconds.
	 */
	@Test(timeout = 9000)
	public void teleportsSelfOntoAir() throws Exception {
		assertTrue(run("Steve rtp", "Steve:rtp.teleport").matches("(?s).*Steve teleported to (\\d{1,3})/70/(\\d{1,3})\n\\[Steve] You got teleported to: \\1/70/\\2\n.*"));
		assertEquals(10, saved().size());

		Files.writeString(config.toPath(), "max_x_value: 1\nmax_z_value: 1\n");
		System.setProperty("ground", "80");
		assertTrue(run("Steve rtp", "Steve:rtp.teleport").contains("Steve teleported to 0/80/0\n[Steve] You got teleported to: 0/80/0\n"));
		System.setProperty("ground", "400");
		// Ground 400 lies above the stub world's top at 319, where blocks are void air, and the
		// expected y is then 323.
		assertTrue(run("Steve rtp", "Steve:rtp.teleport").contains("to 0/323/0\n"));
		assertEquals(1, saved().get("max_x_value"));
		assertEquals(10, saved().size());
	}

	@Test
	public void teleportsOthers() throws Exception {
		String shown = run("console rtp Steve\nAlex rtp Steve", "Steve", "Alex:rtp.teleport.others");
		assertTrue(shown.matches("(?s).*Steve teleported to (\\S+)\n\\[Steve] You got random teleported to: \\1\nYou teleported: Steve\n.*"));
		assertTrue(shown.matches("(?s).*Steve teleported to (\\S+)\n\\[Steve] You got random teleported to: \\1\n\\[Alex] You teleported: Steve  /  \\1\n.*"));
	}

	@Test
	public void refusesBadCommands() throws Exception {
		String shown = run("Alex rtp Nobody\nAlex rtp a b\nBob rtp Steve\nconsole rtp", "Alex:rtp.teleport.others", "Bob", "Steve");
		assertTrue(shown.contains("[Alex] This Player is not online.\n[Alex] You can only teleport one Player!\n[Bob] You dont have this Permission!\nYou need to be a Player to use this Command.\n"));
		assertFalse(shown.contains("teleported to"));
	}
}
