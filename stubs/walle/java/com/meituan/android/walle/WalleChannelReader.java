// Stand-in for Walle's channel reader (com.meituan.android.walle), which no registry here serves:
// reads the channel that a packaging step wrote into the APK's signing block (the pair with id
// 0x71777777, a JSON object with a "channel" field), or gives the default where there is none.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int END_OF_CENTRAL_DIRECTORY = 0x06054b50;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        try {
            String channel = new JSONObject(readChannelBlock(context.getApplicationInfo().sourceDir))
                    .optString("channel", "");
            return channel.isEmpty() ? defaultChannel : channel;
        } catch (Exception e) {
            return defaultChannel;
        }
    }

    private static String readChannelBlock(String apkPath) throws IOException {
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            long centralDirectory = centralDirectoryOffset(apk);
            ByteBuffer footer = read(apk, centralDirectory - 24, 24);
            long blockSize = footer.getLong(0);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!SIGNING_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
                throw new IOException("no signing block");
            }
            // The pairs lie between the block's leading size and its trailing size and magic.
            ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                int valueLength = (int) (length - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLength);
            }
            throw new IOException("no channel");
        }
    }

    /** The central directory's offset, from the end-of-central-directory record (comment up to 64 KiB). */
    private static long centralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        for (long at = length - 22; at >= Math.max(0, length - 22 - 0xffff); at--) {
            ByteBuffer record = read(apk, at, 22);
            if (record.getInt(0) == END_OF_CENTRAL_DIRECTORY) {
                return record.getInt(16) & 0xffffffffL;
            }
        }
        throw new IOException("not a zip file");
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
