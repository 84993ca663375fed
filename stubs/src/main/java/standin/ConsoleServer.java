// Stand-in for the Bukkit server: a console server that loads one plug-in from its jar or classes folder
// as a server does, runs the tick loop, and answers console lines as the host: the plug-in's commands,
// join NAME, quit NAME, ping (a server-list status request) and stop.
package standin;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.comphenix.protocol.wrappers.WrappedServerPing;

public class ConsoleServer
{
	private record Task(Runnable task, long first, long period) {}

	private final List<Player> players = new ArrayList<Player>();
	private final List<Task> tasks = new ArrayList<Task>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final ProtocolManager protocolManager = new ProtocolManager();
	private long tick = 0;

	/** Loads the plug-in at path through a class loader of its own, with its data folder in root/plugins, and enables it. */
	@SuppressWarnings("unchecked")
	public ConsoleServer(File path, File root) throws Exception
	{
		Bukkit.setServer(this);
		URLClassLoader loader = new URLClassLoader(new URL[] {path.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream())
		{
			description = new Yaml().load(in);
		}
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		declared.forEach((name, command) -> commands.put(name, new PluginCommand(command.get("description"), command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(root, "plugins/" + description.get("name")), commands);
		// Only onEnable runs here; a Bukkit server also calls onLoad before it and onDisable on
		// shutdown.
		plugin.onEnable();
	}

	public Player[] getOnlinePlayers()
	{
		return players.toArray(new Player[0]);
	}

	public ProtocolManager getProtocolManager()
	{
		return protocolManager;
	}

	public void schedule(Runnable task, long delay, long period)
	{
		tasks.add(new Task(task, tick + delay, period));
	}

	public void tick()
	{
		tick++;
		for(Task task: new ArrayList<Task>(tasks))
		{
			if(tick >= task.first() && (tick - task.first()) % task.period() == 0)
				task.task().run();
		}
	}

	/** A server-list status request: the server's own MOTD and its online players, through every status listener. */
	public WrappedServerPing ping()
	{
		WrappedServerPing ping = new WrappedServerPing();
		// The MOTD is fixed in this stub, while a real server takes it from the motd setting in
		// server.properties.
		ping.setMotD("A Minecraft Server");
		List<WrappedGameProfile> sample = new ArrayList<WrappedGameProfile>();
		for(Player player: players)
			sample.add(new WrappedGameProfile(UUID.nameUUIDFromBytes(player.getName().getBytes()).toString(), player.getName()));
		ping.setPlayers(sample);
		protocolManager.sending(PacketType.Status.Server.OUT_SERVER_INFO, new PacketEvent(new PacketContainer(ping)));
		return ping;
	}

	/** Handles one console line and returns what it prints. */
	public List<String> handle(String line)
	{
		List<String> out = new ArrayList<String>();
		String[] words = line.trim().split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		switch(words[0])
		{
			case "join" -> {
				players.add(() -> args[0]);
				out.add(args[0] + " joined the game");
			}
			case "quit" -> {
				players.removeIf(player -> player.getName().equals(args[0]));
				out.add(args[0] + " left the game");
			}
			case "ping" -> {
				WrappedServerPing ping = ping();
				out.add("MOTD:");
				out.addAll(Arrays.asList(ping.getMotD().split("\n")));
				out.add("Players:");
				ping.getPlayers().forEach(profile -> out.add(profile.getName()));
			}
			default -> {
				// Command names match exactly here; Bukkit's command map lowercases the label and
				// also looks up aliases.
				PluginCommand command = commands.get(words[0]);
				if(command == null)
					out.add("Unknown command: " + words[0]);
				else
					command.execute(out::add, words[0], args);
			}
		}
		return out;
	}

	public static void main(String[] args) throws Exception
	{
		PrintStream console = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		ConsoleServer server = new ConsoleServer(new File(args[0]), new File("."));
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
			while(in.hasNextLine())
				lines.add(in.nextLine());
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		console.println("Ready: type a plug-in command, join NAME, quit NAME, ping or stop");
		// Console lines are handled on the tick thread between ticks, 20 ticks a second.
		while(true)
		{
			try
			{
				server.tick();
				for(String line = lines.poll(); line != null; line = lines.poll())
				{
					if(line.trim().equals("stop"))
						return;
					server.handle(line).forEach(console::println);
				}
			}
			catch(RuntimeException e)
			{
				console.println(e);
			}
			Thread.sleep(50);
		}
	}
}
