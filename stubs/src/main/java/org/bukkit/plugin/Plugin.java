// Stand-in for the Bukkit server's API: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin
{
}
