/*
 * Each test starts with no locations file, empty team and build lists and a newly enabled plug-in.
 * It then feeds console lines through run and checks what was printed, where players stand and the
 * shared lists. Standard output goes into one buffer, which run drains after every batch, so each
 * assertion sees only the output of its own lines.
 */
package net.dalvirix.BauDuell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import net.dalvirix.BauDuell.APIs.LocationAPI;
import net.dalvirix.BauDuell.commands.CMD_build;
import net.dalvirix.BauDuell.listener.OnJoin;

import org.bukkit.Location;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Enables the real plug-in on the stand-in server and drives it with the console's actions.
 */
class BauDuellTest {
	/** Each location is stored at x = its place here plus one, so that players' places tell them apart. */
	private static final List<String> NAMES = Arrays.asList("spawn", "spectator", "rot", "blau", "end");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private CraftServer server;

	@BeforeEach
	void enable() throws Exception {
		// Deleted so that locations saved by an earlier test don't carry over; the path is the one
		// LocationAPI writes.
		new File("plugins/BauDuell/locations.yml").delete();
		// Every server gets this same class loader, so static lists keep their contents across
		// tests and reloads and must be emptied here.
		OnJoin.rot.clear();
		OnJoin.blau.clear();
		CMD_build.build.clear();
		// Redirected before loading so that the enable message is captured for the first run call.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new CraftServer(() -> getClass().getClassLoader());
		server.loadPlugin();
	}

	/** Runs console lines; returns all printed since the last call. */
	private String run(String... lines) {
		for(String line : lines){
			Main.handle(server, line);
		}
		// Decoding and then resetting means the next call returns only the text printed after this
		// one.
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}

	private void locate(String... names) {
		for(String name : names){
			// For example, "rot" sits at index 2, so it is stored at x 3, and "end" lands at x 5.
			LocationAPI.setLocation(new Location(server.getWorld(), NAMES.indexOf(name) + 1, 64, 0, 0, 0), name);
		}
	}

	/** Alice (blue) and Bob (red) start a round. */
	private void round() {
		locate("spawn", "spectator", "rot", "blau", "end");
		// The second join starts the round, as joinFillsBlueThenStartsRoundThenSpectates checks.
		run("join Alice", "join Bob");
	}

	private double x(String player) {
		return server.getPlayer(player).getLocation().getX();
	}

	private static int count(String text, String part) {
		// The limit -1 keeps trailing empty pieces, so a match at the very end counts: "a•b•"
		// split on "•" gives three pieces, which is two matches. Pattern.quote stops characters
		// such as "." from acting as regex.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	void enableRegistersCommandsAndDisablePrints() {
		assertNotNull(server.getCommand("build"));
		assertNotNull(server.getCommand("set"));
		assertTrue(run().contains("[BauDuell] Das Plugin wurde efolgreich aktiviert!"));
		server.disablePlugin();
		assertTrue(run().contains("[BauDuell] Das Plugin wurde efolgreich deaktiviert!"));
	}

	@Test
	void setStoresLocationsThatOutliveReload() {
		// Setting spawn twice gives the set message and then the overwrite message, and "spec" is
		// stored under the name "spectator".
		String printed = run("op Alice", "join Alice", "move Alice 7 70 7", "cmd Alice set spawn", "cmd Alice set spawn", "cmd Alice set spec");
		assertTrue(printed.contains("§7spawn§a* §7wurde gesetzt!"));
		assertTrue(printed.contains("§7spawn§a* §7wurde überschrieben!"));
		// PluginCommand prints the usage text only when the executor returns false, so its absence
		// means every /set was handled.
		assertFalse(printed.contains("] /set"));
		assertTrue(LocationAPI.locationExists("spectator"));
		run("cmd console reload", "quit Alice", "join Bob");
		// Bob joins after the reload and is expected at the spawn set at x 7, which is read back
		// from the file.
		assertEquals(7, x("Bob"));
	}

	@Test
	void buildTogglesBuildModeAndClearsInventory() {
		round();
		String printed = run("op Alice", "cmd Alice build", "cmd Alice build Bob", "show Alice", "show Bob");
		// x 4 is blau and x 3 is rot: both players remain at their team spots, now in creative
		// mode.
		assertTrue(printed.contains("* Alice at world 4.0 64.0 0.0, CREATIVE"));
		assertTrue(printed.contains("* Bob at world 3.0 64.0 0.0, CREATIVE"));
		// No item lines means that entering build mode emptied both inventories.
		assertFalse(printed.contains("item"));
		assertFalse(printed.contains("] /build"));
		assertTrue(run("cmd Alice build").contains("* Alice is now in SURVIVAL"));
		assertFalse(CMD_build.build.contains(server.getPlayer("Alice")));
	}

