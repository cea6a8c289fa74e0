// Stand-in for the Bukkit server, not a Minecraft server: it loads the plug-in that plugin.yml names,
// keeps the players who join, and hands the plug-in the console's commands.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	public static final Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
	private static final Map<String, Player> players = new LinkedHashMap<>();

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static Player getPlayerExact(String name) {
		return players.get(name);
	}

	/** Starts the server with nobody online: creates the plug-in's main class and enables it. */
	public static JavaPlugin load() throws ReflectiveOperationException {
		players.clear();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static void join(final String name) {
		players.put(name, new Player() {
			public boolean addPotionEffect(PotionEffect effect) {
				System.out.println(name + " gets " + effect);
				return true;
			}

			public void playSound(Location location, Sound sound, float volume, float pitch) {
				System.out.println(name + " hears " + sound + ", volume " + volume + ", pitch " + pitch);
			}

			public Location getLocation() {
				return new Location();
			}
		});
	}

	public static void dispatch(JavaPlugin plugin, CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		if (!((Map<?, ?>) description.get("commands")).containsKey(words[0])) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		try {
			// The result of onCommand is ignored here, while Bukkit sends the command's usage
			// message when onCommand returns false.
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while performing this command: " + e);
		}
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		JavaPlugin plugin = load();
		CommandSender console = System.out::println;
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (line.equals("stop")) {
				break;
			}
			if (line.startsWith("join ")) {
				join(line.substring(5).trim());
			} else {
				dispatch(plugin, console, line);
			}
		}
		plugin.onDisable();
	}
}
