/*
 * Turns a string into a black-and-white QR code bitmap of a requested size, and can paint a
 * smaller logo bitmap over the centre of another image. createQRImage encodes the text with ZXing,
 * copies each module of the resulting matrix into an int pixel array and loads that into a new
 * ARGB_8888 bitmap. Both methods return null rather than throwing when their input is empty or
 * drawing fails.
 */
package com.ixvalio.xcplogistics.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：二维码生成类
 */
public class QRCodeUtil {

    /**
     * Returns null for a missing or zero-sized source and the source itself for a missing or
     * zero-sized logo; otherwise it draws into a new bitmap the size of the source.
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }

        // logo 占二维码宽度的 1/5
        float scaleFactor = srcWidth * 1.0f / 5.0f / logoWidth;

        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);//绘制原始像素不缩放
            // Scaling about the source centre while drawing the logo centred in unscaled
            // coordinates keeps the logo's centre at the image centre after scaling.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);//缩放
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);//画入位图
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    /**
     * 生成二维码 Bitmap
     *
     * @param content    内容
     * @param desiredWidth    宽度
     * @param desiredHeight   高度
     */
    public static Bitmap createQRImage(String content, int desiredWidth, int desiredHeight) {
        try {
            if (content == null || "".equals(content)) {
                return null;
            }

            // UTF-8 lets non-ASCII text encode correctly, and level H is ZXing's highest
            // error-correction level.
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            QRCodeWriter writer = new QRCodeWriter();
            //生成二维码矩阵信息
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, desiredWidth, desiredHeight, hints);            //图像数据转换，使用了矩阵转换
            // Fills pixels row by row. With a width of 200, module (x=3, y=2) goes to index
            // 2*200+3 = 403. Set modules become opaque black and clear ones opaque white.
            int[] pixels = new int[desiredWidth * desiredHeight];
            for (int y = 0; y < desiredHeight; y++) {
                for (int x = 0; x < desiredWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * desiredWidth + x] = 0xff000000;
                    } else {
                        pixels[y * desiredWidth + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, desiredWidth, 0, 0, desiredWidth, desiredHeight);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