	@Test
	void commandsRefuseConsoleNonOpsAndBadArguments() {
		String printed = run("join Alice", "cmd Alice set spawn", "cmd Alice build", "cmd console set spawn", "cmd console build");
		assertEquals(2, count(printed, "Dazu hast du keine Berechtigung!"));
		assertEquals(2, count(printed, "Dazu musst du ein InGame Spieler sein!"));
		assertFalse(LocationAPI.locationExists("spawn"));
		printed = run("op Alice", "cmd Alice set", "cmd Alice set foo", "cmd Alice build Nobody", "cmd Alice build a b");
		// Both "set" with no name and "set" with an unknown name get the usage line.
		assertEquals(2, count(printed, "§7Nutze §c/set <spawn, spec, rot, blau, end>"));
		assertTrue(printed.contains("Dieser Spieler konnte nicht gefunden werden!"));
		assertTrue(printed.contains("§7Nutze §c/build <spieler>"));
	}

	@Test
	void joinFillsBlueThenStartsRoundThenSpectates() {
		locate("spawn", "spectator", "rot", "blau", "end");
		// The first joiner waits at spawn, x 1.
		assertTrue(run("join Alice", "show Alice").contains("§8➜ §aWarten ..."));
		assertEquals(1, x("Alice"));
		String printed = run("join Bob", "show Alice", "show Bob");
		// The second join starts the round: Alice moves to blau (x 4) and Bob to rot (x 3).
		assertEquals(4, x("Alice"));
		assertEquals(3, x("Bob"));
		assertEquals(Arrays.asList(server.getPlayer("Alice")), OnJoin.blau);
		assertEquals(Arrays.asList(server.getPlayer("Bob")), OnJoin.rot);
		assertEquals(2, count(printed, "Die Runde hat begonnen!"));
		assertEquals(4, count(printed, "item 64 SANDSTONE §6§l•● Block ●•"));
		assertEquals(2, count(printed, "§8➜ §aInGame"));
		printed = run("join Carol", "show Carol");
		// A third player becomes a spectator at the spectator spot (x 2).
		assertTrue(printed.contains("* Carol at world 2.0 64.0 0.0, SPECTATOR"));
		assertTrue(printed.contains("§8➜ §aEnde"));
	}

	@Test
	void joinReportsMissingLocations() {
		String printed = run("join Alice", "join Bob", "join Carol");
		assertTrue(printed.contains("§7spawn§a* §7wurde noch nicht gesetzt!"));
		assertTrue(printed.contains("§7rot§a* §7wurde noch nicht gesetzt!"));
		assertTrue(printed.contains("§7spectator§a* §7wurde noch nicht gesetzt!"));
		assertTrue(OnJoin.blau.isEmpty());
		// Blue stays empty after a first join without spawn; the round still starts and red can win.
		locate("spectator", "rot", "blau", "end");
		// Bob's rejoin starts a round even with blue empty; the button then wins for red, and the
		// restart follows within 100 ticks.
		printed = run("quit Carol", "quit Bob", "join Bob", "click Bob STONE_BUTTON", "wait 100");
		assertEquals(2, count(printed, "Die Runde hat begonnen!"));
		assertTrue(printed.contains("Reload complete."));
	}

	@Test
	void chatFormatsRedBlueAndOthers() {
		round();
		String printed = run("join Carol", "chat Alice 50%", "chat Bob hi", "chat Carol hi");
		// The % checks that the message passes through the String.format in Main.handle as an
		// argument and not as part of the format.
		assertTrue(printed.contains("§2Blau §7● §9Alice §7» 50%"));
		assertTrue(printed.contains("§cRot §7● §cBob §7» hi"));
		assertTrue(printed.contains("§7Carol §8» hi"));
	}

	@Test
	void buttonWinsRoundThenCountsDownKicksAndReloads() {
		round();
		String printed = run("click Bob STONE_BUTTON", "show Alice", "show Bob");
		// Both players end at the end location, x 5.
		assertEquals(5, x("Alice"));
		assertEquals(5, x("Bob"));
		assertEquals(2, count(printed, "Team §cRot §7hat die Runde Gewonnen!"));
		assertEquals(2, count(printed, "§8➜ §aEnde"));
		// 100 ticks are five seconds at 20 ticks a second, which covers the 3-2-1 countdown, the
		// kick and the reload.
		printed = run("wait 100");
		assertEquals(2, count(printed, "in §c3 §7Sekunden!"));
		assertEquals(2, count(printed, "in §c1 §7Sekunden!"));
		assertTrue(printed.indexOf("§c3") < printed.indexOf("§c2") && printed.indexOf("§c2") < printed.indexOf("§c1"));
		assertTrue(server.getOnlinePlayers().isEmpty());
		assertEquals(1, count(printed, "Reload complete."));
	}

