/*
 * Centers a line marked with %cent% by removing the marker and left-padding it with spaces. Widths
 * are measured with MineLetter.length against the owner's longest line.
 */
package com.galrevan.tags;

import com.galrevan.MineLetter;

public class FormatTags implements Tag{

	public static final String[] tags = new String[]
	{
		  "%cent%"
	};
	
	private UsesTags owner;
	
	public FormatTags (UsesTags owner)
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
			str = str.replace(tags[0], "");

			// For example, a longest width of 100 and a line width of 40 give target 50 + 20 = 70,
			// so spaces are prepended until the width reaches 70.
			int target = owner.getLongest()/2 + MineLetter.length(str)/2;

			// pad with leading spaces to center the line against the longest one
			while(MineLetter.length(str) < target)
			{
				str = " " + str;
			}
				
		}
		return str;
	}

}
