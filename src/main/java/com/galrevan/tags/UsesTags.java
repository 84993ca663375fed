/*
 * Owner state the tags read: the longest line width used for centering, and a player cursor that
 * tags read and advance.
 */
package com.galrevan.tags;

public interface UsesTags
{
	public int getLongest();
	
	public int getPlayer();
	
	public void setPlayer(int p); 
	
}
