/*
 * A server plugin that replaces the join and quit broadcasts with text from its config, where '&'
 * colour codes and a %player% placeholder are filled in. Players joining for the first time get a
 * separate message, which may also hold %count%. The plugin registers itself as its own event
 * listener when enabled. A reload command re-reads the config, and each event reads it afresh, so
 * new text applies to the next join or quit.
 */
package org.ixvelio.swagger.playerjoinleavemessages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class PlayerJoinLeaveMessages extends JavaPlugin implements Listener {
    
    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        // Writes the bundled default config only if no config file exists yet, so edits already on
        // disk are kept.
        saveDefaultConfig();
        getLogger().info(ChatColor.GREEN + "PlayerJoinLeaveMessages Plugin Enabled!");
    }
    
    @Override
    public void onDisable() {
        getLogger().info(ChatColor.RED + "PlayerJoinLeaveMessages Plugin Disabled!");
    }
    
    @EventHandler
    public void onPlayerJoin(@NotNull PlayerJoinEvent event) {
        String playerName = event.getPlayer().getName();
        FileConfiguration config = getConfig();
        
        String joinMessage;
        
        if (event.getPlayer().hasPlayedBefore()) {
            // The second argument is used only when the key is missing from the config.
            joinMessage = config.getString("join-message", "&eWelcome back, %player%!");
        } else {
            // The count of offline players known to the server; with 5 entries, "%count%th"
            // becomes "5th".
            int uniquePlayerCount = Bukkit.getOfflinePlayers().length;
            joinMessage = config.getString("first-join-message",
                    "&eWelcome %player% to the server! You are the %count%th player to join!");
            // %count% is filled before colour translation, which is harmless because the value
            // holds only digits.
            joinMessage = joinMessage.replace("%count%", String.valueOf(uniquePlayerCount));
        }
        
        // '&' codes are translated before %player% is filled, so the config's text gets colours
        // and a player name cannot add any.
        joinMessage = ChatColor.translateAlternateColorCodes('&', joinMessage)
                .replace("%player%", playerName);
        
        // Replaces the server's default broadcast, and the same text is echoed to the console.
        event.setJoinMessage(joinMessage);
        Bukkit.getConsoleSender().sendMessage(joinMessage);
    }
    
    @EventHandler
    public void onPlayerQuit(@NotNull PlayerQuitEvent event) {
        String playerName = event.getPlayer().getName();
        String leaveMessage = getConfig().getString("leave-message",
                "&eGoodbye %player%! See you next time!");
        
        // Same order as on join: colours first, then the name, so the name adds no colours.
        leaveMessage = ChatColor.translateAlternateColorCodes('&', leaveMessage)
                .replace("%player%", playerName);
        
        event.setQuitMessage(leaveMessage);
        Bukkit.getConsoleSender().sendMessage(leaveMessage);
    }
    
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command,
            @NotNull String label, @NotNull String[] args) {
        if (command.getName().equalsIgnoreCase("playerjoinleavemessages")) {
            // Any argument count other than one, or a word other than "reload", falls through to
            // the usage reply.
            if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                if (sender.hasPermission("playerjoinleavemessages.reload")) {
                    // Changes take effect at the next event because both handlers call getConfig
                    // each time.
                    reloadConfig();
                    sender.sendMessage(ChatColor.GREEN + "PlayerJoinLeaveMessages config reloaded!");
                    getLogger().info(ChatColor.GREEN + "Config reloaded by " + sender.getName());
                    return true;
                } else {
                    sender.sendMessage(ChatColor.RED + "You do not have permission to execute this command.");
                    return true;
                }
            } else {
                sender.sendMessage(ChatColor.YELLOW + "Usage: /playerjoinleavemessages reload");
                return true;
            }
        }
        // Returning false makes Bukkit send this command's usage text.
        return false;
    }
}
