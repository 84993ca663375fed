// Stand-in for ProtocolLib: a player profile, as the sample of a server ping lists it.
package com.comphenix.protocol.wrappers;

public class WrappedGameProfile
{
	private final String name;

	public WrappedGameProfile(String id, String name)
	{
		// The id is dropped in this stub; ProtocolLib's profile keeps it.
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
