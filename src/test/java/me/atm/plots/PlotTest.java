/*
 * Checks /plot against regions defined with rg console lines: the header names the region the
 * player stands in, then its owner and its online members, with niemand where there is none.
 */
package me.atm.plots;

import static org.junit.jupiter.api.Assertions.assertTrue;

import me.atm.ServerTest;

import org.junit.jupiter.api.Test;

class PlotTest extends ServerTest {

	@Test
	void plotNamesTheRegionItsOwnerAndItsOnlineMembers() {
		// Eve is added as a member but never joins, and she is left out of the Leden line.
		String out = run("join Steve", "join Alex", "join Bob", "rg define stad -10 -10 10 10", "rg define veld 50 50 60 60",
				"rg addowner stad Steve", "rg addmember stad Alex", "rg addmember stad Bob", "rg addmember stad Eve",
				"cmd Alex plot");
		assertTrue(out.contains("[Alex] \u00a7e=_=_=_=_=_=_=_=\u00a7cstad\u00a7e=_=_=_=_=_=_=_=\n"));
		assertTrue(out.contains("[Alex] \u00a7eEigenaar: Steve\n"));
		assertTrue(out.contains("[Alex] \u00a7eLeden: Alex, Bob\n"));
	}

	@Test
	void plotNamesNoOwnerAnOfflineOwnerAndOneOfSeveral() {
		run("join Steve", "rg define stad -10 -10 10 10");
		// With no owner the line reads niemand; Alex is named as owner though he never joined.
		assertTrue(run("cmd Steve plot").contains("[Steve] \u00a7eEigenaar: niemand\n"));
		assertTrue(run("rg addowner stad Alex", "cmd Steve plot").contains("[Steve] \u00a7eEigenaar: Alex\n"));
		// With both Alex and Steve as owners, only Steve is named.
		assertTrue(run("rg addowner stad Steve", "cmd Steve plot").contains("[Steve] \u00a7eEigenaar: Steve\n"));
	}

	@Test
	void outsideEveryRegionPlotSaysSo() {
		// Teleported to x 20, outside stad, Steve gets the header with region and niemand for both
		// owner and members.
		String out = run("join Steve", "rg define stad -10 -10 10 10", "rg addowner stad Steve", "tp Steve 20 64 0", "cmd Steve plot");
		assertTrue(out.contains("[Steve] \u00a7e=_=_=_=_=_=_=_=\u00a7cregion\u00a7e=_=_=_=_=_=_=_=\n"));
		assertTrue(out.contains("[Steve] \u00a7eEigenaar: niemand\n"));
		assertTrue(out.contains("[Steve] \u00a7eLeden: niemand\n"));
	}

	@Test
	void theConsoleIsRefused() {
		assertTrue(run("plot").contains("[console] Only players can use this"));
	}

}
