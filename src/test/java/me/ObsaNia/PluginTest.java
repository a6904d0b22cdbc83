package me.ObsaNia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import me.ObsaNia.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in in the stand-in server, loaded from its plugin.yml, and reads what the console
 * printed and what config.yml holds.
 */
public abstract class PluginTest {

    @TempDir
    protected File folder;
    protected Server server;
    protected Main plugin;

    private interface Action {
        void run() throws Exception;
    }

    private String capture(Action action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Starts a server in the test's folder, or stops the running one and starts it again there. */
    protected String start() throws Exception {
        if (server != null) {
            server.stop();
        }
        return capture(() -> {
            server = new Server(folder);
            plugin = (Main) server.load(getClass().getClassLoader());
        });
    }

    /** Runs console lines, as a person types them, and gives what they printed. */
    protected String run(String... lines) throws Exception {
        return capture(() -> {
            for (String line : lines) {
                server.execute(line);
            }
        });
    }

    protected File configFile() {
        return new File(folder, "plugins/RankSystem/config.yml");
    }

    /** What config.yml on disk holds. */
    protected FileConfiguration saved() throws IOException {
        FileConfiguration config = new FileConfiguration();
        config.load(configFile());
        return config;
    }

    protected String uuid(String name) {
        return Bukkit.getPlayerExact(name).getUniqueId().toString();
    }

    /** The config path of an online player's entry. */
    protected String entry(String name) {
        return "Players." + uuid(name);
    }
}
