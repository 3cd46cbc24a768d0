package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

/**
 * Part of the server stand-in (see DanceServer): the placeholder pages, images, audio and video
 * that the app and the seed name by URL, uploaded files, and the captcha image.
 */
final class Media {

    /** A 2x2 grey PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAADklEQVR4nGNoAAMGCAUAKg4GARWeQtcAAAAASUVORK5CYII=");

    private Media() {
    }

    static void serve(HttpExchange ex, DanceServer.Req r) throws IOException {
        String path = r.path;
        byte[] up = DanceServer.UPLOADS.get(path);
        String ext = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        if (up != null) {
            DanceServer.answer(ex, 200, typeOf(ext, "application/octet-stream"), up);
            return;
        }
        switch (ext) {
            case "png": case "jpg": case "jpeg": case "gif": case "webp": case "bmp":
                DanceServer.answer(ex, 200, "image/png", PNG);
                return;
            case "mp3": case "wav": case "m4a": case "aac":
                DanceServer.answer(ex, 200, ext.equals("wav") ? "audio/wav" : "audio/mpeg", wav(1));
                return;
            case "mp4": case "m3u8": case "3gp":
                DanceServer.answer(ex, 200, "video/mp4", mp4());
                return;
            case "apk":
                DanceServer.answer(ex, 200, "application/vnd.android.package-archive", "PK placeholder apk".getBytes(StandardCharsets.UTF_8));
                return;
            case "json":
                DanceServer.answer(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                return;
            default:
                DanceServer.answer(ex, 200, "text/html;charset=UTF-8", page(r).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String typeOf(String ext, String dflt) {
        switch (ext) {
            case "png": case "jpg": case "jpeg": case "gif": case "webp":
                return "image/" + (ext.equals("jpg") ? "jpeg" : ext);
            case "mp4":
                return "video/mp4";
            case "mp3":
                return "audio/mpeg";
            case "wav":
                return "audio/wav";
            default:
                return dflt;
        }
    }

    /** An HTML page; "Information.html?id=" and the like show the named record's title and text. */
    private static String page(DanceServer.Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".html", "");
        String kind = null;
        switch (name) {
            case "Information": kind = "news"; break;
            case "Message": kind = "messages"; break;
            case "SignUp": kind = "trainings"; break;
            case "Teacher": kind = "teachers"; break;
            case "Album": kind = "secondAlbums"; break;
            case "CourseVideo": kind = "courses"; break;
            case "AlbumCourse": kind = "teacherAlbums"; break;
            default: break;
        }
        String title = name.isEmpty() ? "Dance" : name;
        String text = "Placeholder page served by the server stand-in.";
        String id = r.get("id");
        if (kind != null && id != null && id.matches("\\d+")) {
            synchronized (DanceServer.store()) {
                JsonObject o = DanceServer.store().byId(kind, Long.parseLong(id));
                if (o != null) {
                    title = Api.s(o, o.has("title") ? "title" : "name");
                    text = o.has("content") ? Api.s(o, "content") : Api.s(o, "introduce");
                }
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A short silent 8 kHz mono 16-bit WAV. */
    static byte[] wav(int seconds) {
        int n = 8000 * seconds * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        return b.array();
    }

    /** An MP4-typed body: just an "ftyp" box (enough for a placeholder). */
    static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(24);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    /** A PNG showing the code (AWT, headless); the grey placeholder when AWT cannot draw. */
    static byte[] captcha(String code) {
        try {
            System.setProperty("java.awt.headless", "true");
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(100, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, 100, 40);
            g.setColor(java.awt.Color.DARK_GRAY);
            g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 24));
            g.drawString(code, 14, 29);
            g.dispose();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", bo);
            return bo.toByteArray();
        } catch (Throwable t) {
            return PNG;
        }
    }
}
