/*
 * Adds up a pixel width for each character from a fixed table, counting every character not listed
 * as 6.
 */
package com.galrevan;

/**
 * Widths in pixels of text in the client's default font: each glyph's width plus 1 pixel of spacing.
 * A § and the code character after it draw nothing.
 */
public class MineLetter
{
	public static int length(String str)
	{
		int length = 0;
		for(int i = 0; i < str.length(); i++)
		{
			char c = str.charAt(i);
			// The extra i++ skips the code character, so "§6Hi" counts only H (6) and i (2) for 8;
			// a § as the last character simply ends the loop.
			if(c == '§')
				i++;
			else if("i!,.:;|'".indexOf(c) >= 0)
				length += 2;
			else if("l`".indexOf(c) >= 0)
				length += 3;
			else if("It[] ".indexOf(c) >= 0)
				length += 4;
			else if("fk<>\"()*{}".indexOf(c) >= 0)
				length += 5;
			else if("@~".indexOf(c) >= 0)
				length += 7;
			else
				length += 6;
		}
		return length;
	}
}
