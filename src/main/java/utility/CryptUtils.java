package utility;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.mindrot.jbcrypt.BCrypt;

/**
 * Hashes and encryption. AES runs in GCM mode with a key derived from the password by PBKDF2; the
 * salt and the IV are stored in front of the encrypted data, so a wrong password fails to decrypt.
 * Hashes are given as lower case hex strings.
 */
public final class CryptUtils {

    /**
     * Encrypted data is 16 salt bytes, then a 12-byte IV, then the ciphertext with its 128-bit tag
     * at the end. Each result is 44 bytes longer than its input, so 10 bytes become 54, which is
     * 72 Base64 characters.
     */
    private final static int SALT_LENGTH = 16, IV_LENGTH = 12, TAG_BITS = 128, KEY_BITS = 256, ITERATIONS = 65536;

    /** The MD5 checksum of the file. */
    public final static String getMD5Checksum(final String path) throws Exception {
        final MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = Files.newInputStream(Paths.get(path))) {
            final byte[] buffer = new byte[8192];
            // Only the first read bytes of the buffer are new on each pass; read gives -1 only at
            // the end of the file.
            for (int read; (read = in.read(buffer)) != -1;) digest.update(buffer, 0, read);
        }
        return HexFormat.of().formatHex(digest.digest());
    }

    /** The characters as UTF-8 bytes. */
    public final static byte[] charToByte(final char[] input) {
        final ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(input));
        // The backing array of the encoded buffer can be longer than the encoded text, so only the
        // bytes from position to limit are copied.
        return Arrays.copyOfRange(buffer.array(), buffer.position(), buffer.limit());
    }

    public final static String hashSHA3_256(final byte[] input) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA3-256").digest(input));
    }

    /** The bcrypt hash of the input with 2^cost rounds. */
    public final static String hashBCrypt(final char[] input, final int cost) {
        // A new random salt is drawn on each call, so the same input gives a different hash each
        // time.
        return BCrypt.hashpw(new String(input), BCrypt.gensalt(cost));
    }

    /** The string encrypted and given in Base64. */
    public final static String encryptStringAES(final String input, final char[] password) throws Exception {
        return Base64.getEncoder().encodeToString(encrypt(input.getBytes(StandardCharsets.UTF_8), password));
    }

    public final static String decryptStringAES(final String input, final char[] password) throws Exception {
        // Input that is not Base64 fails here, before any key is derived.
        return new String(decrypt(Base64.getDecoder().decode(input), password), StandardCharsets.UTF_8);
    }

    public final static void encryptFileAES(final Path input, final Path output, final char[] password) throws Exception {
        Files.write(output, encrypt(Files.readAllBytes(input), password));
    }

    public final static void decryptFileAES(final Path input, final Path output, final char[] password) throws Exception {
        Files.write(output, decrypt(Files.readAllBytes(input), password));
    }

    private final static byte[] encrypt(final byte[] data, final char[] password) throws Exception {
        final SecureRandom random = new SecureRandom();
        // One random draw fills both salt and IV, fresh on every call, so the same data and
        // password never give the same output.
        final byte[] result = new byte[SALT_LENGTH + IV_LENGTH];
        random.nextBytes(result);
        final byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, password, result).doFinal(data);
        // The copy keeps the header and zero-fills the rest, which the ciphertext then overwrites.
        final byte[] all = Arrays.copyOf(result, result.length + encrypted.length);
        System.arraycopy(encrypted, 0, all, result.length, encrypted.length);
        return all;
    }

    private final static byte[] decrypt(final byte[] data, final char[] password) throws Exception {
        // A wrong password or any changed byte fails the tag check in doFinal, and no plaintext is
        // returned. Input shorter than the 28 header bytes fails too.
        return cipher(Cipher.DECRYPT_MODE, password, data).doFinal(data, SALT_LENGTH + IV_LENGTH, data.length - SALT_LENGTH - IV_LENGTH);
    }

    /** A cipher whose salt and IV are the first bytes of {@code header}. */
    private final static Cipher cipher(final int mode, final char[] password, final byte[] header) throws Exception {
        // The same password and salt always give the same key, which is how decrypt rebuilds it
        // from the stored header.
        final byte[] salt = Arrays.copyOf(header, SALT_LENGTH);
        final byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(password, salt, ITERATIONS, KEY_BITS)).getEncoded();
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is bytes 16 to 27 of the header, read in place.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, header, SALT_LENGTH, IV_LENGTH));
        return cipher;
    }
}
