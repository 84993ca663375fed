// Stand-in for the Bukkit server's API: an online player, known by name.
package org.bukkit.entity;

public interface Player
{
	public String getName();
}
