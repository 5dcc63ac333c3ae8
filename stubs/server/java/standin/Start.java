// The start: launches the app under Robolectric (the host here) against the stand-in servers, signs
// in, and shows the screen it reaches: a screenshot in target/start.png and its visible texts.
// Run it with: mvn -q -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
// (its name doesn't match surefire's test patterns, so a plain "mvn test" leaves it out).
package standin;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        try (Device device = Device.start()) {
            device.launch();
            Activity screen = device.signIn();

            File png = new File("target/start.png");
            device.screenshot(png);
            System.out.println("Reached " + screen.getClass().getSimpleName() + " (screenshot: "
                    + png.getAbsolutePath() + "). Visible texts:");
            for (String text : device.texts()) {
                System.out.println("  " + text.replace('\n', ' '));
            }
        }
    }
}
