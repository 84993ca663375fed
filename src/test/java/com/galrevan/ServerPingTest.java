/*
 * Drives the plug-in end to end. Each test gets a new temporary folder and a new console server,
 * which loads the compiled plug-in from target/classes and enables it, and so writes the default
 * config.yml. Tests then send console lines such as join, quit and pcm through handle, run ticks
 * so scheduled refreshes happen, and read the player sample and MOTD from a ping. The lower tests
 * build Message, Motd and the tag classes directly around new ServerPing(). The server from start
 * is still the one Bukkit hands out, so joins made through it are what those objects see.
 */
package com.galrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.galrevan.tags.CharsTag;
import com.galrevan.tags.FormatTags;
import com.galrevan.tags.NumberTags;
import com.galrevan.tags.PlayerTags;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

/**
 * The plug-in as the stand-in server loads it from target/classes, with a fresh data folder.
 */
public class ServerPingTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ConsoleServer server;
	private File config;

	@Before
	public void start() throws Exception
	{
		// Needs the build's compiled classes and plugin.yml in target/classes; the data folder
		// plugins/PlayerCountMessage comes from the name in that plugin.yml.
		server = new ConsoleServer(new File("target/classes"), folder.getRoot());
		config = new File(folder.getRoot(), "plugins/PlayerCountMessage/config.yml");
	}

	private void join(String... names)
	{
		for(String name: names)
			server.handle("join " + name);
	}

	/** Runs the 40 ticks of one refresh, then pings. */
	private List<String> sample()
	{
		for(int i = 0; i < 40; i++)
			server.tick();
		return names(server.ping().getPlayers());
	}

	private static List<String> names(List<WrappedGameProfile> profiles)
	{
		return profiles.stream().map(WrappedGameProfile::getName).toList();
	}

	private static ArrayList<String> lines(String... lines)
	{
		return new ArrayList<String>(Arrays.asList(lines));
	}

	@Test
	public void startWritesDefaultConfigAndViewListsIt()
	{
		// The default message as view shows it: a header line, then each line numbered, with &
		// turned into § while the %tags% and the backslash-u escape stay as written.
		assertEquals(List.of("Current message is: ", "Line 1: §6%cent%Welcome \\u2764", "Line 2: §e%player% §7and §e%player%",
				"Line 3: §7and %more% more", "Line 4: §a%online% §7online"), server.handle("pcm view"));
	}

	@Test
	public void pingSampleFillsTagsAndLeavesOutEmptyLines()
	{
		join("Steve", "Alex");
		// Steve and Alex fill the two %player% tags in turn, the %more% line is left out because
		// no player is beyond them, and the backslash-u escape becomes ❤.
		assertEquals(List.of(" ".repeat(13) + "§6Welcome ❤§r", "§eSteve §7and §eAlex§r", "§a2 §7online§r"), sample());
		join("Notch");
		// With a third player %more% becomes 1, so the third entry is the line that was dropped
		// before.
		assertEquals("§7and 1 more§r", sample().get(2));
	}

	@Test
	public void pingMotdIsTwoLinesOfForty()
	{
		join("Steve");
		sample();
		// Each MOTD line is padded with spaces to 40 characters, § codes included: "§bA Minecraft
		// Server§r" is 22 characters plus 18 spaces, and "§71 playing now§r" is 17 plus 23.
		assertEquals("§bA Minecraft Server§r" + " ".repeat(18) + "\n§71 playing now§r" + " ".repeat(23), server.ping().getMotD());
	}

	@Test
	public void pcmCommandsEditRunningAndSavedLines() throws Exception
	{
		// Line numbers count from 1 and insert N places the new line after line N. The four
		// default lines plus Hi become Welcome, In, player line, more line, online line, Hi, so
		// set 3 replaces the player line and delete 5 removes the online line.
		assertEquals(List.of("Added \"§cHi§r\""), server.handle("pcm add &cHi"));
		assertEquals(List.of("inserted \"§9In§r\" at line 1"), server.handle("pcm insert 1 &9In"));
		assertEquals(List.of("Changed Line 3 to \"x y§r\""), server.handle("pcm set 3 x y"));
		// The delete reply quotes the removed line as stored, with & codes, unlike the other
		// replies.
		assertEquals(List.of("Removed line 5; &a%online% &7online"), server.handle("pcm delete 5"));
		// With nobody online the %more% line drops out, so after the Welcome line the entries are
		// In, x y and Hi.
		assertEquals(List.of("§9In§r", "x y", "§cHi§r"), sample().subList(1, 4));
		// config.yml already holds every edit before pcm save runs, so each editing command writes
		// the file itself.
		FileConfiguration saved = new FileConfiguration();
		saved.load(config);
		assertEquals(lines("&6%cent%Welcome \\u2764", "&9In", "x y", "&7and %more% more", "&cHi"), saved.getStringList("message"));
		assertEquals(List.of("Saved current message to the config"), server.handle("pcm save"));

		// The new file has no motd key, so after pcm load both MOTD lines come out as 40 spaces.
		Files.writeString(config.toPath(), "message:\n- '%online% here'\n");
		assertEquals(List.of("Reloaded the config, view with /pcm view"), server.handle("pcm load"));
		join("Steve");
		assertEquals(List.of("1 here"), sample());
		assertEquals(" ".repeat(40) + "\n" + " ".repeat(40), server.ping().getMotD());

		assertEquals("Player Count Message Commands:", server.handle("pcm help").get(0));
		assertEquals(List.of("Edits the lines shown in the server list's player hover. Useage: /pcm <view|load|save|add|delete|set|insert|help>"),
				server.handle("pcm"));
		// Sub-command names are matched case-sensitively, so View is not view.
		assertEquals(List.of("That isn't a registered command in PlayerCountMessage, try /pcm help for help"), server.handle("pcm View"));
	}

	@Test
	public void pcmErrorsAnswerAndChangeNothing() throws Exception
	{
		String before = Files.readString(config.toPath());
		List<String> view = server.handle("pcm view");
		// A missing or non-number line argument gets the specify message, and so does a negative
		// one, as with insert -1; the view and the file are compared at the end to show nothing
		// changed.
		assertEquals(List.of("You need to specify which line to delete"), server.handle("pcm delete"));
		assertEquals(List.of("You need to specify which line to change"), server.handle("pcm set one x"));
		assertEquals(List.of("You need to specify which line to insert after"), server.handle("pcm insert -1 x"));
		// delete and set accept 1 to the line count; insert accepts neither 0 nor 4 with the four
		// default lines, so it cannot place a line after the last one.
		for(String command: List.of("pcm delete 0", "pcm set 5 x", "pcm insert 0 x", "pcm insert 4 x"))
			assertEquals(List.of("That's not a line, view the current message with /pcm view"), server.handle(command));
		assertEquals(view, server.handle("pcm view"));
		assertEquals(before, Files.readString(config.toPath()));
	}

	@Test
	public void charsTagColoursAndUnicode()
	{
		CharsTag tag = new CharsTag();
		// An & before a code becomes § and §r is appended; a backslash-u followed by zx is dropped
		// and the zx is kept.
		assertEquals("§6a§r", tag.apply("&6a"));
		assertEquals("❤x§r", tag.apply("\\u2764x"));
		assertEquals("zx§r", tag.apply("\\uzx"));
	}

	@Test
	public void numberTagsDropAtZeroAndCountUnnamedPlayers()
	{
		Message message = new Message(new ServerPing(), lines());
		NumberTags tag = new NumberTags(message);
		// null means the line is left out: %online% gives null when nobody is online.
		assertNull(tag.apply("%online%"));
		join("Steve", "Alex", "Notch");
		// With 3 online and setPlayer(3), %more% is 0 and gives null; with setPlayer(2) it is 3 -
		// 2 = 1.
		message.setPlayer(3);
		assertNull(tag.apply("%more%"));
		message.setPlayer(2);
		assertEquals("3 online, 1 more", tag.apply("%online% online, %more% more"));
	}

	@Test
	public void playerTagsTakeNextPlayerAtWidthAndDropWhenOut()
	{
		join("Steve", "Alex", "Notch");
		Message message = new Message(new ServerPing(), lines());
		PlayerTags tag = new PlayerTags(message);
		// %player%N cuts or pads the next name to N characters: Steve becomes Ste, Alex becomes
		// Alex plus 8 spaces. The second apply needs two names with only Notch left, so it gives
		// null without using Notch and the count stays 2.
		assertEquals("Ste|Alex" + " ".repeat(8) + "|", tag.apply("%player%3|%player%12|"));
		assertNull(tag.apply("%player% %player%"));
		assertEquals(2, message.getPlayer());
	}

	@Test
	public void centreTagPadsAgainstLongestLineInFontWidths()
	{
		// Hello is 6+6+3+3+6 = 24, i!l is 2+2+3 = 7, and in §6Hi the code adds nothing, leaving
		// 6+2 = 8.
		assertEquals(24, MineLetter.length("Hello"));
		assertEquals(7, MineLetter.length("i!l"));
		assertEquals(8, MineLetter.length("§6Hi"));
		Message message = new Message(new ServerPing(), lines("%cent%ab", "a".repeat(20)));
		assertEquals(" ".repeat(14) + "ab", new FormatTags(message).apply("%cent%ab"));
	}

	@Test
	public void messageDropsLinesAndMotdKeepsThemBlank()
	{
		join("Steve", "Alex");
		Message message = new Message(new ServerPing(), lines("%player%", "%more% more", "%player% %player%", "%player%"));
		message.updateMessage();
		message.updateMessage();
		assertEquals(List.of("Steve", "1 more", "Alex"), names(message.getPlayerMessage()));

		server.handle("quit Steve");
		server.handle("quit Alex");
		Motd motd = new Motd(new ServerPing(), new String[] {"%online% on"});
		motd.updateMessage();
		// A Motd never drops a line: %online% is null at zero players, yet that line and the
		// missing second line both come out as 40 spaces.
		assertEquals(List.of(" ".repeat(40), " ".repeat(40)), names(Arrays.asList(motd.getPlayerMessage())));
		motd.changeLines(new String[] {"x".repeat(45), ""});
		motd.updateMessage();
		// A 45-character line is cut to 40.
		assertEquals("x".repeat(40), motd.getPlayerMessage()[0].getName());
	}
}
