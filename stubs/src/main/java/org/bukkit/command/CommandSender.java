// Stand-in for the Bukkit server's API: whoever runs a command and reads its answers.
package org.bukkit.command;

public interface CommandSender
{
	public void sendMessage(String message);
}
