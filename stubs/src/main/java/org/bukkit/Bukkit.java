// Stand-in for the Bukkit server's API: hands on to the running stand-in console server.
package org.bukkit;

import org.bukkit.entity.Player;

import standin.ConsoleServer;

public final class Bukkit
{
	private static ConsoleServer server;

	public static void setServer(ConsoleServer running)
	{
		// Replaces any earlier server in this stub; Bukkit's setServer throws once a server is
		// set.
		server = running;
	}

	public static ConsoleServer getServer()
	{
		return server;
	}

	public static Player[] getOnlinePlayers()
	{
		return server.getOnlinePlayers();
	}
}
