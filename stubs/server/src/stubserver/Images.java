package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Placeholder images for the image URLs in the data (https://www.cardapp.example/img/...): a PNG of one colour
 * derived from the path; square for logos and icons, wide otherwise.
 */
public class Images {
    static final Map<String, byte[]> cache = new HashMap<>();

    static void register() {
        Server.route("*", "GET", "/img/*", req -> new Server.Resp(200, png(req.path), "image/png"));
    }

    /** The URL of a placeholder image, e.g. url("partners/napoli-logo"). */
    public static String url(String name) {
        return Server.WEB + "/img/" + name + ".png";
    }

    static byte[] png(String path) throws Exception {
        byte[] bytes = cache.get(path);
        if (bytes == null) {
            boolean square = path.contains("logo") || path.contains("icon");
            BufferedImage image = new BufferedImage(square ? 160 : 640, square ? 160 : 360, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            bytes = out.toByteArray();
            cache.put(path, bytes);
        }
        return bytes;
    }
}
