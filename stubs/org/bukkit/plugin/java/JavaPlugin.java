// Bukkit API stand-in, with the server folded in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.event.Listener;

public abstract class JavaPlugin {

    private File dataFolder;

    public abstract void onEnable();
    public File getDataFolder() { return dataFolder; }
    public JavaPlugin getServer() { return this; }
    public JavaPlugin getPluginManager() { return this; }
    /**
     * Empty, unlike Bukkit, which wires handlers to events.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {}

    public void enable(File dataFolder) {
        this.dataFolder = dataFolder;
        onEnable();
    }
}
