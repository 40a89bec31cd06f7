/*
 * Drives the job and salary commands through console lines on the test server, then reads
 * banen.yml, userdata.yml and mainConfig.yml back from disk and searches the printed output. Each
 * test starts from the state the @BeforeEach method builds: Steve online, op, and a job named
 * Bakker. Scheduler ticks are advanced by hand to check when salaries and the advertisement go
 * out.
 */
package me.atm.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import me.atm.ServerTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JobsTest extends ServerTest {

	@BeforeEach
	void bakker() {
		// Runs before every test, and run() consumes its output here, so a test's first run()
		// shows only that test's own lines.
		run("join Steve", "op Steve", "cmd Steve job create Bakker");
	}

	@Test
	void createAddAndRemove() {
		// file() reloads banen.yml from disk on each call, so these checks see what create saved,
		// not only what the plugin holds in memory.
		assertEquals(Arrays.asList("Werkeloos", "Bakker"), file("banen.yml").getStringList("Jobs"));
		assertEquals("&8[&7Bakker&8]", file("banen.yml").getString("Bakker.chat"));
		assertEquals(500, file("banen.yml").getInt("Bakker.salaris"));
		// The command is sent as baan and gets the same reply as job would.
		assertTrue(run("cmd Steve baan add Steve Bakker").contains("[Steve] \u00a7aDe speler heeft nu een baan!"));
		assertEquals("Bakker", file("userdata.yml").getString("Steve.baan"));
		// The chat tag from banen.yml appears with each & code turned into a section-sign colour
		// code.
		assertTrue(run("chat Steve hoi").contains("\u00a78[\u00a77Bakker\u00a78] \u00a7fSteve:"));
		assertTrue(run("cmd Steve job remove Steve").contains("[Steve] \u00a7aDe speler heeft nu geen baan meer!"));
		assertEquals("Werkeloos", file("userdata.yml").getString("Steve.baan"));
	}

	@Test
	void jobErrorsAndHelp() {
		assertTrue(run("cmd Steve job create Bakker").contains("[Steve] \u00a74Deze baan bestaat al!"));
		assertTrue(run("cmd Steve job add Steve Visser").contains("[Steve] \u00a74Deze baan bestaat niet!"));
		assertTrue(run("cmd Steve job add Steve").contains("\u00a7aGebruik:  /job add <player> <job>"));
		// Alex is not op, so create is refused; the next check confirms the Jobs list kept only
		// its two entries.
		assertTrue(run("join Alex", "cmd Alex baan create Visser").contains("[Alex] \u00a74Je hebt geen permissie om dit te doen!"));
		assertEquals(Arrays.asList("Werkeloos", "Bakker"), file("banen.yml").getStringList("Jobs"));
		String help = run("cmd Steve job help");
		// Every printed line ends in a newline, so splitting on it counts the lines: help prints
		// exactly 6.
		assertEquals(6, help.split("\n").length);
		assertTrue(help.contains("[Steve] \u00a76/job setsalaris <job> <salaris> \u00a77- Verander het salaris van een baan"));
	}

	@Test
	void setsalarisSetAmountAndSetTime() {
		assertTrue(run("cmd Steve job setsalaris Bakker 800").contains("[Steve] \u00a72Het salaris voor deze baan is aangepast!"));
		assertEquals(800, file("banen.yml").getInt("Bakker.salaris"));
		// salaris setAmount writes the same banen.yml field as job setsalaris.
		run("cmd Steve salaris setAmount Bakker 650");
		assertEquals(650, file("banen.yml").getInt("Bakker.salaris"));
		assertTrue(run("cmd Steve job setsalaris Visser 10").contains("\u00a74Deze baan bestaat niet!"));
		// Without the cmd prefix the console runs the line; salary is taken as another name for
		// salaris.
		assertTrue(run("salary setTime 2").contains("[console] \u00a7aDe tijd van het salaris is veranderd"));
		assertEquals(2, file("mainConfig.yml").getInt("salaryTime"));
	}

	@Test
	void salarisWithoutPermissionChangesNothing() {
		run("join Alex");
		assertTrue(run("cmd Alex job setsalaris Bakker 1").contains("[Alex] \u00a74Je hebt geen permissie om dit te doen!"));
		assertTrue(run("cmd Alex salaris setTime 1").contains("[Alex] \u00a74Je hebt geen permissie om dit te doen!"));
		assertEquals(500, file("banen.yml").getInt("Bakker.salaris"));
		// salaryTime keeps its default of 5 minutes.
		assertEquals(5, file("mainConfig.yml").getInt("salaryTime"));
	}

	@Test
	void salarisHelpForHelpAndUnknownSubcommands() {
		// No subcommand, help and an unknown subcommand all print the same 4-line help.
		for (String line : new String[] {"salaris", "salaris help", "salaris weet"}) {
			String out = run(line);
			assertEquals(4, out.split("\n").length);
			assertTrue(out.contains("[console] \u00a76/salaris setTime <time in minutes> \u00a77- Zet de salaristijd in minuten"));
		}
	}

	@Test
	void everyOnlinePlayerIsPaidTheirJobsSalarisEverySalaryTime() {
		run("join Alex", "cmd Steve job setsalaris Bakker 800", "cmd Steve job add Alex Bakker");
		// A salaryTime of 5 minutes at 20 ticks a second is 6000 ticks; after 5999 nobody has been
		// paid yet.
		server.getScheduler().tick(5 * 60 * 20 - 1);
		assertFalse(run().contains("salaris gekregen"));
		server.getScheduler().tick(1);
		String out = run("money Steve", "money Alex");
		// Steve still has the default job Werkeloos and gets its 100; Alex gets Bakker's raised
		// 800. The balances show each was paid exactly once.
		assertTrue(out.contains("[Steve] \u00a7aJe hebt $100 salaris gekregen.\n"));
		assertTrue(out.contains("[Alex] \u00a7aJe hebt $800 salaris gekregen.\n"));
		assertTrue(out.contains("Steve: $100.0\nAlex: $800.0\n"));
		// Sidebar index 8 is the money line with score 7, refreshed after the payout.
		assertEquals("7   $800", server.player("Alex").getSidebar().get(8));
	}

	@Test
	void theAdvertisementReachesEveryoneAtOnceAndEvery12000Ticks() {
		run("join Alex");
		server.getScheduler().tick(1);
		// The split length minus one counts how often the phrase occurs: twice after the first
		// tick.
		assertEquals(2, run().split("Deze server maakt gebruik van de").length - 1);
		// The total reaches 12000 ticks here, one short of the next broadcast at tick 12001.
		server.getScheduler().tick(11999);
		assertFalse(run().contains("Deze server"));
		server.getScheduler().tick(1);
		assertTrue(run().contains("[Alex] \u00a7bDeze server maakt gebruik van de \u00a76MinetopiaATM \u00a7bplugin."));
	}
}
