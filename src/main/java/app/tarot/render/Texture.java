/*
 * Builds GLES 2.0 2D textures either from a line of text rendered into a 200 × 65 transparent
 * bitmap or from a drawable resource, and keeps the GL texture name in textureId. Each constructor
 * uploads a bitmap, builds mipmaps, unbinds, recycles the bitmap and throws if glGenTextures gave
 * no name. The resource path shrinks large images when free heap is low. Construction needs a
 * current GL context, and release deletes the texture.
 */
package app.tarot.render;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import com.braravia.tarot.utils.ShareImageUtils;

public final class Texture {
	public final int[] textureId = new int[1];

	public Texture(final String text, final Typeface nameTypeface) {
		final var paint = new Paint();
		paint.setTypeface(nameTypeface);
		paint.setTextSize(18);
		paint.setARGB(255, 255, 255, 255);
		paint.setFakeBoldText(false);
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SCREEN ) );

		// The label bitmap starts fully transparent, so only the drawn glyphs are visible once
		// blended.
		final var image = Bitmap.createBitmap(200, 65, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.argb(0, 255, 255, 255));

		final var canvas = new Canvas(image);
		// The text is laid out at size 26, wrapped to the 200-pixel width, and drawn at the top of
		// the bitmap.
		final var layout = ShareImageUtils.drawText(nameTypeface, 26, 200, text);
		layout.draw(canvas);

		glGenTextures(1, textureId, 0);
		if(textureId[0] != 0) {
			glBindTexture(GL_TEXTURE_2D, textureId[0]);
			// 200 × 65 is not a power of two: GLES 2.0 samples such a texture only with a
			// non-mipmap filter and edge clamping.
			glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
			glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
			glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
			glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

			GLUtils.texImage2D(GL_TEXTURE_2D, 0, image, 0);

			glGenerateMipmap(GL_TEXTURE_2D);
			glBindTexture(GL_TEXTURE_2D, 0);
		}

		image.recycle();

		if (textureId[0] == 0) {
			throw new RuntimeException ("Error loading texture.");
		}
	}

	public Texture(final Context context, final int resourceId) {
		glGenTextures( 1, textureId, 0);
		if(textureId[0] != 0) {
			final var bitmapOptions = new BitmapFactory.Options();
			bitmapOptions.inScaled = false;
			final Bitmap bitmap;

			final var runtime = Runtime.getRuntime();
			final var totalMemory = runtime.totalMemory();
			final var freeMemory = runtime.freeMemory();
			final var maxMemory = runtime.maxMemory();
			// The figures are in MiB: heap in use, then what is left below the maximum heap. For
			// example, a 192 MiB maximum with 170 MiB used leaves 22.
			final var usedMemory = (totalMemory - freeMemory) / 1048576L;
			final var availableMemory = maxMemory / 1048576L - usedMemory;

			// Below 24 MiB free, the image is decoded near 256 × 256; below 32 MiB, near 512 ×
			// 512; otherwise at full size, with inScaled off so no density scaling is applied.
			if(availableMemory < 24) bitmap = decodeSampledBitmapFromResource(context.getResources(), resourceId, 256, 256);
			else if(availableMemory < 32) bitmap = decodeSampledBitmapFromResource(context.getResources(), resourceId, 512, 512);
			else bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, bitmapOptions);

			glBindTexture(GL_TEXTURE_2D, textureId[0]);
			glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR);
			glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);

			GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);
			bitmap.recycle();

			glGenerateMipmap(GL_TEXTURE_2D);
			glBindTexture(GL_TEXTURE_2D, 0);

		}
		if (textureId[0] == 0) {
			throw new RuntimeException("Error loading texture.");
		}
	}

	public void bind() {
		glBindTexture(GL_TEXTURE_2D, textureId[0]);
	}

	public void release() {
		glDeleteTextures(1, textureId, 0);
	}

	/**
	 * Reads only the image bounds first, then decodes with the largest power-of-two sample size
	 * that keeps both halved sides at or above the request. For example, 2048 × 2048 with a 512
	 * request tries 1, then 2, then 4; it stops at 4 because 1024 / 4 = 256 is below 512, and
	 * decodes to 512 × 512.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources resources, int resourceId, int reqWidth, int reqHeight) {
		final var bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, resourceId, bitmapOptions);

		final var height = bitmapOptions.outHeight;
		final var width = bitmapOptions.outWidth;
		var inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final var halfHeight = height / 2;
			final var halfWidth = width / 2;
			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}

		bitmapOptions.inSampleSize = inSampleSize;
		bitmapOptions.inJustDecodeBounds = false;

		return BitmapFactory.decodeResource(resources, resourceId, bitmapOptions);
	}
}
