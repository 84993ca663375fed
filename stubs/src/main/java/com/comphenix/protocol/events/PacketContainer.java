// Stand-in for ProtocolLib: a status packet and the server ping it carries.
package com.comphenix.protocol.events;

import java.util.List;

import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedServerPing;

public class PacketContainer
{
	private final WrappedServerPing ping;

	public PacketContainer(WrappedServerPing ping)
	{
		this.ping = ping;
	}

	public StructureModifier<WrappedServerPing> getServerPings()
	{
		return new StructureModifier<WrappedServerPing>(List.of(ping));
	}
}