	@Test
	void buttonIsCancelledOutsideTeamsAndReportsMissingEnd() {
		locate("spawn", "spectator", "rot", "blau");
		run("join Alice", "join Bob", "join Carol");
		// Carol is in neither team, so her click is cancelled.
		assertTrue(run("click Carol STONE_BUTTON").contains("(cancelled)"));
		assertEquals(3, count(run("click Alice STONE_BUTTON", "wait 100"), "§7end§a* §7wurde noch nicht gesetzt!"));
		locate("end");
		assertEquals(3, count(run("click Alice STONE_BUTTON"), "Team §9Blau §7hat die Runde Gewonnen!"));
		assertTrue(OnJoin.rot.isEmpty() && OnJoin.blau.isEmpty());
		// A lone blue player in the lobby wins too, with no red player to drop.
		assertTrue(run("wait 100", "join Alice", "click Alice STONE_BUTTON", "wait 100").endsWith("Reload complete.\n"));
	}

	@Test
	void quitOfTeamMemberMakesOtherTeamWin() {
		round();
		String printed = run("join Carol", "join Dave", "quit Dave", "quit Alice");
		// Dave joins during the round as a non-team player, and no quit broadcast is expected for
		// him.
		assertFalse(printed.contains("Dave left"));
		// Alice (blue) quits mid-round, so red's Bob is sent to end (x 5) and told that he won.
		assertEquals(5, x("Bob"));
		assertTrue(printed.contains("[Bob] §6§l•● Server.example §7» §7Du hast die Runde Gewonnen!"));
		printed = run("wait 100");
		assertTrue(server.getOnlinePlayers().isEmpty());
		assertEquals(1, count(printed, "Reload complete."));
		assertFalse(printed.contains("Exception"));
		// A lone blue player leaves the lobby: no winner, the same restart.
		printed = run("join Alice", "quit Alice", "wait 100");
		assertFalse(printed.contains("Exception"));
		assertTrue(printed.contains("Reload complete."));
	}

	@Test
	void deathRespawnsTeamMembersAndTurnsOthersIntoSpectators() {
		round();
		String printed = run("join Carol", "die Alice", "die Carol");
		assertTrue(printed.contains("§9Alice §7ist gestorben!"));
		// No drops line means Alice's 64 sandstone is not dropped on death.
		assertFalse(printed.contains("* drops: [64"));
		assertTrue(printed.contains("* Carol is now in SPECTATOR"));
		// Carol, who is in no team, stays at the spectator spot (x 2) in spectator mode.
		assertEquals(2, x("Carol"));
		// Two ticks let the respawn run, and Alice is back at blau (x 4) with her sandstone.
		assertEquals(3, count(run("wait 2", "show Alice"), "item 64 SANDSTONE"));
		assertEquals(4, x("Alice"));
	}

	@Test
	void fallingPutsTeamMemberBack() {
		round();
		// Falling to y -3 counts as a death for a team member and returns Bob to rot, x 3.
		assertTrue(run("move Bob 9 -3 0").contains("§cBob §7ist gestorben!"));
		assertEquals(3, x("Bob"));
	}

	@Test
	void onlyBuildModeBreaksBlocks() {
		run("op Alice", "join Alice", "cmd Alice build", "place Alice 1 1 1", "cmd Alice build");
		// Outside build mode the break is cancelled, and the sandstone placed in build mode stays.
		assertTrue(run("break Alice 1 1 1", "block 1 1 1").endsWith("(cancelled)\n* SANDSTONE\n"));
		// Back in build mode, the same break turns the block to air.
		assertTrue(run("cmd Alice build", "break Alice 1 1 1", "block 1 1 1").endsWith("* AIR\n"));
	}

	@Test
	void onlyBuildModeTakesDamage() {
		assertTrue(run("op Alice", "join Alice", "damage Alice 5").contains("(cancelled)"));
		// The damage lands only in build mode, and 5 damage leaves 15 health.
		assertTrue(run("cmd Alice build", "damage Alice 5").contains("* Alice has 15.0 health"));
	}

	@Test
	void placedBlocksVanishOutsideBuildMode() {
		run("op Alice", "join Alice", "join Bob", "cmd Alice build", "place Alice 1 1 1");
		// Bob's block is still sandstone right after placing, because its removal is delayed.
		assertTrue(run("place Bob 2 2 2", "block 2 2 2").endsWith("* SANDSTONE\n"));
		// 60 ticks reach the 3*20-tick task in OnPlace: Bob's block becomes air, while Alice's
		// block from build mode stays.
		assertTrue(run("wait 60", "block 1 1 1", "block 2 2 2").endsWith("* SANDSTONE\n* AIR\n"));
	}

	@Test
	void hungerAndWeatherAreCancelled() {
		// One cancellation comes from hunger and one from rain.
		assertEquals(2, count(run("join Alice", "hunger Alice", "rain"), "(cancelled)"));
	}
}
