// Stand-in for Bukkit's Player, one with no permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String getName, boolean hasPlayedBefore) implements CommandSender {
    public boolean hasPermission(String permission) {
        return false;
    }
}
