/*
 * Bukkit plugin that reads two on/off switches from its configuration when enabled and uses them
 * to gate two commands, troll and admintroll. Both commands apply the same potion effects and an
 * ender dragon death sound, either to every online player or to one player named exactly. The
 * flags are plain fields shared by onEnable and onCommand, so a change to config.yml takes effect
 * only after onEnable runs again, which the admintroll reload subcommand does.
 */
package org.test.plugin;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class main extends JavaPlugin{
	FileConfiguration config = getConfig() ;
	/**
	 * Gates every troll subcommand, including help; set from troll-enebled in onEnable.
	 */
	boolean enebled = true;
	/**
	 * Gates every admintroll subcommand, including help and reload; set from admin-troll-enebled.
	 */
	boolean admenebled = true;
	/**
	 * Text placed between the prefix and the exclamation mark in the reply for the only target
	 * mode.
	 */
	String tr_message = "XAXAXAXAXA" ;
	@Override
	public void onEnable() {
		getLogger().info("\n"
				+ "____ ____ ____ ____ ____ _________ ____ ____ ____ ____ ____ ____ \n"
				+ "||T |||R |||O |||L |||L |||       |||P |||L |||U |||G |||I |||N ||\n"
				+ "||__|||__|||__|||__|||__|||_______|||__|||__|||__|||__|||__|||__||\n"
				+ "|/__\\|/__\\|/__\\|/__\\|/__\\|/_______\\|/__\\|/__\\|/__\\|/__\\|/__\\|/__\\|");
		FileConfiguration config = getConfig();
		// With these defaults getBoolean returns true for a key absent from config.yml, so both
		// commands start enabled unless a key is set to false.
		config.addDefault("troll-enebled"  , true   );
		config.addDefault("admin-troll-enebled"  , true   );

		if (config.getBoolean("troll-enebled")) {
			enebled = true;
		} else {enebled = false;}
		if (config.getBoolean("admin-troll-enebled")) {
			admenebled = true;
		} else {admenebled = false;}

	}
	@Override
	public void onDisable() {
		getLogger().info("\n"
				+ "____ ____ ____ ____ ____ _________ ____ ____ ____ ____ ____ ____ \n"
				+ "||T |||R |||O |||L |||L |||       |||P |||L |||U |||G |||I |||N ||\n"
				+ "||__|||__|||__|||__|||__|||_______|||__|||__|||__|||__|||__|||__||\n"
				+ "|/__\\|/__\\|/__\\|/__\\|/__\\|/_______\\|/__\\|/__\\|/__\\|/__\\|/__\\|/__\\|");
	}


	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Ending here means the args[0] checks below never index an empty array; the command still
		// counts as handled.
		if (args.length == 0) {
			return true;
		}
		if (command.getName().equalsIgnoreCase("troll")) {
			// The else further down pairs with the tr1 check, so an enabled troll with any other
			// first argument gets an empty message before the help check runs.
			if (enebled) {if (args[0].equalsIgnoreCase("tr1")) {
				if (args.length > 1 && args[1].equalsIgnoreCase("all")) {
					for (Player p1 : Bukkit.getOnlinePlayers()) {
						// Durations are in ticks, so 255 is about 12.75 seconds at 20 ticks per
						// second, with 255 as the amplifier; levitation lasts 40 ticks, 2 seconds,
						// at amplifier 10.
						p1.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,255,255));
						p1.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,255,255));
						p1.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,255,255));
						p1.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,255,255));
						p1.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 40, 10));
						p1.playSound(p1.getLocation(),Sound.ENTITY_ENDER_DRAGON_DEATH, 100, 100);

						// Sent inside the loop, so the sender gets one copy per online player, for
						// example three lines with three players online.
						sender.sendMessage("troll plugin>>XAXAXAXA!");
					}
				}
				if (args.length > 1 && args[1].equalsIgnoreCase("only")) {
					// A missing third argument, or a name that matches no online player exactly,
					// leaves p1 null and ends the command without a reply.
					Player p1 = args.length > 2 ? Bukkit.getPlayerExact(args[2]) : null;
					if (p1 == null) {
						return true;
					}
					p1.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,255,255));
					p1.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,255,255));
					p1.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,255,255));
					p1.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,255,255));
					p1.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 40, 10));
					// Unlike the all branch, the target hears the sound twice, once at volume and
					// pitch 1 and once at 100.
					p1.playSound(p1.getLocation(),Sound.ENTITY_ENDER_DRAGON_DEATH, 1, 1);
					p1.playSound(p1.getLocation(),Sound.ENTITY_ENDER_DRAGON_DEATH, 100, 100);

					sender.sendMessage("troll plugin>>"+tr_message+"!");
				}
			} else {
				sender.sendMessage("");		
			}	
			if (args[0].equalsIgnoreCase("help")) {
				sender.sendMessage("\n ( T   ( R  ( O  ( L  ( L ) \n  \\_/ \\_/ \\_/ \\_/ \\_/   ");
				sender.sendMessage("version 1.2.1\n How to use? \ntroll [tr1 | ...] [all | only <player nick>]");
			}

			}
			// Returning true marks the command as handled, so Bukkit does not send the usage text
			// from plugin.yml.
			return true;
		}
		if (command.getName().equalsIgnoreCase("admintroll")) {
			// ADMIN TROLL!
			if (admenebled) {
				// Same tr1 handling as the troll branch, but gated by the admin flag.
				if (args[0].equalsIgnoreCase("tr1")) {
					if (args.length > 1 && args[1].equalsIgnoreCase("all")) {
						for (Player p1 : Bukkit.getOnlinePlayers()) {
							p1.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,255,255));
							p1.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,255,255));
							p1.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,255,255));
							p1.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,255,255));
							p1.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 40, 10));
							p1.playSound(p1.getLocation(),Sound.ENTITY_ENDER_DRAGON_DEATH, 100, 100);

							sender.sendMessage("troll plugin>>XAXAXAXA!");
						}
					}
					if (args.length > 1 && args[1].equalsIgnoreCase("only")) {
						Player p1 = args.length > 2 ? Bukkit.getPlayerExact(args[2]) : null;
						if (p1 == null) {
							return true;
						}
						p1.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,255,255));
						p1.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,255,255));
						p1.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,255,255));
						p1.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,255,255));
						p1.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 40, 10));
						p1.playSound(p1.getLocation(),Sound.ENTITY_ENDER_DRAGON_DEATH, 1, 1);
						p1.playSound(p1.getLocation(),Sound.ENTITY_ENDER_DRAGON_DEATH, 100, 100);

						sender.sendMessage("troll plugin>>"+tr_message+"!");
					}
				} else {
					sender.sendMessage("");		
				}	
				if (args[0].equalsIgnoreCase("help")) {
					sender.sendMessage("\n ( T   ( R  ( O  ( L  ( L ) \n  \\_/ \\_/ \\_/ \\_/ \\_/   ");
					sender.sendMessage("version 1.2.1\n How to use? \ntroll [tr1 | ...] [all | only <player nick>]");
				}	
				// Reload sits inside the admin flag check, so once admin-troll-enebled is false
				// and has been reloaded, this command can no longer turn it back on.
				if (args[0].equalsIgnoreCase("reload")) {
				sender.sendMessage("\n ( T   ( R  ( O  ( L  ( L ) \n  \\_/ \\_/ \\_/ \\_/ \\_/   ");
				// This re-reads config.yml and re-runs onEnable, so the banner is logged again and
				// both flags are re-read.
				reloadConfig();
				onEnable();
				sender.sendMessage("plugin reload");
				}
			}}
		// Reached for admintroll and for any other command name, so every path reports success.
		return true;
	}
}
