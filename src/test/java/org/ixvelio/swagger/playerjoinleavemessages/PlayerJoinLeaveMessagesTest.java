/*
 * Runs a scripted console session through Bukkit.main with standard input and output redirected,
 * then checks the printed join, quit, reload and usage messages.
 */
package org.ixvelio.swagger.playerjoinleavemessages;

import java.io.*;
import org.bukkit.Bukkit;

public class PlayerJoinLeaveMessagesTest {
    public void testConsoleSession() throws Exception {
        new File("plugins/PlayerJoinLeaveMessages/config.yml").delete();
        String command = " playerjoinleavemessages";
        // Ann joins once; &cBo joins, quits and rejoins, so the rejoin counts as played before;
        // then Ann, who lacks permission, reloads, the console reloads, and the console sends no
        // arguments.
        System.setIn(new ByteArrayInputStream(("join Ann\njoin &cBo\nquit &cBo\njoin &cBo\nAnn" + command
                + " reload\nconsole" + command + " reload\nconsole" + command).getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Bukkit.main(null);
        String text = out.toString();
        assert !text.contains("&e") : text;
        for (String line : new String[] {"Ann to the server! You are the 1th", "&cBo to the server! You are the 2th",
                "Goodbye &cBo!", "back, &cBo!", "You do not have", "reloaded!", "Usage:"}) {
            assert text.contains(line) : text;
        }
    }
}
