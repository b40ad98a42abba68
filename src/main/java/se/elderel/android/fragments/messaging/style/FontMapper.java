/*
 * Maps a font identifier from a message to a font file name, defaulting to the regular weight.
 */
package se.elderel.android.fragments.messaging.style;

public class FontMapper {

    /**
     * Matches exact, case-sensitive values, so "Bold" or an unknown value returns the regular
     * font. Callers must pass a non-null identifier.
     */
    public String getFontName(String fontIdentifier) {
        String font = "Poppins-Regular.ttf";

        if(fontIdentifier.equals("regular")) {
            font = "Poppins-Regular.ttf";
        } else if(fontIdentifier.equals("bold")) {
            font = "Poppins-Bold.ttf";
        } else if(fontIdentifier.equals("semibold")) {
            font = "Poppins-SemiBold.ttf";
        } else if(fontIdentifier.equals("black")) {
            font = "Poppins-Black.ttf";
        } else if(fontIdentifier.equals("medium")) {
            font = "Poppins-Medium.ttf";
        }

        return font;
    }

}
