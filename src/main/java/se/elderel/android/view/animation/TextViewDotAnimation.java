package se.elderel.android.view.animation;

import android.os.Handler;
import android.widget.TextView;

/**
 * A helper class used to animate a text view by appending a dot at a fixed interval
 */
public class TextViewDotAnimation {

    private static final int DOT_ANIMATION_INTERVAL_MS = 450; // Interval in milliseconds between dots

    /**
     * The handler binds to the looper of the constructing thread, so build this on the main thread
     * to touch the view.
     */
    private final Handler handler = new Handler();
    private final Runnable updateTask;

    public TextViewDotAnimation(TextView view, String defaultLoadingText) {
        updateTask = new Runnable() {

            @Override
            public void run() {
                String text = view.getText().toString();
                // After three dots the text resets to the loading text, giving a cycle like
                // "Copied", "Copied.", "Copied..", "Copied...", then the loading text.
                if (!text.endsWith("...")) {
                    view.setText(text + ".");
                } else {
                    view.setText(defaultLoadingText);
                }

                // The task reposts itself, so it runs until stop() removes it.
                handler.postDelayed(this, DOT_ANIMATION_INTERVAL_MS);
            }
        };
    }

    public void start() {
        // Calling start() twice posts the task twice and doubles the dot rate; one stop() removes
        // both.
        handler.postDelayed(updateTask, DOT_ANIMATION_INTERVAL_MS);
    }

    public void stop() {
        handler.removeCallbacks(updateTask);
    }
}
