/*
 * Derives an Argon2id key from a PIN and a hex salt using Bouncy Castle, returned as lowercase
 * hex. derivePrivateKey decodes the salt, checks its length, builds version 1.3 parameters, fills
 * a buffer of the requested length, zeroes the PIN bytes, then hex-encodes the result.
 */
package com.welrovio.argon2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.params.Argon2Parameters;

public final class Argon2Native {
    private Argon2Native() {
    }

    public static String derivePrivateKey(
        String pin,
        String saltHex,
        int iterations,
        int memoryKiB,
        int parallelism,
        int outputLength
    ) {
        byte[] password = pin.getBytes(StandardCharsets.UTF_8);
        byte[] salt = hexToBytes(saltHex);

        // A salt under 8 bytes, which is hex shorter than 16 characters, is rejected before any
        // hashing.
        if (salt.length < 8) {
            throw new IllegalArgumentException("Salt must be at least 8 bytes");
        }

        Argon2Parameters parameters = new Argon2Parameters.Builder(Argon2Parameters.ARGON2_id)
            .withVersion(Argon2Parameters.ARGON2_VERSION_13)
            .withIterations(iterations)
            .withMemoryAsKB(memoryKiB)
            .withParallelism(parallelism)
            .withSalt(salt)
            .build();

        Argon2BytesGenerator generator = new Argon2BytesGenerator();
        generator.init(parameters);

        byte[] output = new byte[outputLength];
        generator.generateBytes(password, output);
        // Only the PIN bytes are cleared here.
        Arrays.fill(password, (byte) 0);

        return bytesToHex(output);
    }

    private static byte[] hexToBytes(String hex) {
        String normalized = hex.toLowerCase(Locale.ROOT);
        // An odd-length string such as "abc" cannot split into pairs.
        if ((normalized.length() & 1) != 0) {
            throw new IllegalArgumentException("Salt hex length is invalid");
        }
        byte[] output = new byte[normalized.length() / 2];
        for (int index = 0; index < normalized.length(); index += 2) {
            // Each pair parses to an int, e.g. "ff" gives 255, and the cast stores it as byte -1.
            output[index / 2] = (byte) Integer.parseInt(normalized.substring(index, index + 2), 16);
        }
        return output;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // Masking turns byte -1 back into 255, so it prints as "ff".
            builder.append(String.format(Locale.ROOT, "%02x", value & 0xff));
        }
        return builder.toString();
    }
}
