/*
 * Contract for text substitutions: contains says whether apply should run, and apply returns the
 * rewritten line, or null to suppress it.
 */
package com.galrevan.tags;

public interface Tag
{
	public boolean contains(String str);
	
	public String apply(String str);
	
}
