package se.elderel.android.fragments.delegate;

/**
 * Callback for a component that lets the user attach a file.
 */
public interface  UploadFileDelegate {
    //------------------------------------------------------------
    // Delegate Methods

    /**
     * Notify when changes are made to the attached file
     */
    void didChangeFile();
}
