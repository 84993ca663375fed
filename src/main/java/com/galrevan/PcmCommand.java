/*
 * Handles /pcm by dispatching on the first argument to a handler, and each handler returns true so
 * Bukkit never prints the usage itself. Edit handlers take the live list from main.getMessage()
 * and change it in place. They then hand it back with changeLines and call saveAndReload. Line
 * numbers typed by users are 1-based and are converted to list indices by subtracting one.
 */
package com.galrevan;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PcmCommand implements CommandExecutor {
	
	private ServerPing main;
	
	
	public PcmCommand(ServerPing ping)
	{
		main = ping;
	}


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) 
	{
		
		// With no subcommand, the command's description and usage as declared for "pcm" are shown.
		if(args.length == 0)
		{
			sender.sendMessage(main.getCommand("pcm").getDescription() + " Useage: " + main.getCommand("pcm").getUsage());
			return true;
		}
		if(args[0].equals("view"))
		{
			return viewMessage(sender, args);
		}
		else if(args[0].equals("load"))
		{
			return loadFromConfig(sender, args);
		}
		else if(args[0].equals("save"))
		{
			return saveConfig(sender, args);
		}
		else if(args[0].equals("delete"))
		{
			return deleteLine(sender, args);
		}
		else if(args[0].equals("add"))
		{
			return addLine(sender, args);
		}
		else if(args[0].equals("set"))
		{
			return changeLine(sender, args);
		}
		else if(args[0].equals("help"))
		{
			return sendHelp(sender, args);
		}
		else if(args[0].equals("insert"))
		{
			return insertLine(sender, args);
		}
		
		sender.sendMessage("That isn't a registered command in PlayerCountMessage, try /pcm help for help");
		return true;
	}


	private boolean deleteLine(CommandSender sender, String[] args)
	{
		// Exactly one numeric argument is required; for example, "/pcm delete 2" removes index 1
		// and echoes its old text.
		if(args.length == 2 && args[1].matches("[0-9]+"))
		{
			if(Integer.parseInt(args[1])-1 >= 0 && Integer.parseInt(args[1])-1 < main.getMessage().getMessage().size())
			{
				sender.sendMessage("Removed line " + args[1] + "; " + main.getMessage().getMessage().get(Integer.parseInt(args[1])-1));
				ArrayList<String> arr = main.getMessage().getMessage();
				arr.remove(Integer.parseInt(args[1])-1);
				main.getMessage().changeLines(arr);
				main.saveAndReload();
			}
			else
			{
				sender.sendMessage("That's not a line, view the current message with /pcm view");
			}
		}
		else
			sender.sendMessage("You need to specify which line to delete");
		
		return true;	
		
	}
	
	
	private boolean addLine(CommandSender sender, String[] args) 
	{
		// Joins every argument after "add" with single spaces; with none, an empty line is
		// appended.
		String add = "";
		for(int i = 1; i < args.length; i++)
		{
			add = add.concat(args[i]);
			if(i != args.length-1)
				add = add.concat(" ");
		}
		ArrayList<String> arr = main.getMessage().getMessage();
		arr.add(add);
		main.getMessage().changeLines(arr);
		main.saveAndReload();
		// The & is shown as § so the sender sees the colour codes rendered, and §r stops them
		// leaking past the closing quote.
		sender.sendMessage("Added \"" + add.replace('&', '§') + "§r\"");
		return true;
	}
	
	private boolean insertLine(CommandSender sender, String[] args) 
	{
		String add = "";
		// Only line numbers 1 to size-1 are accepted, because list index n is the slot after
		// 1-based line n. With lines A,B,C, "/pcm insert 1 X" gives A,X,B,C. Inserting after the
		// last line is refused here; add appends there.
		if(args.length < 2 || !args[1].matches("[0-9]+"))
		{
			sender.sendMessage("You need to specify which line to insert after");		}
		else if(Integer.parseInt(args[1])-1 < 0 || Integer.parseInt(args[1]) >= main.getMessage().getMessage().size())
		{
			sender.sendMessage("That's not a line, view the current message with /pcm view");
		}
		else
		{
			// The text starts at args[2], after the line number.
			for(int i = 2; i < args.length; i++)
			{
				add = add.concat(args[i]);
				if(i != args.length-1)
					add = add.concat(" ");			
			}
			ArrayList<String> arr = main.getMessage().getMessage();
			arr.add(Integer.parseInt(args[1]), add);
			main.getMessage().changeLines(arr);
			main.saveAndReload();
			sender.sendMessage("inserted \"" + add.replace('&', '§') + "§r\"" + " at line " + args[1]);
		}
		return true;
	}
	
	private boolean changeLine(CommandSender sender, String[] args) 
	{
		// Unlike insert, any line from 1 to size is accepted. The text after the number replaces
		// the line, or empties it if none is given.
		if(args.length < 2 || !args[1].matches("[0-9]+"))
			sender.sendMessage("You need to specify which line to change");
		else if(Integer.parseInt(args[1])-1 < 0 || Integer.parseInt(args[1])-1 >= main.getMessage().getMessage().size())
		{
			sender.sendMessage("That's not a line, view the current message with /pcm view");
		}
		else
		{
			String add = "";
			for(int i = 2; i < args.length; i++)
			{
				add = add.concat(args[i]);
				if(i != args.length-1)
					add = add.concat(" ");
			}
			ArrayList<String> arr = main.getMessage().getMessage();
			arr.set(Integer.parseInt(args[1])-1, add);
			main.getMessage().changeLines(arr);
			sender.sendMessage("Changed Line " + Integer.parseInt(args[1]) + " to \"" + add.replace('&', '§') + "§r\"");
			main.saveAndReload();
		}
		return true;
	}
	

	private boolean viewMessage(CommandSender sender, String[] args)
	{
		sender.sendMessage("Current message is: ");
		for(int i = 0; i < main.getMessage().getMessage().size(); i++)
		{
			// Lines are numbered from 1 to match the numbers the edit commands take.
			sender.sendMessage("Line " + (i + 1) + ": " + main.getMessage().getMessage().get(i).replace('&', '§'));
		}
		
		return true;
	}

	
	private boolean loadFromConfig(CommandSender sender, String[] args)
	{
		// The config is reloaded before the message is reloaded.
		main.reloadConfig();
		main.reloadMessage();
		sender.sendMessage("Reloaded the config, view with /pcm view");
		return true;
	}
	
	private boolean saveConfig(CommandSender sender, String[] args)
	{
		main.saveAndReload();
		sender.sendMessage("Saved current message to the config");
		return true;
	}
	

	private boolean sendHelp(CommandSender sender, String[] args) 
	{
		
		sender.sendMessage("Player Count Message Commands:");
		sender.sendMessage("  \"/pcm view\" views current message");
		sender.sendMessage("  \"/pcm load\" loads message from config");
		sender.sendMessage("  \"/pcm save\" saves current message to config");
		sender.sendMessage("  \"/pcm add [text]\" addes a line with text to current message");
		sender.sendMessage("  \"/pcm delete [line#]\" deletes a line, starts a line 1");
		sender.sendMessage("  \"/pcm set [line#] [text]\" sets a line to [text]");
		sender.sendMessage("  \"/pcm insert [line#] [text]\" adds a line after line#  set to [text]");
		sender.sendMessage("[text] can include spaces");
		
		
		return true;
		
	}


	
}
