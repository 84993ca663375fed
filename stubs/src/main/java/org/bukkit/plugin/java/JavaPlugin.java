// Stand-in for the Bukkit server's API: the base of a plug-in's main class, with its commands and its
// config.yml in the data folder plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
	private File configFile;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	/** Called by the stand-in server once it has loaded the plug-in. */
	public void init(File dataFolder, Map<String, PluginCommand> commands)
	{
		this.configFile = new File(dataFolder, "config.yml");
		this.commands = commands;
	}

	public void onEnable()
	{
	}

	public PluginCommand getCommand(String name)
	{
		return commands.get(name);
	}

	public FileConfiguration getConfig()
	{
		if(config == null)
			reloadConfig();
		return config;
	}

	public void saveDefaultConfig()
	{
		if(configFile.exists())
			return;
		try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml"))
		{
			configFile.getParentFile().mkdirs();
			Files.copy(in, configFile.toPath());
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig()
	{
		// Read errors throw in this stub; Bukkit's reloadConfig logs them and also sets the jar's
		// config.yml as defaults.
		try
		{
			config = new FileConfiguration();
			config.load(configFile);
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig()
	{
		// Bukkit's saveConfig logs a failed save instead of throwing as this stub does.
		try
		{
			getConfig().save(configFile);
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
