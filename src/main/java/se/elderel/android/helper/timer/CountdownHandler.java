/*
 * Runs a countdown to a Countdown item's start time. handleCountdown validates the item, parses
 * its earliest start date as Stockholm local time and computes the milliseconds left. If the start
 * has already been reached, the listener gets onFinished at once. Otherwise a one-second
 * SecondCountDownTimer sends the item's prefix plus the formatted remaining time to the listener
 * on each tick, and onFinished when the timer ends. Only the latest timer is kept, and
 * invalidateTimers cancels it; the Context supplies the localized time strings.
 */
package se.elderel.android.helper.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import se.elderel.android.R;
import se.elderel.android.domain.Countdown;

public class CountdownHandler {

  private static final String TAG = "CountdownHandler";

  private final CountdownListener countdownListener;
  private Context context;
  private CountDownTimer countDownTimer;

  public CountdownHandler(Context context, CountdownListener countdownListener) {
    this.context = context;
    this.countdownListener = countdownListener;
  }

  /**
   * Duration.between compares instants, so the result is the real time left plus one second. A
   * start 30 seconds ahead gives 31,000 ms, and a start exactly one second in the past gives 0.
   */
  private long getMillisecondsUntilTime(Date date) {
    ZoneId swedishZone = ZoneId.of("Europe/Stockholm");
    // Adds one extra second to the remaining time
    long milliseconds =
        Duration.between(getNow(), date.toInstant().atZone(swedishZone)).toMillis() + 1000L;
    return milliseconds;
  }

  public void handleCountdown(Countdown countdown) {
    if (!countdownIsValid(countdown)) {
      return; // When it is invalid this should not be displayed
    }
    final Date date = parseDate(countdown.getEarliestStartDate());
    if (date == null) {
      return;
    }
    long millisUntilTime = getMillisecondsUntilTime(date);

    // A value of zero or less means the start time is at least a second past, so the listener is
    // told the countdown is finished and no timer starts.
    if (millisUntilTime <= 0) {
      if (countdownListener != null) {
        countdownListener.onFinished();
      }
      return;
    }
    countDownTimer =
        new SecondCountDownTimer(millisUntilTime) {
          @Override
          public void onTick(long hours, long minutes, long seconds) {
            String text;
            // Ticks send nothing while the floored hours are at or above countdown.getHours().
            // With getHours() of 2, a remaining 2 h 5 min shows nothing, and text appears from 1 h
            // 59 min.
            if (hours >= countdown.getHours()) {
              // Do not display any counter
              return;
            } else {
              String countdownText = getTimeRemainingString(hours, minutes, seconds);
              text = countdown.getPrefix() + countdownText;
            }
            if (countdownListener != null) {
              countdownListener.onUpdate(text);
            }
          }

          @Override
          public void onFinish() {
            if (countdownListener != null) {
              countdownListener.onFinished();
            }
          }
        };
    countDownTimer.start();
  }

  private ZonedDateTime getNow() {
    ZoneId swedishZone = ZoneId.of("Europe/Stockholm");
    return ZonedDateTime.now(swedishZone);
  }

  /**
   * replace removes every Z in the string, so the rest must match the pattern, milliseconds
   * included. A string without the .SSS part fails to parse, is logged, and yields null, which
   * makes handleCountdown return silently.
   */
  private Date parseDate(String dateString) {
    // Drops the trailing Z and reads the time as Stockholm time
    dateString = dateString.replace("Z", "");

    SimpleDateFormat formatter =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
    formatter.setTimeZone(TimeZone.getTimeZone("Europe/Stockholm"));
    try {
      Date date = formatter.parse(dateString);
      return date;
    } catch (ParseException e) {
      Log.e(TAG, "Error parsing date: " + dateString);
      return null;
    }
  }

  /**
   * An item that is null, not visible, or lacks a start date or a prefix produces no listener
   * calls at all.
   */
  private boolean countdownIsValid(Countdown countdown) {
    // Invalid means that we don't display anything
    return countdown != null
        && countdown.isVisible()
        && !TextUtils.isEmpty(countdown.getEarliestStartDate())
        && !TextUtils.isEmpty(countdown.getPrefix());
  }

  public void invalidateTimers() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  /**
   * Chooses a resource by unit and by singular or plural form, and drops the smaller units:
   * seconds show only when hours and minutes are both zero, and any nonzero hour hides the
   * seconds. For example, 1 h 0 min uses the single-hour string, 0 h 1 min 40 s the single-minute
   * string, and 0 h 0 min 1 s the single-second string.
   */
  private String getTimeRemainingString(long hours, long minutes, long seconds) {
    if (hours <= 0) {
      if (minutes <= 0) {
        if (seconds == 1) {
          return String.format(context.getString(R.string.ticket_countdown_second), "" + seconds);
        } else {
          return String.format(context.getString(R.string.ticket_countdown_seconds), "" + seconds);
        }
      } else {
        if (minutes == 1) {
          return String.format(context.getString(R.string.ticket_countdown_minute), "" + minutes);
        } else {
          return String.format(context.getString(R.string.ticket_countdown_minutes), "" + minutes);
        }
      }
    } else {
      if (hours == 1) {
        if (minutes == 0) {
          return String.format(context.getString(R.string.ticket_countdown_hour), "" + hours);
        } else if (minutes == 1) {
          return String.format(
              context.getString(R.string.ticket_countdown_hour_minute), "" + hours, "" + minutes);
        } else {
          return String.format(
              context.getString(R.string.ticket_countdown_hour_minutes), "" + hours, "" + minutes);
        }
      } else {
        if (minutes == 0) {
          return String.format(context.getString(R.string.ticket_countdown_hours), "" + hours);
        } else if (minutes == 1) {
          return String.format(
              context.getString(R.string.ticket_countdown_hours_minute), "" + hours, "" + minutes);
        } else {
          return String.format(
              context.getString(R.string.ticket_countdown_hours_minutes), "" + hours, "" + minutes);
        }
      }
    }
  }
}
