package me.atm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandinServer;

/**
 * Starts the stand-in server in a fresh folder, with Vault, WorldGuard and the plugin from
 * target/classes, and reads what it prints.
 */
public abstract class ServerTest {

	@TempDir
	protected File folder;
	protected StandinServer server;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeEach
	protected void start() throws Exception {
		start(folder, true);
	}

	/** Starts a server in the given folder, with or without Vault; run() then reads it. */
	protected void start(File serverFolder, boolean vault) throws Exception {
		server = new StandinServer(serverFolder, new PrintStream(printed, true, "UTF-8"));
		server.start(new File("target/classes"), vault);
	}

	/** Runs console lines and returns what was printed since the last call. */
	protected String run(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
		String out = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		printed.reset();
		return out;
	}

	/** A file of the plugin's data folder as it is on disk. */
	protected YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/ATM/" + name));
	}
}
