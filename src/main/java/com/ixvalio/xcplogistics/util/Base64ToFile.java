/*
 * Converts between files, Base64 text, bitmaps and GZIP-compressed strings, resolves a Uri to a
 * filesystem path, and encrypts strings with Triple DES in CBC mode. The methods are static and
 * independent except desEncode, which passes UTF-8 bytes to des3EncodeCBC and Base64-encodes the
 * ciphertext. The two public static key and IV fields are the only shared state and are read again
 * on each encryption call. The encoding and decoding methods other than des3EncodeCBC catch their
 * own exceptions and return null on failure, so callers must check for null.
 */
package com.ixvalio.xcplogistics.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import app.logging.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Base64ToFile {
    /**
     * Key text for des3EncodeCBC. DESedeKeySpec takes the first 24 bytes of its default-charset
     * encoding and throws InvalidKeyException if there are fewer. The field is public and
     * non-final, so a reassignment changes every later encryption.
     */
    public static String DESKey = "REPLACE_WITH_24_BYTE_KEY";// 密钥
    /**
     * IV for the CBC cipher. Its encoded bytes must number exactly 8, the DESede block size, or
     * Cipher.init rejects it. Like the key, any caller can reassign it.
     */
    public static String DESIV = "93658741";// 向量

    /**
     * 将Base64字符串转成Bitmap，解码失败时返回null
     */
    public static Bitmap stringToBitmap(String string){
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null ;
        try {
            // Malformed Base64 throws here and is turned into a null return by the catch.
            // decodeByteArray returns null on its own when the bytes are not a recognised image.
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 把文件转base64
     */
    public static String fileToBase64(File filePath) {
        FileInputStream inputFile = null;
        String base64 = null;
        try {
            inputFile = new FileInputStream(filePath);
            // For a local file, available() gives the remaining byte count, so one read is
            // expected to fill the buffer. An empty file gives a zero-length buffer, read returns
            // 0, and the result is an empty string.
            byte[] buffer = new byte[inputFile.available()];
            int size = inputFile.read(buffer);
            // Encoding only size bytes keeps the output to what read actually returned, even if it
            // filled less than the buffer.
            base64 = Base64.encodeToString(buffer, 0, size, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(inputFile!=null){
                try {
                    inputFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * 描述：根据uri获取文件真实地址
     */
    public static String getRealFilePath(Context context, Uri uri){
        // The path is resolved in tiers. A scheme-less or file: Uri yields its path directly, and
        // a content: Uri is queried for the MediaStore DATA column. Any other scheme, or an empty
        // result, falls through to the directory fallback below. A null Uri returns null.
        if ( null == uri ) return null ;
        final String scheme = uri.getScheme();
        String data = null ;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            // Only the first row is read. A null cursor leaves data null and skips the close.
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        /*
         未获取到路径时，用uri的最后一段在图片目录下拼出路径
         */
        if (TextUtils.isEmpty(data)){
            String targetPath = uri.toString();
            String subString = targetPath.substring(targetPath.lastIndexOf("/"));
            File picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File realFile = new File(picPath, subString);
            if(realFile.exists()){
                data = realFile.getAbsolutePath();
            }else{
                // getExternalFilesDir can return null when storage is unavailable, and File then
                // treats the child alone as the path.
                File picPath2 = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                realFile = new File(picPath2, subString);
                data = realFile.getAbsolutePath();
            }
        }
        return data ;
    }
    /**
     * 描述：根据uri获取文件真实地址
     */
    public static String getRealFilePath1(Context context, Uri uri){
        // Follows the same steps as getRealFilePath, with the same content query and the same
        // Pictures-directory fallback.
        if ( null == uri ) return null ;
        final String scheme = uri.getScheme();
        String data = null ;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        /*
         未获取到路径时，用uri的最后一段在图片目录下拼出路径
         */
        if (TextUtils.isEmpty(data)){
            String targetPath = uri.toString();
            String subString = targetPath.substring(targetPath.lastIndexOf("/"));
            File picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File realFile = new File(picPath, subString);
            if(realFile.exists()){
                data = realFile.getAbsolutePath();
            }else{
                File picPath2 = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                realFile = new File(picPath2, subString);
                data = realFile.getAbsolutePath();
            }
        }
        return data ;
    }
    /**
     * 字符串GZIP压缩后转为Base64字符串
     */
    public static String compressForGzip(String unGzipStr) {
        LogUtil.logInfo("unGzipStr---"+unGzipStr);
        // Null or empty input returns null rather than a compressed empty payload.
        if (TextUtils.isEmpty(unGzipStr)){
            return null;
        }
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;
        try {
            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            // getBytes() uses the platform default charset, which on Android is UTF-8, matching
            // the UTF-8 decode in unzipString so the pair round-trips.
            gzip.write(unGzipStr.getBytes());
            // The GZIP stream must be closed before toByteArray, because close writes the trailer
            // with CRC and length. Without it the bytes would be incomplete and unzipString would
            // fail.
            gzip.close();
            byte[] encode = baos.toByteArray();
            baos.flush();
            baos.close();
            return Base64.encodeToString(encode, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将Base64字符串解码并GZIP解压，转回原字符串
     */
    public static String unzipString(String unzipStr) {
        // Null returns null. An empty string decodes to zero bytes, and GZIPInputStream then
        // throws EOFException on the missing header, which the catch logs before null is returned.
        if(unzipStr == null) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream in = null;
        GZIPInputStream ungzip = null;
        String decode = null;
        try {
            byte[] unzipBytes =Base64.decode(unzipStr, Base64.DEFAULT);
            baos = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(unzipBytes);
            ungzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int offset = -1;
            // Data is copied in 1024-byte chunks until read returns -1, so the output size is not
            // limited by the buffer.
            while((offset = ungzip.read(buffer))!= -1) {
                baos.write(buffer, 0, offset);
            }
            // Decoding as UTF-8 only after the whole stream is collected keeps multi-byte
            // characters intact even when they are split across chunks.
            decode = baos.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.logError("对字符串进行解密解压操作失败：" + e);
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the others
            // close.
            try {
                if (ungzip != null) {
                    ungzip.close();
                }
            } catch (IOException e) {
                LogUtil.logError("对字符串进行解密解压操作，关闭压缩流失败：" + e);
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LogUtil.logError("对字符串进行解密解压操作，关闭输入流失败：" + e);
            }
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                LogUtil.logError("对字符串进行解密解压操作，关闭输出流失败：" + e);
            }
        }
        LogUtil.logInfo(decode);
        return decode;
    }
    /**
     * Encrypts the UTF-8 bytes with des3EncodeCBC and returns Base64 with DEFAULT flags, which
     * wrap lines every 76 characters and end with a newline. Any failure, including a null
     * argument, is caught and yields null.
     */
    public static String desEncode(String desStr) {
        String encoded = null;

        try {
            byte[] cipherText = des3EncodeCBC(desStr.getBytes("UTF-8"));
            encoded = new String(Base64.encode(cipherText, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * Builds a fresh key and cipher on every call from DESKey and DESIV, so changes to those
     * fields apply on the next call. PKCS5 padding rounds the output up to a multiple of 8: a
     * 5-byte input gives 8 bytes, and an 8-byte input gives 16. Exceptions propagate to the
     * caller.
     */
    public static byte[] des3EncodeCBC(byte[] data)throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(DESKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(DESIV.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, ips);
        return cipher.doFinal(data);
    }
}
