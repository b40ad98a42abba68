/*
 * Collects image download tasks and runs them together on a fixed-size thread pool, blocking until
 * each one finishes. addImage only queues a FetchImageTask, and nothing is downloaded until fetch
 * is called. fetch returns one success flag per task, in the order the tasks were added.
 */
package se.elderel.android.helper;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import se.elderel.android.classes.FetchImageTask;

public class ImageFetcher {
  private static final String TAG = ImageFetcher.class.getSimpleName();

  private ExecutorService executor;
  private List<Callable<Boolean>> tasks;

  public ImageFetcher(int threads) {
    tasks = new ArrayList<>();
    executor = Executors.newFixedThreadPool(threads);
  }

  /**
   * Adds a task to fetch this image
   */
  public void addImage(Context context, String url, String accessToken) {
    FetchImageTask task = new FetchImageTask(url, context, accessToken);
    tasks.add(task);
  }

  /**
   * Fetches all the added images and returns a list of the
   * success of the tasks
   */
  public List<Boolean> fetch() {
    List<Boolean> successes = new ArrayList<>(tasks.size());

    try {
      // invokeAll blocks until every task completes, and the returned futures keep submission
      // order.
      List<Future<Boolean>> results = executor.invokeAll(tasks);
      for (Future<Boolean> result : results) {
        successes.add(result.get());
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      Log.e(TAG, "Error fetching card", ex);
      // If any step throws, the flags gathered so far are kept and a single false is appended, so
      // the list can be shorter than the task count; tasks also stay queued after fetch, so a
      // second call runs them all again.
      successes.add(false);
    }

    return successes;

  }

}
