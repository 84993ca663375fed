// Stand-in for ProtocolLib: the server-list status answer, with its MOTD and its player sample.
package com.comphenix.protocol.wrappers;

import java.util.ArrayList;
import java.util.List;

public class WrappedServerPing
{
	private String motd;
	private final List<WrappedGameProfile> players = new ArrayList<WrappedGameProfile>();

	/**
	 * Gives a plain String in this stub; ProtocolLib's getMotD returns a WrappedChatComponent.
	 */
	public String getMotD()
	{
		return motd;
	}

	public void setMotD(String motd)
	{
		this.motd = motd;
	}

	public List<WrappedGameProfile> getPlayers()
	{
		return players;
	}

	public void setPlayers(Iterable<? extends WrappedGameProfile> profiles)
	{
		players.clear();
		profiles.forEach(players::add);
	}
}
