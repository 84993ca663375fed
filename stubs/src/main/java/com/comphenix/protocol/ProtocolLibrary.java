// Stand-in for ProtocolLib: the running stand-in server's packet listeners.
package com.comphenix.protocol;

import org.bukkit.Bukkit;

public class ProtocolLibrary
{
	public static ProtocolManager getProtocolManager()
	{
		return Bukkit.getServer().getProtocolManager();
	}
}
