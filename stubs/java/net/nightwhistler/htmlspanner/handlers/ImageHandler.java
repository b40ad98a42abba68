// Stands in for HtmlSpanner's ImageHandler (net.nightwhistler.htmlspanner, not served here): an img tag
// becomes an ImageSpan of the bitmap that loadBitmap gives for its src, or nothing when there is none.
package net.nightwhistler.htmlspanner.handlers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import java.io.InputStream;
import java.net.URL;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

public class ImageHandler extends TagNodeHandler {

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        Bitmap bitmap = loadBitmap(node.getAttributeByName("src"));
        if (bitmap != null) {
            builder.append("\uFFFC");
            BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            spanStack.pushSpan(new ImageSpan(drawable), start, builder.length());
        }
    }

    protected Bitmap loadBitmap(String url) {
        try (InputStream inputStream = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            return null;
        }
    }
}
