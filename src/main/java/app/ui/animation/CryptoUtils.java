/*
 * Static helpers that turn byte arrays into Base64 text and hex, and strings into MD5 or SHA-1
 * digests written as lowercase hex. Each method returns "" for empty input. Each one reads its
 * argument's length first, so a null argument throws. encryptUUid and sha1 both yield a
 * 40-character SHA-1 hex string but build it in different ways.
 */
package app.ui.animation;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Formatter;

import app.util.CommonUtils;
import kotlin.text.Charsets;

public final class CryptoUtils {
   public static final String Base64Decode(byte[] bytes) {
      byte[] nonEmpty = bytes;
      if (bytes.length == 0) {
         nonEmpty = null;
      }

      if (nonEmpty == null) {
         return "";
      }

      // The decoded bytes are read as UTF-8 text. Input that is not valid Base64 makes
      // Base64.decode throw IllegalArgumentException, which is not caught here.
      byte[] data = Base64.decode(bytes, 0);
      Charset charset = Charset.forName("UTF-8");
      return new String(data, charset);
   }

   public static final String Base64Encode(byte[] bytes) {
      byte[] nonEmpty = bytes;
      if (bytes.length == 0) {
         nonEmpty = null;
      }

      return nonEmpty == null ? "" : Base64.encodeToString(bytes, 0);
   }

   public static final String bytesToHex(byte[] bytes) {
      Formatter formatter = new Formatter();
      int length = bytes.length;

      for(int i = 0; i < length; ++i) {
         byte b = bytes[i];
         Object[] args = new Object[1];
         args[0] = b;
         // For a Byte, %02x prints the unsigned value, so -1 becomes "ff" and 10 becomes "0a"; the
         // output is twice as long as the input.
         formatter.format("%02x", args);
      }

      // Read the text before close, because a closed Formatter throws on further use.
      String hex = formatter.toString();
      formatter.close();
      return hex;
   }

   public static final String encryptUUid(String value) {
      String nonEmpty = value;
      if (value.length() <= 0) {
         nonEmpty = null;
      }

      String result = "";
      if (nonEmpty == null) {
         return "";
      }

      try {
         MessageDigest crypt = MessageDigest.getInstance("SHA-1");
         crypt.reset();
         Charset charset = Charset.forName("UTF-8");
         byte[] bytes = value.getBytes(charset);
         crypt.update(bytes);
         byte[] digest = crypt.digest();
         // A 20-byte digest gives 40 lowercase hex characters. If getInstance fails, result stays
         // "".
         result = bytesToHex(digest);
      } catch (NoSuchAlgorithmException | NullPointerException e) {
         // result stays empty
      }

      return result;
   }

   public static final String md5(String value) {
      String nonEmpty = value;
      if (value.length() <= 0) {
         nonEmpty = null;
      }

      if (nonEmpty == null) {
         return "";
      }

      // Stays empty if MD5 is unavailable, and then the method returns "".
      byte[] digest = new byte[0];
      try {
         MessageDigest md = MessageDigest.getInstance("MD5");
         Charset charset = Charset.forName("UTF-8");
         byte[] bytes = value.getBytes(charset);
         digest = md.digest(bytes);
      } catch (NoSuchAlgorithmException | NullPointerException e) {
         // digest stays empty
      }

      StringBuilder hex = new StringBuilder(digest.length * 2);
      int length = digest.length;
      for (int i = 0; i < length; ++i) {
         // The mask turns the signed byte into 0 to 255, so -1 becomes "ff". Values below 16 get a
         // leading zero, so 10 becomes "0a".
         int unsigned = digest[i] & 0xff;
         if (unsigned < 16) {
            hex.append('0');
         }

         hex.append(Integer.toHexString(unsigned));
      }

      return hex.toString();
   }

   public static final String sha1(String value) {
      boolean notEmpty = false;
      if (value.length() > 0) {
         notEmpty = true;
      }

      String nonEmpty = value;
      if (!notEmpty) {
         nonEmpty = null;
      }

      if (nonEmpty == null) {
         return "";
      }

      MessageDigest digest;
      try {
         digest = MessageDigest.getInstance("SHA-1");
      } catch (NoSuchAlgorithmException | NullPointerException e) {
         digest = null;
      }

      // If no SHA-1 instance could be had, the hash stays empty.
      byte[] hash = new byte[0];
      if (digest != null) {
         digest.reset();
         byte[] bytes = value.getBytes(Charsets.UTF_8);
         hash = digest.digest(bytes);
      }

      // Zero-padded upper-case hex of the whole hash, two digits per byte
      String format = CommonUtils.newBuilderFrom("%0").append(hash.length * 2).append('X').toString();
      Object[] args = new Object[1];
      // Signum 1 reads the hash as a non-negative number. Leading zero bytes are dropped from the
      // number, and the format width adds them back.
      args[0] = new BigInteger(1, hash);
      String result = String.format(format, Arrays.copyOf(args, 1));
      // Lowercasing makes the output match the style of encryptUUid.
      return result.toLowerCase();
   }
}
