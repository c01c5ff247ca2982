/*
 * Decodes standard Base64 (using + and /) into raw bytes, skipping spaces, tabs and line breaks.
 * It strips trailing '=' padding, packs each four 6-bit values into three bytes, and writes one or
 * two bytes for a padded last group. It returns null on any other character.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

public class Base64 {
    public static byte[] decode(byte[] input) {
        return decode(input, input.length);
    }

    public static byte[] decode(byte[] input, int len) {
        int pad = 0;
        // The buffer is sized from the whole input before whitespace is dropped, so it can be
        // larger than the output. Fewer than four input bytes give an empty array.
        byte[] buffer = new byte[(len / 4) * 3];

        if (buffer.length == 0) {
            return new byte[0];
        }

        // Remove padding.
        while (true) {
            byte b = input[len - 1];
            if (b == '\n' || b == '\r' || b == ' ' || b == '\t' ) {
                --len;
            } else if (b == '=') {
                ++pad;
                --len;
            } else {
                break;
            }
        }

        int buf = 0;
        int count = 0;
        int o   = 0;

        for (int i = 0; i < len; ++i) {
            byte b = input[i];

            if (b == '\n' || b == '\r' || b == ' ' || b == '\t' ) {
                continue;
            }

            // Map the character to its 6-bit value
            if (b >= 'A' && b <= 'Z') {
                b -= 'A';
            } else if (b >= 'a' && b <= 'z') {
                b = (byte) (b - 'a' + 26);
            } else if (b >= '0' && b <= '9') {
                b = (byte) (b - '0' + 52);
            } else if (b == '+') {
                b = 62;
            } else if (b == '/') {
                b = 63;
            } else {
                return null;
            }

            buf = (buf << 6) | b;

            // Only the low 24 bits matter here: each fourth character completes them, and earlier
            // bits are masked off.
            if ((count % 4) == 3) {
                buffer[o++] = (byte) ((buf & 0xFF0000) >> 16);
                buffer[o++] = (byte) ((buf & 0xFF00) >> 8);
                buffer[o++] = (byte) (buf & 0xFF);
            }
            count++;
        }

        // For example, "TWE=" leaves pad 1 and three values. Shifting by 6 fills the group, which
        // gives the bytes 0x4D and 0x61.
        if (pad > 0) {
            buf = buf << (6 * pad);
            buffer[o++] = (byte) ((buf & 0xFF0000) >> 16);

            if (pad == 1) {
                buffer[o++] = (byte) ((buf & 0xFF00) >> 8);
            }
        }

        byte[] out = new byte[o];

        System.arraycopy(buffer, 0, out, 0, o);

        return out;
    }
}
