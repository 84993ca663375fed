// Stand-in for ProtocolLib: a plug-in's listener for packets of the given types.
package com.comphenix.protocol.events;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter
{
	private final List<PacketType> types;

	public PacketAdapter(Plugin plugin, PacketType... types)
	{
		// The plugin is ignored in this stub, while ProtocolLib's adapter keeps it for getPlugin.
		this.types = Arrays.asList(types);
	}

	public boolean listensTo(PacketType type)
	{
		return types.contains(type);
	}

	public void onPacketSending(PacketEvent event)
	{
	}
}
