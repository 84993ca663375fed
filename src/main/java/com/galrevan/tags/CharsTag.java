/*
 * Turns & into the § colour prefix, appends a §r reset, and expands backslash-u escapes into
 * single characters. It is triggered when the line holds either marker.
 */
package com.galrevan.tags;

public class CharsTag implements Tag{


	public static final String[] tags = new String[]{
			 "\\u",
			 "&"};

	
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
		str = str.replaceAll(tags[1], "§").concat("§r");
		// Each pass removes one backslash-u and shrinks the string by at least two characters, so
		// the loop ends. Only uppercase hex digits match: a backslash-u followed by "00e9" loses
		// the backslash-u and leaves "00e9".
		while(str.contains(tags[0]))
		{
			int index = str.indexOf(tags[0]);
			// a "\\u" followed by four hex digits becomes that character, otherwise the "\\u" is dropped
			if(index + 6 <= str.length() && str.substring(index+2, index+6).matches("[0-9A-F]+"))
			{
				str = str.substring(0, index) + (char)Integer.parseInt(str.substring(index+2, index+6), 16) + str.substring(index+6);
			}
			else
			{
				str = str.substring(0, index) + str.substring(index+2);
			}				
		}

		return str;
		
	}
	
	
}
