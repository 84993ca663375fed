// Stand-in for ProtocolLib: keeps the packet listeners and hands them each packet the server sends.
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.List;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

public class ProtocolManager
{
	private final List<PacketAdapter> listeners = new ArrayList<PacketAdapter>();

	public void addPacketListener(PacketAdapter listener)
	{
		listeners.add(listener);
	}

	/** Host side: every listener for the packet's type sees it before it is sent. */
	public void sending(PacketType type, PacketEvent event)
	{
		// Listeners run in registration order in this stub; ProtocolLib orders them by their
		// ListenerPriority.
		for(PacketAdapter listener: listeners)
		{
			if(listener.listensTo(type))
				listener.onPacketSending(event);
		}
	}
}
