// Stand-in for the Bukkit server's API: a task run on the stand-in server's tick loop.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable
{
	public void runTaskTimer(Plugin plugin, long delay, long period)
	{
		// Can be scheduled twice in this stub, while Bukkit throws IllegalStateException.
		Bukkit.getServer().schedule(this, delay, period);
	}
}
