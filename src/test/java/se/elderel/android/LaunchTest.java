package se.elderel.android;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The app's start, and the README's start command: splash to main screen, its texts printed, a screenshot saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest extends AppTestSupport {

    @Test
    public void splashHandsOverToTheMainScreenWithTheStartPage() throws Exception {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        List<String> texts = texts(main.getWindow().getDecorView());
        System.out.println("Main screen texts:");
        for (String text : texts) System.out.println("  " + text);
        screenshot(main, "target/main-screen.png");
        assertTrue(texts.toString(), !texts.isEmpty());
    }
}
