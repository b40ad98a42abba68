package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Placeholder images for the image URLs in the data (https://www.cardapp.example/img/...): a PNG of one colour
 * derived from the path; square for logos and icons, wide otherwise. Placeholder videos (.../video/...): a WebM
 * of a few seconds with one tiny VP8 track, enough for a player to prepare and play through. QR codes (cards, tickets):
 * drawn by zxing from their value.
 */
public class Images {
    static final Map<String, byte[]> cache = new HashMap<>();

    static void register() {
        Server.route("*", "GET", "/img/*", req -> new Server.Resp(200, png(req.path), "image/png"));
        Server.route("*", "GET", "/video/*", req -> new Server.Resp(200, webm(3), "video/webm"));
    }

    /** A WebM (Matroska EBML) file: header, segment info with its duration, one video track, one frame a second. */
    static byte[] webm(int seconds) {
        ByteArrayOutputStream clusters = new ByteArrayOutputStream();
        for (int i = 0; i < seconds; i++) {
            clusters.writeBytes(element(0x1F43B675, number(0xE7, i * 1000), element(0xA3, new byte[] {(byte) 0x81, 0, 0, (byte) 0x80, 0})));
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.writeBytes(element(0x1A45DFA3, number(0x4286, 1), number(0x42F7, 1), number(0x42F2, 4), number(0x42F3, 8),
                element(0x4282, "webm".getBytes()), number(0x4287, 2), number(0x4285, 2)));
        file.writeBytes(element(0x18538067,
                element(0x1549A966, number(0x2AD7B1, 1000000), element(0x4489, ByteBuffer.allocate(4).putFloat(seconds * 1000f).array())),
                element(0x1654AE6B, element(0xAE, number(0xD7, 1), number(0x73C5, 1), number(0x83, 1), element(0x86, "V_VP8".getBytes()),
                        element(0xE0, number(0xB0, 16), number(0xBA, 16)))),
                clusters.toByteArray()));
        return file.toByteArray();
    }

    /** An EBML element: its id, its size as an 8-byte variable-length integer, then its content. */
    static byte[] element(int id, byte[]... content) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : content) body.writeBytes(part);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int shift = 24; shift >= 0; shift -= 8) if (id >>> shift != 0) out.write(id >>> shift);
        out.write(1);
        for (int shift = 48; shift >= 0; shift -= 8) out.write((int) ((long) body.size() >>> shift));
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    static byte[] number(int id, int value) {
        return element(id, ByteBuffer.allocate(4).putInt(value).array());
    }

    /** The URL of a placeholder image, e.g. url("partners/napoli-logo"). */
    public static String url(String name) {
        return Server.WEB + "/img/" + name + ".png";
    }

    /** A PNG of the QR code of the value, black on white. */
    static byte[] qr(String value) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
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
