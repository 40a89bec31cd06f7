// The stand-in server (not a Minecraft server): loads the built ATM plugin as a Bukkit server would; console lines play it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;

public class StandinServer implements Server, PluginManager, ServicesManager {

	private final File folder;
	private final PrintStream out;
	private final World world = () -> "world";
	private final Map<String, StandinPlayer> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
	private final StandinScheduler scheduler = new StandinScheduler();
	private final ScoreboardManager scoreboards = StandinScoreboard::new;
	private final StandinEconomy economy = new StandinEconomy();
	private final CommandSender console = new CommandSender() {
		@Override
		public boolean hasPermission(String permission) {
			return true;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/** Plugins get their data folders under folder/plugins; what players and the console receive goes to out. */
	public StandinServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Start: [--no-vault] PLUGIN_JAR [SERVER_FOLDER, default run]; then console lines from standard input. */
	public static void main(String[] args) throws Exception {
		List<String> options = new ArrayList<>(Arrays.asList(args));
		boolean vault = !options.remove("--no-vault");
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		StandinServer server = new StandinServer(new File(options.size() > 1 ? options.get(1) : "run"), out);
		server.start(new File(options.get(0)), vault);
		Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(() -> {
			synchronized (server) {
				server.scheduler.tick(1);
			}
		}, 50, 50, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			synchronized (server) {
				try {
					server.console(line);
				} catch (RuntimeException e) {
					out.println("Cannot do '" + line + "': " + e);
				}
			}
		}
		synchronized (server) {
			server.stop();
		}
		System.exit(0);
	}

	/** Enables the Vault stand-in (unless left out) and WorldGuard's, then the plugin in a jar or classes folder. */
	public void start(File pluginFile, boolean vault) throws Exception {
		if (vault) {
			enable(new PluginDescriptionFile("Vault", "1.7", "standin.StandinEconomy"), () -> new JavaPlugin() {
				@Override
				public void onEnable() {
					register(Economy.class, economy, this);
				}
			});
		}
		enable(new PluginDescriptionFile("WorldGuard", "6.2", WorldGuardPlugin.class.getName()), WorldGuardPlugin::new);
		URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		Class<?> main = Class.forName(description.getMain(), true, loader);
		enable(description, () -> (JavaPlugin) main.getDeclaredConstructor().newInstance());
	}

	private void enable(PluginDescriptionFile description, Callable<JavaPlugin> create) throws Exception {
		JavaPlugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		JavaPlugin plugin = create.call();
		plugins.add(plugin);
		out.println("[" + description.getName() + "] Enabling " + description.getName() + " v" + description.getVersion());
		plugin.setEnabled(true);
	}

	/** Disables the plugins in reverse order. */
	public void stop() {
		for (int i = plugins.size() - 1; i >= 0; i--) {
			disablePlugin(plugins.get(i));
		}
	}

	/** Runs one console line (see the README). */
	public void console(String line) {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "join":
			player(words[1]).online = true;
			callEvent(new PlayerJoinEvent(player(words[1])));
			break;
		case "op":
			player(words[1]).op = true;
			break;
		case "cmd":
			dispatch(player(words[1]), words[2], Arrays.copyOfRange(words, 3, words.length));
			break;
		case "chat":
			chat(player(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
			break;
		case "use":
			Material type = Material.valueOf(words[2]);
			PlayerInteractEvent use = new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_BLOCK, () -> type);
			callEvent(use);
			if (!use.isCancelled() && type == Material.DROPPER) {
				player(words[1]).openInventory(createInventory(null, 9, "Dropper"));
			}
			break;
		case "click":
			StandinPlayer clicker = player(words[1]);
			boolean shift = words.length > 3 && words[3].equals("shift");
			int raw = Integer.parseInt(words[2]);
			int top = clicker.getOpenInventory().getSize();
			// Past the open inventory the view goes on with the player's own: its 27 upper slots, then the hotbar.
			callEvent(new InventoryClickEvent(clicker.getOpenInventory(), raw < top ? clicker.getOpenInventory() : clicker.getInventory(), clicker, raw, raw < top ? raw : (raw - top + 9) % 36, shift));
			break;
		case "give":
			ItemStack given = new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]));
			if (words.length > 4) {
				ItemMeta meta = given.getItemMeta();
				meta.setDisplayName(words[4]);
				given.setItemMeta(meta);
			}
			player(words[1]).getInventory().addItem(given);
			break;
		case "inv":
			print(player(words[1]).getOpenInventory());
			print((StandinInventory) player(words[1]).getInventory());
			break;
		case "board":
			player(words[1]).getSidebar().forEach(out::println);
			break;
		case "money":
			if (words.length > 2) {
				economy.setBalance(player(words[1]), Double.parseDouble(words[2]));
			}
			out.println(words[1] + ": $" + economy.getBalance(player(words[1])));
			break;
		case "tp":
			player(words[1]).location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			break;
		case "rg":
			RegionManager regions = WGBukkit.getRegionManager(world);
			if (words[1].equals("define")) {
				regions.addRegion(new CuboidRegion(words[2], Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]), Integer.parseInt(words[6])));
			} else {
				(words[1].equals("addowner") ? regions.getRegion(words[2]).getOwners() : regions.getRegion(words[2]).getMembers()).addPlayer(player(words[3]).getUniqueId());
			}
			break;
		default:
			dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** A known player, or a new one, offline until they join, in world "world" at 0 64 0. */
	public StandinPlayer player(String name) {
		return players.computeIfAbsent(name, n -> new StandinPlayer(n, new Location(world, 0, 64, 0), out));
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(label);
			if (command == null) {
				continue;
			}
			if (!plugin.isEnabled()) {
				sender.sendMessage("Cannot execute command '" + label + "' in plugin " + plugin.getDescription().getName() + " - plugin is disabled.");
				return;
			}
			try {
				// Bukkit first checks the command's permission and sends the usage text when the
				// executor returns false; here neither happens.
				command.getExecutor().onCommand(sender, command, label, args);
			} catch (RuntimeException e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
				e.printStackTrace(out);
			}
			return;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	private void chat(StandinPlayer player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		callEvent(event);
		if (!event.isCancelled()) {
			// Bukkit formats with the player's display name and sends only to the event's
			// recipients; here the plain name goes to every online player.
			String line = String.format(event.getFormat(), player.getName(), event.getMessage());
			getOnlinePlayers().forEach(p -> p.sendMessage(line));
			console.sendMessage(line);
		}
	}

	private void print(StandinInventory inventory) {
		out.println(inventory.getName() + ":");
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if (item != null) {
				out.println("  " + i + ": " + item.getType() + " x" + item.getAmount() + (item.hasItemMeta() ? " " + item.getItemMeta().getDisplayName() : ""));
			}
		}
	}

	@Override
	public List<StandinPlayer> getOnlinePlayers() {
		return players.values().stream().filter(StandinPlayer::isOnline).collect(Collectors.toList());
	}

	@Override
	public StandinPlayer getPlayer(UUID id) {
		return getOnlinePlayers().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
	}

	/** Online or not; every UUID here is a known player's, as each comes from a name. */
	@Override
	public StandinPlayer getOfflinePlayer(UUID id) {
		// Bukkit gives an OfflinePlayer for any UUID; here an unknown one gives null.
		return players.values().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
	}

	/**
	 * Bukkit keeps the owner as the holder and rejects sizes that are not multiples of 9; this
	 * stub ignores both.
	 */
	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandinInventory(title, size);
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return scoreboards;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public StandinScheduler getScheduler() {
		return scheduler;
	}

	/** Each @EventHandler method of the listener gets the events of its parameter's type, in registration order. */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Bukkit also registers non-public handler methods and refuses a disabled plugin; here
		// only public methods count and the plugin argument is ignored.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/** A handler's exception is printed, and the other handlers still run. */
	@Override
	public void callEvent(Event event) {
		// Bukkit orders handlers by their priority and skips cancelled events for ignoreCancelled
		// handlers; this stub does neither.
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace(out);
				} catch (IllegalAccessException e) {
					e.printStackTrace(out);
				}
			}
		}
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.stream().filter(p -> p.getDescription().getName().equals(name)).findFirst().orElse(null);
	}

	/**
	 * Bukkit also cancels the plugin's tasks and drops its listeners and services; here the plugin
	 * is only disabled.
	 */
	@Override
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
	}

	/**
	 * Bukkit keeps every provider with its priority and returns the highest; here a new one
	 * replaces the old.
	 */
	@Override
	public <T> void register(Class<T> service, T provider, Plugin plugin) {
		services.put(service, new RegisteredServiceProvider<>(provider));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}
}
