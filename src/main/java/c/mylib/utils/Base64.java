/*
 * Converts bytes to standard Base64 text and back. encode packs each three bytes into 24 bits and
 * emits four characters from charTab, breaking lines with CRLF and padding a short final group
 * with "=". decode skips whitespace, maps characters back through decode(char) and writes up to
 * three bytes per four characters to a stream.
 */
package c.mylib.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 encoder and decoder.
 */
public class Base64 {
	static final char charTab[] =
	{
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'
	};

	public static String encode(byte arr[]) {
		return encode(arr, 0, arr.length, null).toString();
	}
	
	/**
	 * Encodes size bytes starting at start, appending to strbuf or to a new buffer whose
	 * length-based capacity is only a starting size. Example: bytes 77, 97, 110 give d = 0x4D616E,
	 * which splits into 19, 22, 5 and 46, so the output is "TWFu".
	 */
	public static StringBuffer encode(byte arr[], int start, int size, StringBuffer strbuf) {
		if (strbuf == null)
			strbuf = new StringBuffer(arr.length * 3 / 2);
		int end = start + size - 3;
		int i = start;
		int n = 0;
		while (i <= end) {
			int d = ((((int) arr[i]) & 0x0ff) << 16) | ((((int) arr[i + 1]) & 0x0ff) << 8) | (((int) arr[i + 2]) & 0x0ff);
			strbuf.append(charTab[(d >> 18) & 63]);
			strbuf.append(charTab[(d >> 12) & 63]);
			strbuf.append(charTab[(d >> 6) & 63]);
			strbuf.append(charTab[d & 63]);
			i += 3;
			// n reaches 14 on the fifteenth group of a line, so a CRLF follows every 60 output
			// characters.
			if (n++ >= 14) {
				n = 0;
				strbuf.append("\r\n");
			}
		}
		// Two leftover bytes fill 16 bits, giving three characters plus "=". One leftover byte
		// gives two characters plus "==".
		if (i == start + size - 2) {
			int d = ((((int) arr[i]) & 0x0ff) << 16) | ((((int) arr[i + 1]) & 255) << 8);
			strbuf.append(charTab[(d >> 18) & 63]);
			strbuf.append(charTab[(d >> 12) & 63]);
			strbuf.append(charTab[(d >> 6) & 63]);
			strbuf.append("=");
		}
		else if (i == start + size - 1) {
			int d = (((int) arr[i]) & 0x0ff) << 16;
			strbuf.append(charTab[(d >> 18) & 63]);
			strbuf.append(charTab[(d >> 12) & 63]);
			strbuf.append("==");
		}
		return strbuf;
	}

	static int decode(char c) {
		if (c >= 'A' && c <= 'Z')
			return ((int) c) - 65;
		else 
			if (c >= 'a' && c <= 'z')
				return ((int) c) - 97 + 26;
			else 
				if (c >= '0' && c <= '9')
					return ((int) c) - 48 + 26 + 26;
				else
					switch (c) {
						case '+' :
							return 62;
						case '/' :
							return 63;
						// '=' yields zero, so padding adds no bits to the group. Any character
						// outside the alphabet throws.
						case '=' :
							return 0;
						default : 
                                                    throw new RuntimeException("unexpected code: " + c);
					}
	}

	/** 
	 * Decodes the given Base64 encoded String to a new byte array. The byte
	 * array holding the decoded data is returned.
	 */

	public static byte[] decode(String s) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			decode(s, bos);
		} catch (IOException e) {
                   // The stream's IOException is rethrown unchecked, so callers of this overload
                   // need no try block.
                   throw new RuntimeException();
		}
		byte[] decodedBytes = bos.toByteArray();
		return decodedBytes;
	}

	public static void decode(String s, OutputStream os) throws IOException {
		int i = 0;
		int len = s.length();
		while (true) {
			// Characters at or below space are skipped between groups, including the CRLF that
			// encode inserts.
			while (i < len && s.charAt(i) <= ' ')
				i++;
			if (i == len)
				break;
			int tri = (decode(s.charAt(i)) << 18) + (decode(s.charAt(i + 1)) << 12) + (decode(s.charAt(i + 2)) << 6) + (decode(s.charAt(i + 3)));
			os.write((tri >> 16) & 255);
			// "=" in the third position means the group held one byte, and in the fourth, two
			// bytes. For example, "TWE=" writes 77 and 97 and then stops.
			if (s.charAt(i + 2) == '=') 
				break;
			os.write((tri >> 8) & 255);
			if (s.charAt(i + 3) == '=')
				break;
			os.write(tri & 255);
			i += 4;
		}
	}
}
