/*
 * Replaces %online% with the online player count and %more% with how many players remain after the
 * owner's player cursor. Either one returns null, dropping the line, when its number would be zero
 * or less.
 */
package com.galrevan.tags;

import org.bukkit.Bukkit;

public class NumberTags implements Tag{

	public static final String[] tags = new String[]
	{
		"%online%",
		"%more%"
	};

	private UsesTags owner;
	
	public NumberTags(UsesTags owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean contains(String str)
	{
		for(String tag: tags)
		{
			if(str.contains(tag))
				return true;
		}
		return false;
		
	}

	@Override
	public String apply(String str)
	{
		if(str.contains(tags[0]))
		{
			if(Bukkit.getOnlinePlayers().length <= 0)
				return null;
			str = str.replace(tags[0], Integer.toString(Bukkit.getOnlinePlayers().length));
		}
		if(str.contains(tags[1]))
		{
			// For example, 5 online with cursor 3 (three names already shown) gives 2; with cursor
			// 5 the line is dropped.
			if(Bukkit.getOnlinePlayers().length - owner.getPlayer() <= 0)
				return null;
			str = str.replace(tags[1], Integer.toString((Bukkit.getOnlinePlayers().length) - owner.getPlayer()));
		}
		
		return str;
	}
	
	

}
