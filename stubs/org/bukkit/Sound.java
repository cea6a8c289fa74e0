// Stand-in for the Bukkit server API: the sounds that the plug-in plays.
package org.bukkit;

public enum Sound {
	ENTITY_ENDER_DRAGON_DEATH
}
