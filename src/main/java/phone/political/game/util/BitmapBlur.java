/*
 * Returns a blurred copy of a bitmap using RenderScript's built-in Gaussian blur, or null when
 * given null. Every RenderScript object is created and destroyed within the one call.
 */
package phone.political.game.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {
    public static Bitmap blurBitmap(Context context, Bitmap sentBitmap) {
        if (null == sentBitmap) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(sentBitmap);
        RenderScript rs = RenderScript.create(context);
        // 输入图像
        Allocation input = Allocation.createFromBitmap(rs, sentBitmap);
        // 输出图像
        Allocation output = Allocation.createFromBitmap(rs, bitmap);
        // 高斯模糊实例
        ScriptIntrinsicBlur gaussianBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // 25 is the largest radius ScriptIntrinsicBlur accepts, so this is the strongest blur one
        // pass can give. The U8_4 element above expects four 8-bit channels per pixel.
        gaussianBlur.setRadius(25);
        gaussianBlur.setInput(input);
        gaussianBlur.forEach(output);
        // Moves the result into bitmap. This must come before output.destroy(), which frees the
        // allocation.
        output.copyTo(bitmap);
        input.destroy();
        output.destroy();
        gaussianBlur.destroy();
        rs.destroy();
        return bitmap;
    }
}
