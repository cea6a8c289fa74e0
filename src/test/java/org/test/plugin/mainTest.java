/*
 * Tests the plug-in end to end through the stub server: run enables a fresh plug-in, joins Alice
 * and Bob and sends it console commands. What players receive is printed by the stub players, so
 * run captures System.out and returns that text. Chat replies go to told through the sender
 * instead. The helper effects builds the expected printed text, and removeConfig deletes any
 * config file a test wrote, so the next test starts from defaults.
 */
package org.test.plugin;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Test;

public class mainTest {
	static final File CONFIG = new File("plugins/TrollPlugin/config.yml");
	/**
	 * Collects every reply across all run and dispatch calls in one test; JUnit makes a new
	 * instance per test, so it starts empty.
	 */
	final List<String> told = new ArrayList<>();
	JavaPlugin plugin;

	// Starts the server with Alice and Bob online, runs the command lines and returns what the players got.
	String run(String... lines) throws Exception {
		plugin = Bukkit.load();
		Bukkit.join("Alice");
		Bukkit.join("Bob");
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Restored in finally, so a failing command still leaves the real console in place for the
		// assertion report.
		System.setOut(new PrintStream(out));
		try {
			for (String line : lines) {
				Bukkit.dispatch(plugin, told::add, line);
			}
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	/**
	 * Each sound value serves as both volume and pitch, once per value: effects("Bob", 1, 100)
	 * expects the five effects, then dragon sounds at 1.0 and 100.0.
	 */
	static String effects(String name, int... sounds) {
		String got = "";
		for (String effect : new String[] {"BLINDNESS", "SLOW", "INVISIBILITY", "WEAKNESS"}) {
			got += name + " gets " + effect + " for 255 ticks, amplifier 255\n";
		}
		got += name + " gets LEVITATION for 40 ticks, amplifier 10\n";
		for (int sound : sounds) {
			got += name + " hears ENTITY_ENDER_DRAGON_DEATH, volume " + sound + ".0, pitch " + sound + ".0\n";
		}
		return got;
	}

	@After
	public void removeConfig() {
		// Child before parent, because File.delete fails on a non-empty directory; the parents
		// vanish only if nothing else is in them.
		CONFIG.delete();
		CONFIG.getParentFile().delete();
		CONFIG.getParentFile().getParentFile().delete();
	}

	@Test
	public void trollAllHitsEveryPlayer() throws Exception {
		assertEquals(effects("Alice", 100) + effects("Bob", 100), run("troll tr1 all"));
		assertEquals(Arrays.asList("troll plugin>>XAXAXAXA!", "troll plugin>>XAXAXAXA!"), told);
	}

	@Test
	public void trollOnlyHitsThatPlayerAlone() throws Exception {
		// Only the first line may print anything: an absent target, a bare command and a missing
		// target add no effects.
		assertEquals(effects("Bob", 1, 100), run("troll tr1 only Bob", "troll tr1 only Carol", "troll", "troll tr1", "troll tr1 only"));
		assertEquals(Arrays.asList("troll plugin>>XAXAXAXAXA!"), told);
	}

	@Test
	public void helpShowsVersionAndUsage() throws Exception {
		run("troll help", "admintroll help");
		String help = "version 1.2.1\n How to use? \ntroll [tr1 | ...] [all | only <player nick>]";
		// Indexes 2 and 5 hold only while each help reply keeps this message count, for example
		// three messages with the usage third.
		assertEquals(help, told.get(2));
		assertEquals(help, told.get(5));
	}

	@Test
	public void admintrollTrollsAndReloads() throws Exception {
		assertEquals(effects("Alice", 100) + effects("Bob", 100) + effects("Bob", 1, 100),
				run("admintroll tr1 all", "admintroll tr1 only Bob", "admintroll reload", "admintroll tr1",
						"admintroll tr1 only"));
		assertEquals("plugin reload", told.get(told.size() - 1));
		CONFIG.getParentFile().mkdirs();
		// A config written after load changes nothing until reload, which clears the cached
		// settings. The help that follows then adds no reply, so "plugin reload" stays last.
		Files.write(CONFIG.toPath(), "troll-enebled: false\n".getBytes());
		Bukkit.dispatch(plugin, told::add, "admintroll reload");
		Bukkit.dispatch(plugin, told::add, "troll help");
		assertEquals("plugin reload", told.get(told.size() - 1));
	}

	@Test
	public void eachSettingSilencesItsCommandAlone() throws Exception {
		CONFIG.getParentFile().mkdirs();
		Files.write(CONFIG.toPath(), "troll-enebled: false\n".getBytes());
		// Each run enables a new plug-in that reads the file afresh; only the disabled command
		// stays silent.
		assertEquals(effects("Bob", 1, 100), run("troll tr1 all", "admintroll tr1 only Bob"));
		Files.write(CONFIG.toPath(), "admin-troll-enebled: false\n".getBytes());
		assertEquals(effects("Bob", 1, 100), run("admintroll tr1 all", "troll tr1 only Bob"));
	}
}
