// Stand-in for the Bukkit server API: the base of a plug-in, with its settings and its logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private FileConfiguration config;

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File("plugins/" + Bukkit.description.get("name"), "config.yml"));
		}
		return config;
	}

	public void reloadConfig() {
		config = null;
	}

	public Logger getLogger() {
		return Logger.getLogger((String) Bukkit.description.get("name"));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
