// STAND-IN, not part of the product: the HTTPS update server and the web map tile servers, on port 443
// of this machine. The launcher and the map reach it through a hosts file and a trust store (see
// stores.sh); nothing in the code is changed for it.
//
//   java stubs/StubServer.java <served folder> <key store .p12> [store password, default changeit]
//
// Host files.example or updates.example: the request path is a file under the served folder
// (https://updates.example/program/data/hero/a.txt -> <folder>/program/data/hero/a.txt). A request for
// .../file_list.txt is answered with a list built from the folder that holds it, on each request: the
// 11 launcher folders with name and MD5 of each file, in the tag-per-line format of fileHandling.text.
// A file_list.txt that really lies in that folder is served as it is instead (for tests of bad lists).
// Any other host: a drawn 256x256 tile showing the host and the last three path parts (z/x/y as the
// URL orders them); JPEG when the path ends with .jpg, else PNG.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

	// list entry name and folder below the list's folder, in the order of data.FileSynchronize
	private static final String[][] FOLDERS = {
		{"data_hero", "data/hero"},
		{"image_gear_type", "image/gear/type"},
		{"image_gear_set_left_set", "image/gear/set/left/set"},
		{"image_gear_set_left_piece", "image/gear/set/left/piece"},
		{"image_gear_set_right_set", "image/gear/set/right/set"},
		{"image_gear_set_right_piece", "image/gear/set/right/piece"},
		{"image_hero_class", "image/hero/class"},
		{"image_hero_faction", "image/hero/faction"},
		{"image_hero_portrait", "image/hero/portrait"},
		{"image_hero_rarity", "image/hero/rarity"},
		{"program_optimizer", "."}
	};

	private static Path root;

	public static void main(String[] args) throws Exception {
		root = Path.of(args[0]).toAbsolutePath().normalize();
		char[] password = (args.length > 2 ? args[2] : "changeit").toCharArray();

		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (var in = new FileInputStream(args[1])) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress(443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", StubServer::handle);
		server.start();
		System.out.println("stub server: serving " + root + " on port 443");
	}

	private static void handle(HttpExchange exchange) {
		try (exchange) {
			String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
			String path = exchange.getRequestURI().getPath();
			int status = 200;
			byte[] body;
			if (host.equals("files.example") || host.equals("updates.example")) {
				Path file = root.resolve(path.substring(1)).normalize();
				if (!file.startsWith(root)) {
					status = 404;
					body = new byte[0];
				} else if (Files.isRegularFile(file)) {
					body = Files.readAllBytes(file);
				} else if (file.getFileName() != null && file.getFileName().toString().equals("file_list.txt")) {
					body = fileList(file.getParent()).getBytes(StandardCharsets.UTF_8);
				} else {
					status = 404;
					body = new byte[0];
				}
			} else {
				body = tile(host, path);
			}
			System.out.println(status + " " + host + path);
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String fileList(Path base) throws Exception {
		StringBuilder list = new StringBuilder();
		for (String[] folder : FOLDERS) {
			list.append('<').append(folder[0]).append(">\n");
			Path dir = base.resolve(folder[1]);
			if (Files.isDirectory(dir)) {
				try (var files = Files.list(dir)) {
					for (Path file : files.filter(Files::isRegularFile).sorted().toList()) {
						String name = file.getFileName().toString();
						if (name.equals("file_list.txt"))
							continue;
						String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file)));
						list.append("\t<file>\n\t\t<name>").append(name).append("</name>\n\t\t<md5>").append(md5).append("</md5>\n\t</file>\n");
					}
				}
			}
			list.append("</").append(folder[0]).append(">\n");
		}
		return list.toString();
	}

	private static byte[] tile(String host, String path) throws Exception {
		boolean jpeg = path.endsWith(".jpg");
		List<String> parts = List.of(path.replaceFirst("\\.(png|jpg)$", "").split("/"));
		String zxy = String.join("/", parts.subList(Math.max(0, parts.size() - 3), parts.size()));

		BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.getHSBColor((host.hashCode() & 0xff) / 255f, 0.3f, 0.9f));
		g.fillRect(0, 0, 256, 256);
		g.setColor(Color.DARK_GRAY);
		g.drawRect(0, 0, 255, 255);
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		g.drawString(host, 8, 20);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
		g.drawString(zxy, 8, 136);
		g.dispose();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, jpeg ? "jpg" : "png", out);
		return out.toByteArray();
	}
}
