// Stand-in for the Bukkit server API: the kinds of potion effect that the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, SLOW, INVISIBILITY, WEAKNESS, LEVITATION
}
