package se.elderel.android.listener;

/**
 * A single setter through which a top gradient's alpha is changed.
 */
public interface TopGradientDelegate {

    public void setAlpha(float alpha);
}
