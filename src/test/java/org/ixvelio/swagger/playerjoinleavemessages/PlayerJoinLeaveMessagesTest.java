package org.ixvelio.swagger.playerjoinleavemessages;

import java.io.*;
import org.bukkit.Bukkit;

public class PlayerJoinLeaveMessagesTest {
    public void testConsoleSession() throws Exception {
        new File("plugins/PlayerJoinLeaveMessages/config.yml").delete();
        String command = " playerjoinleavemessages";
        System.setIn(new ByteArrayInputStream(("join Ann\njoin Bo\nquit Bo\njoin Bo\nAnn" + command
                + " reload\nconsole" + command + " reload\nconsole" + command).getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Bukkit.main(null);
        String text = out.toString();
        for (String line : new String[] {"Ann to the server! You are the 1th", "Bo to the server! You are the 2th",
                "Goodbye Bo!", "back, Bo!", "You do not have", "reloaded!", "Usage:"}) {
            assert text.contains(line) : text;
        }
    }
}
