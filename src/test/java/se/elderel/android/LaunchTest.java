/*
 * Starts the app as a plain launcher start, prints the texts visible on the main screen, saves a
 * screenshot, and checks the start page heading and the side drawer's menu. The drawer checks read
 * the navigation view's RecyclerView through texts, which does not care whether the drawer is
 * open.
 */
package se.elderel.android;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The app's start, and the README's start command: splash to main screen, its texts printed, a screenshot saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest extends AppTestSupport {

    @Test
    public void splashHandsOverToTheMainScreenWithTheStartPage() throws Exception {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        List<String> texts = new ArrayList<>();
        visibleTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Main screen texts:");
        for (String text : texts) System.out.println("  " + text);
        screenshot(main, "target/main-screen.png");
        // The heading must match one visible text as a whole; the assertion message prints all of
        // them.
        assertTrue(texts.toString(), texts.contains("Populärt just nu"));
        String articles = main.getString(R.string.localized_menu_articles), settings = main.getString(R.string.localized_menu_settings_title);
        // The drawer's rows may fill in after the main screen shows, so the test waits for them
        // before asserting.
        waitFor(() -> drawer(main).containsAll(List.of(articles, settings)), 5000);
        System.out.println("Side drawer: " + drawer(main));
        assertTrue(drawer(main).toString(), drawer(main).containsAll(List.of(articles, settings)));
    }

    private static List<String> drawer(SlidingContentActivity main) {
        return texts(main.findViewById(R.id.navigation_view).findViewById(R.id.recyclerView));
    }

    private static void visibleTexts(View view, List<String> out) {
        // Unlike texts, this also requires a non-empty visible rectangle on screen, so text
        // scrolled away or clipped by a parent is left out.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
