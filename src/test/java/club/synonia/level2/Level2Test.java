/*
 * JUnit 4 tests that run Level2.main with an account-file name fed in as console input, then check
 * the window it builds and the command lines written to the log file named by STUBS_LOG. Each test
 * clears that log first and disposes every frame afterwards, so a test sees only its own window
 * and log lines. Buttons are clicked directly, and awaitLog polls the log because the commands
 * show up there only some time later.
 */
package club.synonia.level2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Level2Test {

    /**
     * Fixed arguments expected between the login pair and the -x/-y placement in every steam.exe
     * line.
     */
    static final String GAME_ARGS = "-nofriendsui -nochatui -silent -applaunch 730 -novid -w 640 -h 480"
            + " -window -noborder -language English +exec boost2.cfg -duck +cl_forcepreload 1";

    /**
     * STUBS_LOG must be set, since Paths.get rejects a null string when the test instance is
     * built.
     */
    Path log = Paths.get(System.getenv("STUBS_LOG"));

    @Before
    public void clearLog() throws Exception {
        // Without this, lines left by an earlier test would satisfy awaitLog, and the missing-file
        // test would see a log that exists.
        Files.deleteIfExists(log);
    }

    @After
    public void disposeFrames() {
        // Frame.getFrames keeps returning disposed frames, so start skips them by looking only for
        // visible ones.
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
    }

    @Test
    public void missingFileOpensNoWindowAndCallsNothing() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            start("target/no-such-accounts");
        } finally {
            System.setOut(out);
        }
        // Output goes to a buffer only while main runs, and the original stream is restored even
        // if main throws.
        assertTrue(printed.toString().contains("this file does not exist"));
        for (Frame frame : Frame.getFrames()) {
            assertFalse(frame.isDisplayable());
        }
        // Gives any delayed command a second to reach the log before its absence is asserted.
        Thread.sleep(1000);
        assertFalse(Files.exists(log));
    }

    @Test
    public void sevenAccountsOpenTheWindowAndEndTheConsole() throws Exception {
        JFrame frame = start(accounts(7));
        // Ten account buttons plus Skeet and Close make 12, even though only seven accounts are in
        // the file.
        assertEquals(12, frame.getContentPane().getComponentCount());
        assertNotNull(button(frame, "Skeet"));
        assertNotNull(button(frame, "Close"));
        for (int i = 1; i <= 10; i++) {
            assertNotNull(button(frame, "Acc" + i));
        }
        awaitLog("taskkill /f /im conhost.exe");
    }

    @Test
    public void accountButtonsStartSteamWithTheirAccountAtTheirPlace() throws Exception {
        JFrame frame = start(accounts(7));
        button(frame, "Acc1").doClick();
        button(frame, "Acc7").doClick();
        // Acc1 sits at 0,0 and Acc7 at 384,518, so placement depends on the button's index and not
        // on the account.
        awaitLog("taskkill /f /im conhost.exe",
                "steam.exe -login user1 pass1 " + GAME_ARGS + " -x 0 -y 0",
                "steam.exe -login user7 pass7 " + GAME_ARGS + " -x 384 -y 518");
    }

    @Test
    public void blankLinesAndLinesWithoutColonAreSkipped() throws Exception {
        Files.write(Paths.get("target/accounts.txt"), Arrays.asList("user1:pass1", "", "user2", "user3:pass3"));
        // The empty line and the colon-less user2 are dropped, so Acc2 maps to user3 and takes the
        // second place, x 384 y 0.
        button(start("target/accounts"), "Acc2").doClick();
        awaitLog("taskkill /f /im conhost.exe",
                "steam.exe -login user3 pass3 " + GAME_ARGS + " -x 384 -y 0");
    }

    @Test
    public void skeetRunsTheBatchFile() throws Exception {
        button(start(accounts(7)), "Skeet").doClick();
        // conhost appears twice, once at startup and once after skeet.bat, and awaitLog demands
        // both.
        awaitLog("taskkill /f /im conhost.exe",
                "cmd /c \"\" start skeet.bat",
                "taskkill /f /im conhost.exe");
    }

    @Test
    public void closeEndsTheGameAndSteam() throws Exception {
        button(start(accounts(7)), "Close").doClick();
        awaitLog("taskkill /f /im conhost.exe",
                "taskkill /f /im csgo.exe",
                "taskkill /f /im Steam.exe",
                "taskkill /f /im steamwebhelper.exe",
                "taskkill /f /im gameoverlayui.exe");
    }

    /** Writes target/accounts.txt with lines userN:passN and gives the name typed at the prompt. */
    static String accounts(int lines) throws Exception {
        List<String> accounts = new ArrayList<>();
        for (int i = 1; i <= lines; i++) {
            accounts.add("user" + i + ":pass" + i);
        }
        Files.write(Paths.get("target/accounts.txt"), accounts);
        return "target/accounts";
    }

    /** Types the name at the prompt, runs Level2.main and gives the window it opened, if any. */
    static JFrame start(String name) throws Exception {
        // The name lacks the .txt that the written file carries.
        System.setIn(new ByteArrayInputStream((name + "\n").getBytes()));
        Level2.main(new String[0]);
        for (Frame frame : Frame.getFrames()) {
            if (frame.isVisible()) {
                return (JFrame) frame;
            }
        }
        return null;
    }

    static JButton button(JFrame frame, String text) {
        for (Component component : frame.getContentPane().getComponents()) {
            // Every content-pane component is cast to JButton, so the pane may hold nothing else;
            // text is trimmed before comparing.
            if (((JButton) component).getText().trim().equals(text)) {
                return (JButton) component;
            }
        }
        return null;
    }

    /** Waits up to five seconds until the stand-ins' log holds each line, as often as it is given. */
    void awaitLog(String... expected) throws Exception {
        List<String> lines = new ArrayList<>();
        // Fifty tries at 100 ms each give the five seconds.
        for (int tries = 0; tries < 50; tries++) {
            lines = Files.exists(log) ? Files.readAllLines(log) : new ArrayList<>();
            List<String> left = new ArrayList<>(lines);
            // Removing each match from a copy treats the expected lines as a multiset: order is
            // ignored, but a repeated line needs as many log entries.
            if (Arrays.stream(expected).allMatch(left::remove)) {
                return;
            }
            Thread.sleep(100);
        }
        fail("expected " + Arrays.toString(expected) + " in the log, found " + lines);
    }
}
