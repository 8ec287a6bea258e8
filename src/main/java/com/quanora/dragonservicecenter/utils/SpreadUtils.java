/*
 * Turns a string into a square black-and-white QR code bitmap, three fifths of the activity's
 * display width on each side, and can stamp a logo over its centre. createQRImage encodes with
 * ZXing using UTF-8, error-correction level H and a margin of 3, copies the module matrix into
 * ARGB pixels, then hands the bitmap to addLogo when a logo is given. Errors are printed and come
 * back as null.
 */
package com.quanora.dragonservicecenter.utils;

import android.app.Activity;
import android.content.Context;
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
 * 描述：生成二维码工具
 */

public class SpreadUtils {


    /**
     * @param url 二维码内容
     * @param icon logo图标
     * */
    public static Bitmap createQRImage( Context context,String url,Bitmap icon) {
        // Any exception is caught below and turns into null, such as a ClassCastException when the
        // context is not an Activity or a ZXing WriterException.
        try {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            //获取屏幕宽度 3/5用来生成二维码
            int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth()/5*3;
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符编码
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置容错级别
            hst.put(EncodeHintType.MARGIN, 3);//设置空白边距
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE,screenWidth,screenWidth, hst);
            // Pixels are row-major, so module (x, y) lands at index y*width + x; with width 648,
            // (10, 2) goes to 1306.
            int[] pixels = new int[screenWidth * screenWidth];
            for (int y = 0; y < screenWidth; y++) {
                for (int x = 0; x < screenWidth; x++) {
                    if (bitMatrix.get(x, y)) {
                        //黑色
                        pixels[y * screenWidth + x] = 0xff000000;
                    } else {
                        pixels[y * screenWidth + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenWidth, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, screenWidth, 0, 0, screenWidth, screenWidth);
            //判断是否需要 logo 创建二维码
            if (icon!=null){
                return addLogo(bitmap, icon);
            }else {
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Bitmap addLogo(Bitmap qrcode, Bitmap logo) {
        if (qrcode == null) {
            return null;
        }
        if (logo == null) {
            return qrcode;
        }
        int qrcodeW = qrcode.getWidth(); // 获取图片的宽
        int qrcodeH = qrcode.getHeight(); // 获取图片的高
        int logoW = logo.getWidth();
        int logoH = logo.getHeight();
        if (qrcodeW == 0 || qrcodeH == 0) {
            return null;
        }

        if (logoW == 0 || logoH == 0) {
            return qrcode;
        }
        // This factor makes the logo one fifth of the QR width. For a 648 px code and a 200 px
        // logo, 648/5/200 = 0.648, so the logo is drawn about 130 px wide, and its height uses the
        // same factor.
        float scale = ((float) qrcodeW*1.0f) / 5 / logoW;
        Bitmap bitmap = Bitmap.createBitmap(qrcodeW, qrcodeH, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrcode, 0, 0, null);
            // Scaling about the centre keeps the logo, drawn next at its unscaled centred offset,
            // centred after it shrinks or grows.
            canvas.scale(scale, scale,qrcodeW/2,qrcodeH/2);
            canvas.drawBitmap(logo, (qrcodeW-logoW)/2, (qrcodeH-logoH)/2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // On a drawing failure the caller receives null, not the plain QR code.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

}
