// Stand-in for Bukkit's CommandSender, by default the console.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    default void sendMessage(String message) {
        System.out.println(message);
    }

    /**
     * Grants everything; Bukkit checks the sender's real permissions.
     */
    default boolean hasPermission(String permission) {
        return true;
    }
}
