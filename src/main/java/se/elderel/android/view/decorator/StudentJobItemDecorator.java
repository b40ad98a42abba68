/*
 * Configures VerticalItemDecorator with 8dp spacing and 8dp edge spacing, edges included.
 */
package se.elderel.android.view.decorator;

/**
 * 8dp between the job cards and above the first and below the last.
 */
public class StudentJobItemDecorator extends VerticalItemDecorator {

    public StudentJobItemDecorator() {
        super(8, 8, true);
    }
}
