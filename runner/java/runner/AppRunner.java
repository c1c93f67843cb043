/*
 * Runs a Phone on lines read from standard input inside one Robolectric test. Each non-blank line
 * is echoed with a "> " prefix, then passed to Phone.act, and act's transcript is printed. The
 * loop ends only at end of input.
 */
package runner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start command's host: Robolectric runs the app on a {@link Phone}, which reads one action a
 * line from standard input and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        Phone phone = new Phone();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            if (!line.trim().isEmpty()) {
                System.out.println("> " + line.trim());
            }
            // Blank lines still reach act, which returns an empty string for them.
            System.out.print(phone.act(line));
        }
    }
}
