/*
 * Checks what enabling the plugin does: the default files it writes, the refusal of its commands
 * when started without Vault, the data and sidebar a joining player gets, the chat format, and
 * that a restart on the same folder keeps the files.
 */
package me.atm.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import me.atm.ServerTest;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class MainTest extends ServerTest {

	@Test
	void enableWritesEveryFileWithItsDefaults() {
		// The @BeforeEach start in ServerTest has already enabled the plugin, so these lines read
		// the defaults it wrote to disk.
		assertEquals(5, file("mainConfig.yml").getInt("salaryTime"));
		assertEquals(5000, file("menu.yml").getInt("Worth.diamond"));
		assertEquals("Bank Automaat", file("menu.yml").getString("MenuName"));
		YamlConfiguration ranks = file("ranks.yml");
		assertEquals(Arrays.asList("Default"), ranks.getStringList("Ranks"));
		assertEquals("&3[%level%] &8[&7Default&8] %baan% &f%speler%:&7", ranks.getString("rank.Default.format"));
		assertEquals(100, file("banen.yml").getInt("Werkeloos.salaris"));
		assertEquals("&4Je hebt geen permissie om dit te doen!", file("messages.yml").getString("noPerms"));
		assertEquals("&6&lMinetopia", file("scoreboard.yml").getStringList("Stringlist").get(0));
		// userdata.yml exists right after enable, before anyone has joined.
		assertTrue(new File(folder, "plugins/ATM/userdata.yml").isFile());
	}

	@Test
	void withoutVaultThePluginDisablesItselfAndRefusesItsCommands() throws Exception {
		File other = new File(folder, "other");
		// A second server in a subfolder, without Vault; start replaces the server field, so run()
		// and server now address this one.
		start(other, false);
		String out = run("join Steve", "cmd Steve rank help");
		assertFalse(server.getPlugin("ATM").isEnabled());
		// No menu.yml on disk shows the plugin stopped before writing its files.
		assertFalse(new File(other, "plugins/ATM/menu.yml").exists());
		assertTrue(out.contains("[Steve] Cannot execute command 'rank' in plugin ATM - plugin is disabled."));
	}

	@Test
	void joinStoresThePlayerAndFillsTheSidebar() {
		// Money given before Steve's join shows on his sidebar as $250; with Alex already online
		// the count reads 2/100.
		run("money Steve 250", "join Alex", "join Steve");
		YamlConfiguration data = file("userdata.yml");
		assertEquals("Default", data.getString("Steve.rank"));
		assertEquals("Werkeloos", data.getString("Steve.baan"));
		assertEquals(1, data.getInt("Steve.level"));
		// Lines are listed top to bottom with scores 14 down to 1 after the unscored title; the
		// blank lines differ only in their count of spaces.
		assertEquals(Arrays.asList("\u00a76\u00a7lMinetopia", "14  \u00a73\u00a7lWereld:  ", "13   world", "12   ",
				"11  \u00a73\u00a7lOnline spelers:  ", "10   2/100", "9  ", "8  \u00a73\u00a7lGeld:  ", "7   $250", "6    ",
				"5  \u00a73\u00a7lbaan:  ", "4   Werkeloos", "3     ", "2  \u00a73\u00a7lLevel:  ", "1   level 1"),
				server.player("Steve").getSidebar());
	}

	@Test
	void chatComesOutInTheRanksFormat() {
		String out = run("join Steve", "join Alex", "chat Steve hallo daar");
		String line = "\u00a73[1] \u00a78[\u00a77Default\u00a78] \u00a78[\u00a77Werkeloos\u00a78] \u00a7fSteve:\u00a77 hallo daar";
		assertTrue(out.contains("[Alex] " + line));
		// The console receives the same formatted line as the other player.
		assertTrue(out.contains("[console] " + line));
	}

	@Test
	void aRestartKeepsTheFilesAndDoesNotRepeatTheSidebarLines() throws Exception {
		run("join Steve", "op Steve", "cmd Steve rank create Admin", "cmd Steve rank add Steve Admin", "cmd Steve job create Bakker");
		// stop and then start() re-enable the plugin on the same folder, so the files written
		// before are read back.
		server.stop();
		start();
		// Still 15 entries, the title plus 14 lines, so the second enable did not append the
		// defaults again.
		assertEquals(15, file("scoreboard.yml").getStringList("Stringlist").size());
		assertTrue(run("join Steve", "chat Steve hoi").contains("[Steve] \u00a73[1] \u00a74[Admin] \u00a78[\u00a77Werkeloos\u00a78] \u00a7fSteve: hoi"));
		assertEquals(Arrays.asList("Werkeloos", "Bakker"), file("banen.yml").getStringList("Jobs"));
	}
}
