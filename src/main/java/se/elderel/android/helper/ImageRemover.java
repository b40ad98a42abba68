/*
 * Queues file deletions and runs them together on a fixed-size thread pool. image adds one task
 * per file name, and delete runs all queued tasks and reduces their results to a single flag.
 */
package se.elderel.android.helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ImageRemover {
  private static final String TAG = ImageRemover.class.getSimpleName();

  private ExecutorService executor;
  private List<Callable<Boolean>> tasks;

  public ImageRemover(int threads) {
    tasks = new ArrayList<>();
    executor = Executors.newFixedThreadPool(threads);
  }

  /**
   * Adds a task to delete this image
   */
  public void image(Context context, String target) {
    ImageRemoverTask task = new ImageRemoverTask(target, context);
    tasks.add(task);
  }

  /**
   * Deletes all images added
   * @return true if all images got deleted, false else
   */
  public boolean delete() {
    try {
      // invokeAll waits for every deletion, so each file has been attempted even when an early
      // result below is false; with no tasks queued the method returns true.
      List<Future<Boolean>> results = executor.invokeAll(tasks);
      for (Future<Boolean> result : results) {
        if (!result.get()) return false;
      }
      return true;
    } catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
  }

  private class ImageRemoverTask implements Callable<Boolean>  {

    private String fileName;
    private Context context;

    public ImageRemoverTask(String fileName, Context context) {
      this.fileName = fileName;
      this.context = context;
    }

    @Override
    public Boolean call() throws Exception {
      // Context.deleteFile removes a file by name from the app's private files directory and
      // returns false if the file was not there, so a missing file makes delete report false.
      return context.deleteFile(fileName);
    }
  }

}
