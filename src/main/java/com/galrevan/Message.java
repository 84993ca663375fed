/*
 * Rebuilds a list of game profiles from the configured text lines every 40 server ticks, one
 * profile for each line that survives the tag chain. Each line passes through the tags in array
 * order, and any tag that returns null drops that line. The player cursor is shared with the
 * number and player tags through UsesTags. It advances as %player% tags consume names and is reset
 * to 0 after each full rebuild.
 */
package com.galrevan;

import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.galrevan.tags.CharsTag;
import com.galrevan.tags.FormatTags;
import com.galrevan.tags.NumberTags;
import com.galrevan.tags.PlayerTags;
import com.galrevan.tags.Tag;
import com.galrevan.tags.UsesTags;

import java.util.ArrayList;

import org.bukkit.scheduler.BukkitRunnable;

public class Message extends BukkitRunnable implements UsesTags{
	
	ArrayList<WrappedGameProfile> message = new ArrayList<WrappedGameProfile>();
	ArrayList<String> lines;
	
	
	/**
	 * Order matters here. NumberTags runs before PlayerTags on the same line, so %more% subtracts
	 * only names consumed by earlier lines. FormatTags centers the line after names have been
	 * filled in.
	 */
	public final Tag[] tags = { 
			new CharsTag(),
			new NumberTags(this),
			new PlayerTags(this),
			new FormatTags(this),};
			
	
	private int player = 0;
	/**
	 * Widest raw line as measured by MineLetter.length, read by FormatTags for %cent% centering.
	 */
	private int longestLine; 
	
	public Message(ServerPing main, ArrayList<String> lines)
	{
		this.lines = lines;
		checkLongest();
		start(main);
		
	}
	
	public void start(ServerPing main)
	{
		// The first run happens after 1 tick, then every 40 ticks.
		this.runTaskTimer(main, 1, 40);
	}
	
	private void checkLongest()
	{
		longestLine = 0;
		if(lines != null)
		{
			for(String line: lines)
			{
				if(MineLetter.length(line) > longestLine)
				{
					longestLine = MineLetter.length(line);
				}
			}
			
		}
	} 
	
    public int getLongest()
    {
    	return longestLine;
    }
    
	public ArrayList<WrappedGameProfile> getPlayerMessage()
	{
		return message;
	}
	
	
	public ArrayList<String> getMessage()
	{
		return lines;
	}

	
	public void changeLines(ArrayList<String> lines)
	{
		this.lines = lines;
	}

	public int getPlayer() 
	{
		return player;
	}
	
	public void setPlayer(int p)
	{
		player = p;
	}
	
	public void updateMessage()
	{
		
		message.clear();
		for(String add: lines)
		{		
			for(Tag t: tags)
			{	if (t.contains(add))
				{
					add = t.apply(add);
					if(add == null) break;
				}
			}
			
			if(add != null)
			{
				// Every profile gets the same id text, the last index of lines; for example, three
				// lines give "2".
				WrappedGameProfile wp = new WrappedGameProfile(Integer.toString(lines.size()-1), add);
				message.add( wp );
				
			}
			checkLongest(); 
		}
		player = 0;	
	}
	
	
	/**
	 * Pads with spaces or truncates to exactly length characters; for example, sizeTo("Steve", 3)
	 * is "Ste" and sizeTo("ab", 4) is "ab  ". A length of 0 or less gives an empty string.
	 */
	public static String sizeTo(String str, int length)
	{
		String cut = new String();
		for(int i = 0; i < length; i++)
		{
			String c = " ";
			if(i < str.length())
				c = String.valueOf(str.charAt(i));
			
			cut = cut + c;
		}
		
		return cut;
	}

	@Override
	public void run() 
	{
		updateMessage();
		
	}
	
}
