/*
 * start() builds both archives once, in memory, before the server opens a port, and each request
 * to either path gets that whole byte array with status 200. names() expands each set into prefix
 * plus number plus suffix from 1 up to its highest number, passing over the numbers listed after
 * it: {"food", 24, 22, 23, 24} gives food1.png to food21.png. zip() writes those names under the
 * folder, then "extraN.png" entries until the count is reached. Each entry is a 16x16 image of one
 * colour drawn from its index. stop() ends the server at once.
 */
package downloads;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the editor's download server, on this machine's loopback address. It serves
 * /LogoMaker/backgrounds.zip and /LogoMaker/collections.zip, built at start: a plain placeholder
 * image for every name the background and clip-art pickers show, plus spare files, so that the
 * unpacked folders hold the 209 and 1619 files the editor counts.
 */
public class AssetZipServer {
    /** Background sets: name prefix and how many. */
    private static final Object[][] BACKGROUNDS = {
            {"gradient", 18}, {"pattern", 11}, {"wood", 12}, {"blurry", 12}, {"camo", 15}, {"absta", 11}, {"chalk", 16},
            {"3d", 12}, {"holo", 15}, {"texture", 15}, {"marble", 14}, {"polygon", 15}, {"p", 18}, {"build", 17}};
    /** Clip-art categories: name prefix, the highest number, and the numbers left out. */
    private static final Object[][] COLLECTIONS = {
            {"animal", 48}, {"archi", 44}, {"art", 45}, {"automobile", 39}, {"ballone", 42}, {"bird", 44, 33}, {"camera", 40},
            {"cupal", 47}, {"diamond", 37, 33}, {"drink", 45, 33}, {"educ", 44, 33}, {"elect", 32}, {"even", 48}, {"fashion", 42},
            {"film", 30, 29}, {"finance", 39, 11, 12, 17}, {"fitness", 36, 15, 16}, {"food", 24, 22, 23, 24}, {"glossery", 44},
            {"hospital", 44, 23, 24}, {"hotel", 36}, {"itcom", 33}, {"legel", 45}, {"paper", 43}, {"resto", 48}, {"service", 45},
            {"techno", 44}, {"texttile", 25, 12}, {"travel", 37, 33}, {"vehical", 49, 33}, {"Advocate", 45}, {"baby", 45},
            {"beauty", 46}, {"business", 45}, {"cartoon", 46}, {"festival", 45}, {"music", 47}, {"prop", 44}, {"sport", 47}};

    private final HttpServer server;

    private AssetZipServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free loopback port; the address to give the app is {@link #address()}. */
    public static AssetZipServer start() throws IOException {
        byte[] backgrounds = zip("backgrounds/", names(BACKGROUNDS, ".jpg"), 209);
        byte[] collections = zip("collections/", names(COLLECTIONS, ".png"), 1619);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/LogoMaker/backgrounds.zip", exchange -> send(exchange, backgrounds));
        server.createContext("/LogoMaker/collections.zip", exchange -> send(exchange, collections));
        server.start();
        return new AssetZipServer(server);
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static List<String> names(Object[][] sets, String suffix) {
        List<String> names = new ArrayList<>();
        for (Object[] set : sets) {
            next:
            for (int i = 1; i <= (Integer) set[1]; i++) {
                for (int skip = 2; skip < set.length; skip++) {
                    if ((Integer) set[skip] == i) {
                        continue next;
                    }
                }
                names.add(set[0] + String.valueOf(i) + suffix);
            }
        }
        return names;
    }

    /** The named images in the folder, then spare ones up to the count. */
    static byte[] zip(String folder, List<String> names, int count) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(folder));
            for (int i = 0; i < count; i++) {
                zip.putNextEntry(new ZipEntry(folder + (i < names.size() ? names.get(i) : "extra" + (i - names.size() + 1) + ".png")));
                zip.write(png(16, 16, (i * 37 % 256) << 16 | (i * 91 % 256) << 8 | i * 53 % 256));
            }
        }
        return bytes.toByteArray();
    }

    /** A PNG of one colour. */
    static byte[] png(int width, int height, int argb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(new byte[]{(byte) (argb >> 16), (byte) (argb >> 8), (byte) argb});
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[raw.size() + 64];
        byte[] data = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(png, "IDAT", data);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(type.getBytes("US-ASCII"));
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
