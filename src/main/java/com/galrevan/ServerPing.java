/*
 * Reads the hover lines and the MOTD lines from config.yml when the plug-in is enabled, and keeps
 * them in one Message and one Motd. Every outgoing server-list status answer is then rewritten
 * with their current text. Both objects are built once, and afterwards only their lines change.
 * That is why the packet listener, registered a single time, still sees later edits. The /pcm
 * executor is handed this instance, whose getMessage, reloadMessage and saveAndReload all work on
 * those same two objects.
 */
package com.galrevan;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedServerPing;

import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. It builds the hover list and the MOTD from the config and hands them to
 * every server-list ping.
 */
public class ServerPing extends JavaPlugin
{
	private Message message;
	private Motd motd;

	@Override
	public void onEnable()
	{
		saveDefaultConfig();
		message = new Message(this, new ArrayList<String>(getConfig().getStringList("message")));
		motd = new Motd(this, motdLines());
		getCommand("pcm").setExecutor(new PcmCommand(this));
		// Runs on each status answer: the player sample becomes the message's lines, and the MOTD
		// becomes the motd's first two lines joined by a newline.
		ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(this, PacketType.Status.Server.OUT_SERVER_INFO)
		{
			@Override
			public void onPacketSending(PacketEvent event)
			{
				WrappedServerPing ping = event.getPacket().getServerPings().read(0);
				ping.setPlayers(message.getPlayerMessage());
				ping.setMotD(motd.getPlayerMessage()[0].getName() + "\n" + motd.getPlayerMessage()[1].getName());
			}
		});
	}

	/**
	 * The config's motd lines, with missing ones empty so that there are at least two.
	 */
	private String[] motdLines()
	{
		ArrayList<String> lines = new ArrayList<String>(getConfig().getStringList("motd"));
		// Pads with empty lines so the listener's [1] index exists even when the config has no
		// motd or only one line; longer lists are kept whole.
		while(lines.size() < 2)
			lines.add(new String());
		return lines.toArray(new String[0]);
	}

	public Message getMessage()
	{
		return message;
	}

	public void reloadMessage()
	{
		// Rebuilds from the config object as it is already loaded; this method does not read
		// config.yml again by itself.
		message.changeLines(new ArrayList<String>(getConfig().getStringList("message")));
		motd.changeLines(motdLines());
	}

	public void saveAndReload()
	{
		// Only the message list is written back, so the reload rebuilds the motd from the config
		// as it already stood.
		getConfig().set("message", message.getMessage());
		saveConfig();
		reloadMessage();
	}
}
