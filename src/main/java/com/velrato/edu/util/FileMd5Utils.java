/*
 * Hashes a file's contents with MD5 and returns the lowercase 32-character hex digest. fileMd5
 * opens the file and hands the stream to streamMd5, which reads it through its FileChannel, builds
 * the hex string and closes the stream itself. fileMd5 starts from the empty string and maps a
 * blank result to it, while streamMd5 reports its own failures as null.
 */
package com.velrato.edu.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5Utils {
    public static String fileMd5(File file) {
        String value = "";
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            value = streamMd5(in);
            if (StringUtils.isBlank(value)) {
                value = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static String streamMd5(FileInputStream fileInputStream) {
        String value = null;
        // A null stream skips all work and returns null.
        if (fileInputStream != null) {
            MessageDigest md5 = null;
            try {
                md5 = MessageDigest.getInstance("MD5");
                FileChannel ch = fileInputStream.getChannel();
                ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 2);
                int len = -1;
                while ((len = ch.read(byteBuffer)) != -1) {
                    // flip limits the buffer to the bytes just read so update hashes only those;
                    // clear then readies the same 2 KB buffer for the next read.
                    byteBuffer.flip();
                    md5.update(byteBuffer);
                    byteBuffer.clear();
                }
                byte[] digest = md5.digest();
                StringBuilder sb = new StringBuilder();
                for (byte aDigest : digest) {
                    // Masking gives the unsigned value 0 to 255, so byte -1 becomes 255 and is
                    // written "ff".
                    int unsignedByte = aDigest & 0xff;
                    // Zero padding: bytes below 0x10 give two hex digits too, so the result is
                    // always 32 characters, as standard MD5 strings (and Md5Utils) are.
                    sb.append(unsignedByte < 0x10 ? "0" : "").append(Integer.toHexString(unsignedByte));
                }
                value = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                value = null;
            } catch (IOException ex) {
                value = null;
            } finally {
                // The stream is closed here on success and on failure, so callers cannot read from
                // it afterwards.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return value;
    }
}
