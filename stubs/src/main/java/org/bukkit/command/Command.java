// Stand-in for the Bukkit server's API: a command with the description and usage from plugin.yml.
package org.bukkit.command;

public abstract class Command
{
	private final String description;
	private final String usage;

	protected Command(String description, String usage)
	{
		this.description = description;
		this.usage = usage;
	}

	public String getDescription()
	{
		return description;
	}

	public String getUsage()
	{
		return usage;
	}
}
