/*
 * Results of a file check: success, a needed rotation, or an error.
 */
package se.elderel.android.fragments.studycertificate;

public enum FileStatus {

    SUCCESS,
    ROTATE_90,
    ROTATE_180,
    ROTATE_270,
    ERROR_FILE_SIZE,
    ERROR_FILE_EXTENSION

}
