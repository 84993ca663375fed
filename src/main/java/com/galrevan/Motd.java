/*
 * Runs the same periodic tag pipeline as Message, but for exactly two lines, each emitted as a
 * profile whose text is cut or padded to 40 characters. A tag returning null blanks the line
 * instead of dropping it, so both slots are filled after every rebuild.
 */
package com.galrevan;

import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.galrevan.tags.CharsTag;
import com.galrevan.tags.FormatTags;
import com.galrevan.tags.NumberTags;
import com.galrevan.tags.PlayerTags;
import com.galrevan.tags.Tag;
import com.galrevan.tags.UsesTags;

import org.bukkit.scheduler.BukkitRunnable;

public class Motd extends BukkitRunnable implements UsesTags
{
	
	WrappedGameProfile[] message = new WrappedGameProfile[2];
	
	String[] lines = new String[2];
	
	public final Tag[] tags = { 
			new CharsTag(),
			new NumberTags(this),
			new PlayerTags(this),
			new FormatTags(this),};
			
	
	private int player = 0;
	
	public Motd(ServerPing main, String[] lines)
	{
		// Missing entries become empty strings, and entries past the second are ignored.
		for(int i = 0; i < 2; i++)
		{
			if(i >= lines.length)
			{
				this.lines[i] = new String();
			}
			else
				this.lines[i] = lines[i];
		}
		start(main);
		
	}
	
	public void start(ServerPing main)
	{
		this.runTaskTimer(main, 1, 40);
	}
	
	public WrappedGameProfile[] getPlayerMessage()
	{
		return message;
	}
	
	
	public String[] getMessage()
	{
		return lines;
	}

	
	public void changeLines(String[] lines)
	{
		this.lines = lines;
	}
	
	public void updateMessage()
	{
		message = new WrappedGameProfile[2];
		for(int i = 0; i < 2; i++)
		{		
			String add = lines[i];
			for(Tag t: tags)
			{	
				if (t.contains(add))
				{
					add = t.apply(add);
					if(add == null) break;
				}
			}
			if(add == null)
				add = new String();
			
			// The id text is lines.length-1, which is "1" for the two-line array the constructor
			// builds.
			WrappedGameProfile wp = new WrappedGameProfile(Integer.toString(lines.length-1), Message.sizeTo(add, 40));
			message[i] = wp;
			
		}
		player = 0;	
	}
	
	@Override
	public int getPlayer() 
	{
		return player;
	}

	@Override
	public void setPlayer(int player) 
	{
		this.player = player;
		
	}

	@Override
	public int getLongest() 
	{
		// Always 0, so %cent% computes target = 0 + length/2. That never exceeds the line's own
		// length, so no padding is added.
		return 0;
	}

	@Override
	public void run() 
	{
		updateMessage();
		
	}

}
