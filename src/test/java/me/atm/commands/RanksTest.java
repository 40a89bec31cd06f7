/*
 * Checks the rank commands through console lines: create, add, info, remove, delete and help, with
 * their chat formats, refusals and usage errors. Every test starts with op Steve and a rank Admin,
 * and reads ranks.yml and userdata.yml from disk to see what was saved.
 */
package me.atm.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import me.atm.ServerTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RanksTest extends ServerTest {

	@BeforeEach
	void admin() {
		run("join Steve", "op Steve", "cmd Steve rank create Admin");
	}

	@Test
	void createListsTheRankWithItsFormat() {
		assertEquals(Arrays.asList("Default", "Admin"), file("ranks.yml").getStringList("Ranks"));
		// The format keeps the placeholders %level%, %baan% and %speler%, which chat fills in.
		assertEquals("&3[%level%] &4[Admin] %baan% &f%speler%:", file("ranks.yml").getString("rank.Admin.format"));
		// ranks is accepted as another name for rank.
		assertTrue(run("cmd Steve ranks create Mod").contains("[Steve] \u00a7aDe rank is gemaakt!"));
	}

	@Test
	void addGivesThePlayerTheRanksChatFormat() {
		assertTrue(run("cmd Steve rank add Steve Admin").contains("[Steve] \u00a7aDe speler is toegevoegd aan de rank"));
		assertEquals("Admin", file("userdata.yml").getString("Steve.rank"));
		// The placeholders are filled with level 1, the Werkeloos job tag and the name. Admin's
		// format has no trailing &7, so the message follows without a colour code, unlike with
		// Default.
		assertTrue(run("chat Steve hoi").contains("[Steve] \u00a73[1] \u00a74[Admin] \u00a78[\u00a77Werkeloos\u00a78] \u00a7fSteve: hoi"));
	}

	@Test
	void infoShowsTheNamedRanksFormat() {
		String out = run("cmd Steve rank info Admin");
		assertTrue(out.contains("[Steve] \u00a7e=_=_=_=_=_=_=_=\u00a7cAdmin\u00a7e=_=_=_=_=_=_=_="));
		// info prints the format with its & codes converted but its placeholders left unfilled.
		assertTrue(out.contains("[Steve] \u00a7eChat: \u00a73[%level%] \u00a74[Admin] %baan% \u00a7f%speler%:\n"));
	}

	@Test
	void removeGivesBackTheDefaultRankAndKeepsTheRest() {
		// All five lines run in one call, so out holds their joined output, the chat line
		// included.
		String out = run("cmd Steve job create Bakker", "cmd Steve job add Steve Bakker", "cmd Steve rank add Steve Admin",
				"cmd Steve rank remove Steve", "chat Steve hoi");
		assertEquals("Default", file("userdata.yml").getString("Steve.rank"));
		assertEquals("Bakker", file("userdata.yml").getString("Steve.baan"));
		assertEquals(1, file("userdata.yml").getInt("Steve.level"));
		// Back on Default, the &7 at the end of its format puts a grey code before the message.
		assertTrue(out.contains("[Steve] \u00a73[1] \u00a78[\u00a77Default\u00a78] \u00a78[\u00a77Bakker\u00a78] \u00a7fSteve:\u00a77 hoi"));
	}

	@Test
	void deleteRemovesTheRankAndItsFormat() {
		assertTrue(run("cmd Steve rank delete Admin").contains("[Steve] \u00a7aDe rank is verwijderd!"));
		assertEquals(Arrays.asList("Default"), file("ranks.yml").getStringList("Ranks"));
		assertNull(file("ranks.yml").get("rank.Admin"));
		assertTrue(run("cmd Steve rank info Admin").contains("Deze rank bestaat niet!"));
	}

	@Test
	void withoutPermissionNothingChanges() {
		for (String sub : new String[] {"create Mod", "delete Admin", "add Alex Admin", "remove Alex", "info Admin"}) {
			// Alex joins again on each pass; the subcommand is passed as the assertion message so
			// a failure names it.
			assertTrue(run("join Alex", "cmd Alex rank " + sub).contains("[Alex] \u00a74Je hebt geen permissie om dit te doen!"), sub);
		}
		assertEquals(Arrays.asList("Default", "Admin"), file("ranks.yml").getStringList("Ranks"));
	}

	@Test
	void aWrongArgumentCountGivesTheUsageLine() {
		for (String usage : new String[] {"create <rank>", "delete <rank>", "add <player> <rank>", "remove <player>", "info <rank>"}) {
			// usage.split(" ")[0] takes the subcommand, e.g. "add" from "add <player> <rank>", and
			// the three extra words give every subcommand a wrong argument count.
			String out = run("cmd Steve rank " + usage.split(" ")[0] + " a b c");
			assertTrue(out.contains("[Steve] \u00a74Fout commandgebruik! \u00a7aGebruik:  /rank " + usage), usage);
		}
	}

	@Test
	void aRankThatDoesNotOrAlreadyExists() {
		assertTrue(run("cmd Steve rank create Admin").contains("\u00a74Deze rank bestaat al!"));
		for (String sub : new String[] {"add Steve Mod", "info Mod", "delete Mod"}) {
			assertTrue(run("cmd Steve rank " + sub).contains("[Steve] \u00a74Deze rank bestaat niet!"), sub);
		}
		// The failed add leaves Steve on the Default rank.
		assertEquals("Default", file("userdata.yml").getString("Steve.rank"));
	}

	@Test
	void theConsoleIsRefused() {
		// assertEquals on the whole output shows the console gets the refusal line and nothing
		// else.
		assertEquals("[console] Only players can use this\n", run("rank create Mod"));
	}

	@Test
	void helpListsTheSubcommands() {
		for (String line : new String[] {"cmd Steve rank", "cmd Steve rank help"}) {
			String out = run(line);
			// Both a bare rank and rank help print 7 lines.
			assertEquals(7, out.split("\n").length);
			assertTrue(out.contains("[Steve] \u00a76/rank delete <rank> \u00a77- Verwijder een rank"));
		}
	}
}
