/*
 * Fills each %player% with the next online player's name, starting at the owner's cursor. The
 * advanced cursor is written back so later lines continue from there. An optional one- or
 * two-digit width right after the tag is stripped and used to pad or cut the name with
 * Message.sizeTo.
 */
package com.galrevan.tags;

import com.galrevan.Message;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerTags implements Tag{

	public static final String tag =  "%player%";
	private UsesTags owner;
	
	public PlayerTags(UsesTags owner)
	{
		this.owner = owner;
	}
	
	@Override
	public boolean contains(String str)
	{
		return str.contains(tag);	
	}

	
	@Override
	public String apply(String str)
	{
		Player[] players = Bukkit.getOnlinePlayers();
		int player = owner.getPlayer();
		while(str.contains(tag))
		{
			// Running out of players drops the line and returns before setPlayer, so names
			// consumed earlier in this line do not advance the cursor.
			if(player >= players.length)
			{
				return null;
			}
			String name = players[player].getName();
			
			// one or two digits after the tag give the width the name is cut or padded to
			if(str.length() > str.indexOf(tag)+tag.length() && Character.isDigit(str.charAt(str.indexOf(tag)+tag.length())))
			{
				// Two digits are preferred: "%player%12x" sizes the name to 12 and keeps "x",
				// while "%player%5x" sizes it to 5.
				if(str.length() > str.indexOf(tag)+tag.length()+1 && Character.isDigit(str.charAt(str.indexOf(tag)+tag.length()+1)))
				{
					name = Message.sizeTo(name, Integer.parseInt(str.substring(str.indexOf(tag)+tag.length(), str.indexOf(tag)+tag.length()+2)));
					str = str.substring(0, str.indexOf(tag)+tag.length()) + str.substring(str.indexOf(tag)+tag.length()+2);
				}
				else
				{
					name = Message.sizeTo(name, Integer.parseInt(str.substring(str.indexOf(tag)+tag.length(), str.indexOf(tag)+tag.length()+1)));
					str = str.substring(0, str.indexOf(tag)+tag.length()) + str.substring(str.indexOf(tag)+tag.length()+1);
				}
					
			}
			// The tag has no regex metacharacters, so replaceFirst matches it literally and
			// replaces only this occurrence.
			str = str.replaceFirst(tag, name);

			
			player++;
		}
		owner.setPlayer(player);

		return str;
	}
}
