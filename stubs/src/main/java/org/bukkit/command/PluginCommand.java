// Stand-in for the Bukkit server's API: a command that plugin.yml declares, run by the plug-in's executor.
package org.bukkit.command;

public class PluginCommand extends Command
{
	private CommandExecutor executor;

	public PluginCommand(String description, String usage)
	{
		super(description, usage);
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args)
	{
		// Only returns the executor's result in this stub; Bukkit's PluginCommand also sends the
		// usage when it is false.
		return executor.onCommand(sender, this, label, args);
	}
}
