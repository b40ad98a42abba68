/*
 * A single callback that BouncerOnClickListener passes on to every bouncer sheet it opens.
 */
package se.elderel.android.listener;

public interface BouncerDelegate {

    void onBounceOut();
}
